/*
 * Carries one case through the trial workflow: the case, one trial, its draw, the selected people
 * and the documents. In the test the trial is set first and the draw comes from
 * prepararRegistreSorteig. executaSorteig then fills seleccionats with ordre running 1, 2, 3, and
 * the same object goes on to the jury, minutes and listing calls.
 */
package cat.gencat.justicia.tdj.dto;

import cat.gencat.justicia.tdj.model.*;
import java.util.List;

public class MantenimentCausaDto implements java.io.Serializable {
	private Tdjtbcausa causa;
	private Tdjtbjudici judici;
	private Tdjtbsorteig sorteig;
	private List<Tdjtbseleccionat> seleccionats;
	private List<Tdjtbdocument> documents;
	public Tdjtbcausa getCausa() { return causa; }
	public void setCausa(Tdjtbcausa causa) { this.causa = causa; }
	public Tdjtbjudici getJudici() { return judici; }
	public void setJudici(Tdjtbjudici judici) { this.judici = judici; }
	public Tdjtbsorteig getSorteig() { return sorteig; }
	public void setSorteig(Tdjtbsorteig sorteig) { this.sorteig = sorteig; }
	public List<Tdjtbseleccionat> getSeleccionats() { return seleccionats; }
	public void setSeleccionats(List<Tdjtbseleccionat> seleccionats) { this.seleccionats = seleccionats; }
	public List<Tdjtbdocument> getDocuments() { return documents; }
	public void setDocuments(List<Tdjtbdocument> documents) { this.documents = documents; }
}
