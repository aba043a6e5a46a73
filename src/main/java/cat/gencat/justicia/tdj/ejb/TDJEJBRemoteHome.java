package cat.gencat.justicia.tdj.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Interface TDJEJBRemoteHome.
 */
public interface TDJEJBRemoteHome extends EJBHome {

	/**
	 * Create.
	 * 
	 * @return the TDJEJB remote
	 * @throws CreateException
	 *             the create exception
	 * @throws RemoteException
	 *             the remote exception
	 */
	TDJEJBRemote create() throws CreateException, RemoteException;

}
