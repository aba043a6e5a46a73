/*
 * Base class for the business objects. It wraps the injected EntityManager with
 * positional-parameter query helpers and creates, finds and moves Tdjtbdocument rows between the
 * GENERAT, PENDENT_SIGNATURA, SIGNAT and ANULAT states, calling the signature service on the way.
 * PDF bytes are built in memory and stored in the document's contingut, and several stored PDFs
 * can be merged into one output stream.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.stubs.ServeiSignatura;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.persistence.*;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractBO {

	@PersistenceContext
	protected EntityManager em;

	@Autowired
	protected ServeiSignatura serveiSignatura;

	protected static JusticiaBusinessException jbe(String missatge) {
		return new JusticiaBusinessException(missatge);
	}

	protected static <T> T existent(T valor, String missatge) throws JusticiaBusinessException {
		if (valor == null) throw jbe(missatge);
		return valor;
	}

	/**
	 * Binds params in order, starting at 1: the first argument fills ?1, the second fills ?2, and
	 * so on. A query that uses ?3 twice gets the third value in both places.
	 */
	private static <Q extends Query> Q amb(Q q, Object... params) {
		for (int i = 0; i < params.length; i++) q.setParameter(i + 1, params[i]);
		return q;
	}

	protected <T> List<T> llista(Class<T> classe, String jpql, Object... params) {
		return amb(em.createQuery(jpql, classe), params).getResultList();
	}

	/**
	 * Loads the whole result list and returns its first row, or null when nothing matches. The row
	 * order comes from the JPQL's own order by.
	 */
	protected <T> T primer(Class<T> classe, String jpql, Object... params) {
		List<T> l = llista(classe, jpql, params);
		return l.isEmpty() ? null : l.get(0);
	}

	protected int executa(String jpql, Object... params) {
		return amb(em.createQuery(jpql), params).executeUpdate();
	}

	protected Tdjtbparametres parametre(String nom, LockModeType bloqueig) throws JusticiaBusinessException {
		return existent(em.find(Tdjtbparametres.class, nom, bloqueig), "No existeix el paràmetre " + nom);
	}

	protected String valorParametre(String nom) throws JusticiaBusinessException {
		return parametre(nom, LockModeType.NONE).getValor();
	}

	/** The newest document matching the condition on d; JBE if there is none. */
	protected Tdjtbdocument document(String condicio, Object... params) throws JusticiaBusinessException {
		// condicio is pasted into the query, must refer to the entity as d, and takes params in
		// its ?n order. Sorting by idDoc descending makes primer pick the highest id.
		return existent(primer(Tdjtbdocument.class, "from Tdjtbdocument d where " + condicio + " order by d.idDoc desc", params),
				"No s'ha trobat el document");
	}

	protected Tdjtbdocument document(Integer idDoc) throws JusticiaBusinessException {
		return document("d.idDoc = ?1", idDoc);
	}

	protected List<Tdjtbdocument> documents(String condicio, Object... params) {
		return llista(Tdjtbdocument.class, "from Tdjtbdocument d where " + condicio + " order by d.idDoc", params);
	}

	/**
	 * Persists the document at once and returns it as a managed entity, so later setters on it are
	 * saved too. idDocumentum gets a random UUID, which the download lookups on d.idDocumentum use
	 * later, and dataCreacio is set to now.
	 */
	protected Tdjtbdocument nouDocument(String tipus, String estat, Integer idDocPare, String nom, byte[] contingut,
			Integer idLlista, Integer idCausa, Integer idSorteig, Integer idCiutada) {
		Tdjtbdocument d = new Tdjtbdocument();
		d.setTipus(tipus);
		d.setEstat(estat);
		d.setIdDocPare(idDocPare);
		d.setNomDocument(nom);
		d.setContingut(contingut);
		d.setIdLlista(idLlista);
		d.setIdCausa(idCausa);
		d.setIdSorteig(idSorteig);
		d.setIdCiutada(idCiutada);
		d.setIdDocumentum(UUID.randomUUID().toString());
		d.setDataCreacio(new Date());
		em.persist(d);
		return d;
	}

	/**
	 * Guard used before a document is overwritten or deleted. It rejects PENDENT_SIGNATURA and
	 * SIGNAT, lets any other state through (null included) and returns the same document so calls
	 * can be chained.
	 */
	protected static Tdjtbdocument noSignat(Tdjtbdocument d) throws JusticiaBusinessException {
		if ("PENDENT_SIGNATURA".equals(d.getEstat()) || "SIGNAT".equals(d.getEstat())) throw jbe("Document signat o per signar");
		return d;
	}

	/**
	 * Joins documents to the draws of this cause and trial. The ACTA_JURAT with the highest idDoc
	 * wins, and null means none exists yet.
	 */
	protected Tdjtbdocument actaJurat(TdjtbjudiciId judiciId) {
		return primer(Tdjtbdocument.class, "select d from Tdjtbdocument d, Tdjtbsorteig s where d.idSorteig = s.idSorteig"
				+ " and s.idCausa = ?1 and s.idJudici = ?2 and d.tipus = ?3 order by d.idDoc desc", judiciId.getIdCausa(),
				judiciId.getIdJudici(), "ACTA_JURAT");
	}

	protected List<Tdjtbseleccionat> seleccionats(Integer idSorteig) {
		return llista(Tdjtbseleccionat.class, "from Tdjtbseleccionat x where x.id.idSorteig = ?1 order by x.ordre", idSorteig);
	}

	protected List<Tdjtbcandidat> candidats(Integer idLlista) {
		return llista(Tdjtbcandidat.class, "from Tdjtbcandidat c where c.id.idLlista = ?1 order by c.id.numCandidat", idLlista);
	}

	protected static final String ADRECES = "from Tdjtbadreca a where a.idCiutada = ?1 order by a.idAdreca";

	protected Tdjtbadreca primeraAdreca(Integer idCiutada) {
		return primer(Tdjtbadreca.class, ADRECES, idCiutada);
	}

	/**
	 * Formats the address as 'adreca, codiPostal municipi'. A null address gives an empty string.
	 */
	protected static String text(Tdjtbadreca a) {
		return a == null ? "" : a.getAdreca() + ", " + a.getCodiPostal() + " " + a.getMunicipi();
	}

	/**
	 * Returns the same object with its own subtype. The citizen is fetched by id for both the name
	 * and the DNI, so idCiutada must exist.
	 */
	protected <F extends FitxaCandidats> F fitxa(F f, Integer numCandidat, Integer idCiutada, String municipi) {
		f.setNumCandidat(numCandidat);
		f.setNomComplet(nomComplet(idCiutada));
		f.setDni(em.find(Tdjtbciutada.class, idCiutada).getDni());
		f.setMunicipi(municipi);
		return f;
	}

	protected String nomComplet(Integer idCiutada) {
		Tdjtbciutada p = em.find(Tdjtbciutada.class, idCiutada);
		return p.getNom() + " " + p.getCognoms();
	}

	protected static byte[] pdf(String titol, List<String> linies) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document d = new Document();
		PdfWriter.getInstance(d, out);
		d.open();
		d.add(new Paragraph(titol));
		for (String linia : linies) d.add(new Paragraph(linia));
		d.close();
		return out.toByteArray();
	}

	protected static byte[] pdfCitacio(FitxaCitacioQuestionari f, boolean anulat) {
		return pdf((anulat ? "ANUL·LADA: " : "") + "Citació i qüestionari de jurat", Arrays.asList("Persona citada: "
				+ f.getNomComplet() + ", " + f.getAdreca(), "Procediment " + f.getNumProcediment() + ", judici del "
				+ (f.getDataJudici() == null ? "-" : new SimpleDateFormat("dd/MM/yyyy").format(f.getDataJudici())),
				"Qüestionari: respongueu i retorneu aquest full abans del judici."));
	}

	/**
	 * Copies every page of each document, in list order, into one PDF on out. An empty list is
	 * refused before anything is written, and any failure while reading or copying is wrapped in a
	 * business exception.
	 */
	protected static void uneix(List<Tdjtbdocument> docs, OutputStream out) throws JusticiaBusinessException {
		if (docs.isEmpty()) throw jbe("No hi ha documents per descarregar");
		try {
			Document d = new Document();
			PdfCopy copia = new PdfCopy(d, out);
			d.open();
			for (Tdjtbdocument doc : docs) {
				PdfReader r = new PdfReader(doc.getContingut());
				// PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages
				// inclusive.
				for (int i = 1; i <= r.getNumberOfPages(); i++) copia.addPage(copia.getImportedPage(r, i));
			}
			d.close();
		} catch (Exception e) {
			throw new JusticiaBusinessException("No s'han pogut unir els documents", e);
		}
	}

	/**
	 * Accepts only GENERAT. It stores the petition id returned for the name and bytes, and
	 * anulaPeticio later cancels the petition by that id.
	 */
	protected void enviaASignar(Tdjtbdocument d) throws JusticiaBusinessException {
		if (!"GENERAT".equals(d.getEstat())) throw jbe("El document no és generat");
		d.setIdPeticioSse(serveiSignatura.altaPeticio(d.getNomDocument(), d.getContingut()));
		d.setEstat("PENDENT_SIGNATURA");
	}

	/**
	 * Reverse of enviaASignar. The document returns to GENERAT, so noSignat lets it be edited
	 * again.
	 */
	protected void anulaPeticio(Tdjtbdocument d) throws JusticiaBusinessException {
		if (!"PENDENT_SIGNATURA".equals(d.getEstat())) throw jbe("El document no és pendent de signatura");
		serveiSignatura.anulaPeticio(d.getIdPeticioSse());
		d.setIdPeticioSse(null);
		d.setEstat("GENERAT");
	}

	/**
	 * Sends the document to sign without checking its state. The petition name is the document's
	 * own name when causa is null; otherwise it is nomProc, a space and the procedure number, so
	 * ANULACIO with P-7 gives 'ANULACIO P-7'.
	 */
	protected String altaPeticioAnulada(Tdjtbdocument doc, Tdjtbcausa causa, String nomProc) {
		String nom = causa == null ? doc.getNomDocument() : nomProc + " " + causa.getNumProcediment();
		doc.setIdPeticioSse(serveiSignatura.altaPeticio(nom, doc.getContingut()));
		doc.setEstat("PENDENT_SIGNATURA");
		return doc.getIdPeticioSse();
	}

	/** Annuls a signed document: an ANULACIO child sent to sign, the document ANULAT; returns the petition id. */
	protected String anulaSignat(Tdjtbdocument d, Tdjtbcausa causa) throws JusticiaBusinessException {
		if (!"SIGNAT".equals(d.getEstat())) throw jbe("El document no és signat");
		// The child points to d through idDocPare and copies d's list, cause, draw and citizen
		// ids, so lookups on those ids also find it.
		Tdjtbdocument anulacio = nouDocument("ANULACIO", "GENERAT", d.getIdDoc(), "ANULACIO_" + d.getNomDocument(),
				pdf("Anul·lació de document", Arrays.asList("Queda anul·lat el document " + d.getNomDocument() + " ("
						+ d.getIdDocumentum() + ").")), d.getIdLlista(), d.getIdCausa(), d.getIdSorteig(), d.getIdCiutada());
		// Because d leaves SIGNAT here, a second call on it is refused by the check above.
		d.setEstat("ANULAT");
		return altaPeticioAnulada(anulacio, causa, "ANULACIO");
	}
}
