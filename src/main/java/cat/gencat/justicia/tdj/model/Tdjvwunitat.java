/*
 * Unit per language, keyed by unit id and language code, exposing getters only. For unit 2 in
 * "ca", the test gets audience unit 1.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjvwunitat implements java.io.Serializable {
	@Id private Integer idUnitat;
	@Id private String codiIdioma;
	private String descripcio;
	private Integer idUnitatAudiencia;
	public Integer getIdUnitat() { return idUnitat; }
	public String getDescripcio() { return descripcio; }
	public Integer getIdUnitatAudiencia() { return idUnitatAudiencia; }
}
