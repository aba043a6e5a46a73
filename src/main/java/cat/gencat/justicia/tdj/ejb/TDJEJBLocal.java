package cat.gencat.justicia.tdj.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.CercaCausaFiltreDto;
import cat.gencat.justicia.tdj.dto.CitacionsQuestionarisFiltreDto;
import cat.gencat.justicia.tdj.dto.ConsultaCandidatFiltreDto;
import cat.gencat.justicia.tdj.dto.DadesUsuari;
import cat.gencat.justicia.tdj.dto.ImprimirNotificacionsFiltreDto;
import cat.gencat.justicia.tdj.dto.LlistatCandidatsFiltreDto;
import cat.gencat.justicia.tdj.dto.MantenimentCandidatDto;
import cat.gencat.justicia.tdj.dto.MantenimentCausaDto;
import cat.gencat.justicia.tdj.model.Tdjtbadreca;
import cat.gencat.justicia.tdj.model.Tdjtbalegacio;
import cat.gencat.justicia.tdj.model.Tdjtbcandidat;
import cat.gencat.justicia.tdj.model.TdjtbcandidatId;
import cat.gencat.justicia.tdj.model.Tdjtbcausa;
import cat.gencat.justicia.tdj.model.Tdjtbciutada;
import cat.gencat.justicia.tdj.model.Tdjtbdocument;
import cat.gencat.justicia.tdj.model.Tdjtbjudici;
import cat.gencat.justicia.tdj.model.TdjtbjudiciId;
import cat.gencat.justicia.tdj.model.Tdjtbllista;
import cat.gencat.justicia.tdj.model.Tdjtbparametres;
import cat.gencat.justicia.tdj.model.Tdjtbperfil;
import cat.gencat.justicia.tdj.model.Tdjtbseleccionat;
import cat.gencat.justicia.tdj.model.TdjtbseleccionatId;
import cat.gencat.justicia.tdj.model.Tdjtbsorteig;
import cat.gencat.justicia.tdj.model.Tdjtbtelefon;
import cat.gencat.justicia.tdj.model.Tdjvwunitat;
import cat.gencat.justicia.tdj.reports.FitxaCandidat;
import cat.gencat.justicia.tdj.reports.FitxaCausa;
import cat.gencat.justicia.tdj.reports.FitxaCitacioQuestionari;
import cat.gencat.justicia.tdj.reports.FitxaLlistatSeleccionats;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;

/**
 * The Interface TDJEJBLocal.
 */
public interface TDJEJBLocal extends EJBLocalObject {

	/**
	 * Method on ejb create.
	 */
	public void onEjbCreate();

	/**
	 * Metode de creacio de l'ejb
	 * 
	 * @return void
	 * @throws CreateException
	 *             the create exception
	 * @ejb.interface-method view-type="local"
	 */
	public void ejbCreate() throws javax.ejb.CreateException;

	/**
	 * Method cerca causes segons criteris.
	 * 
	 * @param filtreCausa
	 *            the filtre causa
	 * @param numpag
	 *            the numpag
	 * @param mida
	 *            the mida
	 * @param sort
	 *            the ordre
	 * @param sortDirection
	 * @return the map de resultats
	 * @ejb.interface-method view-type="local"
	 */
	public Map cercaEJBCausesTemis(final CercaCausaFiltreDto filtreCausa, final Integer numpag, final Integer mida, final String sort,
			final Integer sortDirection);

