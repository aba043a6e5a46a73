/*
 * Person record that candidates, addresses and phones share through idCiutada. The DNI is what the
 * candidate consultation searches on, and nom plus cognoms make the full name shown, for example
 * "Nom3 Puig Serra".
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbciutada implements java.io.Serializable {
	@Id @GeneratedValue private Integer idCiutada;
	private String nom, cognoms, dni;
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getNom() { return nom; }
	public void setNom(String nom) { this.nom = nom; }
	public String getCognoms() { return cognoms; }
	public void setCognoms(String cognoms) { this.cognoms = cognoms; }
	public String getDni() { return dni; }
	public void setDni(String dni) { this.dni = dni; }
}
