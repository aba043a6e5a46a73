/*
 * Contract for taking and releasing a named lock by its identifier.
 */
package cat.gencat.justicia.tdj.bo;

public interface SemaforBO {
	boolean semaforBloquejar(String idSemafor);
	void semaforDesbloquejar(String idSemafor);
}
