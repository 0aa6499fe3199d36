package statistika.gui.graph;

/**
 * Bod grafu, v souřadnicích grafu nebo v pixelech plátna
 *
 */
public class Point {

	//souřadnice bodu
	public float X;
	public float Y;

	/**
	 * Konstruktor nastaví souřadnice bodu
	 * @param x souřadnice x
	 * @param y souřadnice y
	 */
	public Point(float x, float y) {
		X = x;
		Y = y;
	}

	/**
	 * Body jsou shodné, mají-li stejné souřadnice
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Point)) {
			return false;
		}
		Point point = (Point) obj;
		return Float.compare(X, point.X) == 0 && Float.compare(Y, point.Y) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * Float.hashCode(X) + Float.hashCode(Y);
	}
}
