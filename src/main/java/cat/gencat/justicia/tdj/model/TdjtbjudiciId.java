/*
 * Composite key of case id and a Short trial number. The test builds it with a null number and
 * reads a number back after desaJudici. equals and hashCode use both fields null-safely, so the
 * hash changes once the number is set.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Objects;
import javax.persistence.*;

@Embeddable
public class TdjtbjudiciId implements java.io.Serializable {
	private Integer idCausa;
	private Short idJudici;
	public TdjtbjudiciId() {}
	public TdjtbjudiciId(Integer idCausa, Short idJudici) { this.idCausa = idCausa; this.idJudici = idJudici; }
	@Override public boolean equals(Object x) { if (!(x instanceof TdjtbjudiciId)) return false; TdjtbjudiciId o = (TdjtbjudiciId) x; return Objects.equals(idCausa, o.idCausa) && Objects.equals(idJudici, o.idJudici); }
	@Override public int hashCode() { return Objects.hash(idCausa, idJudici); }
	public Integer getIdCausa() { return idCausa; }
	public Short getIdJudici() { return idJudici; }
	public void setIdJudici(Short idJudici) { this.idJudici = idJudici; }
}
