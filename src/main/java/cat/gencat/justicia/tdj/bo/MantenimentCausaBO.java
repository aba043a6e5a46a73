/*
 * Declares the operations on a case and its trials. These cover searching for and registering
 * cases from the Temis service, editing trials, and preparing, running and cancelling the jury
 * draw. They also cover allegations and recusals of drawn citizens, document signature requests,
 * and constituting or undoing the jury.
 */
package cat.gencat.justicia.tdj.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tdj.dto.*;
import cat.gencat.justicia.tdj.model.*;
import java.util.Map;

public interface MantenimentCausaBO {
	/**
	 * Returns a map with the full match count under "total" and the requested page under "llista".
	 */
	Map<String, Object> cercaEJBCausesTemis(CercaCausaFiltreDto filtre, Integer paginaActual, Integer registresPerPagina, String sortColumn, Integer sortDirection);
	/**
	 * Returns the id of the existing or newly registered case, or null when Temis has no exact
	 * match.
	 */
	Integer registraCausa(CercaCausaFiltreDto filtre, DadesUsuari dades);
	MantenimentCausaDto obtenirCausaManteniment(Integer idCausa, boolean pestanyaDades, Integer idIntervinent, DadesUsuari dadesUsuari);
	Tdjtbcausa obtenirCausaSegonsFiltres(CercaCausaFiltreDto filtre);
	void desaCausa(Tdjtbcausa causa);
	void actualitzaCausaPerId(Integer idCausa, DadesUsuari dadesUsuari);
	void actualitzaCausaPerCausa(Tdjtbcausa registreCausa, DadesUsuari dadesUsuari);
	Tdjtbjudici obtenirJudici(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari);
	Tdjtbjudici obtenirJudiciIEstat(TdjtbjudiciId idJudici);
	/**
	 * Returns true when the trial did not exist before it was saved.
	 */
	boolean desaJudici(Tdjtbjudici judici);
	/**
	 * Returns a two-element array: the draw and its list of selected citizens.
	 */
	Object[] obtenirDadesSorteig(TdjtbjudiciId idJudici, Integer idSorteig, DadesUsuari dadesUsuari);
	Tdjtbsorteig prepararRegistreSorteig(TdjtbjudiciId idJudici, DadesUsuari dadesUsuari);
	boolean existeixColaboradorInsdo(Integer idCausa);
	/**
	 * Applies only to a draw not yet EXECUTAT; the implementation leaves an executed draw's
	 * selections unchanged.
	 */
	void executaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari);
	void desaSorteig(MantenimentCausaDto mantenimentCausaDto, DadesUsuari dadesUsuari);
	void anulaSorteig(Integer idSorteig, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void modificaEstatDisponible(TdjtbseleccionatId idSeleccionat);
	void modificaEstatSortejat(TdjtbseleccionatId idSeleccionat);
	Object[] obtenirDadesAlegacio(TdjtbseleccionatId id, Integer idAlegacio, DadesUsuari dadesUsuari);
	void desaAlegacio(Integer idAlegacio, Tdjtbalegacio alegacioDTO, TdjtbseleccionatId idSeleccionat, DadesUsuari dadesUsuari);
	void eliminaAlegacio(Integer idAlegacio);
	Object[] obtenirDadesRecusacio(TdjtbseleccionatId id, DadesUsuari dadesUsuari);
	void desaSeleccionat(Tdjtbseleccionat seleccionatDTO, DadesUsuari dadesUsuari);
	void enviaDocASignar(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void anulaPeticioSse(Integer idDoc, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void eliminaDocument(Integer idDoc, Integer idCausa, DadesUsuari dadesUsuari);
	void desaJurat(MantenimentCausaDto vob, DadesUsuari dadesUsuari);
	void modificaEstatIEliminaActa(Tdjtbjudici judiciDTO, DadesUsuari dadesUsuari) throws JusticiaBusinessException;
	void anulaJudici(Integer idCausa, Short idJudici);
	void modificaJudici(Integer idCausa, Short idJudici);
	void anulaSignaturaDocument(Integer idDoc, DadesUsuari dadesUsuari, Integer idCausa) throws JusticiaBusinessException;
}
