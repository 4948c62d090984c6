// Substitut de l'enumeració Layer del framework Canigó: només la constant que fa servir el client.
package net.gencat.ctti.canigo.services.exceptions;

public enum Layer {
	SERVICES
}
