package statistika.gui.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.mathutil.BasicOperation;

/**
 * Grafové plátno se souřadným systémem a body, které lze myší přidávat, 
 * přesouvat a mazat
 *
 */
public class Graph extends JPanel implements MouseListener, MouseMotionListener {

	private static final long serialVersionUID = -4410563227095125047L;

	//poloměr vykresleného bodu v pixelech
	private static final int POINT_RADIUS = 3;

	//souřadný systém grafu
	private CoordinateSystem cooSystem;

	//nástroje pro převody souřadnic a kreslení
	protected GraphTools graphTools;

	//panel, ve kterém je graf umístěn
	protected JPanel parent;

	//zda se u značek os vypisují jejich hodnoty
	private boolean isMainStepsLabel;

	//body grafu v souřadnicích grafu
	private ArrayList<Point> pointList = new ArrayList<Point>();

	//příjemci událostí o změně grafu
	private ArrayList<GraphChangeListener> listeners = 
		new ArrayList<GraphChangeListener>();

	//bod, který se právě přesouvá myší
	private Point movedPoint = null;

	/**
	 * Konstruktor vytvoří souřadný systém a nástroje grafu
	 * @param xCooStart počátek osy x
	 * @param xCooEnd konec osy x
	 * @param xCooStep krok značek osy x
	 * @param xPanelStep délka značek osy x v pixelech
	 * @param yCooStart počátek osy y
	 * @param yCooEnd konec osy y
	 * @param yCooStep krok značek osy y
	 * @param yPanelStep délka značek osy y v pixelech
	 * @param isMainStepsLabel zda se u značek vypisují hodnoty
	 * @param parent panel, ve kterém je graf umístěn
	 */
	public Graph(float xCooStart, float xCooEnd, float xCooStep, 
				float xPanelStep, float yCooStart, float yCooEnd, 
				float yCooStep, float yPanelStep, 
				boolean isMainStepsLabel, JPanel parent) {
		this.isMainStepsLabel = isMainStepsLabel;
		this.parent = parent;
		initTools(new CoordinateSystem(
				new Axis(xCooStart, xCooEnd, xCooStep, xPanelStep),
				new Axis(yCooStart, yCooEnd, yCooStep, yPanelStep)));
		setPreferredSize(new Dimension(GuiConstants.GRAPH_WIDTH, 
				GuiConstants.GRAPH_HEIGHT));
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * Metoda nastaví souřadný systém a nástroje grafu
	 * @param cooSystem souřadný systém grafu
	 */
	protected void initTools(CoordinateSystem cooSystem) {
		this.cooSystem = cooSystem;
		graphTools = new GraphTools(this);
	}

	/**
	 * Metoda vykreslí kreslicí plochu, osy se značkami a body grafu
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;
		int left = GraphTools.LEFT_MARGIN;
		int top = GraphTools.TOP_MARGIN;
		int right = getWidth() - GraphTools.RIGHT_MARGIN;
		int bottom = getHeight() - GraphTools.BOTTOM_MARGIN;

		g2d.setColor(GuiConstants.GRAPH_BG_COLOR);
		g2d.fillRect(left, top, right - left, bottom - top);
		g2d.setColor(Color.BLACK);
		g2d.drawLine(left, bottom, right, bottom);
		g2d.drawLine(left, bottom, left, top);

		FontMetrics fm = g2d.getFontMetrics();
		Axis xAxis = cooSystem.getXAxis();
		int tick = Math.round(xAxis.getPanelStep());
		for (float value : getSteps(xAxis)) {
			int x = Math.round(graphTools.rescaleXFromCooToPanel(value));
			g2d.drawLine(x, bottom, x, bottom + tick);
			if (isMainStepsLabel) {
				String label = BasicOperation.formatNumber(value, "#.##");
				g2d.drawString(label, x - fm.stringWidth(label) / 2, 
						bottom + tick + fm.getAscent());
			}
		}
		Axis yAxis = cooSystem.getYAxis();
		tick = Math.round(yAxis.getPanelStep());
		for (float value : getSteps(yAxis)) {
			int y = Math.round(graphTools.rescaleYFromCooToPanel(value));
			g2d.drawLine(left - tick, y, left, y);
			if (isMainStepsLabel) {
				String label = BasicOperation.formatNumber(value, "#.##");
				g2d.drawString(label, left - tick - 2 - fm.stringWidth(label), 
						y + fm.getAscent() / 2);
			}
		}

		for (Point point : pointList) {
			g2d.fillOval(Math.round(graphTools.rescaleXFromCooToPanel(point.X))
					- POINT_RADIUS, Math.round(graphTools
					.rescaleYFromCooToPanel(point.Y)) - POINT_RADIUS, 
					2 * POINT_RADIUS + 1, 2 * POINT_RADIUS + 1);
		}
	}

	//hodnoty značek osy od jejího počátku po konec
	private float[] getSteps(Axis axis) {
		int count = Math.round((axis.getEndPoint() - axis.getStartPoint()) 
				/ axis.getCooStep());
		float[] steps = new float[count + 1];
		for (int i = 0; i <= count; i++) {
			steps[i] = axis.getStartPoint() + i * axis.getCooStep();
		}
		return steps;
	}

	//bod grafu pod zadaným pixelem plátna, nebo null
	private Point getPointByPanel(int x, int y) {
		for (Point point : pointList) {
			if (Math.abs(graphTools.rescaleXFromCooToPanel(point.X) - x) 
					<= POINT_RADIUS + 1 && Math.abs(graphTools
					.rescaleYFromCooToPanel(point.Y) - y) <= POINT_RADIUS + 1) {
				return point;
			}
		}
		return null;
	}

	/**
	 * Levé kliknutí na volné místo přidá bod, pravé kliknutí na bod ho smaže
	 */
	@Override
	public void mouseClicked(MouseEvent mEvent) {
		Point point = getPointByPanel(mEvent.getX(), mEvent.getY());
		if (mEvent.getButton() == MouseEvent.BUTTON1 && point == null 
				&& graphTools.isInGraphByPanel(
						new Point(mEvent.getX(), mEvent.getY()))) {
			pointList.add(new Point(
					BasicOperation.round(graphTools.rescaleXFromPanelToCoo(
							mEvent.getX())), 
					BasicOperation.round(graphTools.rescaleYFromPanelToCoo(
							mEvent.getY()))));
		} else if (mEvent.getButton() == MouseEvent.BUTTON3 && point != null) {
			pointList.remove(point);
		} else {
			return;
		}
		fireGraphChange();
		repaint();
	}

	/**
	 * Stisk levého tlačítka na bodu začne jeho přesun
	 */
	@Override
	public void mousePressed(MouseEvent mEvent) {
		if (mEvent.getButton() == MouseEvent.BUTTON1) {
			movedPoint = getPointByPanel(mEvent.getX(), mEvent.getY());
		}
	}

	/**
	 * Tažení přesouvá uchopený bod v rámci kreslicí plochy
	 */
	@Override
	public void mouseDragged(MouseEvent mEvent) {
		if (movedPoint != null && graphTools.isInGraphByPanel(
				new Point(mEvent.getX(), mEvent.getY()))) {
			movedPoint.X = BasicOperation.round(
					graphTools.rescaleXFromPanelToCoo(mEvent.getX()));
			movedPoint.Y = BasicOperation.round(
					graphTools.rescaleYFromPanelToCoo(mEvent.getY()));
			fireGraphChange();
			repaint();
		}
	}

	/**
	 * Uvolnění tlačítka ukončí přesun bodu
	 */
	@Override
	public void mouseReleased(MouseEvent mEvent) {
		movedPoint = null;
	}

	@Override
	public void mouseMoved(MouseEvent mEvent) {
	}

	@Override
	public void mouseEntered(MouseEvent mEvent) {
	}

	@Override
	public void mouseExited(MouseEvent mEvent) {
	}

	/**
	 * Metoda přidá příjemce událostí o změně grafu
	 */
	public void addGraphChangeListener(GraphChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Metoda oznámí změnu grafu příjemcům v pořadí, v jakém byli přidáni
	 */
	public void fireGraphChange() {
		for (GraphChangeListener listener : listeners) {
			listener.graphChange();
		}
	}

	public CoordinateSystem getCooSystem() {
		return cooSystem;
	}

	public ArrayList<Point> getPointList() {
		return pointList;
	}

	/**
	 * Metoda smaže všechny body grafu
	 */
	public void clearPointList() {
		pointList.clear();
		fireGraphChange();
		repaint();
	}
}
