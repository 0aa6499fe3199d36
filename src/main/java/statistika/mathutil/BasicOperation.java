package statistika.mathutil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import statistika.gui.graph.Line;
import statistika.gui.graph.Point;

/**
 * Třída poskytuje základní výpočty formulářů: zaokrouhlení, regresní 
 * přímku, střední čtvercovou chybu a formátování čísel
 *
 */
public class BasicOperation {

	/**
	 * Metoda zaokrouhlí souřadnici grafu na celé číslo
	 * @param value souřadnice
	 * @return nejbližší celé číslo
	 */
	public static float round(float value) {
		return Math.round(value);
	}

	/**
	 * Metoda vrací regresní přímku y = a + b·x odhadnutou metodou nejmenších 
	 * čtverců, danou body při nejmenším a největším x
	 * @param points body grafu
	 * @return regresní přímka, nebo null pro méně než dvě různé hodnoty x
	 */
	public static Line getRegreseLine(ArrayList<Point> points) {
		double sumX = 0;
		double sumY = 0;
		float minX = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		for (Point point : points) {
			sumX += point.X;
			sumY += point.Y;
			minX = Math.min(minX, point.X);
			maxX = Math.max(maxX, point.X);
		}
		if (!(minX < maxX)) {
			return null;
		}
		double meanX = sumX / points.size();
		double meanY = sumY / points.size();
		double sxx = 0;
		double sxy = 0;
		for (Point point : points) {
			sxx += (point.X - meanX) * (point.X - meanX);
			sxy += (point.X - meanX) * (point.Y - meanY);
		}
		double b = sxy / sxx;
		double a = meanY - b * meanX;
		return new Line(new Point(minX, (float) (a + b * minX)), 
				new Point(maxX, (float) (a + b * maxX)));
	}

	/**
	 * Metoda vrací střední čtvercovou chybu bodů vůči přímce
	 * @param line přímka daná dvěma body
	 * @param points body grafu
	 * @return průměr čtverců odchylek, 0 pro žádné body
	 */
	public static double getMSE(Line line, ArrayList<Point> points) {
		if (points.isEmpty()) {
			return 0;
		}
		double slope = (double) (line.yPoint.Y - line.xPoint.Y) 
				/ (line.yPoint.X - line.xPoint.X);
		double sum = 0;
		for (Point point : points) {
			double error = point.Y - (line.xPoint.Y 
					+ slope * (point.X - line.xPoint.X));
			sum += error * error;
		}
		return sum / points.size();
	}

	/**
	 * Metoda zformátuje číslo podle masky
	 * @param value číslo
	 * @param mask maska ve tvaru <code>DecimalFormat</code>
	 * @return zformátované číslo
	 */
	public static String formatNumber(double value, String mask) {
		return new DecimalFormat(mask).format(value);
	}
}
