/*
 * Reads and edits a candidate through the JPA entity manager, with one transaction per call.
 * obtenirCandidatManteniment gathers the candidate, citizen, addresses and phones into one DTO.
 * The edit methods merge the DTOs back and attach phones and addresses to the citizen id the
 * caller gives.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.util.List;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MantenimentCandidatsBOImpl extends AbstractBO implements MantenimentCandidatsBO {

	public MantenimentCandidatDto obtenirCandidatManteniment(TdjtbcandidatId id) {
		Tdjtbcandidat c = obtenirCandidat(id);
		MantenimentCandidatDto dto = new MantenimentCandidatDto();
		dto.setCandidat(c);
		dto.setCiutada(obtenirCiutada(c.getIdCiutada()));
		dto.setAdreces(llista(Tdjtbadreca.class, ADRECES, c.getIdCiutada()));
		dto.setTelefons(telefons(c.getIdCiutada()));
		return dto;
	}

	/**
	 * Phones are ordered by id, so obtenirFitxaCand's choice of the first phone stays the same
	 * between calls.
	 */
	private List<Tdjtbtelefon> telefons(Integer idCiutada) {
		return llista(Tdjtbtelefon.class, "from Tdjtbtelefon t where t.idCiutada = ?1 order by t.idTelefon", idCiutada);
	}

	public Tdjtbcandidat obtenirCandidat(TdjtbcandidatId id) {
		return em.find(Tdjtbcandidat.class, id);
	}

	public Tdjtbciutada obtenirCiutada(Integer idCiutada) {
		return em.find(Tdjtbciutada.class, idCiutada);
	}

	/**
	 * The sheet shows the first address and the lowest-id phone, or no phone when the citizen has
	 * none.
	 */
	public FitxaCandidat obtenirFitxaCand(TdjtbcandidatId idCandidat, DadesUsuari dadesUsuari) {
		Tdjtbcandidat c = obtenirCandidat(idCandidat);
		FitxaCandidat fitxa = fitxa(new FitxaCandidat(), idCandidat.getNumCandidat(), c.getIdCiutada(), c.getMunicipi());
		fitxa.setAdreca(text(primeraAdreca(c.getIdCiutada())));
		List<Tdjtbtelefon> t = telefons(c.getIdCiutada());
		fitxa.setTelefon(t.isEmpty() ? null : t.get(0).getNumero());
		return fitxa;
	}

	/**
	 * Merges the citizen first, and points the candidate at the id of the managed copy that merge
	 * returns.
	 */
	public void modificaCandidat(MantenimentCandidatDto candidat) {
		Tdjtbciutada ciutada = em.merge(candidat.getCiutada());
		candidat.getCandidat().setIdCiutada(ciutada.getIdCiutada());
		em.merge(candidat.getCandidat());
	}

	/**
	 * Loads the managed phone by id before removing it, because remove needs a managed entity and
	 * the DTO supplies only the id.
	 */
	public void esborrarContacte(Tdjtbtelefon contacteDTO) {
		em.remove(em.find(Tdjtbtelefon.class, contacteDTO.getIdTelefon()));
	}

	public void desaContacte(Tdjtbtelefon contacteDTO, Integer idCiutada) {
		contacteDTO.setIdCiutada(idCiutada);
		em.merge(contacteDTO);
	}

	public Tdjtbtelefon obtenirContacte(int idTelefon) {
		return em.find(Tdjtbtelefon.class, idTelefon);
	}

	/**
	 * Refuses the deletion when the citizen has one address or none, so every citizen keeps at
	 * least one.
	 */
	public void esborrarAdreca(Tdjtbadreca adrecaDTO) throws JusticiaBusinessException {
		Tdjtbadreca a = obtenirAdreca(adrecaDTO.getIdAdreca());
		if (llista(Tdjtbadreca.class, ADRECES, a.getIdCiutada()).size() <= 1) {
			throw jbe("No es pot esborrar l'única adreça del ciutadà");
		}
		em.remove(a);
	}

	public Tdjtbadreca obtenirAdreca(Integer idAdreca) {
		return em.find(Tdjtbadreca.class, idAdreca);
	}

	/**
	 * Rejects a missing or blank street. Whether the address is new is decided from the DTO's id
	 * before merge.
	 */
	public boolean desaAdreca(Tdjtbadreca adrecaDTO, int idCiutada) throws JusticiaBusinessException {
		if (adrecaDTO.getAdreca() == null || adrecaDTO.getAdreca().trim().isEmpty()) throw jbe("L'adreça és obligatòria");
		adrecaDTO.setIdCiutada(idCiutada);
		boolean nova = adrecaDTO.getIdAdreca() == null;
		em.merge(adrecaDTO);
		return nova;
	}

	public Tdjtbcandidat obtenirCandidatDesDeLlistaINumCandidat(Integer idLlista, Integer numCandidat) {
		return obtenirCandidat(new TdjtbcandidatId(idLlista, numCandidat));
	}
}
