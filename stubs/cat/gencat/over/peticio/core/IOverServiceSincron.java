// Substitut de la interfície del servei síncron del client core d'OVER: els membres que crida el client.
package cat.gencat.over.peticio.core;

import cat.gencat.over.peticio.core.beans.EstatSincron;
import cat.gencat.over.peticio.core.beans.ProducteModalitat;
import cat.gencat.over.peticio.core.beans.Requeridor;
import cat.gencat.over.peticio.core.exception.OverException;

import java.util.List;

import org.openuri.www.ProcesaResponseDocument;

public interface IOverServiceSincron {

	void setProducteModalitat(ProducteModalitat producteModalitat);

	void setRequeridor(Requeridor requeridor);

	ProcesaResponseDocument ferPeticioAlServei() throws OverException;

	EstatSincron getEstatPeticio(ProcesaResponseDocument resposta) throws OverException;

	List getDadesEspecifiquesResposta(ProcesaResponseDocument resposta) throws OverException;
}
