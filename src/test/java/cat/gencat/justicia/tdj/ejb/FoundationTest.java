package cat.gencat.justicia.tdj.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.Tdjtbparametres;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class FoundationTest extends EJBTestBase {

	@Test
	public void perfilDeLaLlistaDeRols() {
		assertEquals(Integer.valueOf(2), ejb.obtenirPerfilUsuari(Arrays.asList(3, 2, 99)).getIdPerfil());
		assertNull(ejb.obtenirPerfilUsuari(Collections.emptyList()));
		assertNull(ejb.obtenirPerfilUsuari(Arrays.asList(98, 99)));
	}

	@Test
	public void unitatIAudiencia() throws Exception {
		assertEquals("es", ejb.obtenirUnitat(2, "es").getCodiIdioma());
		assertEquals(Integer.valueOf(1), ejb.obtenirUnitatAudiencia(2, "ca").getIdUnitat());
		try {
			ejb.obtenirUnitat(999, "ca");
			fail();
		} catch (JusticiaBusinessException e) {
			// unknown unit
		}
	}

	@Test
	public void parametreLlegitIModificat() throws Exception {
		Tdjtbparametres p = new Tdjtbparametres();
		p.setNomParam("NUM_SELECCIONATS");
		p.setValor("36");
		ejb.modificarParametre(p);
		assertEquals("36", ejb.obtenirDadesParametre("NUM_SELECCIONATS").getValor());
		p.setNomParam("NO_EXISTEIX");
		try {
			ejb.modificarParametre(p);
			fail();
		} catch (JusticiaBusinessException e) {
			// unknown parameter
		}
		try {
			ejb.obtenirDadesParametre("NO_EXISTEIX");
			fail();
		} catch (JusticiaBusinessException e) {
			// unknown parameter
		}
	}

	@Test
	public void semaforPresUnCop() throws Exception {
		assertTrue(ejb.semaforBloquejar("PROVA_SEMAFOR"));
		assertFalse(ejb.semaforBloquejar("PROVA_SEMAFOR"));
		assertEquals("S", ejb.obtenirDadesSemafor("PROVA_SEMAFOR").getValor());
		ejb.semaforDesbloquejar("PROVA_SEMAFOR");
		assertTrue(ejb.semaforBloquejar("PROVA_SEMAFOR"));
		ejb.semaforDesbloquejar("PROVA_SEMAFOR");
	}
}
