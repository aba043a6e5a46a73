/*
 * A person picked in a draw, keyed by draw id and candidate number. ordre gives the pick position
 * starting at 1, and estat holds values such as DISPONIBLE, JURAT or SUPLENT.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbseleccionat implements java.io.Serializable {
	@EmbeddedId private TdjtbseleccionatId id;
	private Integer ordre, idCiutada;
	private String estat;
	public TdjtbseleccionatId getId() { return id; }
	public void setId(TdjtbseleccionatId id) { this.id = id; }
	public Integer getOrdre() { return ordre; }
	public void setOrdre(Integer ordre) { this.ordre = ordre; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
}
