/*
 * A citizen's place on a list, keyed by list id and candidate number through TdjtbcandidatId. The
 * citizen is referenced by plain id, and municipi is the value the candidate listing filters on.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbcandidat implements java.io.Serializable {
	@EmbeddedId private TdjtbcandidatId id;
	private Integer idCiutada;
	private String municipi;
	public TdjtbcandidatId getId() { return id; }
	public void setId(TdjtbcandidatId id) { this.id = id; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getMunicipi() { return municipi; }
	public void setMunicipi(String municipi) { this.municipi = municipi; }
}
