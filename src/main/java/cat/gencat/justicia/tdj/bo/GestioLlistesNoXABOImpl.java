/*
 * Produces and tracks the documents of the jury process: citations for drawn citizens,
 * notifications and municipal letters for a list, cancelled citations, and CSV remittances of
 * notifications. The class-level REQUIRES_NEW makes each public call commit or roll back on its
 * own, separate from any caller's transaction. Generation takes two steps:
 * obtenirInformacio...Intern sets the document state and collects the list, candidates or
 * municipality groups into a map, and genera...Intern turns that map into one stored document per
 * entry. A remittance chains generaCSV, generaNotificacionsCSV and csv, then marks the
 * notifications as sent.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.DadesUsuari;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.FitxaCitacioQuestionari;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.*;

/** Batch steps, remittances and citations, each in its own (non-XA) transaction. */
@Transactional(propagation = Propagation.REQUIRES_NEW)
public class GestioLlistesNoXABOImpl extends AbstractBO implements GestioLlistesNoXABO {

	/**
	 * Receives the calls for citation generation, the last-generation timestamp and citation
	 * signature cancellation.
	 */
	@Autowired
	private GestioCausaDocsBO gestioCausaDocsBO;

	/**
	 * Generates a citation only for selected citizens of the draw who have no CITACIO document
	 * yet, so a rerun skips those already covered. For example, with three selected and one
	 * already cited, two are generated and true is returned. The last-generation date is updated
	 * even when nothing was generated.
	 */
	public boolean preparaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		Tdjtbcausa causa = em.find(Tdjtbcausa.class, judiciId.getIdCausa());
		boolean fet = false;
		for (Tdjtbseleccionat s : seleccionats(idSorteig)) {
			if (documents("d.idSorteig = ?1 and d.idCiutada = ?2 and d.tipus = ?3", idSorteig, s.getIdCiutada(), "CITACIO").isEmpty()) {
				gestioCausaDocsBO.generaPDFCitacioIntern(idSorteig, dadesUsuari,
						fitxaCitacio(s.getIdCiutada(), causa.getIdCausa(), idSorteig), null, new Object[] {s}, causa, false);
				fet = true;
			}
		}
		gestioCausaDocsBO.actualitzaDataUltimaGeneracio(idSorteig);
		return fet;
	}

	/**
	 * With a null draw id, or a draw that is not found, the trial and its date stay null. The
	 * cause, however, must exist, because its procedure number is read in every case.
	 */
	private FitxaCitacioQuestionari fitxaCitacio(Integer idCiutada, Integer idCausa, Integer idSorteig) {
		Tdjtbsorteig s = idSorteig == null ? null : em.find(Tdjtbsorteig.class, idSorteig);
		Tdjtbjudici j = s == null ? null : em.find(Tdjtbjudici.class, new TdjtbjudiciId(s.getIdCausa(), s.getIdJudici()));
		FitxaCitacioQuestionari f = new FitxaCitacioQuestionari();
		f.setNomComplet(nomComplet(idCiutada));
		f.setAdreca(text(primeraAdreca(idCiutada)));
		f.setNumProcediment(em.find(Tdjtbcausa.class, idCausa).getNumProcediment());
		f.setDataJudici(j == null ? null : j.getDataJudici());
		return f;
	}

	/**
	 * Creates one NOTIFICACIO document per candidate, named after the candidate number and linked
	 * to the parent document, the list and the citizen. An explicit dades array replaces the
	 * candidates stored in info, but the list in info is still needed for the period dates.
	 */
	public int generaNotificacionsIntern(Map info, Tdjtbdocument document, Object[] dades) {
		Tdjtbllista l = (Tdjtbllista) info.get("llista");
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		List<?> candidats = dades == null ? (List<?>) info.get("candidats") : Arrays.asList(dades);
		for (Object o : candidats) {
			Tdjtbcandidat c = (Tdjtbcandidat) o;
			nouDocument("NOTIFICACIO", "GENERAT", document.getIdDoc(), "NOTIFICACIO_" + c.getId().getNumCandidat() + ".pdf",
					pdf("Notificació de candidat a jurat", Arrays.asList(nomComplet(c.getIdCiutada()),
							text(primeraAdreca(c.getIdCiutada())), "Candidat número " + c.getId().getNumCandidat()
									+ " de la llista " + l.getIdLlista(), "Període: " + df.format(l.getDataInici()) + " - "
									+ df.format(l.getDataFi()))), l.getIdLlista(), null, null, c.getIdCiutada());
		}
		// Each processed candidate produced exactly one document, so this is also the number of
		// documents created.
		return candidats.size();
	}

	/**
	 * Writes one OFICI document per municipality, listing its candidates by number and full name.
	 * The names come from ajuntaments when given, otherwise from every key of the municipis map
	 * built by obtenirInformacioGeneraOficisIntern. Each given name must be a key of that map.
	 */
	public int generaOficisIntern(Map info, Tdjtbdocument document, Object[] ajuntaments) {
		Map<String, List<Tdjtbcandidat>> municipis = (Map<String, List<Tdjtbcandidat>>) info.get("municipis");
		Iterable<?> noms = ajuntaments == null ? municipis.keySet() : Arrays.asList(ajuntaments);
		int n = 0;
		for (Object municipi : noms) {
			List<String> linies = new ArrayList<>();
			linies.add("A l'Ajuntament de " + municipi + ". Candidats a jurat del municipi:");
			for (Tdjtbcandidat c : municipis.get(municipi)) {
				linies.add(c.getId().getNumCandidat() + ". " + nomComplet(c.getIdCiutada()));
			}
			nouDocument("OFICI", "GENERAT", document.getIdDoc(), "OFICI_" + municipi + ".pdf",
					pdf("Ofici a l'Ajuntament de " + municipi, linies), document.getIdLlista(), null, null, null);
			n++;
		}
		return n;
	}

	/**
	 * The state is written before the list check, so it is already set when a document without a
	 * list causes the exception.
	 */
	public Map obtenirInformacioGeneraNotificacionsIntern(Tdjtbdocument document, String idEstat) throws JusticiaBusinessException {
		modificaEstat(document, idEstat);
		if (document.getIdLlista() == null) throw jbe("El document no té llista");
		Map<String, Object> info = new HashMap<>();
		info.put("llista", em.find(Tdjtbllista.class, document.getIdLlista()));
		info.put("candidats", candidats(document.getIdLlista()));
		return info;
	}

	/**
	 * Reuses the notification info, then replaces the candidate list with a TreeMap that groups
	 * candidates by municipality. Letters are therefore produced in alphabetical order of
	 * municipality, and candidates keep their query order within each group.
	 */
	public Map obtenirInformacioGeneraOficisIntern(Tdjtbdocument document, String idEstat) throws JusticiaBusinessException {
		Map info = obtenirInformacioGeneraNotificacionsIntern(document, idEstat);
		info.put("municipis", ((List<Tdjtbcandidat>) info.remove("candidats")).stream().collect(
				Collectors.groupingBy(Tdjtbcandidat::getMunicipi, TreeMap::new, Collectors.toList())));
		return info;
	}

	/**
	 * Updates both the instance passed in and the managed entity loaded by id, so the caller's
	 * copy and the stored row end up with the same state.
	 */
	public void modificaEstat(Tdjtbdocument document, String idEstat) {
		document.setEstat(idEstat);
		em.find(Tdjtbdocument.class, document.getIdDoc()).setEstat(idEstat);
	}

	public Tdjtbdocument obtenirDocumentPeticio(String idPeticioSse) {
		return primer(Tdjtbdocument.class, "from Tdjtbdocument d where d.idPeticioSse = ?1", idPeticioSse);
	}

	/**
	 * Reloads the document and refuses to close it unless idPeticio matches the request id stored
	 * on it. An erroneous result forces the state ERROR whatever idEstat says.
	 */
	public void tancarClientPeticio(String idPeticio, Tdjtbdocument document, String idEstat, boolean erroni) throws JusticiaBusinessException {
		Tdjtbdocument d = document(document.getIdDoc());
		if (!idPeticio.equals(d.getIdPeticioSse())) throw jbe("La petició " + idPeticio + " no és la del document");
		d.setEstat(erroni ? "ERROR" : idEstat);
	}

	/**
	 * Collects the list's notifications in state GENERAT or SIGNAT and creates a REMESA document.
	 * It then builds one CSV line per notification, writes the file, and stores the same bytes as
	 * the remittance content. Both the file and the stored name use the remittance id, because
	 * that id is the first field of every line.
	 */
	public void descarregaRemesaNotificacions(Integer idLlista, Integer idUnitat) throws JusticiaBusinessException {
		List<Tdjtbdocument> docs = documents("d.idLlista = ?1 and d.tipus = ?2 and d.estat in (?3)", idLlista,
				"NOTIFICACIO", Arrays.asList("GENERAT", "SIGNAT"));
		// An empty set stops the process before any remittance document is created.
		if (docs.isEmpty()) throw jbe("No hi ha notificacions per enviar");
		Tdjtbdocument remesa = nouDocument("REMESA", "GENERAT", null, null, null, idLlista, null, null, null);
		List<Object> linies = generaCSV(Collections.singletonMap("idUnitat", idUnitat), remesa, docs.toArray());
		generaNotificacionsCSV(linies);
		remesa.setNomDocument("REMESA_" + remesa.getIdDoc() + ".csv");
		remesa.setContingut(csv(linies));
		// States change only after the file has been written, because a write failure throws
		// first.
		for (Tdjtbdocument d : docs) d.setEstat("ENVIAT");
	}

	/**
	 * Replaces the content of an existing citation with freshly built citation data. The reloaded
	 * document passes through noSignat before its content is overwritten.
	 */
	public void actualitzaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari, Integer idDoc,
			Integer idCiutada) throws JusticiaBusinessException {
		noSignat(document(idDoc)).setContingut(pdfCitacio(fitxaCitacio(idCiutada, judiciId.getIdCausa(), idSorteig), false));
	}

	/**
	 * Rebuilds the PDF from the stored citizen, cause and draw, with the second argument true
	 * (unlike actualitzaPDFCitaQuestio), then marks the document ANULAT.
	 */
	public void generaPDFCitaQuestioAnulat(Tdjtbdocument doc) throws JusticiaBusinessException {
		Tdjtbdocument d = document(doc.getIdDoc());
		d.setContingut(pdfCitacio(fitxaCitacio(d.getIdCiutada(), d.getIdCausa(), d.getIdSorteig()), true));
		d.setEstat("ANULAT");
	}

	/**
	 * Cancels every citation of the draw that is not already ANULAT, so repeated calls touch only
	 * the remaining ones.
	 */
	public void preparaPDFCitaQuestioCancelat(int idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		for (Tdjtbdocument d : documents("d.idSorteig = ?1 and d.tipus = ?2 and d.estat <> ?3", idSorteig, "CITACIO", "ANULAT"))
			generaPDFCitaQuestioAnulat(d);
	}

	public void anulaSignaturaCitacio(DadesUsuari dadesUsuari, TdjtbjudiciId judiciId, Integer idSorteig, Integer idDoc,
			Integer idCiutada) throws JusticiaBusinessException {
		// The document is only read here, to pass its repository id and name to the delegate
		// together with the cause.
		Tdjtbdocument d = document(idDoc);
		gestioCausaDocsBO.anulaSignaturaCitacio(idSorteig, dadesUsuari, idCiutada,
				em.find(Tdjtbcausa.class, judiciId.getIdCausa()), d.getIdDocumentum(), d.getNomDocument(), idDoc);
	}

	public void generaPeticioSignaturaDocumentAnulat(Tdjtbdocument doc) throws JusticiaBusinessException {
		anulaSignat(document(doc.getIdDoc()), null);
	}

	/**
	 * Each line holds remittance id; unit id; notification id; full name; street; postcode;
	 * municipality. With no address, ";;" keeps seven fields, giving for example
	 * "12;3;45;Name;;;".
	 */
	public List<Object> generaCSV(Map params, Tdjtbdocument document, Object[] dades) {
		List<Object> linies = new ArrayList<>();
		for (Object o : dades) {
			Tdjtbdocument d = (Tdjtbdocument) o;
			Tdjtbadreca a = primeraAdreca(d.getIdCiutada());
			linies.add(document.getIdDoc() + ";" + params.get("idUnitat") + ";" + d.getIdDoc() + ";" + nomComplet(d.getIdCiutada())
					+ ";" + (a == null ? ";;" : a.getAdreca() + ";" + a.getCodiPostal() + ";" + a.getMunicipi()));
		}
		return linies;
	}

	/**
	 * Writes the lines into the directory named by parameter DIR_SICER_SORTIDA, and names the file
	 * after the first field of the first line. Null or empty input is rejected before the file
	 * system is touched. Returns the number of lines written.
	 */
	public int generaNotificacionsCSV(List<Object> tokens) throws JusticiaBusinessException {
		if (tokens == null || tokens.isEmpty()) throw jbe("No hi ha línies per a la remesa");
		File f = new File(valorParametre("DIR_SICER_SORTIDA"), "REMESA_" + tokens.get(0).toString().split(";")[0] + ".csv");
		try {
			// Creates any missing directories, so a fresh output directory can receive the first
			// remittance.
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), csv(tokens));
		} catch (IOException e) {
			throw new JusticiaBusinessException("No s'ha pogut escriure la remesa", e);
		}
		return tokens.size();
	}

	/**
	 * Puts a newline after every line, including the last, and encodes the result as UTF-8. For
	 * example, lines a and b give "a\nb\n".
	 */
	private static byte[] csv(List<Object> linies) {
		return linies.stream().map(l -> l + "\n").collect(Collectors.joining()).getBytes(StandardCharsets.UTF_8);
	}
}
