package cat.gencat.justicia.tdj.dto;


public class DadesUsuari implements java.io.Serializable {
	private String codiUsuari, codiIdioma;
	private Integer idUnitat;
	public String getCodiUsuari() { return codiUsuari; }
	public void setCodiUsuari(String codiUsuari) { this.codiUsuari = codiUsuari; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String codiIdioma) { this.codiIdioma = codiIdioma; }
}
