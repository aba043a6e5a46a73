// Stand-in for the court case system (Temis), which is not available here: it answers from temis.csv
// (lines numProcediment;idUnitat;delicte).
package cat.gencat.justicia.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ServeiTemis {

	/** The rows {numProcediment, idUnitat, delicte} whose number contains numProcediment and whose unit is idUnitat; null matches all. */
	public List<String[]> cerca(String numProcediment, Integer idUnitat) {
		List<String[]> files = new ArrayList<String[]>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/temis.csv"), "UTF-8"))) {
			for (String linia; (linia = r.readLine()) != null;) {
				String[] f = linia.split(";");
				if (f.length == 3 && (numProcediment == null || f[0].contains(numProcediment))
						&& (idUnitat == null || f[1].equals(idUnitat.toString()))) {
					files.add(f);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return files;
	}
}