	/**
	 * Metode per obtenir la Causa.
	 * 
	 * @param filtre
	 * 
	 * @return Tdjtbcausa
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbcausa obtenirCausaSegonsFiltres(final CercaCausaFiltreDto filtre);

	/**
	 * Obtenir Perfil
	 * 
	 * @param llistaRols
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbperfil obtenirPerfilUsuari(List llistaRols);

	/**
	 * Obtenir fitxa llista candidats
	 * 
	 * @param filtre
	 * @param dadesUsuari
	 * @return List amb els fitxers.
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirFitxaLlistaCandidats(LlistatCandidatsFiltreDto filtre, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Obtenir fitxa llista candidats provisional
	 * 
	 * @param filtre
	 * @param dadesUsuari
	 * @return List amb els fitxers.
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirFitxaLlistaCandidatsProv(LlistatCandidatsFiltreDto filtre, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Obtenir fitxes remeses
	 * 
	 * @param dadesUsuari
	 * @param filtre
	 * @return List amb les fitxes.
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirFitxaRemeses(final LlistatCandidatsFiltreDto filtre, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Metode que obtent la unitat de la seu.
	 * 
	 * @return la unitat de la seu
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjvwunitat obtenirUnitat(Integer organ, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * Metode que obtent la unitat d'audiencia de la seu.
	 * 
	 * @return la unitat d'audiencia
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjvwunitat obtenirUnitatAudiencia(Integer organ, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * Obtenir la llista pels filtres indicats
	 * 
	 * @param filtre
	 *            the filtre
	 * @param dadesUsuari
	 *            the dades usuari
	 * @return List amb les llistes
	 * @exception JusticiaBusinessException
	 *             the justicia business exception
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirLlistaEstatsNotificacions(final LlistatCandidatsFiltreDto filtre, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Metode per desar l'adreca
	 * 
	 * @param adreca
	 *            the adreca
	 * @throws JusticiaBusinessException
	 *             the justicia business exception
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public boolean desaAdreca(Tdjtbadreca adreca, int idCiutada) throws JusticiaBusinessException;

	/**
	 * Obtenir adreca
	 * 
	 * @param idAdreca
	 *            the id adreca
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbadreca obtenirAdreca(Integer idAdreca);

	/**
	 * Esborrar adreca
	 * 
	 * @param adreca
	 *            the adreca
	 * @throws JusticiaBusinessException
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void esborrarAdreca(Tdjtbadreca adreca) throws JusticiaBusinessException;

	/**
	 * Obtenir fitxa candidat
	 * 
	 * @param identificadorCandidat
	 * @return the fitxa candidat
	 * @ejb.interface-method view-type="local"
	 */
	public FitxaCandidat obtenirFitxaCand(TdjtbcandidatId identificadorCandidat, DadesUsuari dadesUsuari);

	/**
	 * Obtenir fitxa causa
	 * 
	 * @param idCausa
	 * @param dadesUsuari
	 * @return the fitxa causa
	 * @ejb.interface-method view-type="local"
	 */
	public FitxaCausa obtenirFitxaCausa(Integer idCausa, DadesUsuari dadesUsuari);

