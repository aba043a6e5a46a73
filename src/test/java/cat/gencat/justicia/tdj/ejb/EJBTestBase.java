package cat.gencat.justicia.tdj.ejb;

import cat.gencat.justicia.tdj.dto.DadesUsuari;
import cat.gencat.justicia.tdj.dto.MantenimentCandidatDto;
import cat.gencat.justicia.tdj.model.Tdjtbadreca;
import cat.gencat.justicia.tdj.model.Tdjtbcandidat;
import cat.gencat.justicia.tdj.model.TdjtbcandidatId;
import cat.gencat.justicia.tdj.model.Tdjtbciutada;
import cat.gencat.justicia.tdj.model.Tdjtbllista;

import java.util.Date;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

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
