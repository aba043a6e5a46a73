package cat.gencat.justicia.tdj.dto;

/**
 * Filter for downloading a draw's summons. With only idSorteig the test gets one page per summoned
 * person, and with idCiutada also set it gets a single page.
 */
public class CitacionsQuestionarisFiltreDto implements java.io.Serializable {
	private Integer idSorteig, idCiutada;
	public Integer getIdSorteig() { return idSorteig; }
	public void setIdSorteig(Integer idSorteig) { this.idSorteig = idSorteig; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
}
