// Substitut del bean del client core d'OVER amb la identificació de qui fa la petició.
package cat.gencat.over.peticio.core.beans;

public class Requeridor {

	private String identificador;

	public String getIdentificador() {
		return identificador;
	}
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}
}
