/*
 * Composite key of list id and candidate number. equals and hashCode compare both fields with
 * null-safe Objects calls, as JPA requires of embedded ids, so two keys built separately from the
 * same values match. The no-argument constructor exists for JPA.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Objects;
import javax.persistence.*;

@Embeddable
public class TdjtbcandidatId implements java.io.Serializable {
	private Integer idLlista, numCandidat;
	public TdjtbcandidatId() {}
	public TdjtbcandidatId(Integer idLlista, Integer numCandidat) { this.idLlista = idLlista; this.numCandidat = numCandidat; }
	@Override public boolean equals(Object x) { if (!(x instanceof TdjtbcandidatId)) return false; TdjtbcandidatId o = (TdjtbcandidatId) x; return Objects.equals(idLlista, o.idLlista) && Objects.equals(numCandidat, o.numCandidat); }
	@Override public int hashCode() { return Objects.hash(idLlista, numCandidat); }
	public Integer getIdLlista() { return idLlista; }
	public Integer getNumCandidat() { return numCandidat; }
}
