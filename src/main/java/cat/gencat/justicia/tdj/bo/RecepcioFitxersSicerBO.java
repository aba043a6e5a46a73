/*
 * Declares receipt of client mail and processing of a SICER delivery-result file named by the
 * caller.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import java.io.IOException;

public interface RecepcioFitxersSicerBO {
	void rebudaCorreusClients() throws JusticiaBusinessException;
	void tractarFitxerResultatEntregaSicer(String nomFitxer) throws IOException, JusticiaBusinessException;
}
