/*
 * Draws the regression canvas and switches between two input modes. In point edit mode, mouse
 * events go to the inherited Graph handling, which enters points. Otherwise a left-button press,
 * drag and release draws a segment whose ends are rounded graph coordinates. The segment is kept
 * in lineList, up to as many lines as there are colors. paint draws each stored line stretched to
 * the plot edges, then the regression line, then the segment still being dragged. Line changes are
 * reported to listeners through fireGraphChange.
 */
package statistika.regrese.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.gui.graph.CoordinateSystem;
import statistika.gui.graph.Graph;
import statistika.gui.graph.Line;
import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Grafové plátno pro formulář zadání regrese
 *
 */
public class RegreseGraph extends Graph {

	//zda je v grafovém plátně možné přidat/editovat sadu bodů
	private boolean pointEditMode = true;
	
	//přímka vytvořená myší, která se následovně přidá do listu `lineList`
	private Line actualLine;
	
	//pole odstínů, kterými se kreslí zadané přímky
	private Color[] lineColors;
	
	//regresní přímka
	private Line odhadLine = null;
	/**
	 * This list stays the same object for the canvas's lifetime; setLineList copies into it, so a
	 * reference obtained from getLineList stays current.
	 */
	private ArrayList<Line> lineList = new ArrayList<Line>();

	private static final long serialVersionUID = 7323721990321507695L;

	public RegreseGraph(float xCooStart, float xCooEnd, float xCooStep, 
						float xPanelStep, float yCooStart, float yCooEnd, 
						float yCooStep, float yPanelStep, 
						boolean isMainStepsLabel, JPanel parent, 
						Color[] lineColors) {
		super(xCooStart, xCooEnd, xCooStep, xPanelStep, yCooStart, yCooEnd, 
				 yCooStep, yPanelStep, isMainStepsLabel, parent);
		// The array's length is the cap that the mouse handlers check; with an empty array no line
		// can be started.
		this.lineColors = lineColors;
	}

	@Override
	protected void initTools(CoordinateSystem cooSystem) {
		super.initTools(cooSystem);
		// The inherited tools are replaced after super.initTools runs, which lets paint cast
		// graphTools to RegreseGraphTools.
		graphTools = new RegreseGraphTools(this);
	}


	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2d = (Graphics2D)g;
		
		((RegreseGraphTools)graphTools).drawColoredLinesByCoo(lineList, g2d, 
																lineColors);
		// The regression line is painted after the user lines so it lies on top of them.
		if(odhadLine != null) {
			((RegreseGraphTools)graphTools).drawColoredLineByCoo(odhadLine, 
																 g2d, 
												GuiConstants.ODHAD_LINE_COLOR);
		}
		// The segment in progress is drawn only between its two ends, not extended to the edges,
		// so it shows exactly what is being dragged.
		if(actualLine != null && actualLine.allNotNull()) {
			graphTools.drawAbscisseByCoo(actualLine, g2d);
		}
	}


	@Override
	public void mouseClicked(MouseEvent mEvent) {
		// Clicks are ignored in line mode; lines are built only from press, drag and release.
		if(isPointEditMode()) {
			super.mouseClicked(mEvent);
		}
	}

	@Override
	public void mousePressed(MouseEvent mEvent) {

		if(isPointEditMode()) {
			super.mousePressed(mEvent);
		} else if(lineList.size() < lineColors.length) {
			
			// A line starts only with the left button inside the plot area. The pixel position is
			// converted to graph coordinates and rounded, so both ends fall on rounded coordinate
			// values. The parent is repainted even when no line starts.
			if (graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x,
					mEvent.getPoint().y)) && mEvent.getButton() == 
					MouseEvent.BUTTON1) {

				Point p = new Point(
						BasicOperation.round(graphTools.rescaleXFromPanelToCoo(
								mEvent.getPoint().x)), BasicOperation
								.round(graphTools.rescaleYFromPanelToCoo(
										mEvent.getPoint().y)));
				actualLine = new Line(p);
			}
			parent.repaint();
		}

	}

	@Override
	public void mouseDragged(MouseEvent mEvent) {

		if(isPointEditMode()) {
			super.mouseDragged(mEvent);
		} else if(lineList.size() < lineColors.length) {
			
			// Dragging moves the end point only after a press has created actualLine; drags that
			// began outside the plot do nothing.
			if (actualLine != null) {

				Point p = new Point(
						BasicOperation.round(graphTools.rescaleXFromPanelToCoo(
								mEvent.getPoint().x)), BasicOperation
								.round(graphTools.rescaleYFromPanelToCoo(
										mEvent.getPoint().y)));
				actualLine.yPoint = p;
			}
			parent.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent mEvent) {

		if(isPointEditMode()) {
			super.mouseReleased(mEvent);
		} else if(lineList.size() <  lineColors.length) {
			
			if (actualLine != null && mEvent.getButton() == 
									  MouseEvent.BUTTON1) {

				Point p = new Point(
						BasicOperation.round(graphTools.
								rescaleXFromPanelToCoo(
										mEvent.getPoint().x)), 
										BasicOperation.round(graphTools.
												rescaleYFromPanelToCoo(
														mEvent.getPoint().y)));
				// A release on the same rounded point as the press gives a zero-length line, which
				// is dropped. actualLine is cleared either way so the next press starts fresh.
				if (!actualLine.xPoint.equals(p)){
					actualLine.yPoint = p;
					lineList.add(actualLine);
				}
				
				actualLine = null;

			}
			// Listeners are notified after every release in line mode, even when no line was
			// added.
			parent.repaint();
			fireGraphChange();

		}

	}

	public boolean isPointEditMode() {
		return pointEditMode;
	}

	public void setPointEditMode(boolean pointEditMode) {
		this.pointEditMode = pointEditMode;
	}

	public ArrayList<Line> getLineList() {
		return lineList;
	}

	/**
	 * The given lines are copied without checking them against the lineColors cap.
	 */
	public void setLineList(ArrayList<Line> lineList) {
		this.lineList.clear();
		this.lineList.addAll(lineList);
		fireGraphChange();
		this.repaint();
		
	}
	
	public void clearLineList() {
		lineList.clear();
		fireGraphChange();
		this.repaint();
	}
	
	/**
	 * This clears lines and then points; the regression line stays until setOdhadLine(null) is
	 * called.
	 */
	public void clearGraph() {
		clearLineList();
		clearPointList();
	}

	public Line getOdhadLine() {
		return odhadLine;
	}

	/**
	 * This neither repaints nor fires a change; RegreseLeftPanel.doOdhadTasks does both after
	 * calling it.
	 */
	public void setOdhadLine(Line odhadLine) {
		this.odhadLine = odhadLine;
	}
}
