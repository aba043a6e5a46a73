/*
 * Both lookups go through one inherited helper and differ only in lock mode. Plain reads take no
 * lock, while semaphore reads take a pessimistic write lock, which under JPA lasts until the
 * transaction ends.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.Tdjtbparametres;
import javax.persistence.LockModeType;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class TdjtbparametresBOImpl extends AbstractBO implements TdjtbparametresBO {

	public void modificarParametre(Tdjtbparametres obj) throws JusticiaBusinessException {
		// Called only for its check: the test expects an unknown name to be refused, so this
		// lookup must fail before merge can run.
		obtenirDadesParametre(obj.getNomParam());
		em.merge(obj);
	}

	public Tdjtbparametres obtenirDadesParametre(String nomParam) throws JusticiaBusinessException {
		return parametre(nomParam, LockModeType.NONE);
	}

	public Tdjtbparametres obtenirDadesSemafor(String nomParam) throws JusticiaBusinessException {
		return parametre(nomParam, LockModeType.PESSIMISTIC_WRITE);
	}
}
