/*
 * Case search filter by procedure number and unit. In the test a partial number without a unit
 * still finds a case, and a blank number is refused.
 */
package cat.gencat.justicia.tdj.dto;

public class CercaCausaFiltreDto implements java.io.Serializable {
	private String numProcediment;
	private Integer idUnitat;
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
}
