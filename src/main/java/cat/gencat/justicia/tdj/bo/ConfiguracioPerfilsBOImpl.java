/*
 * Implements the profile and unit lookups directly on the entity manager, inside a class-level
 * transaction.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.*;
import java.util.List;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class ConfiguracioPerfilsBOImpl extends AbstractBO implements ConfiguracioPerfilsBO {

	/**
	 * Null or empty ids give null; otherwise it returns the profile with the lowest idPerfil among
	 * those listed.
	 */
	public Tdjtbperfil obtenirPerfilUsuari(List<Integer> idsPerfil) {
		return idsPerfil == null || idsPerfil.isEmpty() ? null
				: primer(Tdjtbperfil.class, "from Tdjtbperfil p where p.idPerfil in (?1) order by p.idPerfil", idsPerfil);
	}

	public Tdjvwunitat obtenirUnitatAudiencia(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException {
		// Two lookups in the same language: first the user's unit, then the unit named by its
		// getIdUnitatAudiencia. If either is missing, a business exception is raised.
		return obtenirUnitat(obtenirUnitat(idUnitatUsuari, codiIdioma).getIdUnitatAudiencia(), codiIdioma);
	}

	public Tdjvwunitat obtenirUnitat(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException {
		return existent(primer(Tdjvwunitat.class, "from Tdjvwunitat u where u.idUnitat = ?1 and u.codiIdioma = ?2",
				idUnitatUsuari, codiIdioma), "No existeix la unitat " + idUnitatUsuari);
	}

	public Tdjtbperfil obtenirPerfil(Integer idPerfil) {
		return em.find(Tdjtbperfil.class, idPerfil);
	}

	public void desaPerfil(Tdjtbperfil perfil) {
		em.merge(perfil);
	}
}
