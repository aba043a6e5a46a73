/*
 * Printed list of the people drawn for a case: procedure number, draw date and one FitxaCandidats
 * row per person. For a draw of three, the test gets three rows.
 */
package cat.gencat.justicia.tdj.reports;

import java.util.Date;
import java.util.List;

public class FitxaLlistatSeleccionats implements java.io.Serializable {
	private String numProcediment;
	private Date dataSorteig;
	private List<FitxaCandidats> seleccionats;
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public Date getDataSorteig() { return dataSorteig; }
	public void setDataSorteig(Date dataSorteig) { this.dataSorteig = dataSorteig; }
	public List<FitxaCandidats> getSeleccionats() { return seleccionats; }
	public void setSeleccionats(List<FitxaCandidats> seleccionats) { this.seleccionats = seleccionats; }
}
