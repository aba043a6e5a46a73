/*
 * Postal address of a citizen, linked by the plain idCiutada value rather than by a JPA relation.
 * The id is generated on persist and has no setter. A candidate sheet joins the address, postcode
 * and municipality, for example "Carrer 7, 08001 Vic".
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbadreca implements java.io.Serializable {
	@Id @GeneratedValue private Integer idAdreca;
	private Integer idCiutada;
	private String adreca, codiPostal, municipi;
	public Integer getIdAdreca() { return idAdreca; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getAdreca() { return adreca; }
	public void setAdreca(String adreca) { this.adreca = adreca; }
	public String getCodiPostal() { return codiPostal; }
	public void setCodiPostal(String codiPostal) { this.codiPostal = codiPostal; }
	public String getMunicipi() { return municipi; }
	public void setMunicipi(String municipi) { this.municipi = municipi; }
}
