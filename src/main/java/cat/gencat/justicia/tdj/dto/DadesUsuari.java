/*
 * User context passed with each business call; it is read here only for its unit.
 */
package cat.gencat.justicia.tdj.dto;

public class DadesUsuari implements java.io.Serializable {
	private String codiUsuari, codiIdioma;
	private Integer idUnitat;
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
}
