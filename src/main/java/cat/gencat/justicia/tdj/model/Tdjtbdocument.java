/*
 * Stored document row for every kind the module produces, from notification summaries to draw
 * minutes and summons, told apart by tipus. It links by plain id to the list, case, draw or
 * citizen it concerns. idDocPare points to a parent document; the test uses it to find the
 * annulment created for a signed document. estat carries the document through states the test
 * exercises, such as PENDENT, GENERAT, PENDENT_SIGNATURA, SIGNAT, ERROR and ANULAT.
 */
package cat.gencat.justicia.tdj.model;

import java.util.Date;
import javax.persistence.*;

@Entity
public class Tdjtbdocument implements java.io.Serializable {
	@Id @GeneratedValue private Integer idDoc;
	/**
	 * Holds the file bytes, mapped as a large object column.
	 */
	@Lob private byte[] contingut;
	private Integer idDocPare, idLlista, idCausa, idSorteig, idCiutada;
	/**
	 * The test downloads PDFs by idDocumentum and finds the open signing petition by idPeticioSse.
	 */
	private String tipus, estat, nomDocument, idDocumentum, idPeticioSse;
	private Date dataCreacio;
	public Integer getIdDoc() { return idDoc; }
	public void setIdDoc(Integer idDoc) { this.idDoc = idDoc; }
	public void setIdDocPare(Integer idDocPare) { this.idDocPare = idDocPare; }
	public String getTipus() { return tipus; }
	public void setTipus(String tipus) { this.tipus = tipus; }
	public String getEstat() { return estat; }
	public void setEstat(String estat) { this.estat = estat; }
	public Integer getIdLlista() { return idLlista; }
	public void setIdLlista(Integer idLlista) { this.idLlista = idLlista; }
	public Integer getIdCausa() { return idCausa; }
	public void setIdCausa(Integer idCausa) { this.idCausa = idCausa; }
	public Integer getIdSorteig() { return idSorteig; }
	public void setIdSorteig(Integer idSorteig) { this.idSorteig = idSorteig; }
	public Integer getIdCiutada() { return idCiutada; }
	public void setIdCiutada(Integer idCiutada) { this.idCiutada = idCiutada; }
	public String getNomDocument() { return nomDocument; }
	public void setNomDocument(String nomDocument) { this.nomDocument = nomDocument; }
	public String getIdDocumentum() { return idDocumentum; }
	public void setIdDocumentum(String idDocumentum) { this.idDocumentum = idDocumentum; }
	public String getIdPeticioSse() { return idPeticioSse; }
	public void setIdPeticioSse(String idPeticioSse) { this.idPeticioSse = idPeticioSse; }
	public Date getDataCreacio() { return dataCreacio; }
	public void setDataCreacio(Date dataCreacio) { this.dataCreacio = dataCreacio; }
	public byte[] getContingut() { return contingut; }
	public void setContingut(byte[] contingut) { this.contingut = contingut; }
}
