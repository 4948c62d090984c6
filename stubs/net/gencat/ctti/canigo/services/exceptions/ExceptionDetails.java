// Substitut dels detalls d'excepció del framework Canigó, escrit a partir dels seus usos al client.
package net.gencat.ctti.canigo.services.exceptions;

public class ExceptionDetails {

	private Layer layer;
	private Level level;
	private Subsystem subsystem;
	private String errorCode;
	private String errorMessage;

	public void setLayer(Layer layer) {
		this.layer = layer;
	}
	public void setLevel(Level level) {
		this.level = level;
	}
	public void setSubsystem(Subsystem subsystem) {
		this.subsystem = subsystem;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
