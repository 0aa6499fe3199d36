package statistika.gui.graph;

/**
 * Osa grafu: rozsah v souřadnicích grafu a krok jejích značek
 *
 */
public class Axis {

	//počátek a konec osy v souřadnicích grafu
	private float startPoint;
	private float endPoint;

	//krok značek v souřadnicích grafu
	private float cooStep;

	//délka značky v pixelech
	private float panelStep;

	/**
	 * Konstruktor nastaví rozsah a kroky osy
	 * @param startPoint počátek osy
	 * @param endPoint konec osy
	 * @param cooStep krok značek v souřadnicích grafu
	 * @param panelStep délka značky v pixelech
	 */
	public Axis(float startPoint, float endPoint, float cooStep, 
			float panelStep) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.cooStep = cooStep;
		this.panelStep = panelStep;
	}

	public float getStartPoint() {
		return startPoint;
	}

	public float getEndPoint() {
		return endPoint;
	}

	public float getCooStep() {
		return cooStep;
	}

	public float getPanelStep() {
		return panelStep;
	}
}
