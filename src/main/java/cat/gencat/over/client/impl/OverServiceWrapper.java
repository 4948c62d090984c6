/*
 * Spring-configured delegate for the synchronous web service of over, with the steps run in order.
 * First afterPropertiesSet may set up the SSL truststore. Then getOverWebServiceSincronInstance
 * builds a service bound to the chosen modalitat and the shared requeridor, ferPeticioAlServei
 * sends the request, and obtenirResultatPeticio or extreuDadesEspecifiques read its response. Each
 * OverException is rethrown as a WrappedCheckedException whose ExceptionDetails come from
 * prepareDetails. descarregaDocumentacioURL fetches a document separately over a plain URL
 * connection.
 */
package cat.gencat.over.client.impl;

import cat.gencat.over.client.IOverServiceWrapper;
import cat.gencat.over.client.exception.util.OverExceptionUtils;
import cat.gencat.over.peticio.core.IOverServiceSincron;
import cat.gencat.over.peticio.core.OverServiceFactory;
import cat.gencat.over.peticio.core.beans.EstatSincron;
import cat.gencat.over.peticio.core.beans.ProducteModalitat;
import cat.gencat.over.peticio.core.beans.Requeridor;
import cat.gencat.over.peticio.core.conf.SSLConfiguration;
import cat.gencat.over.peticio.core.exception.OverException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import net.gencat.ctti.canigo.services.exceptions.ExceptionDetails;
import net.gencat.ctti.canigo.services.exceptions.Layer;
import net.gencat.ctti.canigo.services.exceptions.Level;
import net.gencat.ctti.canigo.services.exceptions.Subsystem;
import net.gencat.ctti.canigo.services.exceptions.WrappedCheckedException;
import net.gencat.ctti.canigo.services.logging.LoggingService;

import org.apache.commons.io.IOUtils;
import org.openuri.www.ProcesaResponseDocument;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;

/**
 * Classe que actua com a delegat per accedir al servei web sincron de Over
 */
public class OverServiceWrapper implements IOverServiceWrapper, InitializingBean {

	/**
	 * Keys are modalitat names and values must be ProducteModalitat, since the lookup casts them;
	 * any other value type fails with a ClassCastException when the service is built.
	 */
	private HashMap modalitats = new HashMap();

	/**
	 * The same Requeridor object is set on every service instance this bean creates.
	 */
	private Requeridor requeridor;

	/**
	 * Must resolve to an existing directory on the file system; getAxisFile checks this on every
	 * instance request, not at startup.
	 */
	private Resource axisDefinition;

	/**
	 * Truststore per accedir amb SSL. URL del keystore que conté els certificats. Ha de tenir estructura java.net.URL
	 */
	private String trustStoreSSLKeystore;
	
	/**
	 * Tipus de keystore que conté els certificats que confiem.
	 */
	private String trustStoreSSLKeystoreType;
	
	/**
	 * Password del keystore amb els certificats que confiem.
	 */
	private String trustStoreSSLKeystorePassword;
	/**
     * Servei de logs
     */
    private LoggingService loggingService;
    /**
	 * URL del servei per descarregar la documentació
	 */
    private String urlDescarregaDocumentacio;
	
	/**
	 * Obté l'objecte resquidor
	 * @return
	 */
	public Requeridor getRequeridor() {
		return requeridor;
	}

	public HashMap getModalitats() {
		return modalitats;
	}
	public void setModalitats(HashMap modalitats) {
		this.modalitats = modalitats;
	}
	public void setRequeridor(Requeridor requeridor) {
		this.requeridor = requeridor;
	}
	
	/**
	 * Spring calls this after all setters have run. The truststore goes through static
	 * SSLConfiguration calls only when all three values are set; if any one is null, SSL is left
	 * untouched and only a message key is logged, and only if a logging service was injected.
	 */
	public void afterPropertiesSet() throws Exception {
		if (trustStoreSSLKeystore!=null && trustStoreSSLKeystorePassword!=null && trustStoreSSLKeystoreType!=null){		
			SSLConfiguration.setTrustStoreSSLKeystore(trustStoreSSLKeystore);
			SSLConfiguration.setTrustStoreSSLKeystoreType(trustStoreSSLKeystoreType);
			SSLConfiguration.setTrustStoreSSLKeystorePassword(trustStoreSSLKeystorePassword);
			SSLConfiguration.initSSL();
		}else{			
			if (loggingService!=null){
				// super.getClass() returns the runtime class, so this is the same as getClass().
				loggingService.getLog(super.getClass()).info("over.params.ssl.incomplets");
			}
		}
	}
	/**
	 * @see OverServiceWrapper#getOverWebServiceSincronInstance(String)
	 */
	public IOverServiceSincron getOverWebServiceSincronInstance(
			String modalitat) {
		IOverServiceSincron result;
		// A modalitat missing from the map is rejected with over.modalitat.indefinida before the
		// Axis directory is looked at.
		if (modalitats.containsKey(modalitat)){
			try{
				// Each call builds a new instance. Errors from getAxisFile are already
				// WrappedCheckedException, so they pass through the OverException catch below.
				result = OverServiceFactory.getOverWSSincronServiceInstance(getAxisFile());
				result.setProducteModalitat((ProducteModalitat)modalitats.get(modalitat));
				result.setRequeridor(this.requeridor);
				return result;
			}catch (OverException e) {
				// Only the message key is reported here; the caught OverException is not attached
				// as the cause.
				throw new WrappedCheckedException(prepareDetails("over.no.es.troba.definicio.axis"));											
			}
		}else{
			throw new WrappedCheckedException(prepareDetails("over.modalitat.indefinida"));									
		}
	}
	
