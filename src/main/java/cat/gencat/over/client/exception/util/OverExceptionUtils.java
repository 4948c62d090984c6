package cat.gencat.over.client.exception.util;

import cat.gencat.over.peticio.core.exception.OverException;

/**
 * Classe d'utilitats per utilitzar amb excepcions en general
 */
public class OverExceptionUtils {

    /**
     * Obté la causa original de l'excepció
     * @param e Excepció que s'ha de tractar
     * @return Missatge de la causa original.
     */
    public static String getOriginalCause(OverException e){
        // Without a cause, the exception's own message is returned; otherwise the toString of the
        // deepest cause, which includes its class name.
        String originalCause = e.getMessage();
        Exception cause = ((Exception)e.getCause());
        while (cause != null){
            originalCause = cause.toString();
            cause = (Exception)cause.getCause();
        }        
        return originalCause;
    }
        
}
