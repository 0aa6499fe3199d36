/*
 * Checks the least-squares estimate and MSE on three known points, and the null result when there
 * are fewer than two distinct x values.
 */
package statistika.mathutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import statistika.gui.graph.Line;
import statistika.gui.graph.Point;

/**
 * Test pravidel odhadu metodou nejmenších čtverců a MSE
 *
 */
public class BasicOperationTest {

	@Test
	public void estimateAndMseOfKnownData() {
		ArrayList<Point> points = new ArrayList<Point>(Arrays.asList(
				new Point(20, 30), new Point(10, 10), new Point(30, 20)));
		// The means of x and y are both 20, sxx is 200 and sxy is 100, so b = 0.5 and a = 10,
		// giving endpoints (10,15) and (30,25).
		Line line = BasicOperation.getRegreseLine(points);
		assertEquals(new Point(10, 15), line.xPoint);
		assertEquals(new Point(30, 25), line.yPoint);
		// The residuals 10, -5 and -5 square to a sum of 150, and dividing by 3 gives 50.
		assertEquals(50, BasicOperation.getMSE(line, points), 1e-6);
		assertEquals(200 / 3.0, BasicOperation.getMSE(
				new Line(new Point(0, 0), new Point(10, 10)), points), 1e-6);
		assertEquals(0, BasicOperation.getMSE(line, new ArrayList<Point>()), 0);
	}

	@Test
	public void noEstimateForFewerThanTwoXValues() {
		assertNull(BasicOperation.getRegreseLine(new ArrayList<Point>()));
		assertNull(BasicOperation.getRegreseLine(new ArrayList<Point>(
				Arrays.asList(new Point(10, 10), new Point(10, 30)))));
	}
}
