// Substitut de la factoria del client core d'OVER: crea el servei síncron substitut.
package cat.gencat.over.peticio.core;

import cat.gencat.over.peticio.core.exception.OverException;

import java.io.File;

public class OverServiceFactory {

	public static IOverServiceSincron getOverWSSincronServiceInstance(File axisDefinition) throws OverException {
		return new OverServiceSincronImpl();
	}
}
