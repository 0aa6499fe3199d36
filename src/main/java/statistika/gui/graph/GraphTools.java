package statistika.gui.graph;

import java.awt.Graphics2D;

/**
 * Třída poskytuje převody mezi pixely plátna a souřadnicemi grafu 
 * a kreslení v souřadnicích grafu
 *
 */
public class GraphTools {

	//okraje kreslicí plochy v pixelech, vlevo a dole je místo pro popisky os
	public static final int LEFT_MARGIN = 35;
	public static final int RIGHT_MARGIN = 15;
	public static final int TOP_MARGIN = 15;
	public static final int BOTTOM_MARGIN = 25;

	//grafové plátno, se kterým třída pracuje
	protected Graph graph;

	/**
	 * Konstruktor nastaví grafové plátno
	 * @param graph grafové plátno
	 */
	public GraphTools(Graph graph) {
		this.graph = graph;
	}

	/**
	 * Metoda převede x z pixelů plátna na souřadnici grafu
	 */
	public float rescaleXFromPanelToCoo(float x) {
		Axis axis = graph.getCooSystem().getXAxis();
		return axis.getStartPoint() + (x - LEFT_MARGIN) 
				* (axis.getEndPoint() - axis.getStartPoint()) / getPlotWidth();
	}

	/**
	 * Metoda převede y z pixelů plátna na souřadnici grafu (y roste nahoru)
	 */
	public float rescaleYFromPanelToCoo(float y) {
		Axis axis = graph.getCooSystem().getYAxis();
		return axis.getStartPoint() + (getPlotBottom() - y) 
				* (axis.getEndPoint() - axis.getStartPoint()) / getPlotHeight();
	}

	/**
	 * Metoda převede souřadnici x grafu na pixely plátna
	 */
	public float rescaleXFromCooToPanel(float x) {
		Axis axis = graph.getCooSystem().getXAxis();
		return LEFT_MARGIN + (x - axis.getStartPoint()) * getPlotWidth() 
				/ (axis.getEndPoint() - axis.getStartPoint());
	}

	/**
	 * Metoda převede souřadnici y grafu na pixely plátna
	 */
	public float rescaleYFromCooToPanel(float y) {
		Axis axis = graph.getCooSystem().getYAxis();
		return getPlotBottom() - (y - axis.getStartPoint()) * getPlotHeight() 
				/ (axis.getEndPoint() - axis.getStartPoint());
	}

	/**
	 * Metoda vrací, zda bod zadaný v pixelech leží v kreslicí ploše grafu
	 */
	public boolean isInGraphByPanel(Point point) {
		return point.X >= LEFT_MARGIN 
				&& point.X <= graph.getWidth() - RIGHT_MARGIN
				&& point.Y >= TOP_MARGIN && point.Y <= getPlotBottom();
	}

	/**
	 * Metoda nakreslí úsečku mezi body přímky zadanými v souřadnicích grafu
	 */
	public void drawAbscisseByCoo(Line line, Graphics2D g2d) {
		g2d.drawLine(Math.round(rescaleXFromCooToPanel(line.xPoint.X)), 
				Math.round(rescaleYFromCooToPanel(line.xPoint.Y)), 
				Math.round(rescaleXFromCooToPanel(line.yPoint.X)), 
				Math.round(rescaleYFromCooToPanel(line.yPoint.Y)));
	}

	//šířka kreslicí plochy v pixelech
	private float getPlotWidth() {
		return graph.getWidth() - LEFT_MARGIN - RIGHT_MARGIN;
	}

	//výška kreslicí plochy v pixelech
	private float getPlotHeight() {
		return getPlotBottom() - TOP_MARGIN;
	}

	//spodní okraj kreslicí plochy v pixelech
	private float getPlotBottom() {
		return graph.getHeight() - BOTTOM_MARGIN;
	}
}
