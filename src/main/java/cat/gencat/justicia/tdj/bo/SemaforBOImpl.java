/*
 * Keeps named locks as parameter rows. Taking a lock flips valor from N to S in one conditional
 * update, or creates the row already set to S when no row with that name exists yet.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.tdj.model.Tdjtbparametres;
import org.springframework.transaction.annotation.*;

/** Semaphores are parameter rows, valor "S" locked and "N" free; each call commits alone. */
@Transactional(propagation = Propagation.REQUIRES_NEW)
public class SemaforBOImpl extends AbstractBO implements SemaforBO {

	public boolean semaforBloquejar(String idSemafor) {
		if (executa("update Tdjtbparametres p set p.valor = ?1 where p.nomParam = ?2 and p.valor = ?3", "S", idSemafor, "N") == 1) {
			return true;
		}
		// A row that exists but was not updated already holds S, so the lock is taken.
		if (em.find(Tdjtbparametres.class, idSemafor) != null) return false;
		Tdjtbparametres p = new Tdjtbparametres();
		p.setNomParam(idSemafor);
		p.setValor("S");
		em.persist(p);
		return true;
	}

	public void semaforDesbloquejar(String idSemafor) {
		executa("update Tdjtbparametres p set p.valor = ?1 where p.nomParam = ?2", "N", idSemafor);
	}
}
