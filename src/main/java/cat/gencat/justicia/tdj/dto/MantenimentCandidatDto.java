/*
 * Bundles a candidate with the citizen record and that citizen's addresses and phones, so they
 * travel through one call. The test fills ciutada and candidat before modificaCandidat and
 * afterwards reads the candidate's idCiutada. obtenirCandidatManteniment returns the bundle with
 * adreces and telefons filled.
 */
package cat.gencat.justicia.tdj.dto;

import cat.gencat.justicia.tdj.model.*;
import java.util.List;

public class MantenimentCandidatDto implements java.io.Serializable {
	private Tdjtbcandidat candidat;
	private Tdjtbciutada ciutada;
	private List<Tdjtbadreca> adreces;
	private List<Tdjtbtelefon> telefons;
	public Tdjtbcandidat getCandidat() { return candidat; }
	public void setCandidat(Tdjtbcandidat candidat) { this.candidat = candidat; }
	public Tdjtbciutada getCiutada() { return ciutada; }
	public void setCiutada(Tdjtbciutada ciutada) { this.ciutada = ciutada; }
	public List<Tdjtbadreca> getAdreces() { return adreces; }
	public void setAdreces(List<Tdjtbadreca> adreces) { this.adreces = adreces; }
	public List<Tdjtbtelefon> getTelefons() { return telefons; }
	public void setTelefons(List<Tdjtbtelefon> telefons) { this.telefons = telefons; }
}
