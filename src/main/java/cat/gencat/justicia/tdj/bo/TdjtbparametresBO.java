/*
 * Read and update access to parameter rows by name, with a separate lookup for semaphore rows.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.Tdjtbparametres;

public interface TdjtbparametresBO {
	void modificarParametre(Tdjtbparametres obj) throws JusticiaBusinessException;
	Tdjtbparametres obtenirDadesParametre(String nomParam) throws JusticiaBusinessException;
	Tdjtbparametres obtenirDadesSemafor(String nomParam) throws JusticiaBusinessException;
}
