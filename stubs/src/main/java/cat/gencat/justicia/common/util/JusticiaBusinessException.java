// Stand-in for the shared justice library's checked business exception (not available here).
package cat.gencat.justicia.common.util;

public class JusticiaBusinessException extends Exception {
	public JusticiaBusinessException(String message) { super(message); }
	public JusticiaBusinessException(String message, Throwable cause) { super(message, cause); }
}
