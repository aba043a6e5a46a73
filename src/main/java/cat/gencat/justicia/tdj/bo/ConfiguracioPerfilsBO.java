/*
 * Contract for reading user profiles and organisational units by id and language, and for saving a
 * profile.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.*;
import java.util.List;

public interface ConfiguracioPerfilsBO {
	Tdjtbperfil obtenirPerfilUsuari(List<Integer> idsPerfil);
	Tdjvwunitat obtenirUnitatAudiencia(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException;
	Tdjvwunitat obtenirUnitat(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException;
	Tdjtbperfil obtenirPerfil(Integer idPerfil);
	void desaPerfil(Tdjtbperfil perfil);
}
