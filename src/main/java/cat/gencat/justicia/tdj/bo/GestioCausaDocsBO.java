/*
 * Service contract for a cause's documents. It covers searching causes; building and downloading
 * the draw record, the jury record and the per-person citation PDFs; and moving citations through
 * signing, annulment, deletion and detachment from a draw. Download methods either return the
 * stored bytes or write merged PDFs to a stream the caller supplies. JusticiaBusinessException
 * reports both broken business rules and missing rows.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.io.OutputStream;
import java.util.List;

public interface GestioCausaDocsBO {
	List<FitxaCausa> obtenirFitxaCercaCauses(CercaCausaFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	List<FitxaCausa> obtenirFitxaConsCandidat(ConsultaCandidatFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	FitxaCausa obtenirFitxaCausa(Integer idCausa, DadesUsuari dadesUsuari);
	void baixaPDFCitaQuestio(CitacionsQuestionarisFiltreDto dto, DadesUsuari dadesUsuari, OutputStream ostream) throws JusticiaBusinessException;
	/**
	 * With isAlta true a new record is always added; with false the newest stored record is
	 * overwritten when one exists.
	 */
	void generaPDFActaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari, boolean isAlta) throws JusticiaBusinessException;
	byte[] baixaPDFActaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	FitxaLlistatSeleccionats obtenirFitxaLlistaSelec(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void generaPDFCitacioIntern(Integer idSorteig, DadesUsuari dadesUsuari, FitxaCitacioQuestionari fitxaCitacioQuestionari, Object[] lot, Object[] dadesSeleccionat, Tdjtbcausa causa, boolean afegeixLot) throws JusticiaBusinessException;
	byte[] baixaPDFDocument(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	byte[] generaPDFActaJurat(MantenimentCausaDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	byte[] baixaPDFActaJurat(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	/**
	 * Returns false when the draw id is unknown.
	 */
	boolean actualitzaDataUltimaGeneracio(Integer idSorteig);
	String anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Integer idCiutada, Tdjtbcausa causa, String idDocumentum, String nomDocument, Integer idDoc) throws JusticiaBusinessException;
	void cancelaPeticioSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument docu, Integer idCiutada, Tdjtbcausa causa) throws JusticiaBusinessException;
	/**
	 * Refused when the document is signed or awaiting a signature.
	 */
	void esborraDocumentCitacionsQuestionarisSorteig(Tdjtbdocument doc) throws JusticiaBusinessException;
	void anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument document) throws JusticiaBusinessException;
	void anulaSignaturaLotCitacions(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	List<Tdjtbdocument> obtenirDocumentsCitacioSorteig(Integer idSorteig);
	String altaClientPeticioSignaturaAnulada(DadesUsuari dadesUsuari, Tdjtbdocument doc, Tdjtbcausa causa, String nomProc) throws JusticiaBusinessException;
	/**
	 * Refused while any citation of the draw awaits a signature; otherwise all of the draw's
	 * citations are detached from it.
	 */
	void desaDesvinculacioCitacionsSorteig(Tdjtbjudici judici, Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
}
