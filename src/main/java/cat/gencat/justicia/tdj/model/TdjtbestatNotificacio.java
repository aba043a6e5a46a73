/*
 * One delivery state for a document, created for each line of a received results file with the
 * document id, the state text and its date. Each record has its own generated id, so several can
 * exist for the same idDoc.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Date;
import javax.persistence.*;

@Entity
public class TdjtbestatNotificacio implements java.io.Serializable {
	@Id @GeneratedValue private Integer idEstatNotificacio;
	private Integer idDoc;
	private String estat;
	private Date dataEstat;
	public Integer getIdDoc() { return idDoc; }
	public void setIdDoc(Integer idDoc) { this.idDoc = idDoc; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
	public Date getDataEstat() { return dataEstat; }
	public void setDataEstat(Date dataEstat) { this.dataEstat = dataEstat; }
}
