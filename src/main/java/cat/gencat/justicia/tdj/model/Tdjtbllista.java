/*
 * A candidate list for a unit, in force from dataInici to dataFi, with indPermanent holding S or N
 * and formatLlista set through a separate call. The test shows that a list ending today is the one
 * in force and that a later list comes after it. A new list is refused when it overlaps the later
 * one, and also when it starts after its own end.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Date;
import javax.persistence.*;

@Entity
public class Tdjtbllista implements java.io.Serializable {
	@Id @GeneratedValue private Integer idLlista;
	private Integer idUnitat;
	private String indPermanent, formatLlista;
	/**
	 * TemporalType.DATE stores only the day, so any time of day is dropped.
	 */
	@Temporal(TemporalType.DATE) private Date dataInici, dataFi;
	public Integer getIdLlista() { return idLlista; }
	public void setIdLlista(Integer idLlista) { this.idLlista = idLlista; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer idUnitat) { this.idUnitat = idUnitat; }
	public String getIndPermanent() { return indPermanent; }
	public void setIndPermanent(String indPermanent) { this.indPermanent = indPermanent; }
	public Date getDataInici() { return dataInici; }
	public void setDataInici(Date dataInici) { this.dataInici = dataInici; }
	public Date getDataFi() { return dataFi; }
	public void setDataFi(Date dataFi) { this.dataFi = dataFi; }
	public String getFormatLlista() { return formatLlista; }
	public void setFormatLlista(String formatLlista) { this.formatLlista = formatLlista; }
}
