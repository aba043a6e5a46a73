package cat.gencat.justicia.tdj.ejb;

import static org.junit.Assert.fail;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.*;
import java.io.ByteArrayOutputStream;
import java.sql.*;
import java.util.*;
import java.util.Date;
import javax.naming.*;
import org.junit.BeforeClass;

/** One embedded OpenEJB container for all tests; the bean is reached as a caller would, through its homes. */
public abstract class EJBTestBase {

	protected static Context context;
	protected static TDJEJBLocal ejb;
	protected static final DadesUsuari USUARI = new DadesUsuari();
	private static int unitat = 100;

	@BeforeClass
	public static void arrenca() throws Exception {
		if (ejb == null) {
			Properties p = new Properties();
			p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
			p.put("openejb.deployments.classpath.include", ".*target/classes.*");
			context = new InitialContext(p);
			ejb = ((TDJEJBLocalHome) context.lookup("TDJEJBLocalHome")).create();
			USUARI.setCodiUsuari("tester");
			USUARI.setIdUnitat(2);
			USUARI.setCodiIdioma("ca");
		}
	}

	interface Crida {
		void run() throws Exception;
	}

	/** Asserts that the call is refused with a business exception. */
	protected static void refusa(Crida crida) throws Exception {
		try {
			crida.run();
			fail("S'esperava JusticiaBusinessException");
		} catch (JusticiaBusinessException e) {
			// refused as expected
		}
	}

	/** Rows of a parameterised query on the module's database, to find what no EJB method lists. */
	protected static List<Object[]> sql(String query, Object... params) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:tdj"); PreparedStatement ps = c.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			List<Object[]> files = new ArrayList<Object[]>();
			while (rs.next()) {
				Object[] f = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < f.length; i++) f[i] = rs.getObject(i + 1);
				files.add(f);
			}
			return files;
		}
	}

	protected static Tdjtbdocument document(String tipus, String columna, Object valor) throws Exception {
		Tdjtbdocument d = new Tdjtbdocument();
		Object[] f = sql("select idDoc, idDocumentum, estat from Tdjtbdocument where tipus = ? and " + columna
				+ " = ? order by idDoc desc", tipus, valor).get(0);
		d.setIdDoc((Integer) f[0]);
		d.setIdDocumentum((String) f[1]);
		d.setEstat((String) f[2]);
		return d;
	}

	/** A one-page PDF, as a caller would hand in. */
	protected static byte[] pdf() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document d = new Document();
		PdfWriter.getInstance(d, out);
		d.open();
		d.add(new Paragraph("Resum"));
		d.close();
		return out.toByteArray();
	}

	protected static int pagines(byte[] pdf) throws Exception {
		return new PdfReader(pdf).getNumberOfPages();
	}

	protected static Date dies(int n) {
		return new Date(System.currentTimeMillis() + n * 86400000L);
	}

	/** A new list of its own unit, in force today, with one candidate per municipality given. */
	protected static Tdjtbllista llistaAmbCandidats(String indPermanent, String... municipis) throws Exception {
		Tdjtbllista l = new Tdjtbllista();
		l.setIdUnitat(++unitat);
		l.setIndPermanent(indPermanent);
		l.setDataInici(dies(-10));
		l.setDataFi(dies(300));
		ejb.desaLlista(l);
		l = ejb.obtenirLlistaVigent(unitat, indPermanent);
		for (int i = 0; i < municipis.length; i++) {
			candidat(l.getIdLlista(), i + 1, municipis[i]);
		}
		return l;
	}

	protected static Tdjtbcandidat candidat(Integer idLlista, int num, String municipi) throws Exception {
		MantenimentCandidatDto dto = new MantenimentCandidatDto();
		Tdjtbciutada p = new Tdjtbciutada();
		p.setNom("Nom" + num);
		p.setCognoms("Cognom" + idLlista);
		p.setDni(idLlista + "-" + num + "X");
		dto.setCiutada(p);
		Tdjtbcandidat c = new Tdjtbcandidat();
		c.setId(new TdjtbcandidatId(idLlista, num));
		c.setMunicipi(municipi);
		dto.setCandidat(c);
		ejb.modificaCandidat(dto);
		c = ejb.obtenirCandidat(c.getId());
		Tdjtbadreca a = new Tdjtbadreca();
		a.setAdreca("Carrer " + num);
		a.setCodiPostal("08001");
		a.setMunicipi(municipi);
		ejb.desaAdreca(a, c.getIdCiutada());
		return c;
	}
}
