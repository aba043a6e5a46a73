// Stand-in for the electronic signature server (SSE), not available here: it keeps petitions in memory.
package cat.gencat.justicia.stubs;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServeiSignatura {

	private final Set<String> obertes = ConcurrentHashMap.newKeySet();

	public String altaPeticio(String nomDocument, byte[] document) {
		String id = UUID.randomUUID().toString();
		obertes.add(id);
		return id;
	}

	public void anulaPeticio(String idPeticio) {
		if (!obertes.remove(idPeticio)) throw new IllegalStateException("Petició desconeguda o ja anul·lada: " + idPeticio);
	}
}
