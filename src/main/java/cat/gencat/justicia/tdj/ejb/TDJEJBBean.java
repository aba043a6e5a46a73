/*
 * Exposes the operations of nine business-object interfaces as one EJB session bean and forwards
 * each call to a delegate taken from a shared Spring application context. The container first
 * calls setSessionContext, which points the superclass at the Spring locator file and context key.
 * onEjbCreate then reads that factory and fills the delegate fields by bean name. Each business
 * method after that is a single forwarding call with no logic of its own, so arguments and return
 * values pass through unchanged. The one exception is tractarFitxerResultatEntregaSicerRemot,
 * which turns the outcome of a file-processing call into a status text; no other method here
 * catches or translates exceptions.
 */
package cat.gencat.justicia.tdj.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.bo.ConfiguracioPerfilsBO;
import cat.gencat.justicia.tdj.bo.GestioCausaDocsBO;
import cat.gencat.justicia.tdj.bo.GestioLlistesBO;
import cat.gencat.justicia.tdj.bo.GestioLlistesNoXABO;
import cat.gencat.justicia.tdj.bo.MantenimentCandidatsBO;
import cat.gencat.justicia.tdj.bo.MantenimentCausaBO;
import cat.gencat.justicia.tdj.bo.RecepcioFitxersSicerBO;
import cat.gencat.justicia.tdj.bo.SemaforBO;
import cat.gencat.justicia.tdj.bo.TdjtbparametresBO;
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
import cat.gencat.justicia.tdj.model.TdjtbestatNotificacio;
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
import cat.gencat.justicia.tdj.reports.FitxaCandidats;
import cat.gencat.justicia.tdj.reports.FitxaCausa;
import cat.gencat.justicia.tdj.reports.FitxaCitacioQuestionari;
import cat.gencat.justicia.tdj.reports.FitxaEstatsNotificacions;
import cat.gencat.justicia.tdj.reports.FitxaLlistatSeleccionats;
import cat.gencat.justicia.tdj.reports.FitxaRemesa;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;

import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Implements every delegated interface itself, so one bean instance serves all of them. Which
 * delegate a method reaches is set only by the field its body uses, not by the section headings,
 * and several methods below go to a delegate other than the one their heading names. Instances
 * hold no per-client state, only the nine references set at creation, so any pooled instance can
 * take any call.
 */
