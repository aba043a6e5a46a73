/*
 * A trial of a case, keyed by case id and trial number. It also holds the trial date and a state
 * that the test moves among PENDENT, SORTEJAT, CONSTITUIT and ANULAT.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Date;
import javax.persistence.*;

@Entity
public class Tdjtbjudici implements java.io.Serializable {
	@EmbeddedId private TdjtbjudiciId id;
	private Date dataJudici;
	private String estat;
	public TdjtbjudiciId getId() { return id; }
	public void setId(TdjtbjudiciId id) { this.id = id; }
	public Date getDataJudici() { return dataJudici; }
	public void setDataJudici(Date dataJudici) { this.dataJudici = dataJudici; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
}
