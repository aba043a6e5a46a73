/*
 * Reads postal delivery results from ZIP files in the DIR_SICER_ENTRADA directory and records them
 * as notification states. rebudaCorreusClients holds the REBUDA_SICER semaphore while it passes
 * each .zip name to tractarFitxerResultatEntregaSicer. That method turns every line of every entry
 * into a TdjtbestatNotificacio, hands the whole batch to gestioLlistesBO in one call and then
 * renames the file. A malformed line aborts only its own file, before anything from it is stored.
 */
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
		// When the semaphore is already held the method returns at once. The try starts after this
		// check, so the finally releases the lock only on runs that took it.
		if (!semaforBO.semaforBloquejar("REBUDA_SICER")) return;
		try {
			File[] zips = new File(valorParametre("DIR_SICER_ENTRADA")).listFiles((dir, nom) -> nom.endsWith(".zip"));
			for (File f : zips == null ? new File[0] : zips) {
				try {
					tractarFitxerResultatEntregaSicer(f.getName());
				} catch (Exception e) {
					// one bad file does not stop the others: it stays untreated
				}
			}
		} finally {
			semaforBO.semaforDesbloquejar("REBUDA_SICER");
		}
	}

	public void tractarFitxerResultatEntregaSicer(String nomFitxer) throws IOException, JusticiaBusinessException {
		File fitxer = new File(valorParametre("DIR_SICER_ENTRADA"), nomFitxer);
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		List<TdjtbestatNotificacio> estats = new ArrayList<>();
		try (ZipFile zip = new ZipFile(fitxer)) {
			for (ZipEntry entrada : Collections.list(zip.entries())) {
				BufferedReader r = new BufferedReader(new InputStreamReader(zip.getInputStream(entrada), StandardCharsets.UTF_8));
				for (String linia; (linia = r.readLine()) != null;) {
					// split drops trailing empty fields, so "12;ENTREGAT" gives two fields and
					// camps[2] throws ArrayIndexOutOfBoundsException. An empty line gives one
					// empty field, and Integer.valueOf then fails. Both cases land in the catch
					// below.
					String[] camps = linia.split(";");
					try {
						TdjtbestatNotificacio estat = new TdjtbestatNotificacio();
						estat.setIdDoc(Integer.valueOf(camps[0]));
						estat.setEstat(camps[1]);
						estat.setDataEstat(df.parse(camps[2]));
						estats.add(estat);
					} catch (RuntimeException | ParseException e) {
						throw new JusticiaBusinessException("Línia mal formada a " + nomFitxer + ": " + linia, e);
					}
				}
			}
		}
		gestioLlistesBO.actualitzaEstatsNotificacions(estats);
		// The new name no longer ends in .zip, so the listing filter skips this file on later
		// runs.
		fitxer.renameTo(new File(fitxer.getPath() + ".tractat"));
	}
}
