// Stand-in for the electronic signature server (SSE), which is not available here: it keeps petitions in memory.
// The end of a petition reaches the project as a call of tancarClientPeticio, as the real server's callback would.
package cat.gencat.justicia.stubs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServeiSignatura {

	private final Map<String, String> obertes = new ConcurrentHashMap<String, String>();

	public String altaPeticio(String nomDocument, byte[] document) {
		String id = UUID.randomUUID().toString();
		obertes.put(id, nomDocument);
		return id;
	}

	public void anulaPeticio(String idPeticio) {
		if (idPeticio == null || obertes.remove(idPeticio) == null) {
			throw new IllegalStateException("Petició desconeguda o ja anul·lada: " + idPeticio);
		}
	}
}
