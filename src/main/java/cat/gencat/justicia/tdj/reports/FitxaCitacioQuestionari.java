/*
 * Values needed to print one summons letter: the person's full name and address, the procedure
 * number and the trial date. It holds display values only, no ids.
 */
package cat.gencat.justicia.tdj.reports;

import java.util.Date;

public class FitxaCitacioQuestionari implements java.io.Serializable {
	private String nomComplet, adreca, numProcediment;
	private Date dataJudici;
	public String getNomComplet() { return nomComplet; }
	public void setNomComplet(String nomComplet) { this.nomComplet = nomComplet; }
	public String getAdreca() { return adreca; }
	public void setAdreca(String adreca) { this.adreca = adreca; }
	public String getNumProcediment() { return numProcediment; }
	public void setNumProcediment(String numProcediment) { this.numProcediment = numProcediment; }
	public Date getDataJudici() { return dataJudici; }
	public void setDataJudici(Date dataJudici) { this.dataJudici = dataJudici; }
}
