/*
 * Manages cases, trials and jury draws, with one transaction per call. Case data arrives from
 * Temis as string arrays, is converted to Tdjtbcausa, and is registered locally on first use. The
 * trial state follows the draw: executing sets SORTEJAT, cancelling sets PENDENT, saving the jury
 * sets CONSTITUIT, and undoing the jury returns it to SORTEJAT. prepararRegistreSorteig builds the
 * unsaved draw that executaSorteig later merges and runs.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.stubs.ServeiTemis;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MantenimentCausaBOImpl extends AbstractBO implements MantenimentCausaBO {

	@Autowired
	private ServeiTemis serveiTemis;

	@Autowired
	private GestioLlistesBO gestioLlistesBO;

	/**
	 * Reads each Temis row as numProcediment, idUnitat, delicte. With exacte set, only rows whose
	 * procedure number equals the query are kept. A non-numeric second field throws
	 * NumberFormatException.
	 */
	private List<Tdjtbcausa> causesTemis(String numProcediment, Integer idUnitat, boolean exacte) {
		return serveiTemis.cerca(numProcediment, idUnitat).stream().filter(f -> !exacte || f[0].equals(numProcediment)).map(f -> {
			Tdjtbcausa c = new Tdjtbcausa();
			c.setNumProcediment(f[0]);
			c.setIdUnitat(Integer.valueOf(f[1]));
			c.setDelicte(f[2]);
			return c;
		}).collect(Collectors.toList());
	}

	/**
	 * Sorts by the named property only when sortColumn is given: case-sensitive, ascending when
	 * sortDirection is 1 and descending otherwise. Pages count from 1. For example, page 3 with 10
	 * per page over 25 results yields items 20 to 24, and a page past the end yields an empty list
	 * while total stays 25.
	 */
	public Map<String, Object> cercaEJBCausesTemis(CercaCausaFiltreDto filtre, Integer paginaActual,
			Integer registresPerPagina, String sortColumn, Integer sortDirection) {
		List<Tdjtbcausa> causes = causesTemis(filtre.getNumProcediment(), filtre.getIdUnitat(), false);
		if (sortColumn != null) causes.sort(new PropertyComparator(sortColumn, false, Integer.valueOf(1).equals(sortDirection)));
		Map<String, Object> resultat = new HashMap<>();
		resultat.put("total", causes.size());
		if (paginaActual != null && registresPerPagina != null) {
			// Clamping to the size keeps subList from failing on pages past the end.
			int inici = Math.min((paginaActual - 1) * registresPerPagina, causes.size());
			causes = new ArrayList<>(causes.subList(inici, Math.min(inici + registresPerPagina, causes.size())));
		}
		resultat.put("llista", causes);
		return resultat;
	}

	/**
	 * Reuses a local case with the same procedure number and unit. Otherwise it persists the first
	 * exact Temis match, or returns null when there is none.
	 */
	public Integer registraCausa(CercaCausaFiltreDto filtre, DadesUsuari dades) {
		Tdjtbcausa c = obtenirCausaSegonsFiltres(filtre);
		if (c == null) {
			List<Tdjtbcausa> temis = causesTemis(filtre.getNumProcediment(), filtre.getIdUnitat(), true);
			if (temis.isEmpty()) return null;
			c = temis.get(0);
			em.persist(c);
		}
		return c.getIdCausa();
	}

	/**
	 * The trial, the current draw and its selected citizens are loaded only outside the data tab
	 * and only when idIntervinent is given. In that case, idIntervinent is used as the trial
	 * number.
	 */
	public MantenimentCausaDto obtenirCausaManteniment(Integer idCausa, boolean pestanyaDades, Integer idIntervinent,
			DadesUsuari dadesUsuari) {
		MantenimentCausaDto dto = new MantenimentCausaDto();
		dto.setCausa(em.find(Tdjtbcausa.class, idCausa));
		dto.setDocuments(documents("d.idCausa = ?1", idCausa));
		if (!pestanyaDades && idIntervinent != null) {
			TdjtbjudiciId judiciId = new TdjtbjudiciId(idCausa, idIntervinent.shortValue());
			dto.setJudici(em.find(Tdjtbjudici.class, judiciId));
			dto.setSorteig(sorteigVigent(judiciId));
			dto.setSeleccionats(dto.getSorteig() == null ? new ArrayList<>()
					: seleccionats(dto.getSorteig().getIdSorteig()));
		}
		return dto;
	}

	/**
	 * The current draw is the non-cancelled one with the highest id, so cancelling the latest draw
	 * makes the previous live draw current again.
	 */
	private Tdjtbsorteig sorteigVigent(TdjtbjudiciId judiciId) {
		return primer(Tdjtbsorteig.class, "from Tdjtbsorteig s where s.idCausa = ?1 and s.idJudici = ?2 and s.estat <> ?3"
				+ " order by s.idSorteig desc", judiciId.getIdCausa(), judiciId.getIdJudici(), "ANULAT");
	}

	public Tdjtbcausa obtenirCausaSegonsFiltres(CercaCausaFiltreDto filtre) {
		return primer(Tdjtbcausa.class, "from Tdjtbcausa c where c.numProcediment = ?1 and c.idUnitat = ?2",
				filtre.getNumProcediment(), filtre.getIdUnitat());
	}

	public void desaCausa(Tdjtbcausa causa) {
		em.merge(causa);
	}

	public void actualitzaCausaPerId(Integer idCausa, DadesUsuari dadesUsuari) {
		actualitzaCausaPerCausa(em.find(Tdjtbcausa.class, idCausa), dadesUsuari);
	}

	/**
	 * Copies the offence from each exact Temis match: with several matches the last one wins, and
	 * with none the case is merged unchanged.
	 */
	public void actualitzaCausaPerCausa(Tdjtbcausa registreCausa, DadesUsuari dadesUsuari) {
		for (Tdjtbcausa c : causesTemis(registreCausa.getNumProcediment(), registreCausa.getIdUnitat(), true)) {
			registreCausa.setDelicte(c.getDelicte());
		}
		em.merge(registreCausa);
	}

	public Tdjtbjudici obtenirJudici(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) {
		return obtenirJudiciIEstat(idJudici);
	}

	public Tdjtbjudici obtenirJudiciIEstat(TdjtbjudiciId idJudici) {
		return em.find(Tdjtbjudici.class, idJudici);
	}

	/**
	 * Assigns the next trial number within the case when none is set, using the current maximum
	 * plus one, or 1 for the first trial (for example, trials 1 and 2 give 3). Existence is
	 * checked before merge so the method can report whether the trial was created.
	 */
	public boolean desaJudici(Tdjtbjudici judici) {
		if (judici.getId().getIdJudici() == null) {
			Short max = primer(Short.class, "select max(j.id.idJudici) from Tdjtbjudici j where j.id.idCausa = ?1",
					judici.getId().getIdCausa());
			judici.getId().setIdJudici((short) (max == null ? 1 : max + 1));
		}
		boolean nou = obtenirJudiciIEstat(judici.getId()) == null;
		em.merge(judici);
		return nou;
	}

	/**
	 * Without a draw id it falls back to the current draw. The second element is an empty list
	 * when no draw is found.
	 */
	public Object[] obtenirDadesSorteig(TdjtbjudiciId idJudici, Integer idSorteig, DadesUsuari dadesUsuari) {
		Tdjtbsorteig s = idSorteig == null ? sorteigVigent(idJudici) : em.find(Tdjtbsorteig.class, idSorteig);
		return new Object[] {s, s == null ? new ArrayList<>() : seleccionats(s.getIdSorteig())};
	}

	/**
	 * Builds an unsaved draw in state PREPARAT for the user unit's current list. The number to
	 * select comes from parameter NUM_SELECCIONATS, which must exist and hold an integer. The list
	 * id stays null when no current list is found.
	 */
	public Tdjtbsorteig prepararRegistreSorteig(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) {
		Tdjtbsorteig s = new Tdjtbsorteig();
		s.setIdCausa(idJudici.getIdCausa());
		s.setIdJudici(idJudici.getIdJudici());
		s.setEstat("PREPARAT");
		s.setDataSorteig(new Date());
		Tdjtbllista l = gestioLlistesBO.obtenirLlistaVigent(dadesUsuari.getIdUnitat(), "S");
		s.setIdLlista(l == null ? null : l.getIdLlista());
		s.setNumSeleccionats(Integer.valueOf(em.find(Tdjtbparametres.class, "NUM_SELECCIONATS").getValor()));
		return s;
	}

	/**
	 * True when a parameter named INSDO_ followed by the case's unit id exists, for example
	 * INSDO_12 for unit 12.
	 */
	public boolean existeixColaboradorInsdo(Integer idCausa) {
		return em.find(Tdjtbparametres.class, "INSDO_" + em.find(Tdjtbcausa.class, idCausa).getIdUnitat()) != null;
	}

	/**
	 * Runs once per draw: an EXECUTAT draw is merged and returned without new selections.
	 * Otherwise the list's candidates are shuffled with SecureRandom and the first numSeleccionats
	 * are kept, or all of them when there are fewer. For example, asking for 40 out of 30
	 * candidates selects all 30. Each selected citizen gets order 1, 2, … and state SORTEJAT.
	 */
	public void executaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) {
		// The selected rows are keyed by the id of the merged draw s, not of the DTO, and the DTO
		// finally receives s.
		Tdjtbsorteig s = em.merge(mantenimentCausaDto.getSorteig());
		if (!"EXECUTAT".equals(s.getEstat())) {
			List<Tdjtbcandidat> candidats = candidats(s.getIdLlista());
			Collections.shuffle(candidats, new SecureRandom());
			List<Tdjtbseleccionat> seleccionats = new ArrayList<>();
			for (Tdjtbcandidat c : candidats.subList(0, Math.min(s.getNumSeleccionats(), candidats.size()))) {
				Tdjtbseleccionat x = new Tdjtbseleccionat();
				x.setId(new TdjtbseleccionatId(s.getIdSorteig(), c.getId().getNumCandidat()));
				x.setOrdre(seleccionats.size() + 1);
				x.setIdCiutada(c.getIdCiutada());
				x.setEstat("SORTEJAT");
				em.persist(x);
				seleccionats.add(x);
			}
			s.setEstat("EXECUTAT");
			obtenirJudiciIEstat(new TdjtbjudiciId(s.getIdCausa(), s.getIdJudici())).setEstat("SORTEJAT");
			mantenimentCausaDto.setSeleccionats(seleccionats);
		}
		mantenimentCausaDto.setSorteig(s);
	}

	public void desaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) {
		mantenimentCausaDto.setSorteig(em.merge(mantenimentCausaDto.getSorteig()));
	}

	/**
	 * Rejects unknown or already cancelled draws, then returns the trial to PENDENT. The selected
	 * citizens are left as they are.
	 */
	public void anulaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		Tdjtbsorteig s = em.find(Tdjtbsorteig.class, idSorteig);
		if (s == null || "ANULAT".equals(s.getEstat())) throw jbe("El sorteig no existeix o ja està anul·lat");
		s.setEstat("ANULAT");
		obtenirJudiciIEstat(new TdjtbjudiciId(s.getIdCausa(), s.getIdJudici())).setEstat("PENDENT");
	}

	public void modificaEstatDisponible(TdjtbseleccionatId idSeleccionat) {
		em.find(Tdjtbseleccionat.class, idSeleccionat).setEstat("DISPONIBLE");
	}

	public void modificaEstatSortejat(TdjtbseleccionatId idSeleccionat) {
		em.find(Tdjtbseleccionat.class, idSeleccionat).setEstat("SORTEJAT");
	}

	/**
	 * Returns the selected citizen, their citizen record, and either the stored allegation or a
	 * new unsaved one prefilled with the draw and the candidate number.
	 */
	public Object[] obtenirDadesAlegacio(TdjtbseleccionatId id, Integer idAlegacio, DadesUsuari dadesUsuari) {
		Tdjtbseleccionat x = em.find(Tdjtbseleccionat.class, id);
		Tdjtbalegacio a = idAlegacio == null ? null : em.find(Tdjtbalegacio.class, idAlegacio);
		if (a == null) {
			a = new Tdjtbalegacio();
			a.setIdSorteig(id.getIdSorteig());
			a.setNumCandidat(id.getNumCandidat());
		}
		return new Object[] {x, em.find(Tdjtbciutada.class, x.getIdCiutada()), a};
	}

	/**
	 * Sets the allegation's id and its draw and candidate keys from the arguments, so a null
	 * idAlegacio saves a new allegation. The id of the merged row is then copied back into the
	 * DTO.
	 */
	public void desaAlegacio(Integer idAlegacio, Tdjtbalegacio alegacioDTO, TdjtbseleccionatId idSeleccionat,
			DadesUsuari dadesUsuari) {
		alegacioDTO.setIdAlegacio(idAlegacio);
		alegacioDTO.setIdSorteig(idSeleccionat.getIdSorteig());
		alegacioDTO.setNumCandidat(idSeleccionat.getNumCandidat());
		alegacioDTO.setIdAlegacio(em.merge(alegacioDTO).getIdAlegacio());
	}

	public void eliminaAlegacio(Integer idAlegacio) {
		em.remove(em.find(Tdjtbalegacio.class, idAlegacio));
	}

	/**
	 * The third element holds the citizen's allegations, ordered by id.
	 */
	public Object[] obtenirDadesRecusacio(TdjtbseleccionatId id, DadesUsuari dadesUsuari) {
		Tdjtbseleccionat x = em.find(Tdjtbseleccionat.class, id);
		return new Object[] {x, em.find(Tdjtbciutada.class, x.getIdCiutada()), llista(Tdjtbalegacio.class,
				"from Tdjtbalegacio a where a.idSorteig = ?1 and a.numCandidat = ?2 order by a.idAlegacio", id.getIdSorteig(),
				id.getNumCandidat())};
	}

	public void desaSeleccionat(Tdjtbseleccionat seleccionatDTO, DadesUsuari dadesUsuari) {
		em.merge(seleccionatDTO);
	}

	public void enviaDocASignar(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		enviaASignar(document(idDoc));
	}

	public void anulaPeticioSse(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		anulaPeticio(document(idDoc));
	}

	/**
	 * Deletes only when the document belongs to the given case. A missing document, or one from
	 * another case, is ignored without error.
	 */
	public void eliminaDocument(Integer idDoc, Integer idCausa, DadesUsuari dadesUsuari) {
		Tdjtbdocument d = em.find(Tdjtbdocument.class, idDoc);
		if (d != null && idCausa.equals(d.getIdCausa())) em.remove(d);
	}

	/**
	 * Merges every selected citizen as edited by the caller, then marks the trial CONSTITUIT.
	 */
	public void desaJurat(MantenimentCausaDto vob, DadesUsuari dadesUsuari) {
		for (Tdjtbseleccionat x : vob.getSeleccionats()) em.merge(x);
		obtenirJudiciIEstat(vob.getJudici().getId()).setEstat("CONSTITUIT");
	}

	/**
	 * Undoes the jury constitution. It deletes the jury record if there is one, after passing it
	 * through noSignat, and uses a bulk update to return every JURAT or SUPLENT citizen of any
	 * draw of this trial to DISPONIBLE. Finally it sets the trial back to SORTEJAT.
	 */
	public void modificaEstatIEliminaActa(Tdjtbjudici judiciDTO, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		Tdjtbdocument acta = actaJurat(judiciDTO.getId());
		if (acta != null) em.remove(noSignat(acta));
		executa("update Tdjtbseleccionat x set x.estat = ?1 where x.estat in (?2) and x.id.idSorteig in (select s.idSorteig"
				+ " from Tdjtbsorteig s where s.idCausa = ?3 and s.idJudici = ?4)", "DISPONIBLE", Arrays.asList("JURAT", "SUPLENT"),
				judiciDTO.getId().getIdCausa(), judiciDTO.getId().getIdJudici());
		obtenirJudiciIEstat(judiciDTO.getId()).setEstat("SORTEJAT");
	}

	public void anulaJudici(Integer idCausa, Short idJudici) {
		obtenirJudiciIEstat(new TdjtbjudiciId(idCausa, idJudici)).setEstat("ANULAT");
	}

	public void modificaJudici(Integer idCausa, Short idJudici) {
		obtenirJudiciIEstat(new TdjtbjudiciId(idCausa, idJudici)).setEstat("PENDENT");
	}

	/**
	 * Looks up the document by id and case together, so a document from another case does not
	 * match.
	 */
	public void anulaSignaturaDocument(Integer idDoc, DadesUsuari dadesUsuari, Integer idCausa) throws JusticiaBusinessException {
		anulaSignat(document("d.idDoc = ?1 and d.idCausa = ?2", idDoc, idCausa), em.find(Tdjtbcausa.class, idCausa));
	}
}
