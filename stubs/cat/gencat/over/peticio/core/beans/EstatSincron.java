// Substitut del bean del client core d'OVER amb el codi d'estat d'una petició síncrona.
package cat.gencat.over.peticio.core.beans;

public class EstatSincron {

	private String codiEstat;

	public EstatSincron(String codiEstat) {
		this.codiEstat = codiEstat;
	}
	public String getCodiEstat() {
		return codiEstat;
	}
}
