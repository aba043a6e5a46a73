/*
 * User profile with an assigned, not generated, id and a description. Asked with ids 3, 2 and 99,
 * the test gets profile 2 back.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbperfil implements java.io.Serializable {
	@Id private Integer idPerfil;
	private String descripcio;
	public Integer getIdPerfil() { return idPerfil; }
	public void setIdPerfil(Integer idPerfil) { this.idPerfil = idPerfil; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String descripcio) { this.descripcio = descripcio; }
}
