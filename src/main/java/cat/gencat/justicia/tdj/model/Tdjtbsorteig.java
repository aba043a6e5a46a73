/*
 * A jury draw for one trial: idCausa together with idJudici names the trial, idLlista is the list
 * drawn from, and estat is the draw's state. numSeleccionats is an upper bound on how many people
 * are picked. Asking for 3 of 5 candidates gives 3 distinct people, while asking for 36 of 2 gives
 * only 2. idJudici is a Short to match the trial key.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Date;
import javax.persistence.*;

@Entity
public class Tdjtbsorteig implements java.io.Serializable {
	@Id @GeneratedValue private Integer idSorteig;
	private Integer idCausa, idLlista, numSeleccionats;
	private Short idJudici;
	private Date dataSorteig, dataUltimaGeneracio;
	private String estat;
	public Integer getIdSorteig() { return idSorteig; }
	public void setIdSorteig(Integer idSorteig) { this.idSorteig = idSorteig; }
	public Integer getIdCausa() { return idCausa; }
	public void setIdCausa(Integer idCausa) { this.idCausa = idCausa; }
	public Short getIdJudici() { return idJudici; }
	public void setIdJudici(Short idJudici) { this.idJudici = idJudici; }
	public Integer getIdLlista() { return idLlista; }
	public void setIdLlista(Integer idLlista) { this.idLlista = idLlista; }
	public Date getDataSorteig() { return dataSorteig; }
	public void setDataSorteig(Date dataSorteig) { this.dataSorteig = dataSorteig; }
	public Integer getNumSeleccionats() { return numSeleccionats; }
	public void setNumSeleccionats(Integer numSeleccionats) { this.numSeleccionats = numSeleccionats; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
	public Date getDataUltimaGeneracio() { return dataUltimaGeneracio; }
	public void setDataUltimaGeneracio(Date dataUltimaGeneracio) { this.dataUltimaGeneracio = dataUltimaGeneracio; }
}
