/*
 * Integration tests that start the module's EJB in an embedded OpenEJB container and drive its
 * local and remote interfaces end to end. Results are checked through return values, PDF page
 * counts and direct SQL on the in-memory H2 database. Static helpers build lists, candidates,
 * trials and draws. Each new list takes the next number from a shared unit counter, so lists made
 * by different tests never share a unit. The results test writes ZIPs under sicer/entrada, so
 * DIR_SICER_ENTRADA must resolve to that directory.
 */
package cat.gencat.justicia.tdj.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import com.lowagie.text.pdf.PdfReader;
import java.io.*;
import java.sql.*;
import java.util.*;
import java.util.Date;
import java.util.zip.*;
import javax.naming.*;
import org.junit.*;
import org.junit.function.ThrowingRunnable;

public class TDJEJBTest {

	/**
	 * Shared by all tests: one context and one local bean, both created once in desplega.
	 */
	static Context context;
	static TDJEJBLocal ejb;
	/**
	 * Incremented for every list that llista creates. Tests then query by this value to reach the
	 * most recent list.
	 */
	static int unitat = 100;
	/**
	 * Per-test user context; sorteig sets its unit to that of the list it creates.
	 */
	DadesUsuari u = new DadesUsuari();
	/**
	 * Passed in as the notification summary and expected back byte for byte from
	 * obtenirResumNotificacions.
	 */
	byte[] resum = "%PDF resum".getBytes();

	@BeforeClass
	public static void desplega() throws Exception {
		Properties p = new Properties();
		// LocalInitialContextFactory starts the OpenEJB container inside this JVM, so later
		// lookups reach beans deployed from the classpath.
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		context = new InitialContext(p);
		// The bean is obtained by looking up its home and calling create.
		ejb = ((TDJEJBLocalHome) context.lookup("TDJEJBLocalHome")).create();
	}

	static void refusa(ThrowingRunnable crida) {
		// Only JusticiaBusinessException counts as a refusal; any other exception, or none, fails
		// the test.
		assertThrows(JusticiaBusinessException.class, crida);
	}

