package cat.gencat.justicia.tdj.dto;

import java.io.Serializable;

public class CitacionsQuestionarisFiltreDto implements Serializable {
	private Integer idSorteig;
	private Integer idCiutada;
	public Integer getIdSorteig() { return idSorteig; }
	public void setIdSorteig(Integer idSorteig) { this.idSorteig = idSorteig; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
}
