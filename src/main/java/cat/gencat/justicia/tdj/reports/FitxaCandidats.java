/*
 * One row of a candidate listing, also used for each person in FitxaLlistatSeleccionats.
 * nomComplet joins nom and cognoms with a space, as in "Nom3 Puig Serra".
 */
package cat.gencat.justicia.tdj.reports;

public class FitxaCandidats implements java.io.Serializable {
	private Integer numCandidat;
	private String nomComplet, dni, municipi;
	public Integer getNumCandidat() { return numCandidat; }
	public void setNumCandidat(Integer numCandidat) { this.numCandidat = numCandidat; }
	public String getNomComplet() { return nomComplet; }
	public void setNomComplet(String nomComplet) { this.nomComplet = nomComplet; }
	public String getDni() { return dni; }
	public void setDni(String dni) { this.dni = dni; }
	public String getMunicipi() { return municipi; }
	public void setMunicipi(String municipi) { this.municipi = municipi; }
}
