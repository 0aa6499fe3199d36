package statistika.gui.graph;

/**
 * Přímka daná dvěma body
 *
 */
public class Line {

	//první a druhý bod přímky
	public Point xPoint;
	public Point yPoint;

	/**
	 * Konstruktor nastaví první bod přímky, druhý se doplní později
	 * @param xPoint první bod
	 */
	public Line(Point xPoint) {
		this.xPoint = xPoint;
	}

	/**
	 * Konstruktor nastaví oba body přímky
	 * @param xPoint první bod
	 * @param yPoint druhý bod
	 */
	public Line(Point xPoint, Point yPoint) {
		this.xPoint = xPoint;
		this.yPoint = yPoint;
	}

	/**
	 * Metoda vrací, zda jsou nastaveny oba body přímky
	 */
	public boolean allNotNull() {
		return xPoint != null && yPoint != null;
	}

	/**
	 * Metoda vrací průsečík obou přímek prodloužených přes jejich body
	 * @param line druhá přímka
	 * @return průsečík, nebo null u rovnoběžných přímek
	 */
	public Point getIntersection(Line line) {
		float dx1 = yPoint.X - xPoint.X;
		float dy1 = yPoint.Y - xPoint.Y;
		float dx2 = line.yPoint.X - line.xPoint.X;
		float dy2 = line.yPoint.Y - line.xPoint.Y;
		float det = dx1 * dy2 - dy1 * dx2;
		if (det == 0) {
			return null;
		}
		float t = ((line.xPoint.X - xPoint.X) * dy2 
				- (line.xPoint.Y - xPoint.Y) * dx2) / det;
		return new Point(xPoint.X + t * dx1, xPoint.Y + t * dy1);
	}
}
