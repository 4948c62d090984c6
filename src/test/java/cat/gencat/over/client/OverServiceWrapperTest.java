/*
 * Tests the wrapper through the same Spring context as the example, covering trust-store setup at
 * start-up, per-modality services, request results, error keys and document download. Each test
 * gets its wrapper from a freshly built context, but the default HTTPS socket factory it may
 * change is JVM-wide.
 */
package cat.gencat.over.client;

import static org.junit.Assert.*;

import cat.gencat.over.client.helper.OverConstants;
import cat.gencat.over.client.impl.OverServiceWrapper;
import cat.gencat.over.peticio.core.IOverServiceSincron;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import net.gencat.ctti.canigo.services.exceptions.WrappedCheckedException;
import net.gencat.ctti.canigo.services.logging.LoggingService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.impl.NoOpLog;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;

/**
 * Proves de les feines del delegat d'OVER, connectat pel context de Spring de l'exemple.
 */
public class OverServiceWrapperTest {

	private OverServiceWrapper wrapper;

	@Before
	public void carregaContext() {
		// A new context per test means a new wrapper, so setters called in one test (logging
		// service, Axis definition, trust store) do not reach the next.
		wrapper = (OverServiceWrapper) new ClassPathXmlApplicationContext("over-context.xml").getBean("overServiceWrapper");
	}

	@Test
	public void iniciAmbTrustStoreCompletInstallaLaConfianca() throws Exception {
		// Writes an empty PKCS12 keystore protected by "secret" to a temporary file, giving the
		// wrapper a trust store that loads.
		File keystore = File.createTempFile("truststore", ".p12");
		keystore.deleteOnExit();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		FileOutputStream out = new FileOutputStream(keystore);
		ks.store(out, "secret".toCharArray());
		out.close();
		// Kept so the later assertion can prove that afterPropertiesSet replaced the process-wide
		// default.
		SSLSocketFactory abans = HttpsURLConnection.getDefaultSSLSocketFactory();
		wrapper.setTrustStoreSSLKeystore(keystore.toURI().toString());
		wrapper.setTrustStoreSSLKeystoreType("PKCS12");
		wrapper.setTrustStoreSSLKeystorePassword("secret");
		wrapper.afterPropertiesSet();
		assertNotSame(abans, HttpsURLConnection.getDefaultSSLSocketFactory());
		wrapper.setTrustStoreSSLKeystorePassword("erronia");
		try {
			wrapper.afterPropertiesSet();
			// fail() throws an AssertionError, which the Exception catch below does not swallow,
			// so the test fails if the wrong password is accepted.
			fail();
		} catch (Exception e) {
			// el keystore no es pot carregar
		}
	}

	@Test
	public void iniciSenseTrustStoreRegistraUnAvis() throws Exception {
		final List missatges = new ArrayList();
		// Records every info message, so the assertion checks that the single message logged is
		// the incomplete-parameters key.
		wrapper.setLoggingService(new LoggingService() {
			public Log getLog(Class clazz) {
				return new NoOpLog() {
					public void info(Object missatge) {
						missatges.add(missatge);
					}
				};
			}
		});
		wrapper.setTrustStoreSSLKeystore("file:truststore.p12");
		// With only the location set by this test, start-up must finish without throwing and log
		// rather than install trust.
		wrapper.afterPropertiesSet();
		assertEquals(Arrays.asList(new Object[] {"over.params.ssl.incomplets"}), missatges);
	}

	@Test
	public void cadaModalitatDonaUnServeiAmbElSeuProducteIRequeridor() {
		IOverServiceSincron servei = wrapper.getOverWebServiceSincronInstance("cadastre");
		// The stubbed service echoes the product, modality and requester identifier, so this list
		// shows the values configured for "cadastre".
		List dades = wrapper.extreuDadesEspecifiques(servei, wrapper.ferPeticioAlServei(servei));
		assertEquals(Arrays.asList(new Object[] {"CADASTRE", "TITULARITAT", "12345678Z"}), dades);
	}

	@Test
	public void laPeticioRetornaLEstatOk() {
		IOverServiceSincron servei = wrapper.getOverWebServiceSincronInstance("padro");
		assertEquals(OverConstants.RESPOSTA_OK, wrapper.obtenirResultatPeticio(servei, wrapper.ferPeticioAlServei(servei)).getCodiEstat());
	}

	@Test
	public void modalitatDesconegudaIDefinicioAxisInexistent() {
		assertError("over.modalitat.indefinida", "desconeguda");
		// A missing Axis definition file makes even a known modality fail, with its own key.
		wrapper.setAxisDefinition(new FileSystemResource("no-existeix"));
		assertError("over.no.es.troba.definicio.axis", "padro");
	}

	/**
	 * Any exception other than WrappedCheckedException propagates and fails the calling test.
	 */
	private void assertError(String missatge, String modalitat) {
		try {
			wrapper.getOverWebServiceSincronInstance(modalitat);
			fail();
		} catch (WrappedCheckedException e) {
			assertEquals(missatge, e.getMessage());
		}
	}

	@Test
	public void unaPeticioFallidaDonaLaCausaOriginal() {
		IOverServiceSincron servei = wrapper.getOverWebServiceSincronInstance("padro");
		// The message checked is the inner IllegalArgumentException's toString, not the
		// OverException's key, so the wrapper passes the underlying cause's text.
		servei.setRequeridor(null);
		try {
			wrapper.ferPeticioAlServei(servei);
			fail();
		} catch (WrappedCheckedException e) {
			assertEquals("java.lang.IllegalArgumentException: Requeridor no informat", e.getMessage());
		}
	}

	@Test
	public void descarregaUnDocumentIFallaSiNoHiEs() throws Exception {
		assertEquals("Document de prova descarregat pel client OVER.\n", new String(wrapper.descarregaDocumentacioURL("DOC-1"), "UTF-8"));
		try {
			// A code with no document must raise the checked FileNotFoundException.
			wrapper.descarregaDocumentacioURL("DOC-2");
			fail();
		} catch (FileNotFoundException e) {
			// el document no hi és
		}
	}
}