public class TDJEJBBean extends AbstractStatelessSessionBean implements ConfiguracioPerfilsBO, GestioLlistesBO,
		MantenimentCandidatsBO, GestioCausaDocsBO, GestioLlistesNoXABO, MantenimentCausaBO, RecepcioFitxersSicerBO,
		SemaforBO, TdjtbparametresBO {

	/**
	 * Serialization version tag for the bean class; changing it makes previously serialized
	 * instances incompatible when they are read back.
	 */
	public static final long serialVersionUID = 2L;

	/**
	 * Each delegate field is null until onEjbCreate assigns it, and every business method uses one
	 * without a null check, so a call that reaches an instance before that step fails with a
	 * NullPointerException.
	 */
	private ConfiguracioPerfilsBO configuracioPerfilsBO;
	private GestioLlistesBO gestioLlistesBO;
	private GestioLlistesNoXABO gestioLlistesNoXABO;
	private MantenimentCandidatsBO mantenimentCandidatsBO;
	private GestioCausaDocsBO gestioCausaDocsBO;
	private MantenimentCausaBO mantenimentCausaBO;
	private RecepcioFitxersSicerBO recepcioFitxersSicerBO;
	private SemaforBO semaforBO;
	private TdjtbparametresBO tdjtbparametresBO;

	/**
	 * Wraps the superclass creation step in debug logging. Any CreateException from
	 * super.ejbCreate goes to the container, and the closing message is logged only if that call
	 * returns normally.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		logger.debug("Inicialitzant EJB...");
		super.ejbCreate();
		logger.debug("EJB inicialitzat.");
	}

	/**
	 * Obtains the business objects from the Spring bean factory.
	 */
	public void onEjbCreate() {
		// Each lookup is by bean name in the factory chosen in setSessionContext, then cast to the
		// field's interface. An unknown name makes Spring throw rather than return null, and a
		// bean of another type fails the cast, so the method stops at the first bad entry and
		// leaves the later fields unset.
		configuracioPerfilsBO = (ConfiguracioPerfilsBO) getBeanFactory().getBean("configuracioPerfilsBO");
		gestioLlistesBO = (GestioLlistesBO) getBeanFactory().getBean("gestioLlistesBO");
		gestioLlistesNoXABO = (GestioLlistesNoXABO) getBeanFactory().getBean("gestioLlistesNoXABO");
		mantenimentCandidatsBO = (MantenimentCandidatsBO) getBeanFactory().getBean("mantenimentCandidatsBO");
		gestioCausaDocsBO = (GestioCausaDocsBO) getBeanFactory().getBean("gestioCausaDocsBO");
		mantenimentCausaBO = (MantenimentCausaBO) getBeanFactory().getBean("mantenimentCausaBO");
		// Unlike the others, this bean name has no BO suffix, so the Spring definition must use
		// exactly this name.
		recepcioFitxersSicerBO = (RecepcioFitxersSicerBO) getBeanFactory().getBean("recepcioFitxersSicer");
		semaforBO = (SemaforBO) getBeanFactory().getBean("semaforBO");
		tdjtbparametresBO = (TdjtbparametresBO) getBeanFactory().getBean("tdjtbparametresBO");
		// The string is built eagerly on every instance creation, whether or not debug output is
		// enabled.
		logger.debug(gestioLlistesNoXABO.toString());
	}

	/**
	 * The container hands over the session context before any business call. Besides storing it
	 * through the superclass, this method chooses where the shared Spring factory comes from, so
	 * the getBeanFactory calls in onEjbCreate depend on it having run first.
	 */
	@Override
	public void setSessionContext(SessionContext sessionContext) {
		super.setSessionContext(sessionContext);
		// The classpath*: prefix gathers every matching beanRefContext.xml on the classpath.
		// getInstance returns one shared locator per resource location, so all bean instances in
		// the module use the same loaded definitions rather than each building its own context.
		BeanFactoryLocator bfl = ContextSingletonBeanFactoryLocator.getInstance("classpath*:spring/beanRefContext.xml");
		logger.debug(bfl);
		this.setBeanFactoryLocator(bfl);
		// Key of the context definition inside that file; it must match a bean id there, or
		// obtaining the factory fails.
		this.setBeanFactoryLocatorKey("serviceLayer-context");
	}

	// ---------------- ConfiguracioPerfilsBO

	@Override
	public Tdjtbperfil obtenirPerfilUsuari(List<Integer> idsPerfil) {
		// Profile and unit lookups go to configuracioPerfilsBO; whatever that delegate does with a
		// null or empty id list reaches the caller unchanged.
		return configuracioPerfilsBO.obtenirPerfilUsuari(idsPerfil);
	}

	/**
	 * Takes the same arguments as obtenirUnitat below; the delegate decides which unit comes back,
	 * and its checked JusticiaBusinessException passes straight to the client.
	 */
	@Override
	public Tdjvwunitat obtenirUnitatAudiencia(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException {
		return configuracioPerfilsBO.obtenirUnitatAudiencia(idUnitatUsuari, codiIdioma);
	}

	@Override
	public Tdjvwunitat obtenirUnitat(Integer idUnitatUsuari, String codiIdioma) throws JusticiaBusinessException {
		return configuracioPerfilsBO.obtenirUnitat(idUnitatUsuari, codiIdioma);
	}

	@Override
	public Tdjtbperfil obtenirPerfil(Integer idPerfil) {
		return configuracioPerfilsBO.obtenirPerfil(idPerfil);
	}

	@Override
	public void desaPerfil(Tdjtbperfil perfil) {
		configuracioPerfilsBO.desaPerfil(perfil);
	}

	// ---------------- GestioLlistesBO

	@Override
	public Tdjtbllista obtenirLlistaVigent(Integer idUnitatSessio, String indPermanent) {
		// From here to gestionaReiniciLlista, list operations go to gestioLlistesBO; the
		// indPermanent String flag is forwarded exactly as the client sent it.
		return gestioLlistesBO.obtenirLlistaVigent(idUnitatSessio, indPermanent);
	}

	@Override
	public List<Tdjtbllista> obtenirLlistasVigentsIFutures(Integer idUnitatSessio, String indPermanent) {
		return gestioLlistesBO.obtenirLlistasVigentsIFutures(idUnitatSessio, indPermanent);
	}

	@Override
	public List<FitxaCandidats> obtenirFitxaLlistaCandidats(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		return gestioLlistesBO.obtenirFitxaLlistaCandidats(dto, dadesUsuari);
	}

	@Override
	public void desaLlista(Tdjtbllista dto) throws JusticiaBusinessException {
		gestioLlistesBO.desaLlista(dto);
	}

	@Override
	public Tdjtbllista obtenirLlista(Integer idLlista) {
		return gestioLlistesBO.obtenirLlista(idLlista);
	}

	@Override
	public List<FitxaRemesa> obtenirFitxaRemeses(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		return gestioLlistesBO.obtenirFitxaRemeses(dto, dadesUsuari);
	}

	@Override
	public void generaResumOficis(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		gestioLlistesBO.generaResumOficis(idLlista, dadesUsuari);
	}

	@Override
	public void eliminaDocumentOficis(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioLlistesBO.eliminaDocumentOficis(idLlista, idDoc, dadesUsuari);
	}

	/**
	 * The delegate writes into the caller's stream; this method neither flushes nor closes it, so
	 * the caller keeps ownership of the stream.
	 */
	@Override
	public void baixaPDFOficis(Integer idLlista, String idDocumentum, DadesUsuari dadesUsuari, OutputStream ostream)
			throws JusticiaBusinessException {
		gestioLlistesBO.baixaPDFOficis(idLlista, idDocumentum, dadesUsuari, ostream);
	}

	/**
	 * Returns the content in memory as a byte array, whereas baixaPDFOficis writes to a stream.
	 */
	@Override
	public byte[] obtenirResumNotificacions(Integer idLlista, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioLlistesBO.obtenirResumNotificacions(idLlista, dadesUsuari);
	}

	@Override
	public void generaResumNotificacions(byte[] pdf, Integer idLlista, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioLlistesBO.generaResumNotificacions(pdf, idLlista, dadesUsuari);
	}

	@Override
	public byte[] baixaPDFResumNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioLlistesBO.baixaPDFResumNotificacio(idDocumentum, dadesUsuari);
	}

	@Override
	public void eliminaDocumentNotificacions(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioLlistesBO.eliminaDocumentNotificacions(idLlista, idDoc, dadesUsuari);
	}

	/**
	 * Like baixaPDFOficis, this writes into the caller's stream instead of returning bytes, and
	 * the filter object is forwarded as is.
	 */
	@Override
	public void baixaPDFNotificacions(Integer idLlista, ImprimirNotificacionsFiltreDto vob, DadesUsuari dadesUsuari,
			OutputStream ostream) throws JusticiaBusinessException {
		gestioLlistesBO.baixaPDFNotificacions(idLlista, vob, dadesUsuari, ostream);
	}

	@Override
	public void anulaPeticioSseNotOfi(Integer idLlista, Integer idDoc, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioLlistesBO.anulaPeticioSseNotOfi(idLlista, idDoc, dadesUsuari);
	}

	/**
	 * Neither this method nor preparaFitxersLlistesPendents takes user data or declares a checked
	 * exception, so any failure in the delegate reaches the caller as an unchecked exception.
	 */
	@Override
	public void reintentaDocument(Integer idDoc) {
		gestioLlistesBO.reintentaDocument(idDoc);
	}

	@Override
	public void desaFormatLlista(Integer idLlista, String formatLlista) throws JusticiaBusinessException {
		gestioLlistesBO.desaFormatLlista(idLlista, formatLlista);
	}

	/**
	 * Takes no arguments, so the delegate alone chooses which pending lists to process.
	 */
	@Override
	public void preparaFitxersLlistesPendents() {
		gestioLlistesBO.preparaFitxersLlistesPendents();
	}

	@Override
	public void gestionaReiniciLlista(Integer idLlistaCandidats) {
		gestioLlistesBO.gestionaReiniciLlista(idLlistaCandidats);
	}

	// --- MantenimentCandidatsBO

	@Override
	public MantenimentCandidatDto obtenirCandidatManteniment(TdjtbcandidatId id) {
		// Candidate, citizen, contact and address maintenance goes to mantenimentCandidatsBO, down
		// to obtenirCandidatDesDeLlistaINumCandidat.
		return mantenimentCandidatsBO.obtenirCandidatManteniment(id);
	}

	@Override
	public Tdjtbcandidat obtenirCandidat(TdjtbcandidatId id) {
		return mantenimentCandidatsBO.obtenirCandidat(id);
	}

	@Override
	public Tdjtbciutada obtenirCiutada(Integer idCiutada) {
		return mantenimentCandidatsBO.obtenirCiutada(idCiutada);
	}

	@Override
	public FitxaCandidat obtenirFitxaCand(TdjtbcandidatId idCandidat, DadesUsuari dadesUsuari) {
		return mantenimentCandidatsBO.obtenirFitxaCand(idCandidat, dadesUsuari);
	}

	@Override
	public void modificaCandidat(MantenimentCandidatDto candidat) {
		mantenimentCandidatsBO.modificaCandidat(candidat);
	}

	@Override
	public void esborrarContacte(Tdjtbtelefon contacteDTO) {
		mantenimentCandidatsBO.esborrarContacte(contacteDTO);
	}

	@Override
	public void desaContacte(Tdjtbtelefon contacteDTO, Integer idCiutada) {
		mantenimentCandidatsBO.desaContacte(contacteDTO, idCiutada);
	}

	/**
	 * idTelefon is a primitive int here, so a caller holding a null Integer fails with a
	 * NullPointerException while unboxing, before this method runs.
	 */
	@Override
	public Tdjtbtelefon obtenirContacte(int idTelefon) {
		return mantenimentCandidatsBO.obtenirContacte(idTelefon);
	}

	@Override
	public void esborrarAdreca(Tdjtbadreca adrecaDTO) throws JusticiaBusinessException {
		mantenimentCandidatsBO.esborrarAdreca(adrecaDTO);
	}

	@Override
	public Tdjtbadreca obtenirAdreca(Integer idAdreca) {
		return mantenimentCandidatsBO.obtenirAdreca(idAdreca);
	}

	/**
	 * idCiutada is a primitive int here, while desaContacte takes an Integer, so a null id fails
	 * at the call site in the same way. The boolean result is the delegate's answer.
	 */
	@Override
	public boolean desaAdreca(Tdjtbadreca adrecaDTO, int idCiutada) throws JusticiaBusinessException {
		return mantenimentCandidatsBO.desaAdreca(adrecaDTO, idCiutada);
	}

	@Override
	public Tdjtbcandidat obtenirCandidatDesDeLlistaINumCandidat(Integer idLlista, Integer numCandidat) {
		return mantenimentCandidatsBO.obtenirCandidatDesDeLlistaINumCandidat(idLlista, numCandidat);
	}

	// --- GestioCausaDocsBO

	@Override
	public List<FitxaCausa> obtenirFitxaCercaCauses(CercaCausaFiltreDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		// Search, card and PDF operations for causes go to gestioCausaDocsBO.
		return gestioCausaDocsBO.obtenirFitxaCercaCauses(dto, dadesUsuari);
	}

	@Override
	public List<FitxaCausa> obtenirFitxaConsCandidat(ConsultaCandidatFiltreDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		return gestioCausaDocsBO.obtenirFitxaConsCandidat(dto, dadesUsuari);
	}

	@Override
	public FitxaCausa obtenirFitxaCausa(Integer idCausa, DadesUsuari dadesUsuari) {
		return gestioCausaDocsBO.obtenirFitxaCausa(idCausa, dadesUsuari);
	}

	@Override
	public void baixaPDFCitaQuestio(CitacionsQuestionarisFiltreDto dto, DadesUsuari dadesUsuari, OutputStream ostream)
			throws JusticiaBusinessException {
		gestioCausaDocsBO.baixaPDFCitaQuestio(dto, dadesUsuari, ostream);
	}

	@Override
	public void generaPDFActaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari, boolean isAlta)
			throws JusticiaBusinessException {
		gestioCausaDocsBO.generaPDFActaSorteig(mantenimentCausaDto, dadesUsuari, isAlta);
	}

	@Override
	public byte[] baixaPDFActaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioCausaDocsBO.baixaPDFActaSorteig(idSorteig, dadesUsuari);
	}

	@Override
	public FitxaLlistatSeleccionats obtenirFitxaLlistaSelec(MantenimentCausaDto mantenimentCausaDto,
			DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioCausaDocsBO.obtenirFitxaLlistaSelec(mantenimentCausaDto, dadesUsuari);
	}

	// --- GestioLlistesNoXABO

	@Override
	public boolean preparaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		// Only this method reaches gestioLlistesNoXABO. The next four methods under the same
		// heading go to gestioCausaDocsBO, and cercaEJBCausesTemis goes to mantenimentCausaBO,
		// because the delegate field, not the heading, sets the route.
		return gestioLlistesNoXABO.preparaPDFCitaQuestio(judiciId, idSorteig, dadesUsuari);
	}

	@Override
	public void generaPDFCitacioIntern(Integer idSorteig, DadesUsuari dadesUsuari,
			FitxaCitacioQuestionari fitxaCitacioQuestionari, Object[] lot, Object[] dadesSeleccionat, Tdjtbcausa causa,
			boolean afegeixLot) throws JusticiaBusinessException {
		// The lot and dadesSeleccionat parameters are untyped Object arrays whose layout only
		// gestioCausaDocsBO understands; this bean neither inspects nor checks them.
		gestioCausaDocsBO.generaPDFCitacioIntern(idSorteig, dadesUsuari, fitxaCitacioQuestionari, lot, dadesSeleccionat,
				causa, afegeixLot);
	}

	@Override
	public byte[] baixaPDFDocument(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioCausaDocsBO.baixaPDFDocument(idDocumentum, dadesUsuari);
	}

	/**
	 * Unlike generaPDFActaSorteig, which returns nothing, this method returns the generated
	 * document as bytes.
	 */
	@Override
	public byte[] generaPDFActaJurat(MantenimentCausaDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		return gestioCausaDocsBO.generaPDFActaJurat(dto, dadesUsuari);
	}

	@Override
	public byte[] baixaPDFActaJurat(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioCausaDocsBO.baixaPDFActaJurat(idJudici, dadesUsuari);
	}

	@Override
	public Map<String, Object> cercaEJBCausesTemis(CercaCausaFiltreDto filtre, Integer paginaActual,
			Integer registresPerPagina, String sortColumn, Integer sortDirection) {
		// The paging and sorting values are objects handed over as given, so null defaults and the
		// meaning of sortDirection are fixed by mantenimentCausaBO.
		return mantenimentCausaBO.cercaEJBCausesTemis(filtre, paginaActual, registresPerPagina, sortColumn,
				sortDirection);
	}

	// --- MantenimentCausaBO
	@Override
	public Integer registraCausa(CercaCausaFiltreDto filtre, DadesUsuari dades) {
		// From here to modificaJudici every call goes to mantenimentCausaBO; the Integer returned
		// by registraCausa is the delegate's value.
		return mantenimentCausaBO.registraCausa(filtre, dades);
	}

	@Override
	public MantenimentCausaDto obtenirCausaManteniment(Integer idCausa, boolean pestanyaDades, Integer idIntervinent,
			DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.obtenirCausaManteniment(idCausa, pestanyaDades, idIntervinent, dadesUsuari);
	}

	@Override
	public Tdjtbcausa obtenirCausaSegonsFiltres(CercaCausaFiltreDto filtre) {
		return mantenimentCausaBO.obtenirCausaSegonsFiltres(filtre);
	}

	@Override
	public void desaCausa(Tdjtbcausa causa) {
		mantenimentCausaBO.desaCausa(causa);
	}

	@Override
	public void actualitzaCausaPerId(Integer idCausa, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.actualitzaCausaPerId(idCausa, dadesUsuari);
	}

	@Override
	public void actualitzaCausaPerCausa(Tdjtbcausa registreCausa, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.actualitzaCausaPerCausa(registreCausa, dadesUsuari);
	}

	@Override
	public Tdjtbjudici obtenirJudici(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.obtenirJudici(idJudici, dadesUsuari);
	}

	@Override
	public Tdjtbjudici obtenirJudiciIEstat(TdjtbjudiciId idJudici) {
		return mantenimentCausaBO.obtenirJudiciIEstat(idJudici);
	}

	@Override
	public boolean desaJudici(Tdjtbjudici judici) {
		return mantenimentCausaBO.desaJudici(judici);
	}

	/**
	 * The Object array's element order is defined by mantenimentCausaBO; the same holds for
	 * obtenirDadesAlegacio and obtenirDadesRecusacio below.
	 */
	@Override
	public Object[] obtenirDadesSorteig(TdjtbjudiciId idJudici, Integer idSorteig, DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.obtenirDadesSorteig(idJudici, idSorteig, dadesUsuari);
	}

	@Override
	public Tdjtbsorteig prepararRegistreSorteig(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.prepararRegistreSorteig(idJudici, dadesUsuari);
	}

	@Override
	public boolean existeixColaboradorInsdo(Integer idCausa) {
		return mantenimentCausaBO.existeixColaboradorInsdo(idCausa);
	}

	@Override
	public void executaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.executaSorteig(mantenimentCausaDto, dadesUsuari);
	}

	@Override
	public void desaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.desaSorteig(mantenimentCausaDto, dadesUsuari);
	}

	/**
	 * anulaSorteig declares JusticiaBusinessException, while executaSorteig and desaSorteig above
	 * declare no checked exception, so their failures arrive unchecked.
	 */
	@Override
	public void anulaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		mantenimentCausaBO.anulaSorteig(idSorteig, dadesUsuari);
	}

	@Override
	public void modificaEstatDisponible(TdjtbseleccionatId idSeleccionat) {
		mantenimentCausaBO.modificaEstatDisponible(idSeleccionat);
	}

	@Override
	public void modificaEstatSortejat(TdjtbseleccionatId idSeleccionat) {
		mantenimentCausaBO.modificaEstatSortejat(idSeleccionat);
	}

	@Override
	public Object[] obtenirDadesAlegacio(TdjtbseleccionatId id, Integer idAlegacio, DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.obtenirDadesAlegacio(id, idAlegacio, dadesUsuari);
	}

	@Override
	public void desaAlegacio(Integer idAlegacio, Tdjtbalegacio alegacioDTO, TdjtbseleccionatId idSeleccionat,
			DadesUsuari dadesUsuari) {
		mantenimentCausaBO.desaAlegacio(idAlegacio, alegacioDTO, idSeleccionat, dadesUsuari);
	}

	@Override
	public void eliminaAlegacio(Integer idAlegacio) {
		mantenimentCausaBO.eliminaAlegacio(idAlegacio);
	}

	@Override
	public Object[] obtenirDadesRecusacio(TdjtbseleccionatId id, DadesUsuari dadesUsuari) {
		return mantenimentCausaBO.obtenirDadesRecusacio(id, dadesUsuari);
	}

	@Override
	public void desaSeleccionat(Tdjtbseleccionat seleccionatDTO, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.desaSeleccionat(seleccionatDTO, dadesUsuari);
	}

	@Override
	public void enviaDocASignar(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		mantenimentCausaBO.enviaDocASignar(idDoc, dadesUsuari);
	}

	@Override
	public void anulaPeticioSse(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		mantenimentCausaBO.anulaPeticioSse(idDoc, dadesUsuari);
	}

	@Override
	public void eliminaDocument(Integer idDoc, Integer idCausa, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.eliminaDocument(idDoc, idCausa, dadesUsuari);
	}

	@Override
	public void desaJurat(MantenimentCausaDto vob, DadesUsuari dadesUsuari) {
		mantenimentCausaBO.desaJurat(vob, dadesUsuari);
	}

	@Override
	public void modificaEstatIEliminaActa(Tdjtbjudici judiciDTO, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		mantenimentCausaBO.modificaEstatIEliminaActa(judiciDTO, dadesUsuari);
	}

	/**
	 * Here idJudici is a Short, while most other judici calls identify it with a TdjtbjudiciId.
	 */
	@Override
	public void anulaJudici(Integer idCausa, Short idJudici) {
		mantenimentCausaBO.anulaJudici(idCausa, idJudici);
	}

	@Override
	public void modificaJudici(Integer idCausa, Short idJudici) {
		mantenimentCausaBO.modificaJudici(idCausa, idJudici);
	}

	// --- GestioLlistesNoXABO

	@Override
	public int generaNotificacionsIntern(Map info, Tdjtbdocument document, Object[] dades)
			throws JusticiaBusinessException {
		// info and document travel as raw or entity types that this bean does not check, so any
		// Map contents compile and only gestioLlistesNoXABO validates them.
		return gestioLlistesNoXABO.generaNotificacionsIntern(info, document, dades);
	}

	@Override
	public int generaOficisIntern(Map info, Tdjtbdocument document, Object[] ajuntaments)
			throws JusticiaBusinessException {
		return gestioLlistesNoXABO.generaOficisIntern(info, document, ajuntaments);
	}

	@Override
	public Map obtenirInformacioGeneraNotificacionsIntern(Tdjtbdocument document, String idEstat)
			throws JusticiaBusinessException {
		return gestioLlistesNoXABO.obtenirInformacioGeneraNotificacionsIntern(document, idEstat);
	}

	@Override
	public Map obtenirInformacioGeneraOficisIntern(Tdjtbdocument document, String idEstat)
			throws JusticiaBusinessException {
		return gestioLlistesNoXABO.obtenirInformacioGeneraOficisIntern(document, idEstat);
	}

	@Override
	public void modificaEstat(Tdjtbdocument document, String idEstat) {
		gestioLlistesNoXABO.modificaEstat(document, idEstat);
	}

	@Override
	public Tdjtbdocument obtenirDocumentPeticio(String idPeticioSse) {
		return gestioLlistesNoXABO.obtenirDocumentPeticio(idPeticioSse);
	}

	/**
	 * The erroni flag is forwarded as given; gestioLlistesNoXABO decides what a true value
	 * changes.
	 */
	@Override
	public void tancarClientPeticio(String idPeticio, Tdjtbdocument document, String idEstat, boolean erroni)
			throws JusticiaBusinessException {
		gestioLlistesNoXABO.tancarClientPeticio(idPeticio, document, idEstat, erroni);
	}

	@Override
	public void descarregaRemesaNotificacions(Integer idLlista, Integer idUnitat) throws JusticiaBusinessException {
		gestioLlistesNoXABO.descarregaRemesaNotificacions(idLlista, idUnitat);
	}

	// --- SEMAFORBO

	@Override
	public boolean semaforBloquejar(String idSemafor) {
		// Lock calls go to semaforBO. This bean keeps no record of which ids are held, so nothing
		// here releases a lock for the caller.
		return semaforBO.semaforBloquejar(idSemafor);
	}

	@Override
	public void semaforDesbloquejar(String idSemafor) {
		semaforBO.semaforDesbloquejar(idSemafor);
	}

	/**
	 * Despite the heading, this method and the citation-signature methods that follow route by
	 * field; this one goes to gestioCausaDocsBO.
	 */
	@Override
	public boolean actualitzaDataUltimaGeneracio(Integer idSorteig) {
		return gestioCausaDocsBO.actualitzaDataUltimaGeneracio(idSorteig);
	}

	/**
	 * anulaSignaturaCitacio has three overloads with different delegates. This seven-argument form
	 * and the three-argument form below go to gestioCausaDocsBO, and only this one returns a
	 * String; the five-argument form goes to gestioLlistesNoXABO.
	 */
	@Override
	public String anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Integer idCiutada, Tdjtbcausa causa,
			String idDocumentum, String nomDocument, Integer idDoc) throws JusticiaBusinessException {
		return gestioCausaDocsBO.anulaSignaturaCitacio(idSorteig, dadesUsuari, idCiutada, causa, idDocumentum,
				nomDocument, idDoc);
	}

	@Override
	public void cancelaPeticioSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument docu,
			Integer idCiutada, Tdjtbcausa causa) throws JusticiaBusinessException {
		gestioCausaDocsBO.cancelaPeticioSignaturaCitacio(idSorteig, dadesUsuari, docu, idCiutada, causa);
	}

	@Override
	public void actualitzaPDFCitaQuestio(TdjtbjudiciId judiciId, Integer idSorteig, DadesUsuari dadesUsuari,
			Integer idDoc, Integer idCiutada) throws JusticiaBusinessException {
		// Updating, cancelling and regenerating annulled citation PDFs go to gestioLlistesNoXABO,
		// while deleting a sort's citation documents goes to gestioCausaDocsBO.
		gestioLlistesNoXABO.actualitzaPDFCitaQuestio(judiciId, idSorteig, dadesUsuari, idDoc, idCiutada);
	}

	@Override
	public void generaPDFCitaQuestioAnulat(Tdjtbdocument doc) throws JusticiaBusinessException {
		gestioLlistesNoXABO.generaPDFCitaQuestioAnulat(doc);
	}

	/**
	 * idSorteig is a primitive int here, unlike the Integer used elsewhere, so a null id fails
	 * while unboxing at the call site.
	 */
	@Override
	public void preparaPDFCitaQuestioCancelat(int idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		gestioLlistesNoXABO.preparaPDFCitaQuestioCancelat(idSorteig, dadesUsuari);
	}

	@Override
	public void esborraDocumentCitacionsQuestionarisSorteig(Tdjtbdocument doc) throws JusticiaBusinessException {
		gestioCausaDocsBO.esborraDocumentCitacionsQuestionarisSorteig(doc);
	}

	@Override
	public void anulaSignaturaCitacio(Integer idSorteig, DadesUsuari dadesUsuari, Tdjtbdocument document)
			throws JusticiaBusinessException {
		gestioCausaDocsBO.anulaSignaturaCitacio(idSorteig, dadesUsuari, document);
	}

	@Override
	public void anulaSignaturaLotCitacions(Integer idSorteig, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioCausaDocsBO.anulaSignaturaLotCitacions(idSorteig, dadesUsuari);
	}

	@Override
	public List<Tdjtbdocument> obtenirDocumentsCitacioSorteig(Integer idSorteig) {
		return gestioCausaDocsBO.obtenirDocumentsCitacioSorteig(idSorteig);
	}

	@Override
	public String altaClientPeticioSignaturaAnulada(DadesUsuari dadesUsuari, Tdjtbdocument doc, Tdjtbcausa causa,
			String nomProc) throws JusticiaBusinessException {
		return gestioCausaDocsBO.altaClientPeticioSignaturaAnulada(dadesUsuari, doc, causa, nomProc);
	}

	/**
	 * The overload is chosen by argument types: passing DadesUsuari first selects this form and
	 * therefore gestioLlistesNoXABO.
	 */
	@Override
	public void anulaSignaturaCitacio(DadesUsuari dadesUsuari, TdjtbjudiciId judiciId, Integer idSorteig, Integer idDoc,
			Integer idCiutada) throws JusticiaBusinessException {
		gestioLlistesNoXABO.anulaSignaturaCitacio(dadesUsuari, judiciId, idSorteig, idDoc, idCiutada);
	}

	/**
	 * anulaSignaturaDocument has two overloads. This one, with DadesUsuari first, goes to
	 * gestioLlistesBO; the one that also takes idCausa goes to mantenimentCausaBO.
	 */
	@Override
	public void anulaSignaturaDocument(DadesUsuari dadesUsuari, Integer idDoc) throws JusticiaBusinessException {
		gestioLlistesBO.anulaSignaturaDocument(dadesUsuari, idDoc);
	}

	@Override
	public void generaPeticioSignaturaDocumentAnulat(Tdjtbdocument doc) throws JusticiaBusinessException {
		gestioLlistesNoXABO.generaPeticioSignaturaDocumentAnulat(doc);
	}

	@Override
	public void anulaSignaturaDocument(Integer idDoc, DadesUsuari dadesUsuari, Integer idCausa)
			throws JusticiaBusinessException {
		mantenimentCausaBO.anulaSignaturaDocument(idDoc, dadesUsuari, idCausa);
	}

	@Override
	public void desaDesvinculacioCitacionsSorteig(Tdjtbjudici judici, Integer idSorteig, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		gestioCausaDocsBO.desaDesvinculacioCitacionsSorteig(judici, idSorteig, dadesUsuari);
	}

	@Override
	public List<FitxaCandidats> obtenirFitxaLlistaCandidatsProv(LlistatCandidatsFiltreDto dto, DadesUsuari dadesUsuari)
			throws JusticiaBusinessException {
		return gestioLlistesBO.obtenirFitxaLlistaCandidatsProv(dto, dadesUsuari);
	}

	@Override
	public byte[] baixaPDFNotificacio(String idDocumentum, DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioLlistesBO.baixaPDFNotificacio(idDocumentum, dadesUsuari);
	}

	@Override
	public List<FitxaEstatsNotificacions> obtenirLlistaEstatsNotificacions(LlistatCandidatsFiltreDto dto,
			DadesUsuari dadesUsuari) throws JusticiaBusinessException {
		return gestioLlistesBO.obtenirLlistaEstatsNotificacions(dto, dadesUsuari);
	}

	/**
	 * Incoming file work goes to recepcioFitxersSicerBO; rebudaCorreusClients takes no arguments,
	 * so the delegate chooses what it reads.
	 */
	@Override
	public void rebudaCorreusClients() throws JusticiaBusinessException {
		recepcioFitxersSicerBO.rebudaCorreusClients();
	}

	/**
	 * Unlike the other methods, this one declares IOException as well as
	 * JusticiaBusinessException; the Remot variant below turns both into status text.
	 */
	@Override
	public void tractarFitxerResultatEntregaSicer(String nomFitxer) throws IOException, JusticiaBusinessException {
		recepcioFitxersSicerBO.tractarFitxerResultatEntregaSicer(nomFitxer);
	}

	/**
	 * The whole list is handed over in one call; gestioLlistesBO decides how an empty list or a
	 * failing entry is handled.
	 */
	@Override
	public void actualitzaEstatsNotificacions(List<TdjtbestatNotificacio> llistaNotificacions) throws JusticiaBusinessException {
		gestioLlistesBO.actualitzaEstatsNotificacions(llistaNotificacions);
	}
	
	/*-- Tracta el fitxer SICER i retorna el resultat com a text
	 * 
	 */
	public String tractarFitxerResultatEntregaSicerRemot(String nomFitxer) {
		// Every path assigns retorn exactly once, so the method always returns a text and never
		// throws an Exception to its caller; an Error still propagates.
		String retorn;
		try {
		// Called on this object rather than through the container, so it runs inside the container
		// context the outer call already has, with no separate interception.
		tractarFitxerResultatEntregaSicer(nomFitxer);
		// Reached only when processing finished without throwing.
		retorn = "OK";
		} catch (IOException ioe) {
			// Exception details are dropped here and in the branches below, so only a fixed
			// message distinguishes the three failure kinds.
			retorn = "Error de lectura o escrpitura del fitxer";
		} catch (JusticiaBusinessException je) {
			retorn = "Error intern de l'aplicació";
		} catch (Exception e) {
			// Catches any other Exception, including runtime ones from the delegate. It must stay
			// last, because catching Exception earlier would make the specific branches
			// unreachable and fail compilation.
			retorn = "Error inesperat";
		}
		return retorn;
	}


	// ---- TDJTBPARAMETRESBO
	@Override
	public void modificarParametre(Tdjtbparametres obj) throws JusticiaBusinessException {
		// Parameter reads and updates go to tdjtbparametresBO; obtenirDadesParametre and
		// obtenirDadesSemafor both look up by name and return the same entity type.
		tdjtbparametresBO.modificarParametre(obj);
	}

	@Override
	public Tdjtbparametres obtenirDadesParametre(String nomParam) throws JusticiaBusinessException {
		return tdjtbparametresBO.obtenirDadesParametre(nomParam);
	}

	@Override
	public Tdjtbparametres obtenirDadesSemafor(String nomParam) throws JusticiaBusinessException {
		return tdjtbparametresBO.obtenirDadesSemafor(nomParam);
	}

	@Override
	public List<Object> generaCSV(Map params, Tdjtbdocument document, Object[] dades)
			throws JusticiaBusinessException {
		// Returns a List of Object whose element types are set by gestioLlistesNoXABO;
		// generaNotificacionsCSV below takes a list of the same declared type.
		return gestioLlistesNoXABO.generaCSV(params, document, dades);
	}

	@Override
	public int generaNotificacionsCSV(List<Object> tokens) throws JusticiaBusinessException {
		return gestioLlistesNoXABO.generaNotificacionsCSV(tokens);
	}



}
