package cat.gencat.justicia.tdj.dto;

import java.io.Serializable;

public class DadesUsuari implements Serializable {
	private String codiUsuari;
	private Integer idUnitat;
	private String codiIdioma;
	public String getCodiUsuari() { return codiUsuari; }
	public void setCodiUsuari(String codiUsuari) { this.codiUsuari = codiUsuari; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String codiIdioma) { this.codiIdioma = codiIdioma; }
}
