/*
 * Named setting row keyed by nomParam. valor holds the setting, such as the input directory, or S
 * or N for a semaphore.
 */
package cat.gencat.justicia.tdj.model;

import javax.persistence.*;

@Entity
public class Tdjtbparametres implements java.io.Serializable {
	@Id private String nomParam;
	private String valor;
	public String getNomParam() { return nomParam; }
	public void setNomParam(String nomParam) { this.nomParam = nomParam; }
	public String getValor() { return valor; }
	public void setValor(String valor) { this.valor = valor; }
}
