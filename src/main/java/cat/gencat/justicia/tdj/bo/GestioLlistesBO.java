/*
 * Service contract for candidate lists. It covers finding current and future lists, saving a list
 * without an overlapping period, listing candidates and notice states, and producing, downloading,
 * signing and deleting a list's summary, notice and office PDFs. Summaries are stored as pending
 * and generated later by preparaFitxersLlistesPendents; reintentaDocument and
 * gestionaReiniciLlista put documents back into that pending queue.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.io.OutputStream;
import java.util.List;

public interface GestioLlistesBO {
	Tdjtbllista obtenirLlistaVigent(Integer idUnitatSessio, String indPermanent);
	List<Tdjtbllista> obtenirLlistasVigentsIFutures(Integer idUnitatSessio, String indPermanent);
	List<FitxaCandidats> obtenirFitxaLlistaCandidats(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	/**
	 * Rejects a start after the end, and a period that overlaps another list of the same unit and
	 * kind.
	 */
	void desaLlista(Tdjtbllista dto) throws JusticiaBusinessException;
	Tdjtbllista obtenirLlista(Integer idLlista);
	List<FitxaRemesa> obtenirFitxaRemeses(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void generaResumOficis(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void eliminaDocumentOficis(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void baixaPDFOficis(Integer idLlista, String idDocumentum, DadesUsuari dadesUsuari, OutputStream ostream) throws JusticiaBusinessException;
	byte[] obtenirResumNotificacions(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void generaResumNotificacions(byte[] pdf, Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	byte[] baixaPDFResumNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void eliminaDocumentNotificacions(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void baixaPDFNotificacions(Integer idLlista, ImprimirNotificacionsFiltreDto vob, DadesUsuari dadesUsuari, OutputStream ostream) throws JusticiaBusinessException;
	void anulaPeticioSseNotOfi(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	/**
	 * Moves only an ERROR document back to PENDENT; unknown ids are ignored.
	 */
	void reintentaDocument(Integer idDoc);
	void desaFormatLlista(Integer idLlista, String formatLlista) throws JusticiaBusinessException;
	void preparaFitxersLlistesPendents();
	void gestionaReiniciLlista(Integer idLlistaCandidats);
	void anulaSignaturaDocument(DadesUsuari dadesUsuari, Integer idDoc) throws JusticiaBusinessException;
	/**
	 * Same rows as obtenirFitxaLlistaCandidats, but only for lists whose indPermanent is N.
	 */
	List<FitxaCandidats> obtenirFitxaLlistaCandidatsProv(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	byte[] baixaPDFNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	List<FitxaEstatsNotificacions> obtenirLlistaEstatsNotificacions(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void actualitzaEstatsNotificacions(List<TdjtbestatNotificacio> llistaNotificacions) throws JusticiaBusinessException;
}
