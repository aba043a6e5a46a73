/*
 * Inclusive range of candidate numbers whose notifications are printed. When start and end are
 * both 2, the test gets a one-page PDF.
 */
package cat.gencat.justicia.tdj.dto;

public class ImprimirNotificacionsFiltreDto implements java.io.Serializable {
	private Integer numCandidatInici, numCandidatFi;
	public Integer getNumCandidatInici() { return numCandidatInici; }
	public void setNumCandidatInici(Integer numCandidatInici) { this.numCandidatInici = numCandidatInici; }
	public Integer getNumCandidatFi() { return numCandidatFi; }
	public void setNumCandidatFi(Integer numCandidatFi) { this.numCandidatFi = numCandidatFi; }
}
