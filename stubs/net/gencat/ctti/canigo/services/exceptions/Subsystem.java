// Substitut de l'enumeració Subsystem del framework Canigó: només la constant que fa servir el client.
package net.gencat.ctti.canigo.services.exceptions;

public enum Subsystem {
	UNDEFINED
}
