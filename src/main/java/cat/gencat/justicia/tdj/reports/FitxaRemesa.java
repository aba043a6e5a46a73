package cat.gencat.justicia.tdj.reports;

import java.io.Serializable;
import java.util.Date;

public class FitxaRemesa implements Serializable {
	private Integer idRemesa;
	private Date dataRemesa;
	private String nomFitxer;
	private Integer numNotificacions;
	public Integer getIdRemesa() { return idRemesa; }
	public void setIdRemesa(Integer idRemesa) { this.idRemesa = idRemesa; }
	public Date getDataRemesa() { return dataRemesa; }
	public void setDataRemesa(Date dataRemesa) { this.dataRemesa = dataRemesa; }
	public String getNomFitxer() { return nomFitxer; }
	public void setNomFitxer(String nomFitxer) { this.nomFitxer = nomFitxer; }
	public Integer getNumNotificacions() { return numNotificacions; }
	public void setNumNotificacions(Integer numNotificacions) { this.numNotificacions = numNotificacions; }
}