	/**
	 * Obtenir PERFIL
	 * 
	 * @param id
	 *            Integer
	 * @return the perfil
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbperfil obtenirPerfil(Integer id);

	/**
	 * Obtenir llista
	 * 
	 * @param id
	 *            the id
	 * @return the llista
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbllista obtenirLlista(Integer id);

	/**
	 * Obtenir llista vigent
	 * 
	 * @param id
	 *            the id
	 * @return the llista vigent
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbllista obtenirLlistaVigent(Integer id, String indPermanent);

	/**
	 * Metode per obtenir els camps d'un diferents paràmetres.
	 * 
	 * @param codi
	 *            the codi
	 * @return the dades parametre
	 * @exception JusticiaBusinessException
	 *                the justicia business exception
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbparametres obtenirDadesParametre(String codi) throws JusticiaBusinessException;

	/**
	 * Metode per obtenir els camps de un semafor de peticions de fitxers donat el
	 * codi de petició
	 * 
	 * @param codi
	 *            the codi
	 * @return the dades parametre
	 * @exception JusticiaBusinessException
	 *                the justicia business exception
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbparametres obtenirDadesSemafor(String codi) throws JusticiaBusinessException;

	/**
	 * Metode per desar els parametres
	 * 
	 * @param parametre
	 * @throws JusticiaBusinessException
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	void modificarParametre(Tdjtbparametres parametre) throws JusticiaBusinessException;

	/**
	 * Obtenir llistes vigents i futures
	 * 
	 * @param idUnitat
	 * @param indPermanent
	 * @return List
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirLlistasVigentsIFutures(final Integer idUnitat, final String indPermanent);

	/**
	 * Obtenir fitxa Llistat seleccionats
	 * 
	 * @param mantenimentCausa
	 * @param dadesUsuari
	 * @return the fitxa llistat seleccionats
	 * @ejb.interface-method view-type="local"
	 */
	public FitxaLlistatSeleccionats obtenirFitxaLlistaSelec(MantenimentCausaDto mantenimentCausa,
			DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * Metode per obtenir el judici
	 * 
	 * @param id
	 * @param dadesUsuari
	 * @return Tdjtbjudici
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbjudici obtenirJudici(final TdjtbjudiciId id, final DadesUsuari dadesUsuari);

	/**
	 * Metode per obtenir el estat del judici
	 * 
	 * @param judiciId
	 * @return Tdjtbjudici
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbjudici obtenirJudiciIEstat(final TdjtbjudiciId judiciId);

	/**
	 * Metode per desar la llista
	 * 
	 * @param llista
	 * @throws JusticiaBusinessException
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void desaLlista(Tdjtbllista llista) throws JusticiaBusinessException;

	/**
	 * Actualitza la data de l'ultima generacio
	 * 
	 * @param idSorteig
	 * @return boolean
	 * @ejb.interface-method view-type="local"
	 */
	public boolean actualitzaDataUltimaGeneracio(Integer idSorteig);

	/**
	 * actualitza estats de les notificacions
	 * 
	 * @param llistat
	 * @ejb.interface-method view-type="local"
	 */
	public void actualitzaEstatsNotificacions(final List llistat) throws JusticiaBusinessException;

	/**
	 * Obtenir fitxa CONSULTA CANDIDAT
	 * 
	 * @param filtre
	 * @param dadesUsuari
	 * @return List amb els fitxers.
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirFitxaConsCandidat(ConsultaCandidatFiltreDto filtre, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Desar les dades de la Causa
	 * 
	 * @param causa
	 *            the causa
	 * @ejb.interface-method view-type="local"
	 */
	public void desaCausa(final Tdjtbcausa causa);

	/**
	 * 
	 * Actualitza la causa per id
	 * 
	 * @param idCausa
	 *            the id causa
	 * @param dadesUsuari
	 *            the dades usuari
	 * @ejb.interface-method view-type="local"
	 */
	public void actualitzaCausaPerId(final Integer idCausa, final DadesUsuari dadesUsuari);

	/**
	 * Actualitza la causa
	 * 
	 * @param causa
	 *            the causa
	 * @param dadesUsuari
	 *            the dades usuari
	 * @ejb.interface-method view-type="local"
	 */
	public void actualitzaCausaPerCausa(Tdjtbcausa causa, DadesUsuari dadesUsuari);

	/**
	 * Obtenir candidat des de la llista i el numero de candidat
	 * 
	 * @param idLlista
	 * @param numCandidat
	 * @return the candidat
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbcandidat obtenirCandidatDesDeLlistaINumCandidat(final Integer idLlista, final Integer numCandidat);

	/**
	 * Obtenir causa manteniment
	 * 
	 * @param idCausa
	 * @param nouJudici
	 * @param judiciId
	 * @param dadesUsuari
	 * @return the causa manteniment
	 * @ejb.interface-method view-type="local"
	 */
	public MantenimentCausaDto obtenirCausaManteniment(Integer idCausa, boolean nouJudici, Integer judiciId,
			DadesUsuari dadesUsuari);

	/**
	 * Obtenir candidat
	 * 
	 * @param candidatId
	 *            the candidat id
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbcandidat obtenirCandidat(TdjtbcandidatId candidatId);

	/**
	 * Obtenir fitxa cerca Causes
	 * 
	 * @param filtre
	 * @param dadesUsuari
	 * @return List amb els fitxers.
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirFitxaCercaCauses(CercaCausaFiltreDto filtre, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * Obtenir candidat manteniment
	 * 
	 * @param candidatId
	 *            the candidat id
	 * @return the candidat manteniment
	 * @ejb.interface-method view-type="local"
	 */
	public MantenimentCandidatDto obtenirCandidatManteniment(TdjtbcandidatId candidatId);

	/**
	 * 
	 * Obtenir les dades per la petició d'una recusacio
	 * 
	 * @param candidat
	 * @param infoUser
	 * @return Object[]
	 * @ejb.interface-method view-type="local"
	 */
	public Object[] obtenirDadesRecusacio(final TdjtbseleccionatId candidat, final DadesUsuari infoUser);

	/**
	 * 
	 * Obtenir les dades per la petició d'una alegacio
	 * 
	 * @param dadesSeleccionat
	 * @return Object[]
	 * @ejb.interface-method view-type="local"
	 */
	public Object[] obtenirDadesAlegacio(final TdjtbseleccionatId dadesSeleccionat, final Integer idAlegacio,
			final DadesUsuari infoUser);

	/**
	 * Obtenir les dades del sorteig
	 * 
	 * @param judiciId
	 * @param idSorteig
	 * @param dadesUsuari
	 * @return Object[]
	 * @ejb.interface-method view-type="local"
	 */
	public Object[] obtenirDadesSorteig(final TdjtbjudiciId judiciId, Integer idSorteig, final DadesUsuari dadesUsuari);

	/**
	 * Gestiona el reinici de la llista.
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void gestionaReiniciLlista(final Integer idLlista);

	/** Prepara els fitxers de les llistes pendents (també a la vista remota). */
	public void preparaFitxersLlistesPendents();

	/**
	 * Metode per desar la formatLlista
	 * 
	 * @param idLlista
	 * @throws JusticiaBusinessException
	 * 
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void desaFormatLlista(Integer idLlista, String formatLlista) throws JusticiaBusinessException;

	/**
	 * Desa el jurat
	 * 
	 * @param manteniment
	 * @param dadesUsuari
	 * @ejb.interface-method view-type="local"
	 */
	public void desaJurat(final MantenimentCausaDto manteniment, final DadesUsuari dadesUsuari);

	/**
	 * Desa el perfil
	 * 
	 * @param perfil
	 * @ejb.interface-method view-type="local"
	 */
	public void desaPerfil(Tdjtbperfil perfil);

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void rebudaCorreusClients() throws JusticiaBusinessException;

	/**
	 * 
	 * @param nomFitxer
	 *            the nomFitxer
	 * @exception IOException
	 *                the io exception
	 * @exception JusticiaBusinessException
	 *                the justicia business exception
	 * @ejb.interface-method view-type="local"
	 */
	public void tractarFitxerResultatEntregaSicer(String nomFitxer) throws IOException, JusticiaBusinessException;

	/**
	 * Registra una causa
	 * 
	 * @param filtreCausa
	 * @param infoUser
	 * @ejb.interface-method view-type="local"
	 */
	public Integer registraCausa(final CercaCausaFiltreDto filtreCausa, final DadesUsuari infoUser);

	/**
	 * Desa el judici
	 * 
	 * 
	 * @return boolean
	 * @ejb.interface-method view-type="local"
	 */
	public boolean desaJudici(final Tdjtbjudici judici);

	/**
	 * modifica estat
	 * 
	 * @param doc
	 * @param estat
	 * @return (void)
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaEstat(Tdjtbdocument doc, String estat);

	/**
	 * anulaSorteig
	 * 
	 * @param id
	 * @param infoUser
	 * @return (void)
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSorteig(Integer id, final DadesUsuari infoUser) throws JusticiaBusinessException;

	/**
	 * anulaJudici
	 * 
	 * @param idCausa
	 * @param idJudici
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaJudici(final Integer idCausa, final Short idJudici);

	/**
	 * MODIFICA JUDICI
	 * 
	 * @param idCausa
	 * @param idJudici
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaJudici(final Integer idCausa, final Short idJudici);

	/**
	 * obtenirCiutada
	 * 
	 * @param idCiutada
	 * @return the ciutada
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbciutada obtenirCiutada(Integer idCiutada);

	/**
	 * modificaEstatIEliminaActa
	 * 
	 * @param judici
	 * @param dadesUsuari
	 * @return (void)
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaEstatIEliminaActa(final Tdjtbjudici judici, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * existeixColaboradorInsdo
	 * 
	 * @param idCausa
	 * @ejb.interface-method view-type="local"
	 */
	public boolean existeixColaboradorInsdo(Integer idCausa);

	/**
	 * ExecutaSorteig
	 * 
	 * 
	 * @return(void)
	 * @ejb.interface-method view-type="local"
	 */
	public void executaSorteig(final MantenimentCausaDto manteniment, final DadesUsuari dadesUsuari);

	/**
	 * desaSeleccionat
	 * 
	 * 
	 * @return(void)
	 * @ejb.interface-method view-type="local"
	 */
	public void desaSeleccionat(Tdjtbseleccionat seleccionat, final DadesUsuari dadesUsuari);

	/**
	 * desaAlegacio
	 * 
	 * 
	 * @return(void)
	 * @ejb.interface-method view-type="local"
	 */
	public void desaAlegacio(Integer idAlegacio, Tdjtbalegacio alegacio, TdjtbseleccionatId seleccionatId,
			final DadesUsuari dadesUsuari);

	/**
	 * eliminaAlegacio
	 * 
	 * 
	 * @return(void)
	 * @ejb.interface-method view-type="local"
	 */
	public void eliminaAlegacio(Integer alegacioId);

	/**
	 * modifica estat disponible
	 * 
	 * @param seleccionatId
	 * @return (void)
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaEstatDisponible(TdjtbseleccionatId seleccionatId);

	/**
	 * modifica estat sortejat
	 * 
	 * @param seleccionatId
	 * @return (void)
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaEstatSortejat(TdjtbseleccionatId seleccionatId);

	/**
	 * Obtenir documents citacio sorteig
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public List obtenirDocumentsCitacioSorteig(Integer idSorteig);

	/**
	 * generaPDFCitaQuestioAnulat
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void generaPDFCitaQuestioAnulat(Tdjtbdocument doc) throws JusticiaBusinessException;

	/**
	 * anulaSignaturaCitacio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public String anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Integer idCiutada, Tdjtbcausa causa,
			String idDocumentum, String nomDocument, Integer idDoc) throws JusticiaBusinessException;

	/**
	 * anulaSignaturaCitacio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSignaturaCitacio(final Integer idSorteig, final DadesUsuari dadesUsuari,
			final Tdjtbdocument document) throws JusticiaBusinessException;

	/**
	 * preparaPDFCitaQuestio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public boolean preparaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * obtenirDocumentPeticio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbdocument obtenirDocumentPeticio(String idPeticioSse);

	/**
	 * obtenirResumNotificacions
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] obtenirResumNotificacions(Integer idLlista, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * baixaPDFActaJurat
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] baixaPDFActaJurat(TdjtbjudiciId judiciId, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * baixaPDFActaSorteig
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] baixaPDFActaSorteig(Integer sorteigId, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * baixaPDFDocument
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] baixaPDFDocument(String idDocument, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * baixaPDFNotificacio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] baixaPDFNotificacio(String idDocument, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * baixaPDFResumNotificacio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] baixaPDFResumNotificacio(String idDocument, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * Obtener contacto
	 * 
	 * @param idTelefon
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbtelefon obtenirContacte(int idTelefon);

	/**
	 * descarregaRemesaNotificacions
	 * 
	 * @param idLlista
	 * @param idUnitat
	 * @ejb.interface-method view-type="local"
	 */
	public void descarregaRemesaNotificacions(Integer idLlista, Integer idUnitat) throws JusticiaBusinessException;

	/**
	 * DesarContacte
	 * 
	 * 
	 * @return(void)
	 * @ejb.interface-method view-type="local"
	 */
	public void desaContacte(Tdjtbtelefon contacte, Integer ciutadaId);

	/**
	 * esborrarContacte
	 * 
	 * @param contacte
	 *            the contacte
	 * @ejb.interface-method view-type="local"
	 */
	public void esborrarContacte(Tdjtbtelefon contacte);

	/**
	 * semaforBloquejar
	 * 
	 * @param idSemafor
	 * @return boolean
	 * @ejb.interface-method view-type="local"
	 */
	public boolean semaforBloquejar(final String idSemafor);

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void semaforDesbloquejar(final String idSemafor);

	/**
	 * generaOficisIntern
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public int generaOficisIntern(Map dadesOfici, Tdjtbdocument doc, Object[] ajuntaments)
			throws JusticiaBusinessException;

	/**
	 * generaNotificacionsIntern
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public int generaNotificacionsIntern(Map dadesNotif, Tdjtbdocument doc, Object[] dades)
			throws JusticiaBusinessException;

	/**
	 * Obtenir informació per generar oficis
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Map obtenirInformacioGeneraOficisIntern(Tdjtbdocument documentPare, String idEstat)
			throws JusticiaBusinessException;

	/**
	 * Obtenir informació per generar notificacions
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public Map obtenirInformacioGeneraNotificacionsIntern(Tdjtbdocument documentPare, String idEstat)
			throws JusticiaBusinessException;

	/**
	 * enviaDocASignar
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void enviaDocASignar(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * eliminaDocument
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void eliminaDocument(Integer idDoc, Integer idCausa, final DadesUsuari dadesUsuari);

	/**
	 * reintentaDocument
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void reintentaDocument(Integer idDocument);

	/**
	 * tancarClientPeticio
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void tancarClientPeticio(String identificadorPeticio, Tdjtbdocument doc, String codiEstatPeticio,
			boolean erroni) throws JusticiaBusinessException;

	/**
	 * altaClientPeticioSignaturaAnulada
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public String altaClientPeticioSignaturaAnulada(DadesUsuari dadesUsuari, Tdjtbdocument documentPare,
			Tdjtbcausa causa, String nomProc) throws JusticiaBusinessException;

	/**
	 * eliminaDocumentOficis
	 * 
	 * @param idLlista
	 * @param idDocument
	 * @param dadesUsuari
	 * @ejb.interface-method view-type="local"
	 */
	public void eliminaDocumentOficis(Integer idLlista, Integer idDocument, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * eliminaDocumentNotificacions
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void eliminaDocumentNotificacions(Integer idLlista, Integer idDocument, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * generaPDFActaSorteig
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void generaPDFActaSorteig(MantenimentCausaDto manteniment, final DadesUsuari dadesUsuari, boolean isAlta)
			throws JusticiaBusinessException;

	/**
	 * anulaPeticioSseNotOfi
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaPeticioSseNotOfi(Integer idLlista, Integer idDoc, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void baixaPDFOficis(Integer idLlista, final String idDocumentum, DadesUsuari dadesUsuari,
			OutputStream output) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void baixaPDFNotificacions(Integer idLlista, final ImprimirNotificacionsFiltreDto filtre,
			DadesUsuari dadesUsuari, OutputStream output) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void baixaPDFCitaQuestio(CitacionsQuestionarisFiltreDto filtreCitacionsQuestionaris,
			DadesUsuari dadesUsuari, OutputStream output) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void actualitzaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari,
			Integer idDoc, Integer idCiutada) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSignaturaCitacio(final DadesUsuari dadesUsuari, final TdjtbjudiciId judiciId, Integer idSorteig,
			Integer idDoc, Integer idCiutada) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSignaturaDocument(final Integer idDoc, final DadesUsuari dadesUsuari, Integer idCausa)
			throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSignaturaDocument(final DadesUsuari dadesUsuari, Integer idDocument)
			throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaSignaturaLotCitacions(final Integer idSorteig, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void anulaPeticioSse(Integer idDoc, final DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void generaResumNotificacions(byte[] pdf, Integer idLlista, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void cancelaPeticioSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari,
			Tdjtbdocument document, Integer idCiutada, Tdjtbcausa causa) throws JusticiaBusinessException;

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void preparaPDFCitaQuestioCancelat(int idSorteig, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * generaResumOficis
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void generaResumOficis(Integer idLlista, final DadesUsuari dadesUsuari) throws JusticiaBusinessException;

	/**
	 * generaPeticioSignaturaDocumentAnulat
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void generaPeticioSignaturaDocumentAnulat(Tdjtbdocument document) throws JusticiaBusinessException;

	/**
	 * generaPDFCitacioIntern
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public void generaPDFCitacioIntern(Integer idSorteig, final DadesUsuari dadesUsuari, FitxaCitacioQuestionari fitxa,
			Object[] lot, Object[] dadesSeleccionat, Tdjtbcausa causa, boolean afegeixLot)
			throws JusticiaBusinessException;

	/**
	 * generaPDFActaJurat
	 * 
	 * @ejb.interface-method view-type="local"
	 */
	public byte[] generaPDFActaJurat(MantenimentCausaDto manteniment, final DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

	/**
	 * modificaCandidat
	 * 
	 * @param candidat
	 * @ejb.interface-method view-type="local"
	 */
	public void modificaCandidat(MantenimentCandidatDto candidat);

	/**
	 * esborraDocumentCitacionsQuestionarisSorteig
	 * 
	 * @param doc
	 * @ejb.interface-method view-type="local"
	 */
	public void esborraDocumentCitacionsQuestionarisSorteig(Tdjtbdocument doc) throws JusticiaBusinessException;

	/**
	 * prepararRegistreSorteig
	 * 
	 * @param judiciId
	 * @param dadesUsuari
	 * @ejb.interface-method view-type="local"
	 */
	public Tdjtbsorteig prepararRegistreSorteig(TdjtbjudiciId judiciId, DadesUsuari dadesUsuari);

	/**
	 * desaSorteig
	 * 
	 * @param manteniment
	 * @param dadesUsuari
	 * @ejb.interface-method view-type="local"
	 */
	public void desaSorteig(final MantenimentCausaDto manteniment, final DadesUsuari dadesUsuari);

	/**
	 * desaDesvinculacioCitacionsSorteig
	 * 
	 * @param judici
	 * @param sorteigId
	 * @param dadesUsuari
	 * @ejb.interface-method view-type="local"
	 */
	public void desaDesvinculacioCitacionsSorteig(Tdjtbjudici judici, Integer sorteigId, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException;

}
