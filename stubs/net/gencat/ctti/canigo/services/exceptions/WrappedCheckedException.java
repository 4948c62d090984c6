// Substitut de l'excepció no comprovada del framework Canigó: el seu missatge és el dels detalls.
package net.gencat.ctti.canigo.services.exceptions;

public class WrappedCheckedException extends RuntimeException {

	public WrappedCheckedException(ExceptionDetails details) {
		this(null, details);
	}

	public WrappedCheckedException(Throwable cause, ExceptionDetails details) {
		super(details.getErrorMessage(), cause);
	}
}
