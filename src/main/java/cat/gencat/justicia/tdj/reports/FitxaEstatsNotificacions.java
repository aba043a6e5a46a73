/*
 * Row of the notification state report: candidate number, full name, state and date. In the test
 * the second row reads ENVIAT once the batch is sent, and ENTREGAT after a results file with that
 * state is received.
 */
package cat.gencat.justicia.tdj.reports;

import java.util.Date;

public class FitxaEstatsNotificacions implements java.io.Serializable {
	private Integer numCandidat;
	private String nomComplet, estat;
	private Date dataEstat;
	public Integer getNumCandidat() { return numCandidat; }
	public void setNumCandidat(Integer numCandidat) { this.numCandidat = numCandidat; }
	public String getNomComplet() { return nomComplet; }
	public void setNomComplet(String nomComplet) { this.nomComplet = nomComplet; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
	public Date getDataEstat() { return dataEstat; }
	public void setDataEstat(Date dataEstat) { this.dataEstat = dataEstat; }
}
