/*
 * Holds a DNI used to find the cases a person was drawn for.
 */
package cat.gencat.justicia.tdj.dto;

public class ConsultaCandidatFiltreDto implements java.io.Serializable {
	private String dni;
	public String getDni() { return dni; }
	public void setDni(String dni) { this.dni = dni; }
}
