// Stand-in for the court case system (Temis), not available here: the matching rows of temis.csv (null matches all).
package cat.gencat.justicia.stubs;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

public class ServeiTemis {

	public List<String[]> cerca(String numProcediment, Integer idUnitat) {
		try (InputStream in = getClass().getResourceAsStream("/temis.csv")) {
			return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().map(linia -> linia.split(";"))
					.filter(f -> (numProcediment == null || f[0].contains(numProcediment))
							&& (idUnitat == null || f[1].equals(idUnitat.toString()))).collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
