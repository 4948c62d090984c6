// Substitut del servei web síncron d'OVER, que no es pot tenir aquí: respon en el mateix procés
// amb l'estat "0003" i, com a dades específiques, el producte, la modalitat i el requeridor de la petició.
package cat.gencat.over.peticio.core;

import cat.gencat.over.peticio.core.beans.EstatSincron;
import cat.gencat.over.peticio.core.beans.ProducteModalitat;
import cat.gencat.over.peticio.core.beans.Requeridor;
import cat.gencat.over.peticio.core.exception.OverException;

import java.util.Arrays;
import java.util.List;

import org.openuri.www.ProcesaResponseDocument;

class OverServiceSincronImpl implements IOverServiceSincron {

	private ProducteModalitat producteModalitat;
	private Requeridor requeridor;

	public void setProducteModalitat(ProducteModalitat producteModalitat) {
		this.producteModalitat = producteModalitat;
	}
	public void setRequeridor(Requeridor requeridor) {
		this.requeridor = requeridor;
	}

	public ProcesaResponseDocument ferPeticioAlServei() throws OverException {
		if (requeridor == null) {
			throw new OverException("over.peticio.erronia", new IllegalArgumentException("Requeridor no informat"));
		}
		return new ProcesaResponseDocument(new EstatSincron("0003"), Arrays.asList(new Object[] {
				producteModalitat.getProducte(), producteModalitat.getModalitat(), requeridor.getIdentificador() }));
	}

	public EstatSincron getEstatPeticio(ProcesaResponseDocument resposta) throws OverException {
		return comprova(resposta).getEstat();
	}

	public List getDadesEspecifiquesResposta(ProcesaResponseDocument resposta) throws OverException {
		return comprova(resposta).getDades();
	}

	private ProcesaResponseDocument comprova(ProcesaResponseDocument resposta) throws OverException {
		if (resposta == null) {
			throw new OverException("over.resposta.buida", null);
		}
		return resposta;
	}
}
