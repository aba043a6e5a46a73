package cat.gencat.justicia.tdj.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * The Interface TDJEJBLocalHome.
 */
public interface TDJEJBLocalHome extends EJBLocalHome {

	/**
	 * Create.
	 * 
	 * @return the TDJEJB local
	 * @throws CreateException
	 *             the create exception
	 */
	TDJEJBLocal create() throws CreateException;

}
