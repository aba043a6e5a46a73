/*
 * Declares maintenance of a jury candidate: reading the candidate, the citizen and a printable
 * sheet, and editing the citizen, phone contacts and addresses. The implementation forbids
 * deleting a citizen's last address.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.FitxaCandidat;

public interface MantenimentCandidatsBO {
	MantenimentCandidatDto obtenirCandidatManteniment(TdjtbcandidatId id);
	Tdjtbcandidat obtenirCandidat(TdjtbcandidatId id);
	Tdjtbciutada obtenirCiutada(Integer idCiutada);
	FitxaCandidat obtenirFitxaCand(TdjtbcandidatId idCandidat, DadesUsuari dadesUsuari);
	void modificaCandidat(MantenimentCandidatDto candidat);
	void esborrarContacte(Tdjtbtelefon contacteDTO);
	void desaContacte(Tdjtbtelefon contacteDTO, Integer idCiutada);
	Tdjtbtelefon obtenirContacte(int idTelefon);
	void esborrarAdreca(Tdjtbadreca adrecaDTO) throws JusticiaBusinessException;
	Tdjtbadreca obtenirAdreca(Integer idAdreca);
	/**
	 * Returns true when the address had no id and is therefore being created.
	 */
	boolean desaAdreca(Tdjtbadreca adrecaDTO, int idCiutada) throws JusticiaBusinessException;
	Tdjtbcandidat obtenirCandidatDesDeLlistaINumCandidat(Integer idLlista, Integer numCandidat);
}
