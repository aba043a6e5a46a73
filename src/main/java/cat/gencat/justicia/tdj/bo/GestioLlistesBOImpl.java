/*
 * Implements list management over AbstractBO. Summary requests are stored as PENDENT documents.
 * preparaFitxersLlistesPendents later walks them under a named SemaforBO lock and outside any
 * transaction, hands generation and state changes to GestioLlistesNoXABO, and marks each one
 * GENERAT or ERROR. Offices are tied to their summary through idDocPare, and downloads and deletes
 * follow that link.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.io.OutputStream;
import java.util.*;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.*;

@Transactional
public class GestioLlistesBOImpl extends AbstractBO implements GestioLlistesBO {

	/**
	 * Notice summaries are processed before office summaries.
	 */
	private static final List<String> RESUMS = Arrays.asList("RESUM_NOTIFICACIONS", "RESUM_OFICIS");
	/**
	 * Lists of a unit and kind that end on or after ?3. Callers append more conditions and must
	 * always pass a third value.
	 */
	private static final String VIGENTS = "from Tdjtbllista l where l.idUnitat = ?1 and l.indPermanent = ?2 and l.dataFi >= ?3";

	@Autowired
	private GestioLlistesNoXABO gestioLlistesNoXABO;

	@Autowired
	private SemaforBO semaforBO;

	public Tdjtbllista obtenirLlistaVigent(Integer idUnitatSessio, String indPermanent) {
		// Using ?3 for both bounds selects lists whose period contains now. The first match is
		// returned, or null if none.
		return primer(Tdjtbllista.class, VIGENTS + " and l.dataInici <= ?3", idUnitatSessio, indPermanent, new Date());
	}

	public List<Tdjtbllista> obtenirLlistasVigentsIFutures(Integer idUnitatSessio, String indPermanent) {
		return llista(Tdjtbllista.class, VIGENTS + " order by l.dataInici", idUnitatSessio, indPermanent, new Date());
	}

	public List<FitxaCandidats> obtenirFitxaLlistaCandidats(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		llistaExistent(dto.getIdLlista());
		return candidats(dto.getIdLlista()).stream().filter(c -> dto.getMunicipi() == null || dto.getMunicipi().equals(c.getMunicipi()))
				.map(c -> fitxa(new FitxaCandidats(), c.getId().getNumCandidat(), c.getIdCiutada(), c.getMunicipi()))
				.collect(Collectors.toList());
	}

	private Tdjtbllista llistaExistent(Integer idLlista) throws JusticiaBusinessException {
		return existent(idLlista == null ? null : obtenirLlista(idLlista), "No existeix la llista " + idLlista);
	}

	public void desaLlista(Tdjtbllista dto) throws JusticiaBusinessException {
		if (dto.getDataInici().after(dto.getDataFi())) throw jbe("La data d'inici és posterior a la de fi");
		// An existing list clashes when it ends on or after the new start (?3) and starts on or
		// before the new end (?4); a new period from day 1 to 10 clashes with one from 8 to 20.
		// The list being edited is skipped by id, and a list with a null id clashes with any
		// match.
		for (Tdjtbllista l : llista(Tdjtbllista.class, VIGENTS + " and l.dataInici <= ?4", dto.getIdUnitat(),
				dto.getIndPermanent(), dto.getDataInici(), dto.getDataFi())) {
			if (!l.getIdLlista().equals(dto.getIdLlista())) throw jbe("El període se solapa amb la llista " + l.getIdLlista());
		}
		// merge returns the managed copy, and its id is copied back onto dto.
		dto.setIdLlista(em.merge(dto).getIdLlista());
	}

	public Tdjtbllista obtenirLlista(Integer idLlista) {
		return em.find(Tdjtbllista.class, idLlista);
	}

	public List<FitxaRemesa> obtenirFitxaRemeses(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) {
		List<FitxaRemesa> fitxes = new ArrayList<>();
		for (Tdjtbdocument d : llista(Tdjtbdocument.class, "from Tdjtbdocument d where d.idLlista = ?1 and d.tipus = ?2"
				+ " order by d.dataCreacio", dto.getIdLlista(), "REMESA")) {
			FitxaRemesa f = new FitxaRemesa();
			f.setIdRemesa(d.getIdDoc());
			f.setDataRemesa(d.getDataCreacio());
			f.setNomFitxer(d.getNomDocument());
			// split drops trailing empty strings, so the content 'a\nb\n' counts as 2.
			f.setNumNotificacions(new String(d.getContingut()).split("\n").length);
			fitxes.add(f);
		}
		return fitxes;
	}

	public void generaResumOficis(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		// One line per municipality with its candidate count, such as 'Lleida: 12', in
		// municipality order.
		List<String> linies = llista(Object[].class, "select c.municipi, count(c) from Tdjtbcandidat c where c.id.idLlista = ?1"
				+ " group by c.municipi order by c.municipi", idLlista).stream().map(m -> m[0] + ": " + m[1]).collect(Collectors.toList());
		if (linies.isEmpty()) throw jbe("La llista no té candidats");
		// Left PENDENT so that preparaFitxersLlistesPendents generates the offices later.
		nouDocument("RESUM_OFICIS", "PENDENT", null, "RESUM_OFICIS_" + idLlista + ".pdf",
				pdf("Resum d'oficis de la llista " + idLlista, linies), idLlista, null, null, null);
	}

	public void eliminaDocumentOficis(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		eliminaResum(idLlista, idDoc, "RESUM_OFICIS");
	}

	private void eliminaResum(Integer idLlista, Integer idDoc, String tipus) throws JusticiaBusinessException {
		// Signed summaries and summaries awaiting a signature are refused. Their idDocPare
		// children are deleted in one bulk statement before the summary itself.
		Tdjtbdocument d = noSignat(document("d.idDoc = ?1 and d.idLlista = ?2 and d.tipus = ?3", idDoc, idLlista, tipus));
		executa("delete from Tdjtbdocument d where d.idDocPare = ?1", idDoc);
		em.remove(d);
	}

	public void baixaPDFOficis(Integer idLlista, String idDocumentum, DadesUsuari dadesUsuari, OutputStream ostream) throws JusticiaBusinessException {
		Tdjtbdocument resum = document("d.idLlista = ?1 and d.idDocumentum = ?2 and d.tipus = ?3", idLlista, idDocumentum,
				"RESUM_OFICIS");
		List<Tdjtbdocument> docs = documents("d.idDocPare = ?1 and d.tipus = ?2", resum.getIdDoc(), "OFICI");
		// The summary comes first, then its OFICI children in ascending idDoc order.
		docs.add(0, resum);
		uneix(docs, ostream);
	}

	public byte[] obtenirResumNotificacions(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return document("d.idLlista = ?1 and d.tipus = ?2", idLlista, "RESUM_NOTIFICACIONS").getContingut();
	}

	public void generaResumNotificacions(byte[] pdf, Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		llistaExistent(idLlista);
		if (pdf == null || pdf.length == 0) throw jbe("El resum de notificacions és buit");
		nouDocument("RESUM_NOTIFICACIONS", "PENDENT", null, "RESUM_NOTIFICACIONS_" + idLlista + ".pdf", pdf, idLlista, null,
				null, null);
	}

	public byte[] baixaPDFResumNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return document("d.idDocumentum = ?1 and d.tipus = ?2", idDocumentum, "RESUM_NOTIFICACIONS").getContingut();
	}

	public void eliminaDocumentNotificacions(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		eliminaResum(idLlista, idDoc, "RESUM_NOTIFICACIONS");
	}

	public void baixaPDFNotificacions(Integer idLlista, ImprimirNotificacionsFiltreDto vob, DadesUsuari dadesUsuari,
			OutputStream ostream) throws JusticiaBusinessException {
		// Notices are joined to candidates by citizen and sorted by candidate number. A missing
		// bound becomes Integer.MIN_VALUE or MAX_VALUE, which leaves that side of between open.
		uneix(llista(Tdjtbdocument.class, "select d from Tdjtbdocument d, Tdjtbcandidat c where d.idLlista = ?1 and d.tipus = ?2"
				+ " and c.id.idLlista = ?1 and c.idCiutada = d.idCiutada and c.id.numCandidat between ?3 and ?4"
				+ " order by c.id.numCandidat", idLlista, "NOTIFICACIO", vob.getNumCandidatInici() == null ? Integer.MIN_VALUE
				: vob.getNumCandidatInici(), vob.getNumCandidatFi() == null ? Integer.MAX_VALUE : vob.getNumCandidatFi()), ostream);
	}

	public void anulaPeticioSseNotOfi(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		anulaPeticio(document("d.idDoc = ?1 and d.idLlista = ?2", idDoc, idLlista));
	}

	public void reintentaDocument(Integer idDoc) {
		Tdjtbdocument d = em.find(Tdjtbdocument.class, idDoc);
		// Resetting to PENDENT makes the next preparaFitxersLlistesPendents run retry the
		// document.
		if (d != null && "ERROR".equals(d.getEstat())) d.setEstat("PENDENT");
	}

	public void desaFormatLlista(Integer idLlista, String formatLlista) throws JusticiaBusinessException {
		llistaExistent(idLlista).setFormatLlista(formatLlista);
	}

	/** No transaction here: each step commits alone in gestioLlistesNoXABO. */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void preparaFitxersLlistesPendents() {
		// If the PREPARA_FITXERS lock is already held, the call does nothing. The finally block
		// releases the lock even when something throws outside the per-document catch.
		if (!semaforBO.semaforBloquejar("PREPARA_FITXERS")) return;
		try {
			for (String tipus : RESUMS) {
				for (Tdjtbdocument doc : documents("d.tipus = ?1 and d.estat = ?2", tipus, "PENDENT")) {
					// A failure on one document marks it ERROR, and the loop moves on to the next.
					try {
						if (tipus.equals("RESUM_OFICIS")) gestioLlistesNoXABO.generaOficisIntern(
								gestioLlistesNoXABO.obtenirInformacioGeneraOficisIntern(doc, "EN_CURS"), doc, null);
						else gestioLlistesNoXABO.generaNotificacionsIntern(
								gestioLlistesNoXABO.obtenirInformacioGeneraNotificacionsIntern(doc, "EN_CURS"), doc, null);
						gestioLlistesNoXABO.modificaEstat(doc, "GENERAT");
					} catch (Exception e) {
						gestioLlistesNoXABO.modificaEstat(doc, "ERROR");
					}
				}
			}
		} finally {
			semaforBO.semaforDesbloquejar("PREPARA_FITXERS");
		}
	}

	public void gestionaReiniciLlista(Integer idLlistaCandidats) {
		// Deletes the list's notices and offices, then puts both summary kinds back to PENDENT so
		// they are generated again.
		executa("delete from Tdjtbdocument d where d.idLlista = ?1 and d.tipus in (?2)", idLlistaCandidats,
				Arrays.asList("NOTIFICACIO", "OFICI"));
		executa("update Tdjtbdocument d set d.estat = ?1 where d.idLlista = ?2 and d.tipus in (?3)", "PENDENT",
				idLlistaCandidats, RESUMS);
	}

	public void anulaSignaturaDocument(DadesUsuari dadesUsuari, Integer idDoc) throws JusticiaBusinessException {
		anulaSignat(document(idDoc), null);
	}

	public List<FitxaCandidats> obtenirFitxaLlistaCandidatsProv(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		if (!"N".equals(llistaExistent(dto.getIdLlista()).getIndPermanent())) throw jbe("La llista no és provisional");
		return obtenirFitxaLlistaCandidats(dto, dadesUsuari);
	}

	public byte[] baixaPDFNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return document("d.idDocumentum = ?1 and d.tipus = ?2", idDocumentum, "NOTIFICACIO").getContingut();
	}

	public List<FitxaEstatsNotificacions> obtenirLlistaEstatsNotificacions(LlistatCandidatsFiltreDto dto,
			DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		if (dto.getIdLlista() == null) throw jbe("Cal indicar la llista");
		List<FitxaEstatsNotificacions> fitxes = new ArrayList<>();
		for (Object[] r : llista(Object[].class, "select d, c from Tdjtbdocument d, Tdjtbcandidat c where d.idLlista = ?1"
				+ " and d.tipus = ?2 and c.id.idLlista = ?1 and c.idCiutada = d.idCiutada order by c.id.numCandidat",
				dto.getIdLlista(), "NOTIFICACIO")) {
			Tdjtbdocument d = (Tdjtbdocument) r[0];
			Tdjtbcandidat c = (Tdjtbcandidat) r[1];
			// Latest state by state date, with ties going to the highest id. Without any state
			// rows, the document's own state and creation date are shown.
			TdjtbestatNotificacio e = primer(TdjtbestatNotificacio.class, "from TdjtbestatNotificacio e where e.idDoc = ?1"
					+ " order by e.dataEstat desc, e.idEstatNotificacio desc", d.getIdDoc());
			FitxaEstatsNotificacions f = new FitxaEstatsNotificacions();
			f.setNumCandidat(c.getId().getNumCandidat());
			f.setNomComplet(nomComplet(c.getIdCiutada()));
			f.setEstat(e == null ? d.getEstat() : e.getEstat());
			f.setDataEstat(e == null ? d.getDataCreacio() : e.getDataEstat());
			fitxes.add(f);
		}
		return fitxes;
	}

	public void actualitzaEstatsNotificacions(List<TdjtbestatNotificacio> llistaNotificacions) throws JusticiaBusinessException {
		// Every idDoc is checked as an existing NOTIFICACIO before any row is persisted, so a
		// single bad entry stores nothing.
		for (TdjtbestatNotificacio e : llistaNotificacions)
			document("d.idDoc = ?1 and d.tipus = ?2", e.getIdDoc(), "NOTIFICACIO");
		llistaNotificacions.forEach(em::persist);
	}
}
