package cat.gencat.justicia.tdj.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.tdj.dto.ImprimirNotificacionsFiltreDto;
import cat.gencat.justicia.tdj.model.*;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class DocumentsLlistaTest extends EJBTestBase {

	static final byte[] RESUM = pdf();

	@Test
	public void resumLotNotificacionsIOficisDescarregats() throws Exception {
		final Integer id = llistaAmbCandidats("S", "Girona", "Reus", "Girona").getIdLlista();
		ejb.generaResumNotificacions(RESUM, id, USUARI);
		ejb.generaResumOficis(id, USUARI);
		ejb.preparaFitxersLlistesPendents();
		Tdjtbdocument oficis = document("RESUM_OFICIS", "idLlista", id);
		assertEquals("GENERAT", oficis.getEstat());
		ImprimirNotificacionsFiltreDto filtre = new ImprimirNotificacionsFiltreDto();
		filtre.setNumCandidatInici(2);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ejb.baixaPDFNotificacions(id, filtre, USUARI, out);
		assertEquals(2, pagines(out.toByteArray()));
		out.reset();
		ejb.baixaPDFOficis(id, oficis.getIdDocumentum(), USUARI, out);
		assertEquals(3, pagines(out.toByteArray()));
		assertEquals(1, pagines(ejb.baixaPDFNotificacio(document("NOTIFICACIO", "idLlista", id).getIdDocumentum(), USUARI)));
		assertArrayEquals(RESUM, ejb.obtenirResumNotificacions(id, USUARI));
		ejb.gestionaReiniciLlista(id);
		assertEquals("PENDENT", document("RESUM_OFICIS", "idLlista", id).getEstat());
		assertEquals(0, sql("select idDoc from Tdjtbdocument where idLlista = ? and tipus = 'OFICI'", id).size());
		ejb.eliminaDocumentOficis(id, oficis.getIdDoc(), USUARI);
		refusa(() -> ejb.baixaPDFOficis(id, oficis.getIdDocumentum(), USUARI, new ByteArrayOutputStream()));
	}

	@Test
	public void semaforPresIReintent() throws Exception {
		Integer id = llistaAmbCandidats("S", "Olot").getIdLlista();
		ejb.generaResumNotificacions(RESUM, id, USUARI);
		assertTrue(ejb.semaforBloquejar("PREPARA_FITXERS"));
		ejb.preparaFitxersLlistesPendents();
		ejb.semaforDesbloquejar("PREPARA_FITXERS");
		Tdjtbdocument resum = document("RESUM_NOTIFICACIONS", "idLlista", id);
		assertEquals("PENDENT", resum.getEstat());
		ejb.modificaEstat(resum, "ERROR");
		ejb.reintentaDocument(resum.getIdDoc());
		assertEquals("PENDENT", document("RESUM_NOTIFICACIONS", "idLlista", id).getEstat());
	}

	@Test
	public void refusos() throws Exception {
		final Integer id = llistaAmbCandidats("S").getIdLlista();
		refusa(() -> ejb.generaResumNotificacions(RESUM, -1, USUARI));
		refusa(() -> ejb.generaResumNotificacions(new byte[0], id, USUARI));
		refusa(() -> ejb.generaResumOficis(id, USUARI));
		ejb.generaResumNotificacions(RESUM, id, USUARI);
		final Tdjtbdocument resum = document("RESUM_NOTIFICACIONS", "idLlista", id);
		refusa(() -> ejb.eliminaDocumentNotificacions(id + 1, resum.getIdDoc(), USUARI));
		ejb.modificaEstat(resum, "SIGNAT");
		refusa(() -> ejb.eliminaDocumentNotificacions(id, resum.getIdDoc(), USUARI));
	}
}
