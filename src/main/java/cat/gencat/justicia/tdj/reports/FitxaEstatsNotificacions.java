package cat.gencat.justicia.tdj.reports;

import java.io.Serializable;
import java.util.Date;

public class FitxaEstatsNotificacions implements Serializable {
	private Integer numCandidat;
	private String nomComplet;
	private String estat;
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
