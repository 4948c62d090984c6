// Substitut de l'enumeració Level del framework Canigó: només la constant que fa servir el client.
package net.gencat.ctti.canigo.services.exceptions;

public enum Level {
	ERROR
}
