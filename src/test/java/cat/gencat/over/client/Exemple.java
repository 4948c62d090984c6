/*
 * Loads the Spring context, takes the overServiceWrapper bean and, for each of two modalities,
 * gets a service, sends its request and prints the status code and specific data read from that
 * one response. It then prints DOC-1's size in bytes and the error for an unknown modality.
 */
package cat.gencat.over.client;

import cat.gencat.over.peticio.core.IOverServiceSincron;

import org.openuri.www.ProcesaResponseDocument;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Exemple: carrega el context de Spring amb el delegat d'OVER i fa una petició per cada modalitat.
 */
public class Exemple {

	public static void main(String[] args) throws Exception {
		IOverServiceWrapper wrapper = (IOverServiceWrapper) new ClassPathXmlApplicationContext("over-context.xml").getBean("overServiceWrapper");
		String[] modalitats = {"padro", "cadastre"};
		for (int i = 0; i < modalitats.length; i++) {
			IOverServiceSincron servei = wrapper.getOverWebServiceSincronInstance(modalitats[i]);
			ProcesaResponseDocument resposta = wrapper.ferPeticioAlServei(servei);
			System.out.println(modalitats[i] + ": estat " + wrapper.obtenirResultatPeticio(servei, resposta).getCodiEstat()
					+ ", dades " + wrapper.extreuDadesEspecifiques(servei, resposta));
		}
		System.out.println("DOC-1: " + wrapper.descarregaDocumentacioURL("DOC-1").length + " bytes");
		try {
			// Only a RuntimeException is caught here, so the wrapper must report an unknown
			// modality unchecked.
			wrapper.getOverWebServiceSincronInstance("desconeguda");
		} catch (RuntimeException e) {
			System.out.println("desconeguda: " + e.getMessage());
		}
	}
}