	/**
	 * Afegeix la informació necessària per a poder mostrar objectes d'excepció amigables pel log
	 * @param errorMessage
	 * @return
	 */
	ExceptionDetails prepareDetails(String errorMessage){
		ExceptionDetails details;
		details = new ExceptionDetails();							
		details.setLayer(Layer.SERVICES);
		details.setLevel(Level.ERROR);
		details.setSubsystem(Subsystem.UNDEFINED);
		// A null message falls back to the generic key over.excepcio; the error code and the
		// message always hold the same text.
		if (errorMessage==null){
			details.setErrorCode("over.excepcio");
			details.setErrorMessage("over.excepcio");
		}else{
			details.setErrorCode(errorMessage);
			details.setErrorMessage(errorMessage);
		}
		return details;
	}
	/**
	 * @see OverServiceWrapper#prepareDetails(String)
	 */
	ExceptionDetails prepareDetails(){
		return prepareDetails(null);
	}
	/**
	 * Obté un objecte File a partir de la ruta definida a esta classe
	 * @return
	 */
	private File getAxisFile() {
		File axisFile;
		try {
			axisFile = this.axisDefinition.getFile();
			// A path that exists but is a regular file, or that does not exist, falls through to
			// the error below.
			if (axisFile.exists() && axisFile.isDirectory()) {
			    return axisFile;
			}
		} catch (IOException e) {
			// An IOException, for example from a resource that cannot be resolved as a file, is
			// wrapped with the generic over.excepcio details.
			throw new WrappedCheckedException(e, prepareDetails());						
		}
		throw new WrappedCheckedException(prepareDetails("over.no.es.troba.definicio.axis"));								
	}
	
	/**
	 * Obté el recurs amb el directori de la definició d'axis
	 * @return
	 */
	public Resource getAxisDefinition() {
		return axisDefinition;
	}
	public void setAxisDefinition(Resource axisDefinition) {
		this.axisDefinition = axisDefinition;
	}
	/**
	 * @see OverServiceWrapper#ferPeticioAlServei(IOverServiceSincron)
	 */
	public ProcesaResponseDocument ferPeticioAlServei(IOverServiceSincron serviceSincron) {
		try {
			return serviceSincron.ferPeticioAlServei();
		} catch (OverException e) {
			// The message is the toString of the deepest cause: an OverException wrapping an
			// IOException with message timeout yields java.io.IOException: timeout. If there is no
			// cause, it is the exception's own message.
			throw new WrappedCheckedException(e, prepareDetails(OverExceptionUtils.getOriginalCause(e)));			
		}
		

	}
	/**
	 * @see OverServiceWrapper#extreuDadesEspecifiques(IOverServiceSincron, ProcesaResponseDocument)
	 */
	public List extreuDadesEspecifiques(IOverServiceSincron serviceSincron ,ProcesaResponseDocument responseDocument) {
		try {
			return serviceSincron.getDadesEspecifiquesResposta(responseDocument);
		} catch (OverException e) {			
			// Unlike ferPeticioAlServei, this uses the OverException's own message, not the
			// deepest cause.
			throw new WrappedCheckedException(e, prepareDetails(e.getMessage()));			
		}
	 }
	/**
	 * @see OverServiceWrapper#obtenirResultatPeticio(IOverServiceSincron, ProcesaResponseDocument)
	 */
	public EstatSincron obtenirResultatPeticio(IOverServiceSincron wsSincron, ProcesaResponseDocument responseDocument){
		try {
			return wsSincron.getEstatPeticio(responseDocument);
		} catch (OverException e) {
			throw new WrappedCheckedException(e, prepareDetails(e.getMessage()));						
		}
	}
	
	/**
	 * @see OverServiceWrapper#descarregaDocumentacioURL
	 */
	public byte[] descarregaDocumentacioURL(String identificadorDocument) throws Exception{
	    
        // The URL is a plain concatenation: a base ending in id= plus identifier 42 gives id=42,
        // with no encoding. A null base makes the StringBuffer constructor throw
        // NullPointerException, and a null identifier appends the text null.
        StringBuffer sb = new StringBuffer(getUrlDescarregaDocumentacio());
        sb.append(identificadorDocument);
        URL feed = new URL(sb.toString());
        URLConnection con;
        con = feed.openConnection();
        // The whole response body is read into memory. MalformedURLException and IOException
        // propagate unwrapped, unlike the other service methods.
        return IOUtils.toByteArray(con.getInputStream());
	}
	
	

	public String getTrustStoreSSLKeystore() {
		return trustStoreSSLKeystore;
	}
	public void setTrustStoreSSLKeystore(String trustStoreSSLKeystore) {
		this.trustStoreSSLKeystore = trustStoreSSLKeystore;
	}
	public String getTrustStoreSSLKeystoreType() {
		return trustStoreSSLKeystoreType;
	}
	public void setTrustStoreSSLKeystoreType(String trustStoreSSLKeystoreType) {
		this.trustStoreSSLKeystoreType = trustStoreSSLKeystoreType;
	}
	public String getTrustStoreSSLKeystorePassword() {
		return trustStoreSSLKeystorePassword;
	}
	public void setTrustStoreSSLKeystorePassword(
			String trustStoreSSLKeystorePassword) {
		this.trustStoreSSLKeystorePassword = trustStoreSSLKeystorePassword;
	}
	public LoggingService getLoggingService() {
		return loggingService;
	}

	public void setLoggingService(LoggingService loggingService) {
		this.loggingService = loggingService;
	}

    public String getUrlDescarregaDocumentacio() {
        return urlDescarregaDocumentacio;
    }

    public void setUrlDescarregaDocumentacio(String urlDescarregaDocumentacio) {
        this.urlDescarregaDocumentacio = urlDescarregaDocumentacio;
    }
	
}
