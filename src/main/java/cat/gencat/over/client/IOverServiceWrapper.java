package cat.gencat.over.client;

import cat.gencat.over.peticio.core.IOverServiceSincron;
import cat.gencat.over.peticio.core.beans.EstatSincron;

import java.util.List;

import org.openuri.www.ProcesaResponseDocument;

/**
 * Interfaç que defineix els mètodes que ha d'implementar un delegat per accedir
 * al servei web sincron d'over.
 */
public interface IOverServiceWrapper {

	/**
	 * Obté la implementació de l'objecte per fer peticions al servei web 
	 * sincron d'over
	 * @param modalitat modalitat per als quals es vol obtenir el servei
	 * @return
	 */
	public IOverServiceSincron getOverWebServiceSincronInstance(String modalitat);
	
	/**
	 * Realitza la petició web per la modalitat que s'ha especificat
	 * @param serviceSincron
	 * @return
	 */
	public ProcesaResponseDocument ferPeticioAlServei(IOverServiceSincron serviceSincron);
	
	/**
	 * Obté el resultat de la petició web
	 * @param wsSincron servei web que s'ha fet servir per executar la petició
	 * @param responseDocument resposta de la petició web
	 * @return
	 */
	public EstatSincron obtenirResultatPeticio(IOverServiceSincron wsSincron, ProcesaResponseDocument responseDocument);
	
	/**
	 * Obté la resposta específica de una petició al servei web
	 * @param wsSincron peticio sincronitzada
	 * @param responseDocument document de resposta del servei web
	 * @return
	 */
	public List extreuDadesEspecifiques(IOverServiceSincron wsSincron, ProcesaResponseDocument responseDocument );
	
	/**
	 * Descarrega un document a partir de la url d'over.
	 * @param identificadorDocument identificador del document
	 * @return Array de bytes que conté el document
	 * @throws Exception Excepció que retorna la descàrrega del document
	 */
	public byte[] descarregaDocumentacioURL(String identificadorDocument) throws Exception;
	
}
