package statistika.gui.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.JButton;

/**
 * Tlačítko jednoho slotu uložených dat formuláře: pravé kliknutí uloží body 
 * grafů do slotu, levé je z něj načte zpět. Sloty se uchovávají mezi 
 * spuštěními programu.
 *
 */
public class ButtonSave extends JButton implements ActionListener {

	private static final long serialVersionUID = 6012453478815946127L;

	//oddělovače grafů, bodů a souřadnic v uloženém textu
	private static final String GRAPH_SEPARATOR = "|";
	private static final String POINT_SEPARATOR = ";";
	private static final String COORDINATE_SEPARATOR = ",";

	//úložiště slotů formuláře
	private Preferences preferences;

	//grafy, jejichž body se ukládají
	private Graph[] graphs;

	/**
	 * Konstruktor vytvoří tlačítko slotu
	 * @param name jméno tlačítka a klíč slotu
	 * @param formName jméno formuláře, pod kterým se sloty ukládají
	 * @param graphs grafy, jejichž body se ukládají
	 */
	public ButtonSave(String name, String formName, Graph[] graphs) {
		super(name);
		setName(name);
		this.graphs = graphs;
		preferences = Preferences.userNodeForPackage(ButtonSave.class)
				.node(formName);
		addActionListener(this);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent mEvent) {
				if (mEvent.getButton() == MouseEvent.BUTTON3) {
					save();
				}
			}
		});
	}

	/**
	 * Metoda uloží body všech grafů do slotu
	 */
	private void save() {
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < graphs.length; i++) {
			if (i > 0) {
				data.append(GRAPH_SEPARATOR);
			}
			for (Point point : graphs[i].getPointList()) {
				data.append(point.X).append(COORDINATE_SEPARATOR)
						.append(point.Y).append(POINT_SEPARATOR);
			}
		}
		preferences.put(getName(), data.toString());
	}

	/**
	 * Levé kliknutí načte body ze slotu do grafů, prázdný slot nic nemění
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String data = preferences.get(getName(), null);
		if (data == null) {
			return;
		}
		String[] graphData = data.split("\\" + GRAPH_SEPARATOR, -1);
		for (int i = 0; i < graphs.length && i < graphData.length; i++) {
			ArrayList<Point> pointList = graphs[i].getPointList();
			pointList.clear();
			for (String point : graphData[i].split(POINT_SEPARATOR)) {
				if (!point.isEmpty()) {
					String[] coordinates = point.split(COORDINATE_SEPARATOR);
					pointList.add(new Point(Float.parseFloat(coordinates[0]), 
							Float.parseFloat(coordinates[1])));
				}
			}
			graphs[i].fireGraphChange();
			graphs[i].repaint();
		}
	}
}
