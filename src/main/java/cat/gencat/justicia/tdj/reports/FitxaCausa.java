/*
 * Row of a case search result. numJudicis is the case's trial count, which the test matches
 * against the number just assigned to a new trial. The DNI consultation returns these rows too.
 */
package cat.gencat.justicia.tdj.reports;

public class FitxaCausa implements java.io.Serializable {
	private Integer idCausa, numJudicis;
	private String numProcediment, delicte;
	public Integer getIdCausa() { return idCausa; }
	public void setIdCausa(Integer idCausa) { this.idCausa = idCausa; }
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public String getDelicte() { return delicte; }
	public void setDelicte(String delicte) { this.delicte = delicte; }
	public Integer getNumJudicis() { return numJudicis; }
	public void setNumJudicis(Integer numJudicis) { this.numJudicis = numJudicis; }
}
