package statistika.gui.graph;

/**
 * Souřadný systém grafu tvořený osou x a osou y
 *
 */
public class CoordinateSystem {

	//osy grafu
	private Axis xAxis;
	private Axis yAxis;

	/**
	 * Konstruktor nastaví osy souřadného systému
	 * @param xAxis osa x
	 * @param yAxis osa y
	 */
	public CoordinateSystem(Axis xAxis, Axis yAxis) {
		this.xAxis = xAxis;
		this.yAxis = yAxis;
	}

	public Axis getXAxis() {
		return xAxis;
	}

	public Axis getYAxis() {
		return yAxis;
	}
}
