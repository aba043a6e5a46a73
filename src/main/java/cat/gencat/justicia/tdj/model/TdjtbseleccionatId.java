/*
 * Composite key of draw id and candidate number. equals and hashCode use both fields through
 * null-safe Objects calls, so keys rebuilt from the same values compare equal, as JPA needs. There
 * are no setters, so the values are fixed by the two-argument constructor.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Objects;
import javax.persistence.*;

@Embeddable
public class TdjtbseleccionatId implements java.io.Serializable {
	private Integer idSorteig, numCandidat;
	public TdjtbseleccionatId() {}
	public TdjtbseleccionatId(Integer idSorteig, Integer numCandidat) { this.idSorteig = idSorteig; this.numCandidat = numCandidat; }
	@Override public boolean equals(Object x) { if (!(x instanceof TdjtbseleccionatId)) return false; TdjtbseleccionatId o = (TdjtbseleccionatId) x; return Objects.equals(idSorteig, o.idSorteig) && Objects.equals(numCandidat, o.numCandidat); }
	@Override public int hashCode() { return Objects.hash(idSorteig, numCandidat); }
	public Integer getIdSorteig() { return idSorteig; }
	public Integer getNumCandidat() { return numCandidat; }
}
