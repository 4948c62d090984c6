// Substitut de l'excepció del client core d'OVER.
package cat.gencat.over.peticio.core.exception;

public class OverException extends Exception {

	public OverException(String message, Throwable cause) {
		super(message, cause);
	}
}
