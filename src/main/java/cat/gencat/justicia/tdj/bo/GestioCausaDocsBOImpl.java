/*
 * Implements cause searches and the cause's PDFs on top of AbstractBO. The draw record and jury
 * record are rebuilt from the selected people of a draw and stored as documents, while per-person
 * citations are created, sent to sign, annulled, deleted or detached. A stored record is
 * overwritten in place, but noSignat refuses the change once the record is signed or awaiting a
 * signature.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.io.OutputStream;
import java.util.*;
import java.util.stream.Collectors;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class GestioCausaDocsBOImpl extends AbstractBO implements GestioCausaDocsBO {

	public List<FitxaCausa> obtenirFitxaCercaCauses(CercaCausaFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		// A blank number becomes an empty pattern, so with a unit given '%%' matches every cause
		// and the unit filter then runs in memory. For example, ' 12 ' searches '%12%'.
		String num = dto.getNumProcediment() == null ? "" : dto.getNumProcediment().trim();
		if (num.isEmpty() && dto.getIdUnitat() == null) throw jbe("Cal un número de procediment o una unitat");
		return llista(Tdjtbcausa.class, "from Tdjtbcausa c where c.numProcediment like ?1 order by c.idCausa", "%" + num + "%")
				.stream().filter(c -> dto.getIdUnitat() == null || dto.getIdUnitat().equals(c.getIdUnitat()))
				.map(this::fitxaCausa).collect(Collectors.toList());
	}

	/**
	 * numJudicis is the size of the cause's trial list, loaded in full.
	 */
	private FitxaCausa fitxaCausa(Tdjtbcausa c) {
		FitxaCausa f = new FitxaCausa();
		f.setIdCausa(c.getIdCausa());
		f.setNumProcediment(c.getNumProcediment());
		f.setDelicte(c.getDelicte());
		f.setNumJudicis(llista(Tdjtbjudici.class, "from Tdjtbjudici j where j.id.idCausa = ?1", c.getIdCausa()).size());
		return f;
	}

	public List<FitxaCausa> obtenirFitxaConsCandidat(ConsultaCandidatFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		if (dto.getDni() == null || dto.getDni().trim().isEmpty()) throw jbe("Cal indicar el DNI");
		// Distinct causes in which the person with this trimmed DNI was selected in any draw.
		return llista(Tdjtbcausa.class, "select distinct c from Tdjtbcausa c, Tdjtbsorteig s, Tdjtbseleccionat x, Tdjtbciutada p"
				+ " where s.idCausa = c.idCausa and x.id.idSorteig = s.idSorteig and x.idCiutada = p.idCiutada and p.dni = ?1",
				dto.getDni().trim()).stream().map(this::fitxaCausa).collect(Collectors.toList());
	}

	public FitxaCausa obtenirFitxaCausa(Integer idCausa, DadesUsuari dadesUsuari) {
		Tdjtbcausa c = em.find(Tdjtbcausa.class, idCausa);
		return c == null ? null : fitxaCausa(c);
	}

	public void baixaPDFCitaQuestio(CitacionsQuestionarisFiltreDto dto, DadesUsuari dadesUsuari, OutputStream ostream) throws JusticiaBusinessException {
		// All citations of the draw in idDoc order, narrowed to one citizen when idCiutada is set.
		// uneix refuses an empty result.
		uneix(obtenirDocumentsCitacioSorteig(dto.getIdSorteig()).stream().filter(d -> dto.getIdCiutada() == null
				|| dto.getIdCiutada().equals(d.getIdCiutada())).collect(Collectors.toList()), ostream);
	}

	private Tdjtbsorteig sorteig(MantenimentCausaDto dto) throws JusticiaBusinessException {
		return existent(dto.getSorteig() == null ? null : em.find(Tdjtbsorteig.class, dto.getSorteig().getIdSorteig()),
				"No existeix el sorteig");
	}

	private List<String> linies(Tdjtbsorteig s, List<Tdjtbseleccionat> seleccionats) {
		List<String> linies = new ArrayList<>();
		// A header line comes first, then one line per person, such as '3. Nom Cognoms (candidat
		// 57) JURAT'; the state part is left out when it is null.
		linies.add("Causa " + em.find(Tdjtbcausa.class, s.getIdCausa()).getNumProcediment() + ", judici " + s.getIdJudici()
				+ ", sorteig del " + s.getDataSorteig());
		for (Tdjtbseleccionat x : seleccionats) {
			linies.add(x.getOrdre() + ". " + nomComplet(x.getIdCiutada()) + " (candidat "
					+ x.getId().getNumCandidat() + ")" + (x.getEstat() == null ? "" : " " + x.getEstat()));
		}
		return linies;
	}

	public void generaPDFActaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari, boolean isAlta) throws JusticiaBusinessException {
		Tdjtbsorteig s = sorteig(mantenimentCausaDto);
		if (!"EXECUTAT".equals(s.getEstat())) throw jbe("El sorteig no s'ha executat");
		byte[] pdf = pdf("Acta del sorteig", linies(s, seleccionats(s.getIdSorteig())));
		List<Tdjtbdocument> actes = documents("d.idSorteig = ?1 and d.tipus = ?2", s.getIdSorteig(), "ACTA_SORTEIG");
		// On an update that finds stored records, the last one (the highest idDoc) takes the new
		// bytes unless noSignat refuses it. In every other case a new GENERAT record is added.
		if (!isAlta && !actes.isEmpty()) {
			noSignat(actes.get(actes.size() - 1)).setContingut(pdf);
			return;
		}
		nouDocument("ACTA_SORTEIG", "GENERAT", null, "ACTA_SORTEIG_" + s.getIdSorteig() + ".pdf", pdf, null, s.getIdCausa(),
				s.getIdSorteig(), null);
	}

	public byte[] baixaPDFActaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return document("d.idSorteig = ?1 and d.tipus = ?2", idSorteig, "ACTA_SORTEIG").getContingut();
	}

	public FitxaLlistatSeleccionats obtenirFitxaLlistaSelec(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		Tdjtbsorteig s = sorteig(mantenimentCausaDto);
		FitxaLlistatSeleccionats f = new FitxaLlistatSeleccionats();
		f.setNumProcediment(em.find(Tdjtbcausa.class, s.getIdCausa()).getNumProcediment());
		f.setDataSorteig(s.getDataSorteig());
		f.setSeleccionats(new ArrayList<>());
		for (Tdjtbseleccionat x : seleccionats(s.getIdSorteig())) {
			// The municipality comes from the candidate row of the draw's list, keyed by list id
			// and candidate number.
			Tdjtbcandidat c = em.find(Tdjtbcandidat.class, new TdjtbcandidatId(s.getIdLlista(), x.getId().getNumCandidat()));
			f.getSeleccionats().add(fitxa(new FitxaCandidats(), x.getId().getNumCandidat(), x.getIdCiutada(), c.getMunicipi()));
		}
		return f;
	}

	public void generaPDFCitacioIntern(Integer idSorteig, DadesUsuari dadesUsuari, FitxaCitacioQuestionari fitxa,
			Object[] lot, Object[] dadesSeleccionat, Tdjtbcausa causa, boolean afegeixLot) {
		// dadesSeleccionat[0] must hold the Tdjtbseleccionat, and lot[0] the batch document when
		// afegeixLot is true, which makes the citation its child. Draw 12 with candidate 57 gives
		// CITACIO_12_57.pdf.
		Tdjtbseleccionat s = (Tdjtbseleccionat) dadesSeleccionat[0];
		nouDocument("CITACIO", "GENERAT", afegeixLot ? ((Tdjtbdocument) lot[0]).getIdDoc() : null, "CITACIO_" + idSorteig + "_"
				+ s.getId().getNumCandidat() + ".pdf", pdfCitacio(fitxa, false), null, causa.getIdCausa(), idSorteig,
				s.getIdCiutada());
	}

	public byte[] baixaPDFDocument(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return document("d.idDocumentum = ?1", idDocumentum).getContingut();
	}

	public byte[] generaPDFActaJurat(MantenimentCausaDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		// Keeps only the JURAT and SUPLENT rows of the dto, in the dto's order, without rereading
		// them from the database.
		List<Tdjtbseleccionat> jurat = dto.getSeleccionats().stream().filter(x -> "JURAT".equals(x.getEstat())
				|| "SUPLENT".equals(x.getEstat())).collect(Collectors.toList());
		if (jurat.stream().noneMatch(x -> "JURAT".equals(x.getEstat()))) throw jbe("No hi ha cap jurat");
		Tdjtbsorteig s = sorteig(dto);
		byte[] pdf = pdf("Acta de constitució del jurat", linies(s, jurat));
		Tdjtbdocument acta = actaJurat(new TdjtbjudiciId(s.getIdCausa(), s.getIdJudici()));
		// Created on the first call and overwritten afterwards, unless it is signed or awaiting a
		// signature; the bytes are returned in both cases.
		if (acta == null) nouDocument("ACTA_JURAT", "GENERAT", null, "ACTA_JURAT_" + s.getIdSorteig() + ".pdf", pdf, null,
				s.getIdCausa(), s.getIdSorteig(), null);
		else noSignat(acta).setContingut(pdf);
		return pdf;
	}

	public byte[] baixaPDFActaJurat(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return existent(actaJurat(idJudici), "No hi ha acta del jurat").getContingut();
	}

	public boolean actualitzaDataUltimaGeneracio(Integer idSorteig) {
		Tdjtbsorteig s = em.find(Tdjtbsorteig.class, idSorteig);
		if (s != null) s.setDataUltimaGeneracio(new Date());
		return s != null;
	}

	public String anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Integer idCiutada, Tdjtbcausa causa,
			String idDocumentum, String nomDocument, Integer idDoc) throws JusticiaBusinessException {
		// Matching all four fields makes a mismatched idDoc, draw or citizen fail as not found.
		return anulaSignat(document("d.idDoc = ?1 and d.idSorteig = ?2 and d.idCiutada = ?3 and d.tipus = ?4", idDoc, idSorteig,
				idCiutada, "CITACIO"), causa);
	}

	public void cancelaPeticioSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument docu,
			Integer idCiutada, Tdjtbcausa causa) throws JusticiaBusinessException {
		// Takes the newest citation of this draw and citizen; anulaPeticio then requires it to be
		// awaiting a signature.
		anulaPeticio(document("d.idSorteig = ?1 and d.idCiutada = ?2 and d.tipus = ?3", idSorteig, idCiutada, "CITACIO"));
	}

	public void esborraDocumentCitacionsQuestionarisSorteig(Tdjtbdocument doc) throws JusticiaBusinessException {
		// The document is reloaded by id, so the state check uses the stored row.
		em.remove(noSignat(document(doc.getIdDoc())));
	}

	public void anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument document) throws JusticiaBusinessException {
		anulaSignaturaCitacio(idSorteig, dadesUsuari, document.getIdCiutada(), em.find(Tdjtbcausa.class, document.getIdCausa()),
				document.getIdDocumentum(), document.getNomDocument(), document.getIdDoc());
	}

	public void anulaSignaturaLotCitacions(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		// Each signed citation is annulled in turn, and the first exception stops the loop.
		for (Tdjtbdocument d : documents("d.idSorteig = ?1 and d.tipus = ?2 and d.estat = ?3", idSorteig, "CITACIO", "SIGNAT"))
			anulaSignat(d, em.find(Tdjtbcausa.class, d.getIdCausa()));
	}

	public List<Tdjtbdocument> obtenirDocumentsCitacioSorteig(Integer idSorteig) {
		return documents("d.idSorteig = ?1 and d.tipus = ?2", idSorteig, "CITACIO");
	}

	public String altaClientPeticioSignaturaAnulada(DadesUsuari dadesUsuari, Tdjtbdocument doc, Tdjtbcausa causa,
			String nomProc) throws JusticiaBusinessException {
		return altaPeticioAnulada(document(doc.getIdDoc()), causa, nomProc);
	}

	public void desaDesvinculacioCitacionsSorteig(Tdjtbjudici judici, Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		List<Tdjtbdocument> docs = obtenirDocumentsCitacioSorteig(idSorteig);
		if (docs.stream().anyMatch(d -> "PENDENT_SIGNATURA".equals(d.getEstat()))) throw jbe("Hi ha citacions per signar");
		// With idSorteig cleared, lookups by draw no longer return these citations.
		docs.forEach(d -> d.setIdSorteig(null));
	}
}
