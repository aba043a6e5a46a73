/*
 * Row describing a sent batch of notifications: its id, date, file name and the number of
 * notifications it holds. After sending a list of two candidates, the test reads a count of 2.
 */
package cat.gencat.justicia.tdj.reports;

import java.util.Date;

public class FitxaRemesa implements java.io.Serializable {
	private Integer idRemesa, numNotificacions;
	private Date dataRemesa;
	private String nomFitxer;
	public Integer getIdRemesa() { return idRemesa; }
	public void setIdRemesa(Integer idRemesa) { this.idRemesa = idRemesa; }
	public Date getDataRemesa() { return dataRemesa; }
	public void setDataRemesa(Date dataRemesa) { this.dataRemesa = dataRemesa; }
	public String getNomFitxer() { return nomFitxer; }
	public void setNomFitxer(String nomFitxer) { this.nomFitxer = nomFitxer; }
	public Integer getNumNotificacions() { return numNotificacions; }
	public void setNumNotificacions(Integer numNotificacions) { this.numNotificacions = numNotificacions; }
}
