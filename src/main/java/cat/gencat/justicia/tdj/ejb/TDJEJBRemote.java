package cat.gencat.justicia.tdj.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

/**
 * The Interface TDJEJBRemote.
 */
public interface TDJEJBRemote extends EJBObject {

	/**
	 * Metode de creacio de l'ejb
	 * 
	 * @return void
	 * @throws CreateException
	 *             the create exception
	 * @ejb.interface-method view-type="remote"
	 */
	public void ejbCreate() throws RemoteException, javax.ejb.CreateException;

	/**
	 * tractarFitxerResultatEntregaSicerRemot
	 * 
	 * 
	 * @ejb.interface-method view-type="remote"
	 */
	public String tractarFitxerResultatEntregaSicerRemot(String nomFitxerZIP) throws RemoteException;

	/**
	 * PreparaFitxersLlistesPendents
	 * 
	 * @throws RemoteException
	 * @ejb.interface-method view-type="remote"
	 */
	public void preparaFitxersLlistesPendents() throws RemoteException;

	/**
	 * descarregaRemesa remots
	 * 
	 * @throws JusticiaBusinessException
	 * @ejb.interface-method view-type="remote"
	 */
	public void descarregaRemesaNotificacions(Integer idLlista, Integer idUnitat)
			throws RemoteException, JusticiaBusinessException;

}
