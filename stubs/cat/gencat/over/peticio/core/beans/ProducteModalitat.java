// Substitut del bean del client core d'OVER amb el producte i la modalitat d'una petició.
package cat.gencat.over.peticio.core.beans;

public class ProducteModalitat {

	private String producte;
	private String modalitat;

	public String getProducte() {
		return producte;
	}
	public void setProducte(String producte) {
		this.producte = producte;
	}
	public String getModalitat() {
		return modalitat;
	}
	public void setModalitat(String modalitat) {
		this.modalitat = modalitat;
	}
}
