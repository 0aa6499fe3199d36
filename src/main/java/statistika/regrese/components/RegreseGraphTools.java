/*
 * Adds colored drawing to the graph tools. A Line is drawn as a full line clipped to the plot
 * rectangle. It is intersected with the rectangle's four edges, and the first two distinct
 * intersections that fall inside the graph are joined. drawColoredLinesByCoo cycles through the
 * given colors, and each colored draw restores the previous color afterwards.
 */
package statistika.regrese.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

import statistika.gui.graph.Graph;
import statistika.gui.graph.GraphTools;
import statistika.gui.graph.Line;
import statistika.gui.graph.Point;

/**
* Třída poskytuje řadu metod pro práci
* s grafovým plátnem  ´Graph´.
* 
* 
*/
public class RegreseGraphTools extends GraphTools {

	
	public RegreseGraphTools(Graph graph) {
		super(graph);
	}
	
	// kreslí přímku oříznutou na průsečíky s okrajem grafu
	public void drawColoredLineByCoo(Line line, Graphics2D g2d, Color color) {
		
		// The four corners are taken one unit inside the axis ends. Joined in order a-b, b-c, c-d,
		// d-a, they form the rectangle's four edges.
		Point aCorner = new Point(graph.getCooSystem().getXAxis().getStartPoint() 
								+1
								, graph.getCooSystem().getYAxis().
								getStartPoint()+1
								);
		Point bCorner = new Point(graph.getCooSystem().getXAxis()
								.getEndPoint()-1
								, graph.getCooSystem().getYAxis().
								getStartPoint()+1
								);
		Point cCorner = new Point(graph.getCooSystem().getXAxis()
								.getEndPoint()-1
								, graph.getCooSystem().getYAxis()
								.getEndPoint()-1
								);
								
		Point dCorner = new Point(graph.getCooSystem().getXAxis().
								getStartPoint()+1
								, graph.getCooSystem().getYAxis().getEndPoint()-1
								);
		// An edge the line does not meet yields null, which the loop below skips.
		Point[] points = new Point[] {line.getIntersection(new Line(aCorner, bCorner)), 
									  line.getIntersection(new Line(bCorner, cCorner)),
									  line.getIntersection(new Line(cCorner, dCorner)),
									  line.getIntersection(new Line(dCorner, aCorner))};
		
		Point firstPont =  null;
		Point secondPoint = null;
		// The first accepted intersection becomes firstPont. A later one that differs becomes
		// secondPoint, so a line passing exactly through a corner, which meets two edges at the
		// same point, is not paired with itself.
		for(Point point : points) {
			if(point != null && isInGraphByPanel(new Point(
					rescaleXFromCooToPanel(point.X), 
					rescaleYFromCooToPanel(point.Y)))) {
				if(firstPont == null) {
					firstPont = point;
				} else if(!firstPont.equals(point))  {
					secondPoint = point;
				}
			}
		}
		drawColoredAbscisseByCoo(new Line(firstPont, secondPoint), g2d, color);
		
	}
	
	public void drawColoredLinesByCoo(ArrayList<Line> lineList, Graphics2D g2d, 
			Color[] colors) {
		int lineCounter = 0;
		for(Line line: lineList) {
			// Colors repeat cyclically; with five colors, the sixth line reuses colors[0].
			drawColoredLineByCoo(line, g2d, colors[lineCounter % 
			                                       colors.length]);
			lineCounter++;
		}
	}
	
	public void drawColoredAbscisseByCoo(Line line, Graphics2D g2d, 
												Color color) {

		// The caller's color is saved and restored so that later drawing on the same Graphics2D is
		// not tinted.
		Color defaultColor = g2d.getColor();
		g2d.setColor(color);
		super.drawAbscisseByCoo(line, g2d);
		g2d.setColor(defaultColor);
	}

	
}
