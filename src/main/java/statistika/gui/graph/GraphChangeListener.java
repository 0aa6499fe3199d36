package statistika.gui.graph;

/**
 * Příjemce událostí o změně obsahu grafového plátna
 *
 */
public interface GraphChangeListener {

	/**
	 * Metoda je volána při každé změně bodů nebo přímek v grafu
	 */
	void graphChange();
}
