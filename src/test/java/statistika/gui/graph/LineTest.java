/*
 * Checks Line.getIntersection on a crossing line, a vertical line met beyond both given segments,
 * and a parallel line.
 */
package statistika.gui.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Test průsečíku přímek, kterým se přímky ořezávají na okraj grafu
 *
 */
public class LineTest {

	@Test
	public void intersectionOfCrossingAndParallelLines() {
		Line diagonal = new Line(new Point(0, 0), new Point(10, 10));
		assertEquals(new Point(5, 5), diagonal.getIntersection(
				new Line(new Point(0, 10), new Point(10, 0))));
		// Here det is 580 and t is 4, so the hit lies past (10,10), which shows the lines are
		// extended beyond their points.
		assertEquals(new Point(40, 40), diagonal.getIntersection(
				new Line(new Point(40, 1), new Point(40, 59))));
		assertNull(diagonal.getIntersection(
				new Line(new Point(0, 5), new Point(10, 15))));
	}
}
