// Substitut del document de resposta generat a partir de l'esquema del servei OVER: l'estat i les dades d'una resposta.
package org.openuri.www;

import cat.gencat.over.peticio.core.beans.EstatSincron;

import java.util.List;

public class ProcesaResponseDocument {

	private EstatSincron estat;
	private List dades;

	public ProcesaResponseDocument(EstatSincron estat, List dades) {
		this.estat = estat;
		this.dades = dades;
	}
	public EstatSincron getEstat() {
		return estat;
	}
	public List getDades() {
		return dades;
	}
}
