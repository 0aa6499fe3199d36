/*
 * Builds the regression form through RegreseController in Czech and drives it as a user would.
 * Mouse events go straight to the graph canvas, and buttons and checkboxes are clicked. The tests
 * then read the point list, the line list, the MSE table and painted pixels. Components are found
 * by walking the container tree, so the tests depend on the order in which the form adds them.
 */
package statistika.regrese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.text.StyleConstants;

import org.junit.Before;
import org.junit.Test;

import statistika.gui.GuiConstants;
import statistika.gui.StatistikaLabel;
import statistika.gui.graph.ButtonSave;
import statistika.gui.graph.Line;
import statistika.gui.graph.Point;
import statistika.regrese.components.RegreseFieldPanel;
import statistika.regrese.components.RegreseGraph;

/**
 * Testy úloh formuláře regrese, jak ho sestaví program
 *
 */
public class RegresePanelTest {

	//formulář, jeho grafové plátno, checkboxy a tabulka MSE
	private RegresePanel panel;
	private RegreseGraph graph;
	private JCheckBox dokoncenoCheckBox;
	private JCheckBox odhadCheckBox;
	private RegreseFieldPanel table;

	@Before
	public void setUp() {
		panel = (RegresePanel) new RegreseController()
				.getMainPanel(new Locale("cs", "CZ"));
		graph = find(panel, RegreseGraph.class).get(0);
		// Nothing is laid out without a frame, so the canvas is sized here; paint() could not
		// create a zero-size image.
		graph.setSize(graph.getPreferredSize());
		// The first checkbox found is taken as dokoncenoCheckBox and the second as odhadCheckBox,
		// so reordering them in the form breaks these lookups.
		dokoncenoCheckBox = find(panel, JCheckBox.class).get(0);
		odhadCheckBox = find(panel, JCheckBox.class).get(1);
		table = find(panel, RegreseFieldPanel.class).get(0);
	}

	@Test
	public void startBuildsFormWithLabelsAndHelpImage() throws Exception {
		assertEquals(6, find(panel, ButtonSave.class).size());
		assertEquals("Nápověda", panel.rb.getString("NAPOVEDA"));
		// ImageIO.read rejects a null URL and returns null for undecodable data, so this confirms
		// that the help image under resources/ exists and decodes.
		assertNotNull(ImageIO.read(getClass().getClassLoader().getResource(
				"resources/" + new RegreseController().getNapovedaFileName())));
	}

	@Test
	public void clickAddsDragMovesRightClickRemovesPoint() {
		// The point (5,5) lies in the margin outside the plotting area, so this click is expected
		// to add nothing.
		click(MouseEvent.BUTTON1, 5, 5);
		assertTrue(graph.getPointList().isEmpty());

		click(MouseEvent.BUTTON1, 185, 145);
		assertEquals(1, graph.getPointList().size());
		Point point = graph.getPointList().get(0);
		assertEquals(Math.round(point.X), point.X, 0);
		assertEquals(Color.BLACK.getRGB(), paint().getRGB(185, 145));

		drag(185, 145, 260, 80);
		assertEquals(1, graph.getPointList().size());
		assertEquals(Color.BLACK.getRGB(), paint().getRGB(260, 80));
		assertTrue(Color.BLACK.getRGB() != paint().getRGB(185, 145));

		click(MouseEvent.BUTTON3, 260, 80);
		assertTrue(graph.getPointList().isEmpty());
	}

	@Test
	public void finishingEntryEndsPointEditing() {
		// Ticking the box ends point entry: the main label changes and left clicks stop adding
		// points, while unticking restores editing.
		dokoncenoCheckBox.doClick();
		StatistikaLabel mainLabel = find(panel, StatistikaLabel.class).get(0);
		assertEquals(panel.rb.getString("REGRESE_MAIN_LABEL"), mainLabel.getText());
		click(MouseEvent.BUTTON1, 185, 145);
		assertTrue(graph.getPointList().isEmpty());

		dokoncenoCheckBox.doClick();
		assertEquals(panel.rb.getString("REGRESE_MAIN_LABEL_EDITACE"),
				mainLabel.getText());
		click(MouseEvent.BUTTON1, 185, 145);
		assertEquals(1, graph.getPointList().size());
	}

	@Test
	public void dragDrawsUpToFiveLinesExtendedToEdges() {
		dokoncenoCheckBox.doClick();
		for (int i = 0; i < 6; i++) {
			drag(110, 145 + 10 * i, 185, 145 + 10 * i);
		}
		assertEquals(5, graph.getLineList().size());
		BufferedImage image = paint();
		// The drag spans x 110 to 185, yet the pixels at 45 and 325 carry the first line's colour,
		// so the line reaches toward the edges.
		assertEquals(GuiConstants.REGRESE_LINES_COLOR[0].getRGB(), 
				image.getRGB(45, 145));
		assertEquals(GuiConstants.REGRESE_LINES_COLOR[0].getRGB(), 
				image.getRGB(325, 145));
	}

