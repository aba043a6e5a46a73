/*
 * Single-candidate sheet: the listing row plus one formatted address line and one phone number.
 */
package cat.gencat.justicia.tdj.reports;

public class FitxaCandidat extends FitxaCandidats {
	private String adreca, telefon;
	public String getAdreca() { return adreca; }
	public void setAdreca(String adreca) { this.adreca = adreca; }
	public String getTelefon() { return telefon; }
	public void setTelefon(String telefon) { this.telefon = telefon; }
}
