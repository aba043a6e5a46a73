/*
 * Declares the jobs that generate and track jury-list documents: citation PDFs, candidate
 * notifications, town-hall letters, cancelled citations and CSV remittances. In the implementation
 * in this package, each call runs in its own new transaction. Each obtenirInformacio...Intern
 * method builds the map that the matching genera...Intern method then uses. The lines returned by
 * generaCSV are what generaNotificacionsCSV writes to disk.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.DadesUsuari;
import cat.gencat.justicia.tdj.model.*;
import java.util.*;

public interface GestioLlistesNoXABO {
	/**
	 * Returns true only when at least one missing citation was generated for a selected citizen of
	 * the draw.
	 */
	boolean preparaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	/**
	 * When dades is null, the candidates are taken from info under "candidats". The result is the
	 * number of notifications created.
	 */
	int generaNotificacionsIntern(Map info, Tdjtbdocument document, Object[] dades) throws JusticiaBusinessException;
	int generaOficisIntern(Map info, Tdjtbdocument document, Object[] ajuntaments) throws JusticiaBusinessException;
	Map obtenirInformacioGeneraNotificacionsIntern(Tdjtbdocument document, String idEstat) throws JusticiaBusinessException;
	Map obtenirInformacioGeneraOficisIntern(Tdjtbdocument document, String idEstat) throws JusticiaBusinessException;
	void modificaEstat(Tdjtbdocument document, String idEstat);
	Tdjtbdocument obtenirDocumentPeticio(String idPeticioSse);
	void tancarClientPeticio(String idPeticio, Tdjtbdocument document, String idEstat, boolean erroni) throws JusticiaBusinessException;
	void descarregaRemesaNotificacions(Integer idLlista, Integer idUnitat) throws JusticiaBusinessException;
	void actualitzaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari, Integer idDoc, Integer idCiutada) throws JusticiaBusinessException;
	void generaPDFCitaQuestioAnulat(Tdjtbdocument doc) throws JusticiaBusinessException;
	void preparaPDFCitaQuestioCancelat(int idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void anulaSignaturaCitacio(DadesUsuari dadesUsuari, TdjtbjudiciId judiciId, Integer idSorteig, Integer idDoc, Integer idCiutada) throws JusticiaBusinessException;
	void generaPeticioSignaturaDocumentAnulat(Tdjtbdocument doc) throws JusticiaBusinessException;
	/**
	 * Each element of dades must be a Tdjtbdocument, and one semicolon-separated line is returned
	 * per element.
	 */
	List<Object> generaCSV(Map params, Tdjtbdocument document, Object[] dades) throws JusticiaBusinessException;
	int generaNotificacionsCSV(List<Object> tokens) throws JusticiaBusinessException;
}
