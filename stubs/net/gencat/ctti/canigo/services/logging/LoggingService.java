// Substitut del servei de logs del framework Canigó: lliura els logs de commons-logging.
package net.gencat.ctti.canigo.services.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggingService {

	public Log getLog(Class clazz) {
		return LogFactory.getLog(clazz);
	}
}
