package cat.gencat.justicia.tdj.dto;

import java.io.Serializable;

public class ImprimirNotificacionsFiltreDto implements Serializable {
	private Integer numCandidatInici;
	private Integer numCandidatFi;
	public Integer getNumCandidatInici() { return numCandidatInici; }
	public void setNumCandidatInici(Integer numCandidatInici) { this.numCandidatInici = numCandidatInici; }
	public Integer getNumCandidatFi() { return numCandidatFi; }
	public void setNumCandidatFi(Integer numCandidatFi) { this.numCandidatFi = numCandidatFi; }
}
