/*
 * Selects a list and, optionally, a municipality. For a list of Girona, Reus and Girona filtered
 * on Girona, the test gets two candidates.
 */
package cat.gencat.justicia.tdj.dto;

public class LlistatCandidatsFiltreDto implements java.io.Serializable {
	private Integer idLlista;
	private String municipi;
	public Integer getIdLlista() { return idLlista; }
	public void setIdLlista(Integer idLlista) { this.idLlista = idLlista; }
	public String getMunicipi() { return municipi; }
	public void setMunicipi(String municipi) { this.municipi = municipi; }
}
