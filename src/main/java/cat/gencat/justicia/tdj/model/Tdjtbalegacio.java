/*
 * Claim raised about a drawn person, with a generated id. It points at the same draw id and
 * candidate number that form TdjtbseleccionatId. tipus is an integer code and motiu is free text.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbalegacio implements java.io.Serializable {
	@Id @GeneratedValue private Integer idAlegacio;
	private Integer idSorteig, numCandidat, tipus;
	private String motiu;
	public Integer getIdAlegacio() { return idAlegacio; }
	public void setIdAlegacio(Integer idAlegacio) { this.idAlegacio = idAlegacio; }
	public Integer getIdSorteig() { return idSorteig; }
	public void setIdSorteig(Integer idSorteig) { this.idSorteig = idSorteig; }
	public Integer getNumCandidat() { return numCandidat; }
	public void setNumCandidat(Integer numCandidat) { this.numCandidat = numCandidat; }
	public Integer getTipus() { return tipus; }
	public void setTipus(Integer tipus) { this.tipus = tipus; }
	public String getMotiu() { return motiu; }
	public void setMotiu(String motiu) { this.motiu = motiu; }
}
