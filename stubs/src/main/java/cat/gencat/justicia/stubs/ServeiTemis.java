// Stand-in for the court case system (Temis), not available here: rows of temis.csv (numProcediment;idUnitat;delicte)
// whose number contains numProcediment and whose unit is idUnitat; null criteria match all.
package cat.gencat.justicia.stubs;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

public class ServeiTemis {

	public List<String[]> cerca(String numProcediment, Integer idUnitat) {
		return new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/temis.csv"), StandardCharsets.UTF_8))
				.lines().map(linia -> linia.split(";")).filter(f -> (numProcediment == null || f[0].contains(numProcediment))
						&& (idUnitat == null || f[1].equals(idUnitat.toString()))).collect(Collectors.toList());
	}
}
