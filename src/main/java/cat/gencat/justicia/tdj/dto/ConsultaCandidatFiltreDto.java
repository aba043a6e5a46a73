package cat.gencat.justicia.tdj.dto;

import java.io.Serializable;

public class ConsultaCandidatFiltreDto implements Serializable {
	private String dni;
	public String getDni() { return dni; }
	public void setDni(String dni) { this.dni = dni; }
}