	@Test
	public void resetClearsPointsAndLines() {
		click(MouseEvent.BUTTON1, 185, 145);
		dokoncenoCheckBox.doClick();
		drag(110, 100, 185, 200);
		button(panel.rb.getString("RESET")).doClick();
		assertTrue(graph.getPointList().isEmpty());
		assertTrue(graph.getLineList().isEmpty());
		assertEquals("", table.getFields()[0].getText());
	}

	@Test
	public void tableShowsMseOfEachLineInItsColour() {
		givePoints(new Point(10, 10), new Point(20, 30), new Point(30, 20));
		graph.setLineList(new ArrayList<Line>(Arrays.asList(
				new Line(new Point(0, 0), new Point(10, 10)))));
		StatistikaLabel field = table.getFields()[0];
		// Against y = x the residuals are 0, 10 and -10, so the MSE is 200/3 ≈ 66.7, shown as 67;
		// adding (40,40) with residual 0 gives 200/4 = 50.
		assertEquals("67", field.getText());
		assertEquals(GuiConstants.REGRESE_LINES_COLOR[0], StyleConstants
				.getForeground(field.getStyledDocument().getCharacterElement(0)
						.getAttributes()));
		assertEquals("", table.getFields()[1].getText());

		givePoints(new Point(40, 40));
		assertEquals("50", field.getText());
	}

	@Test
	public void estimateFollowsPointsWhileTicked() {
		givePoints(new Point(10, 10), new Point(20, 30), new Point(30, 20));
		odhadCheckBox.doClick();
		assertNotNull(graph.getOdhadLine());
		// These values match the least-squares fit, with residuals 10, -5, -5 and MSE 50; after
		// adding (40,40) the fit is y = 5 + 0.8x, residuals -3, 9, -9, 3, MSE 180/4 = 45.
		assertEquals("50", table.getOdhadField().getText());

		givePoints(new Point(40, 40));
		assertEquals("45", table.getOdhadField().getText());

		odhadCheckBox.doClick();
		assertNull(graph.getOdhadLine());
		assertEquals("", table.getOdhadField().getText());
	}

	@Test
	public void dataSlotSavesOnRightClickAndLoadsOnLeftClick() 
			throws Exception {
		// The slots persist in user preferences across runs, so the REGRESE node is cleared first
		// to keep stale data out.
		Preferences.userNodeForPackage(ButtonSave.class).node("REGRESE")
				.clear();
		givePoints(new Point(10, 50), new Point(40, 10));
		List<Point> saved = new ArrayList<Point>(graph.getPointList());
		ButtonSave data1 = (ButtonSave) button("DATA1");
		// Saving reacts only to a right click, so a raw BUTTON3 click event is dispatched.
		data1.dispatchEvent(new MouseEvent(data1, MouseEvent.MOUSE_CLICKED, 0,
				0, 5, 5, 1, false, MouseEvent.BUTTON3));
		button(panel.rb.getString("RESET")).doClick();

		data1.doClick();
		// Loading creates new Point objects, so this comparison relies on Point.equals matching
		// coordinates.
		assertEquals(saved, graph.getPointList());
		// DATA6 holds nothing after the clear, and loading an empty slot leaves the points
		// unchanged.
		button("DATA6").doClick();
		assertEquals(saved, graph.getPointList());
	}

	//přidá body grafu a oznámí změnu
	private void givePoints(Point... points) {
		graph.getPointList().addAll(Arrays.asList(points));
		graph.fireGraphChange();
	}

	//vykreslí graf do obrázku
	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(graph.getWidth(),
				graph.getHeight(), BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());
		return image;
	}

	private void click(int button, int x, int y) {
		// This matches Swing's press, release, click order, so the press and release handlers run
		// before the click handler.
		mouse(MouseEvent.MOUSE_PRESSED, button, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, button, x, y);
		mouse(MouseEvent.MOUSE_CLICKED, button, x, y);
	}

	private void drag(int x1, int y1, int x2, int y2) {
		mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, x1, y1);
		mouse(MouseEvent.MOUSE_DRAGGED, MouseEvent.NOBUTTON, x2, y2);
		mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, x2, y2);
	}

	private void mouse(int id, int button, int x, int y) {
		// dispatchEvent delivers to listeners synchronously, so the assertions made right after a
		// call see its effect.
		graph.dispatchEvent(new MouseEvent(graph, id, 0, 0, x, y, 1, false,
				button));
	}

	private JButton button(String text) {
		for (JButton button : find(panel, JButton.class)) {
			if (button.getText().equals(text)) {
				return button;
			}
		}
		return null;
	}

	//komponenty daného typu ve stromu kontejneru v pořadí přidání
	private static <T> List<T> find(Container container, Class<T> type) {
		// The walk is depth-first, so a container comes before what is nested inside it.
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
}
