// Substitut de la configuració SSL del client core d'OVER: fa del keystore indicat la confiança de les connexions HTTPS.
package cat.gencat.over.peticio.core.conf;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLConfiguration {

	private static String trustStoreSSLKeystore;
	private static String trustStoreSSLKeystoreType;
	private static String trustStoreSSLKeystorePassword;

	public static void setTrustStoreSSLKeystore(String url) {
		trustStoreSSLKeystore = url;
	}
	public static void setTrustStoreSSLKeystoreType(String type) {
		trustStoreSSLKeystoreType = type;
	}
	public static void setTrustStoreSSLKeystorePassword(String password) {
		trustStoreSSLKeystorePassword = password;
	}

	public static void initSSL() throws Exception {
		KeyStore keyStore = KeyStore.getInstance(trustStoreSSLKeystoreType);
		InputStream in = new URL(trustStoreSSLKeystore).openStream();
		try {
			keyStore.load(in, trustStoreSSLKeystorePassword.toCharArray());
		} finally {
			in.close();
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}
}
