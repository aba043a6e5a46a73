package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.model.TdjtbestatNotificacio;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.*;
import java.util.*;
import java.util.zip.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/** Postal delivery results: ZIPs of "idDoc;estat;dd/MM/yyyy" lines in DIR_SICER_ENTRADA. */
@Transactional
public class RecepcioFitxersSicerBOImpl extends AbstractBO implements RecepcioFitxersSicerBO {

	@Autowired
	private GestioLlistesBO gestioLlistesBO;

	@Autowired
	private SemaforBO semaforBO;

	public void rebudaCorreusClients() throws JusticiaBusinessException {
		if (!semaforBO.semaforBloquejar("REBUDA_SICER")) return;
		try {
			File[] fitxers = new File(valorParametre("DIR_SICER_ENTRADA")).listFiles();
			for (File f : fitxers == null ? new File[0] : fitxers) {
				if (f.getName().endsWith(".zip")) {
					try {
						tractarFitxerResultatEntregaSicer(f.getName());
					} catch (Exception e) {
						// one bad file does not stop the others; it stays in place, untreated
					}
				}
			}
		} finally {
			semaforBO.semaforDesbloquejar("REBUDA_SICER");
		}
	}

	public void tractarFitxerResultatEntregaSicer(String nomFitxer) throws IOException, JusticiaBusinessException {
		File fitxer = new File(valorParametre("DIR_SICER_ENTRADA"), nomFitxer);
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		df.setLenient(false);
		List<TdjtbestatNotificacio> estats = new ArrayList<TdjtbestatNotificacio>();
		try (ZipFile zip = new ZipFile(fitxer)) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				BufferedReader r = new BufferedReader(new InputStreamReader(zip.getInputStream(e.nextElement()), StandardCharsets.UTF_8));
				for (String linia; (linia = r.readLine()) != null;) {
					if (linia.trim().isEmpty()) continue;
					String[] camps = linia.split(";");
					try {
						TdjtbestatNotificacio estat = new TdjtbestatNotificacio();
						estat.setIdDoc(Integer.valueOf(camps[0].trim()));
						estat.setEstat(camps[1].trim());
						estat.setDataEstat(df.parse(camps[2].trim()));
						estats.add(estat);
					} catch (NumberFormatException | ArrayIndexOutOfBoundsException | ParseException ex) {
						throw new JusticiaBusinessException("Línia mal formada al fitxer " + nomFitxer + ": " + linia, ex);
					}
				}
			}
		}
		gestioLlistesBO.actualitzaEstatsNotificacions(estats);
		if (!fitxer.renameTo(new File(fitxer.getPath() + ".tractat"))) {
			throw new IOException("No s'ha pogut reanomenar " + fitxer);
		}
	}
}
