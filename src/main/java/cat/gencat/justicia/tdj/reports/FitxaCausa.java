package cat.gencat.justicia.tdj.reports;

import java.io.Serializable;

public class FitxaCausa implements Serializable {
	private Integer idCausa;
	private String numProcediment;
	private String delicte;
	private Integer numJudicis;
	public Integer getIdCausa() { return idCausa; }
	public void setIdCausa(Integer idCausa) { this.idCausa = idCausa; }
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public String getDelicte() { return delicte; }
	public void setDelicte(String delicte) { this.delicte = delicte; }
	public Integer getNumJudicis() { return numJudicis; }
	public void setNumJudicis(Integer numJudicis) { this.numJudicis = numJudicis; }
}
