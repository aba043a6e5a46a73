/*
 * A phone number for a citizen, linked by idCiutada. The generated id has no setter, so a new row
 * gets its id only when it is persisted.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbtelefon implements java.io.Serializable {
	@Id @GeneratedValue private Integer idTelefon;
	private Integer idCiutada;
	private String numero;
	public Integer getIdTelefon() { return idTelefon; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getNumero() { return numero; }
	public void setNumero(String numero) { this.numero = numero; }
}
