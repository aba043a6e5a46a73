package cat.gencat.justicia.tdj.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import cat.gencat.justicia.tdj.reports.*;
import java.util.List;
import org.junit.Test;

public class LlistesCandidatsTest extends EJBTestBase {

	@Test
	public void llistaVigentFuturaIRefusos() throws Exception {
		Tdjtbllista vigent = llistaAmbCandidats("S");
		final Tdjtbllista futura = new Tdjtbllista();
		futura.setIdUnitat(vigent.getIdUnitat());
		futura.setIndPermanent("S");
		futura.setDataInici(dies(400));
		futura.setDataFi(dies(500));
		ejb.desaLlista(futura);
		List<Tdjtbllista> llistes = ejb.obtenirLlistasVigentsIFutures(vigent.getIdUnitat(), "S");
		assertEquals(vigent.getIdLlista(), llistes.get(0).getIdLlista());
		assertEquals(futura.getIdLlista(), llistes.get(1).getIdLlista());
		ejb.desaFormatLlista(futura.getIdLlista(), "PDF");
		assertEquals("PDF", ejb.obtenirLlista(futura.getIdLlista()).getFormatLlista());
		futura.setIdLlista(null);
		futura.setDataInici(dies(250));
		refusa(() -> ejb.desaLlista(futura));
		futura.setDataInici(dies(600));
		refusa(() -> ejb.desaLlista(futura));
		refusa(() -> ejb.desaFormatLlista(-1, "PDF"));
	}

	@Test
	public void candidatsPerMunicipiILlistaProvisional() throws Exception {
		final LlistatCandidatsFiltreDto filtre = new LlistatCandidatsFiltreDto();
		filtre.setIdLlista(llistaAmbCandidats("S", "Girona", "Reus", "Girona").getIdLlista());
		filtre.setMunicipi("Girona");
		List<FitxaCandidats> files = ejb.obtenirFitxaLlistaCandidats(filtre, USUARI);
		assertEquals(2, files.size());
		assertEquals(Integer.valueOf(3), files.get(1).getNumCandidat());
		refusa(() -> ejb.obtenirFitxaLlistaCandidatsProv(filtre, USUARI));
		filtre.setIdLlista(llistaAmbCandidats("N", "Reus").getIdLlista());
		assertEquals(0, ejb.obtenirFitxaLlistaCandidatsProv(filtre, USUARI).size());
		filtre.setIdLlista(null);
		refusa(() -> ejb.obtenirFitxaLlistaCandidats(filtre, USUARI));
	}

	@Test
	public void mantenimentDelCandidatAdrecesITelefons() throws Exception {
		Tdjtbcandidat c = candidat(llistaAmbCandidats("S").getIdLlista(), 7, "Vic");
		Tdjtbtelefon t = new Tdjtbtelefon();
		t.setNumero("600000007");
		ejb.desaContacte(t, c.getIdCiutada());
		MantenimentCandidatDto dto = ejb.obtenirCandidatManteniment(c.getId());
		assertEquals("Nom7", dto.getCiutada().getNom());
		assertEquals(1, dto.getAdreces().size());
		FitxaCandidat fitxa = ejb.obtenirFitxaCand(c.getId(), USUARI);
		assertEquals("Carrer 7, 08001 Vic", fitxa.getAdreca());
		assertEquals("600000007", fitxa.getTelefon());
		assertEquals(c.getIdCiutada(), ejb.obtenirCandidatDesDeLlistaINumCandidat(c.getId().getIdLlista(), 7).getIdCiutada());
		final Tdjtbadreca unica = dto.getAdreces().get(0);
		refusa(() -> ejb.esborrarAdreca(unica));
		final Tdjtbadreca nova = new Tdjtbadreca();
		nova.setAdreca(" ");
		refusa(() -> ejb.desaAdreca(nova, c.getIdCiutada()));
		nova.setAdreca("Plaça Major 1");
		assertTrue(ejb.desaAdreca(nova, c.getIdCiutada()));
		unica.setCodiPostal("08500");
		assertFalse(ejb.desaAdreca(unica, c.getIdCiutada()));
		assertEquals("08500", ejb.obtenirAdreca(unica.getIdAdreca()).getCodiPostal());
		ejb.esborrarAdreca(unica);
		assertNull(ejb.obtenirAdreca(unica.getIdAdreca()));
		t = ejb.obtenirCandidatManteniment(c.getId()).getTelefons().get(0);
		ejb.esborrarContacte(t);
		assertNull(ejb.obtenirContacte(t.getIdTelefon()));
	}
}
