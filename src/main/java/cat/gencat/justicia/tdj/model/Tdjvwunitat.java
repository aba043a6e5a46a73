package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjvwunitat implements java.io.Serializable {
	@Id private Integer idUnitat;
	@Id private String codiIdioma;
	private String descripcio;
	private Integer idUnitatAudiencia;
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String codiIdioma) { this.codiIdioma = codiIdioma; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String descripcio) { this.descripcio = descripcio; }
	public Integer getIdUnitatAudiencia() { return idUnitatAudiencia; }
	public void setIdUnitatAudiencia(Integer idUnitatAudiencia) { this.idUnitatAudiencia = idUnitatAudiencia; }
}
