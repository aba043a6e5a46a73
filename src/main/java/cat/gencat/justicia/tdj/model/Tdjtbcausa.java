/*
 * A court case with a generated id, its procedure number, its offence and its owning unit. In the
 * test, registering the same number again in the same unit returns the same id, while registering
 * it in another unit returns null.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbcausa implements java.io.Serializable {
	@Id @GeneratedValue private Integer idCausa;
	private String numProcediment, delicte;
	private Integer idUnitat;
	public Integer getIdCausa() { return idCausa; }
	public void setIdCausa(Integer idCausa) { this.idCausa = idCausa; }
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
	public String getDelicte() { return delicte; }
	public void setDelicte(String delicte) { this.delicte = delicte; }
}