	/** The newest document of a tipus (LIKE) whose column holds the value, read from the module's database. */
	static Tdjtbdocument document(String tipus, String columna, Object valor) throws Exception {
		// Opens a plain JDBC connection to the H2 database named tdj, independent of the bean.
		// columna is placed into the SQL text, so callers pass fixed column names, while tipus and
		// valor are bound.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:tdj"); PreparedStatement ps = c.prepareStatement(
				"select idDoc, idDocumentum, estat, idPeticioSse from Tdjtbdocument where tipus like ? and " + columna
						+ " = ? order by idDoc desc")) {
			// tipus is matched with LIKE, so "%" matches documents of any type.
			ps.setObject(1, tipus);
			ps.setObject(2, valor);
			ResultSet rs = ps.executeQuery();
			// Returns null when no row matches; some assertions check exactly that.
			if (!rs.next()) return null;
			Tdjtbdocument d = new Tdjtbdocument();
			// Only these four columns are copied; every other field of the returned object stays
			// null.
			d.setIdDoc(rs.getInt(1));
			d.setIdDocumentum(rs.getString(2));
			d.setEstat(rs.getString(3));
			d.setIdPeticioSse(rs.getString(4));
			return d;
		}
	}

	static String estat(Integer idDoc) throws Exception {
		// Looks up a document of any type by id. A row that no longer exists gives null from
		// document, and getEstat then throws.
		return document("%", "idDoc", idDoc).getEstat();
	}

	static int pagines(byte[] pdf) throws Exception {
		// Page counts are how the tests tell how many documents a PDF holds; for example, three
		// summons give three pages.
		return new PdfReader(pdf).getNumberOfPages();
	}

	static Date dies(int n) {
		// Returns a date relative to today: dies(0) is today, and negative values lie in the past.
		return java.sql.Date.valueOf(java.time.LocalDate.now().plusDays(n));
	}

	/** A new list in force until today, of its own unit, with a candidate per municipality. */
	static Tdjtbllista llista(String indPermanent, String... municipis) throws Exception {
		Tdjtbllista l = new Tdjtbllista();
		// Pre-increment: starting from 100, the first list gets unit 101, and afterwards unitat
		// equals the latest list's unit.
		l.setIdUnitat(++unitat);
		l.setIndPermanent(indPermanent);
		l.setDataInici(dies(-10));
		// Ending today keeps the list in force on the day the tests run.
		l.setDataFi(dies(0));
		// desaLlista assigns the list id, which the candidate loop below reads.
		ejb.desaLlista(l);
		// Candidate numbers run from 1 to n in the order the municipalities are given.
		for (int i = 0; i < municipis.length; i++) candidat(l.getIdLlista(), i + 1, municipis[i]);
		return l;
	}

	static Tdjtbcandidat candidat(Integer idLlista, int num, String municipi) throws Exception {
		MantenimentCandidatDto dto = new MantenimentCandidatDto();
		dto.setCiutada(new Tdjtbciutada());
		dto.getCiutada().setNom("Nom" + num);
		dto.getCiutada().setCognoms("Puig Serra");
		// The DNI is built from list id and candidate number, for example "104-2", so it is
		// distinct for every list and number pair.
		dto.getCiutada().setDni(idLlista + "-" + num);
		dto.setCandidat(new Tdjtbcandidat());
		dto.getCandidat().setId(new TdjtbcandidatId(idLlista, num));
		dto.getCandidat().setMunicipi(municipi);
		// After modificaCandidat the candidate carries its citizen id, which the address call
		// below needs.
		ejb.modificaCandidat(dto);
		Tdjtbadreca a = new Tdjtbadreca();
		a.setAdreca("Carrer " + num);
		a.setCodiPostal("08001");
		a.setMunicipi(municipi);
		// Every helper candidate starts with exactly one address: "Carrer n", postcode 08001, and
		// its municipality.
		ejb.desaAdreca(a, dto.getCandidat().getIdCiutada());
		return dto.getCandidat();
	}

	/** A new trial and its draw of at most seleccionats among n candidates. */
	MantenimentCausaDto sorteig(int n, int seleccionats) throws Exception {
		// Makes a permanent list of n candidates, all in Manresa, and switches u to that list's
		// unit.
		u.setIdUnitat(llista("S", Collections.nCopies(n, "Manresa").toArray(new String[0])).getIdUnitat());
		MantenimentCausaDto dto = new MantenimentCausaDto();
		dto.setJudici(new Tdjtbjudici());
		// The same procedure number and unit are used on every call. Registration returns the
		// existing id for a repeat, so all draws here share one case. The null trial number lets
		// desaJudici assign one.
		dto.getJudici().setId(new TdjtbjudiciId(ejb.registraCausa(filtre("0000456/2026", 2), u), null));
		ejb.desaJudici(dto.getJudici());
		// The draw record comes from the bean and gets its requested count before it runs.
		dto.setSorteig(ejb.prepararRegistreSorteig(dto.getJudici().getId(), u));
		dto.getSorteig().setNumSeleccionats(seleccionats);
		// Fills the dto's draw id and its seleccionats, which callers read.
		ejb.executaSorteig(dto, u);
		return dto;
	}

	static CercaCausaFiltreDto filtre(String numProcediment, Integer idUnitat) {
		CercaCausaFiltreDto f = new CercaCausaFiltreDto();
		f.setNumProcediment(numProcediment);
		f.setIdUnitat(idUnitat);
		return f;
	}

	@Test
	public void perfilUnitatParametreISemafor() throws Exception {
		// Asked with ids 3, 2 and 99, the bean picks profile 2; a list with no known profile gives
		// null.
		assertEquals(Integer.valueOf(2), ejb.obtenirPerfilUsuari(Arrays.asList(3, 2, 99)).getIdPerfil());
		assertNull(ejb.obtenirPerfilUsuari(Arrays.asList(98)));
		Tdjtbperfil perfil = new Tdjtbperfil();
		perfil.setIdPerfil(7);
		perfil.setDescripcio("Auditor");
		ejb.desaPerfil(perfil);
		assertEquals("Auditor", ejb.obtenirPerfil(7).getDescripcio());
		// Unit 2 in "ca" belongs to audience unit 1; an unknown unit is refused.
		assertEquals(Integer.valueOf(1), ejb.obtenirUnitatAudiencia(2, "ca").getIdUnitat());
		refusa(() -> ejb.obtenirUnitat(999, "ca"));
		Tdjtbparametres p = ejb.obtenirDadesParametre("DIR_SICER_ENTRADA");
		// Saving a parameter unchanged succeeds. After renaming it to an unknown key, the save is
		// refused instead of creating a new row.
		ejb.modificarParametre(p);
		p.setNomParam("NO_EXISTEIX");
		refusa(() -> ejb.modificarParametre(p));
		// The semaphore can be taken only once, reads S while held, and can be taken again after
		// release.
		assertTrue(ejb.semaforBloquejar("PROVA"));
		assertFalse(ejb.semaforBloquejar("PROVA"));
		assertEquals("S", ejb.obtenirDadesSemafor("PROVA").getValor());
		ejb.semaforDesbloquejar("PROVA");
		assertTrue(ejb.semaforBloquejar("PROVA"));
	}

	@Test
	public void llistaVigentFuturaIRefusos() throws Exception {
		// Valid from ten days ago until today.
		Tdjtbllista vigent = llista("S");
		Tdjtbllista futura = new Tdjtbllista();
		futura.setIdUnitat(vigent.getIdUnitat());
		futura.setIndPermanent("S");
		futura.setDataInici(dies(400));
		futura.setDataFi(dies(500));
		ejb.desaLlista(futura);
		// unitat still holds this list's unit, because the future list reused that unit without
		// calling llista.
		assertEquals(vigent.getIdLlista(), ejb.obtenirLlistaVigent(unitat, "S").getIdLlista());
		// Index 1 is the future list, listed after the one in force.
		assertEquals(futura.getIdLlista(), ((Tdjtbllista) ejb.obtenirLlistasVigentsIFutures(unitat, "S").get(1)).getIdLlista());
		ejb.desaFormatLlista(futura.getIdLlista(), "PDF");
		assertEquals("PDF", ejb.obtenirLlista(futura.getIdLlista()).getFormatLlista());
		// With its id cleared, the list is saved as a new one. It is refused when it starts at day
		// 250, inside the 400 to 500 period, and when it starts at day 600, after its own end at
		// day 500.
		futura.setIdLlista(null);
		futura.setDataInici(dies(250));
		refusa(() -> ejb.desaLlista(futura));
		futura.setDataInici(dies(600));
		refusa(() -> ejb.desaLlista(futura));
	}

	@Test
	public void candidatsPerMunicipiILlistaProvisional() throws Exception {
		LlistatCandidatsFiltreDto filtre = new LlistatCandidatsFiltreDto();
		// Candidates 1 and 3 are in Girona, so the filter returns two rows, the second named Nom3.
		filtre.setIdLlista(llista("S", "Girona", "Reus", "Girona").getIdLlista());
		filtre.setMunicipi("Girona");
		List<?> files = ejb.obtenirFitxaLlistaCandidats(filtre, u);
		assertEquals(2, files.size());
		assertEquals("Nom3 Puig Serra", ((FitxaCandidats) files.get(1)).getNomComplet());
		// The provisional listing is refused for an S list and returns no rows for an N list.
		refusa(() -> ejb.obtenirFitxaLlistaCandidatsProv(filtre, u));
		filtre.setIdLlista(llista("N", "Reus").getIdLlista());
		assertEquals(0, ejb.obtenirFitxaLlistaCandidatsProv(filtre, u).size());
		filtre.setIdLlista(null);
		// A filter without a list id is refused.
		refusa(() -> ejb.obtenirFitxaLlistaCandidats(filtre, u));
	}

	@Test
	public void candidatAdrecesITelefons() throws Exception {
		Tdjtbcandidat c = candidat(llista("S").getIdLlista(), 7, "Vic");
		Tdjtbtelefon t = new Tdjtbtelefon();
		t.setNumero("600000007");
		ejb.desaContacte(t, c.getIdCiutada());
		MantenimentCandidatDto dto = ejb.obtenirCandidatManteniment(c.getId());
		FitxaCandidat fitxa = ejb.obtenirFitxaCand(c.getId(), u);
		// The sheet joins the address, postcode and municipality and shows the phone just saved.
		assertEquals("Carrer 7, 08001 Vic", fitxa.getAdreca());
		assertEquals("600000007", fitxa.getTelefon());
		assertEquals(c.getIdCiutada(), ejb.obtenirCandidatDesDeLlistaINumCandidat(c.getId().getIdLlista(), 7).getIdCiutada());
		Tdjtbadreca unica = dto.getAdreces().get(0);
		// A citizen's only address cannot be deleted, and an address without text cannot be saved.
		refusa(() -> ejb.esborrarAdreca(unica));
		Tdjtbadreca nova = new Tdjtbadreca();
		refusa(() -> ejb.desaAdreca(nova, c.getIdCiutada()));
		nova.setAdreca("Plaça Major 1");
		// desaAdreca returns true for a new address and false for an update of an existing one.
		assertTrue(ejb.desaAdreca(nova, c.getIdCiutada()));
		unica.setCodiPostal("08500");
		assertFalse(ejb.desaAdreca(unica, c.getIdCiutada()));
		assertEquals("08500", ejb.obtenirAdreca(unica.getIdAdreca()).getCodiPostal());
		// Once a second address exists, the first can be deleted.
		ejb.esborrarAdreca(unica);
		assertNull(ejb.obtenirAdreca(unica.getIdAdreca()));
		t = dto.getTelefons().get(0);
		ejb.esborrarContacte(t);
		assertNull(ejb.obtenirContacte(t.getIdTelefon()));
	}

	@Test
	public void resumLotNotificacionsIOficisDescarregats() throws Exception {
		Integer id = llista("S", "Girona", "Reus", "Girona").getIdLlista();
		// Requests the summary and offices for a three-candidate list. Each row read below is
		// looked up only after preparaFitxersLlistesPendents has run.
		ejb.generaResumNotificacions(resum, id, u);
		ejb.generaResumOficis(id, u);
		ejb.preparaFitxersLlistesPendents();
		Tdjtbdocument oficis = document("RESUM_OFICIS", "idLlista", id);
		ImprimirNotificacionsFiltreDto filtre = new ImprimirNotificacionsFiltreDto();
		// Candidates 2 to 2 give a one-page PDF.
		filtre.setNumCandidatInici(2);
		filtre.setNumCandidatFi(2);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ejb.baixaPDFNotificacions(id, filtre, u, out);
		assertEquals(1, pagines(out.toByteArray()));
		out.reset();
		ejb.baixaPDFOficis(id, oficis.getIdDocumentum(), u, out);
		// The offices PDF covers all three candidates, one page each.
		assertEquals(3, pagines(out.toByteArray()));
		assertEquals(1, pagines(ejb.baixaPDFNotificacio(document("NOTIFICACIO", "idLlista", id).getIdDocumentum(), u)));
		assertArrayEquals(resum, ejb.obtenirResumNotificacions(id, u));
		// Restarting the list puts the summary back to PENDENT and removes the generated OFICI
		// documents.
		ejb.gestionaReiniciLlista(id);
		assertEquals("PENDENT", estat(oficis.getIdDoc()));
		assertNull(document("OFICI", "idLlista", id));
		ejb.eliminaDocumentOficis(id, oficis.getIdDoc(), u);
		// After the offices document is deleted, downloading it is refused.
		refusa(() -> ejb.baixaPDFOficis(id, oficis.getIdDocumentum(), u, out));
	}

	@Test
	public void lotAturatPelSemaforReintentIRefusos() throws Exception {
		Integer id = llista("S").getIdLlista();
		// Refused cases: an unknown list id, an empty summary, and offices requested before the
		// notification summary.
		refusa(() -> ejb.generaResumNotificacions(resum, -1, u));
		refusa(() -> ejb.generaResumNotificacions(new byte[0], id, u));
		refusa(() -> ejb.generaResumOficis(id, u));
		ejb.generaResumNotificacions(resum, id, u);
		// While PREPARA_FITXERS is held, the batch does nothing, so the summary stays PENDENT.
		ejb.semaforBloquejar("PREPARA_FITXERS");
		ejb.preparaFitxersLlistesPendents();
		ejb.semaforDesbloquejar("PREPARA_FITXERS");
		Tdjtbdocument d = document("RESUM_NOTIFICACIONS", "idLlista", id);
		assertEquals("PENDENT", d.getEstat());
		// A document in ERROR goes back to PENDENT through reintentaDocument.
		ejb.modificaEstat(d, "ERROR");
		ejb.reintentaDocument(d.getIdDoc());
		assertEquals("PENDENT", estat(d.getIdDoc()));
		// Deletion is refused from a list that does not own the document, and again once the
		// document is SIGNAT.
		refusa(() -> ejb.eliminaDocumentNotificacions(id + 1, d.getIdDoc(), u));
		ejb.modificaEstat(d, "SIGNAT");
		refusa(() -> ejb.eliminaDocumentNotificacions(id, d.getIdDoc(), u));
	}

	/**
	 * Writes a ZIP with a single entry, resultats.txt, holding the given lines, under
	 * sicer/entrada relative to the working directory, and returns the file name.
	 */
	static String zip(String nom, String linies) throws Exception {
		new File("sicer/entrada").mkdirs();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream("sicer/entrada/" + nom))) {
			z.putNextEntry(new ZipEntry("resultats.txt"));
			// getBytes uses the platform charset while the reader decodes UTF-8; the lines written
			// here are plain ASCII, so both agree.
			z.write(linies.getBytes());
		}
		return nom;
	}

	@Test
	public void remesaEnviadaIResultatsRebuts() throws Exception {
		Integer id = llista("S", "Girona", "Reus").getIdLlista();
		ejb.generaResumNotificacions(resum, id, u);
		// The batch run and the remittance download go through the remote interface. A second
		// download of the same remittance through the local interface is then refused.
		TDJEJBRemote remot = ((TDJEJBRemoteHome) context.lookup("TDJEJBRemoteHome")).create();
		remot.preparaFitxersLlistesPendents();
		remot.descarregaRemesaNotificacions(id, 2);
		refusa(() -> ejb.descarregaRemesaNotificacions(id, 2));
		LlistatCandidatsFiltreDto filtre = new LlistatCandidatsFiltreDto();
		filtre.setIdLlista(id);
		// One remittance holding 2 notifications, and the second state row reads ENVIAT.
		assertEquals(Integer.valueOf(2), ((FitxaRemesa) ejb.obtenirFitxaRemeses(filtre, u).get(0)).getNumNotificacions());
		assertEquals("ENVIAT", ((FitxaEstatsNotificacions) ejb.obtenirLlistaEstatsNotificacions(filtre, u).get(1)).getEstat());
		Integer idDoc = document("NOTIFICACIO", "idLlista", id).getIdDoc();
		// A results line for the first notification: id, ENTREGAT and a day/month/year date.
		zip("r" + id + ".zip", idDoc + ";ENTREGAT;01/12/2026\n");
		// Picks up every .zip in the directory, updates the state and renames the file with a
		// .tractat suffix.
		ejb.rebudaCorreusClients();
		assertEquals("ENTREGAT", ((FitxaEstatsNotificacions) ejb.obtenirLlistaEstatsNotificacions(filtre, u).get(1)).getEstat());
		assertTrue(new File("sicer/entrada/r" + id + ".zip.tractat").exists());
		// The remote entry point maps each outcome to a string: OK, an I/O message for a missing
		// file, and an internal-error message for the malformed line "x;y".
		assertEquals("OK", remot.tractarFitxerResultatEntregaSicerRemot(zip("b" + id + ".zip", idDoc + ";DEVOLT;02/12/2026")));
		assertEquals("Error de lectura o escrpitura del fitxer", remot.tractarFitxerResultatEntregaSicerRemot("cap.zip"));
		assertEquals("Error intern de l'aplicació", remot.tractarFitxerResultatEntregaSicerRemot(zip("m" + id + ".zip", "x;y")));
		filtre.setIdLlista(null);
		// A filter without a list id is refused.
		refusa(() -> ejb.obtenirLlistaEstatsNotificacions(filtre, u));
	}

	@Test
	public void cercaPaginadaCausaRegistradaUnCopIActualitzada() throws Exception {
		// The search on the year suffix in unit 2 reports 4 causes in total, and the returned page
		// starts with procedure 0000123.
		Map<?, ?> pagina = ejb.cercaEJBCausesTemis(filtre("/2026", 2), 2, 3, "numProcediment", 2);
		assertEquals(4, pagina.get("total"));
		assertEquals("0000123/2026", ((Tdjtbcausa) ((List<?>) pagina.get("llista")).get(0)).getNumProcediment());

		// Registering the same number twice in unit 1 returns one id, while registering it in unit
		// 2 returns null.
		Integer id = ejb.registraCausa(filtre("0000654/2026", 1), u);
		assertEquals(id, ejb.registraCausa(filtre("0000654/2026", 1), u));
		assertNull(ejb.registraCausa(filtre("0000654/2026", 2), u));
		Tdjtbcausa causa = ejb.obtenirCausaSegonsFiltres(filtre("0000654/2026", 1));
		causa.setDelicte("Canviat");
		ejb.desaCausa(causa);
		// A number fragment with no unit finds the case, showing the edited offence.
		assertEquals("Canviat", ((FitxaCausa) ejb.obtenirFitxaCercaCauses(filtre("0654", null), u).get(0)).getDelicte());
		ejb.actualitzaCausaPerId(id, u);
		// After actualitzaCausaPerId the offence reads "Amenaces" rather than the edited value.
		assertEquals("Amenaces", ejb.obtenirCausaManteniment(id, true, null, u).getCausa().getDelicte());
		// A blank number and an empty DNI filter are both refused.
		refusa(() -> ejb.obtenirFitxaCercaCauses(filtre(" ", null), u));
		refusa(() -> ejb.obtenirFitxaConsCandidat(new ConsultaCandidatFiltreDto(), u));
		assertFalse(ejb.existeixColaboradorInsdo(id));
	}

	@Test
	public void judiciNumeratAnullatIReobert() {
		Integer id = ejb.registraCausa(filtre("0000123/2026", 2), u);
		Tdjtbjudici judici = new Tdjtbjudici();
		judici.setId(new TdjtbjudiciId(id, null));
		// The first save of a trial with a null number returns true and assigns a number; saving
		// it again returns false.
		assertTrue(ejb.desaJudici(judici));
		assertFalse(ejb.desaJudici(judici));
		Short numero = judici.getId().getIdJudici();
		// The new trial number equals the case's trial count.
		assertEquals(numero.intValue(), ejb.obtenirFitxaCausa(id, u).getNumJudicis().intValue());
		// Annulling sets the trial to ANULAT, and modificaJudici brings it back to PENDENT.
		ejb.anulaJudici(id, numero);
		assertEquals("ANULAT", ejb.obtenirJudici(judici.getId(), u).getEstat());
		ejb.modificaJudici(id, numero);
		assertEquals("PENDENT", ejb.obtenirJudiciIEstat(judici.getId()).getEstat());
	}

	@Test
	public void sorteigDeLaLlistaVigentIAnullacio() throws Exception {
		MantenimentCausaDto dto = sorteig(5, 3);
		Set<Integer> candidats = new HashSet<>();
		// Each pick must have ordre equal to the count seen so far plus one, giving 1, 2, 3. The
		// set size check below then catches a person picked twice.
		for (Tdjtbseleccionat s : dto.getSeleccionats()) {
			assertEquals(candidats.size() + 1, s.getOrdre().intValue());
			candidats.add(s.getId().getNumCandidat());
		}
		assertEquals(3, candidats.size());
		TdjtbjudiciId judici = dto.getJudici().getId();
		assertEquals("SORTEJAT", ejb.obtenirJudiciIEstat(judici).getEstat());
		assertEquals(3, ((List<?>) ejb.obtenirDadesSorteig(judici, null, u)[1]).size());
		// Asking for 36 people from 2 candidates yields both of them and no more.
		assertEquals(2, sorteig(2, 36).getSeleccionats().size());
		ejb.anulaSorteig(dto.getSorteig().getIdSorteig(), u);
		// A second annulment of the same draw is refused, and so are its minutes.
		refusa(() -> ejb.anulaSorteig(dto.getSorteig().getIdSorteig(), u));
		refusa(() -> ejb.generaPDFActaSorteig(dto, u, true));
		assertEquals("PENDENT", ejb.obtenirJudiciIEstat(judici).getEstat());
		// After annulment the trial is PENDENT and the case shows no draw for it.
		assertNull(ejb.obtenirCausaManteniment(judici.getIdCausa(), false, judici.getIdJudici().intValue(), u).getSorteig());
	}

	@Test
	public void alegacioDesadaIEliminada() throws Exception {
		TdjtbseleccionatId id = sorteig(3, 3).getSeleccionats().get(0).getId();
		// Element 2 of the returned array is the claim object that desaAlegacio saves; in the
		// recusation data, element 2 is the claim list.
		Tdjtbalegacio alegacio = (Tdjtbalegacio) ejb.obtenirDadesAlegacio(id, null, u)[2];
		ejb.desaAlegacio(null, alegacio, id, u);
		List<?> alegacions = (List<?>) ejb.obtenirDadesRecusacio(id, u)[2];
		ejb.eliminaAlegacio(((Tdjtbalegacio) alegacions.get(0)).getIdAlegacio());
		assertTrue(((List<?>) ejb.obtenirDadesRecusacio(id, u)[2]).isEmpty());
		// modificaEstatDisponible sets the selected person back to DISPONIBLE.
		ejb.modificaEstatDisponible(id);
		assertEquals("DISPONIBLE", ((Tdjtbseleccionat) ejb.obtenirDadesRecusacio(id, u)[0]).getEstat());
	}

	@Test
	public void juratConstituitActesIDesfet() throws Exception {
		MantenimentCausaDto dto = sorteig(3, 3);
		// Jury minutes are refused before any jury has been chosen.
		refusa(() -> ejb.generaPDFActaJurat(dto, u));
		dto.getSeleccionats().get(0).setEstat("JURAT");
		dto.getSeleccionats().get(1).setEstat("SUPLENT");
		// With one JURAT and one SUPLENT out of three, saving the jury moves the trial to
		// CONSTITUIT.
		ejb.desaJurat(dto, u);
		Tdjtbjudici judici = ejb.obtenirJudiciIEstat(dto.getJudici().getId());
		assertEquals("CONSTITUIT", judici.getEstat());
		ejb.generaPDFActaJurat(dto, u);
		assertEquals(1, pagines(ejb.baixaPDFActaJurat(judici.getId(), u)));
		ejb.generaPDFActaSorteig(dto, u, true);
		Integer idSorteig = dto.getSorteig().getIdSorteig();
		assertEquals(3, ejb.obtenirFitxaLlistaSelec(dto, u).getSeleccionats().size());
		ConsultaCandidatFiltreDto dni = new ConsultaCandidatFiltreDto();
		// Searching by the third person's DNI finds this case.
		dni.setDni(ejb.obtenirCiutada(dto.getSeleccionats().get(2).getIdCiutada()).getDni());
		assertEquals(judici.getId().getIdCausa(), ((FitxaCausa) ejb.obtenirFitxaConsCandidat(dni, u).get(0)).getIdCausa());
		// Undoing the jury returns the trial to SORTEJAT, sets the selected people back to
		// DISPONIBLE and drops the minutes, so downloading them is refused.
		ejb.modificaEstatIEliminaActa(judici, u);
		assertEquals("SORTEJAT", ejb.obtenirJudiciIEstat(judici.getId()).getEstat());
		assertEquals("DISPONIBLE", ((Tdjtbseleccionat) ((List<?>) ejb.obtenirDadesSorteig(judici.getId(), idSorteig, u)[1])
				.get(0)).getEstat());
		refusa(() -> ejb.baixaPDFActaJurat(judici.getId(), u));
		ejb.generaPDFActaJurat(dto, u);
		// Once the minutes are SIGNAT, both undoing the jury and regenerating the minutes are
		// refused.
		ejb.modificaEstat(document("ACTA_JURAT", "idSorteig", idSorteig), "SIGNAT");
		refusa(() -> ejb.modificaEstatIEliminaActa(judici, u));
		refusa(() -> ejb.generaPDFActaJurat(dto, u));
		Tdjtbdocument acta = document("ACTA_SORTEIG", "idSorteig", idSorteig);
		assertEquals(1, pagines(ejb.baixaPDFDocument(acta.getIdDocumentum(), u)));
		// After the draw minutes are deleted, downloading them is refused.
		ejb.eliminaDocument(acta.getIdDoc(), judici.getId().getIdCausa(), u);
		refusa(() -> ejb.baixaPDFActaSorteig(idSorteig, u));
	}

	@Test
	public void citacionsFetesUnCopDescarregadesAnulladesIDesvinculades() throws Exception {
		MantenimentCausaDto dto = sorteig(3, 3);
		TdjtbjudiciId judici = dto.getJudici().getId();
		Integer idSorteig = dto.getSorteig().getIdSorteig();
		// Preparing summons returns true the first time and false when they already exist.
		assertTrue(ejb.preparaPDFCitaQuestio(judici, idSorteig, u));
		assertFalse(ejb.preparaPDFCitaQuestio(judici, idSorteig, u));
		List<Tdjtbdocument> citacions = ejb.obtenirDocumentsCitacioSorteig(idSorteig);
		CitacionsQuestionarisFiltreDto filtre = new CitacionsQuestionarisFiltreDto();
		filtre.setIdSorteig(idSorteig);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ejb.baixaPDFCitaQuestio(filtre, u, out);
		// Three people give three pages; with idCiutada set, only that person's single page is
		// returned.
		assertEquals(3, pagines(out.toByteArray()));
		Tdjtbdocument signada = citacions.get(0);
		filtre.setIdCiutada(signada.getIdCiutada());
		out.reset();
		ejb.baixaPDFCitaQuestio(filtre, u, out);
		assertEquals(1, pagines(out.toByteArray()));
		// A summons can be updated until it is SIGNAT; after that, both update and delete are
		// refused.
		ejb.actualitzaPDFCitaQuestio(judici, idSorteig, u, signada.getIdDoc(), signada.getIdCiutada());
		ejb.modificaEstat(signada, "SIGNAT");
		refusa(() -> ejb.actualitzaPDFCitaQuestio(judici, idSorteig, u, signada.getIdDoc(), signada.getIdCiutada()));
		refusa(() -> ejb.esborraDocumentCitacionsQuestionarisSorteig(signada));
		ejb.esborraDocumentCitacionsQuestionarisSorteig(citacions.get(2));
		// Cancelling the draw's summons marks the remaining unsigned one ANULAT.
		ejb.preparaPDFCitaQuestioCancelat(idSorteig, u);
		assertEquals("ANULAT", estat(citacions.get(1).getIdDoc()));
		ejb.modificaEstat(signada, "PENDENT_SIGNATURA");
		// Unlinking is refused while a summons is PENDENT_SIGNATURA and allowed once it is SIGNAT.
		refusa(() -> ejb.desaDesvinculacioCitacionsSorteig(dto.getJudici(), idSorteig, u));
		ejb.modificaEstat(signada, "SIGNAT");
		ejb.desaDesvinculacioCitacionsSorteig(dto.getJudici(), idSorteig, u);
		filtre.setIdCiutada(null);
		// A filter without a draw id is refused.
		refusa(() -> ejb.baixaPDFCitaQuestio(filtre, u, out));
	}

	/** Sends the document to sign and closes its petition as signed, as the server's callback would. */
	void signa(Integer idDoc) throws Exception {
		ejb.enviaDocASignar(idDoc, u);
		// The petition id is read from the table, because enviaDocASignar takes only the document
		// id.
		Tdjtbdocument d = ejb.obtenirDocumentPeticio(document("%", "idDoc", idDoc).getIdPeticioSse());
		// Passing false closes the petition as signed; the close with true in
		// enviatTancatICancellat leaves the document in ERROR instead.
		ejb.tancarClientPeticio(d.getIdPeticioSse(), d, "SIGNAT", false);
	}

	static void anullatAmbPeticio(Integer idDoc) throws Exception {
		// After a signed document is annulled, it reads ANULAT and has a child ANULACIO document
		// awaiting signature with an open petition.
		assertEquals("ANULAT", estat(idDoc));
		Tdjtbdocument anulacio = document("ANULACIO", "idDocPare", idDoc);
		assertEquals("PENDENT_SIGNATURA", anulacio.getEstat());
		assertNotNull(ejb.obtenirDocumentPeticio(anulacio.getIdPeticioSse()));
	}

	@Test
	public void enviatTancatICancellat() throws Exception {
		Integer id = llista("S").getIdLlista();
		ejb.generaResumNotificacions(resum, id, u);
		Tdjtbdocument d = document("RESUM_NOTIFICACIONS", "idLlista", id);
		// A PENDENT summary cannot be sent for signing; once GENERAT, it can.
		refusa(() -> ejb.enviaDocASignar(d.getIdDoc(), u));
		ejb.modificaEstat(d, "GENERAT");
		ejb.enviaDocASignar(d.getIdDoc(), u);
		// Closing with a petition id that is not the document's is refused.
		refusa(() -> ejb.tancarClientPeticio("altra", d, "SIGNAT", false));
		refusa(() -> ejb.anulaPeticioSseNotOfi(id + 1, d.getIdDoc(), u));
		// Cancelling the petition needs the owning list id and returns the document to GENERAT.
		// With no petition open, cancelling it or annulling its signature is refused.
		ejb.anulaPeticioSseNotOfi(id, d.getIdDoc(), u);
		assertEquals("GENERAT", estat(d.getIdDoc()));
		refusa(() -> ejb.anulaPeticioSse(d.getIdDoc(), u));
		refusa(() -> ejb.anulaSignaturaDocument(u, d.getIdDoc()));
		ejb.enviaDocASignar(d.getIdDoc(), u);
		// Closing with true leaves the document in ERROR.
		ejb.tancarClientPeticio(document("%", "idDoc", d.getIdDoc()).getIdPeticioSse(), d, "SIGNAT", true);
		assertEquals("ERROR", estat(d.getIdDoc()));
		ejb.modificaEstat(d, "GENERAT");
		signa(d.getIdDoc());
		ejb.anulaSignaturaDocument(u, d.getIdDoc());
		anullatAmbPeticio(d.getIdDoc());
	}

	@Test
	public void actaICitacionsSignadesAnullades() throws Exception {
		MantenimentCausaDto dto = sorteig(3, 3);
		Integer idSorteig = dto.getSorteig().getIdSorteig();
		TdjtbjudiciId judici = dto.getJudici().getId();
		ejb.generaPDFActaSorteig(dto, u, true);
		Integer acta = document("ACTA_SORTEIG", "idSorteig", idSorteig).getIdDoc();
		signa(acta);
		// Signed minutes cannot be regenerated, and annulling them needs the right case id.
		refusa(() -> ejb.generaPDFActaSorteig(dto, u, false));
		refusa(() -> ejb.anulaSignaturaDocument(acta, u, judici.getIdCausa() + 1));
		ejb.anulaSignaturaDocument(acta, u, judici.getIdCausa());
		anullatAmbPeticio(acta);
		ejb.preparaPDFCitaQuestio(judici, idSorteig, u);
		List<Tdjtbdocument> c = ejb.obtenirDocumentsCitacioSorteig(idSorteig);
		signa(c.get(0).getIdDoc());
		// Annuls the signature of one summons, then of the whole batch, and finally cancels an
		// unsigned petition, which returns that summons to GENERAT.
		ejb.anulaSignaturaCitacio(u, judici, idSorteig, c.get(0).getIdDoc(), c.get(0).getIdCiutada());
		anullatAmbPeticio(c.get(0).getIdDoc());
		signa(c.get(1).getIdDoc());
		ejb.anulaSignaturaLotCitacions(idSorteig, u);
		anullatAmbPeticio(c.get(1).getIdDoc());
		ejb.enviaDocASignar(c.get(2).getIdDoc(), u);
		Tdjtbcausa causa = ejb.obtenirCausaManteniment(judici.getIdCausa(), true, null, u).getCausa();
		ejb.cancelaPeticioSignaturaCitacio(idSorteig, u, c.get(2), c.get(2).getIdCiutada(), causa);
		assertEquals("GENERAT", estat(c.get(2).getIdDoc()));
	}
}
