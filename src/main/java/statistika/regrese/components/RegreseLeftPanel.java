/*
 * Builds the left half of the regression form: a title, the shared graph, and two checkboxes with
 * labels. The first checkbox turns point editing off or on, switching the graph to line drawing
 * and changing the title text. The second sets the graph's regression line from
 * BasicOperation.getRegreseLine over the graph's points, or removes it. Because the panel listens
 * to the graph, it recomputes that line on later changes while the second checkbox stays selected.
 */
package statistika.regrese.components;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import statistika.gui.StatistikaLabel;
import statistika.gui.graph.GraphChangeListener;
import statistika.mathutil.BasicOperation;

/**
 * Třída reprezentuje levou polovinu panelu zadání regrese
 *
 */
public class RegreseLeftPanel extends JPanel implements ChangeListener,
		GraphChangeListener {

	private static final long serialVersionUID = 5760260721268652628L;

	//jazykové popisky
	private ResourceBundle rb;

	//grafové plátno
	private RegreseGraph graph;

	//checkbox pro ukončení zadání náhodných pokusů
	private JCheckBox zadavaniDokoncenoCheckBox = null;

	//checkbox pro odhad metodou nejmenších čtverců
	private JCheckBox odhadCheckBox = null;

	// identifikátory checkboxů, podle kterých se rozliší zdroj události
	private static final String DOKONCENO_CHECKBOX_IDENTIFIER = "89768";
	/**
	 * These strings are set as the checkboxes' action commands and compared in stateChanged, so
	 * one listener can tell the two sources apart.
	 */
	private static final String ODHAD_CHECKBOX_IDENTIFIER = "14242";

	//hlavní popis levého panelu
	private StatistikaLabel mainLabel = null;

	//popisky checkboxů
	private StatistikaLabel zadavanoDokoncenoLabel = null;
	private StatistikaLabel odhadLabel = null;

	
	/**
	 * Konstruktor třídy
	 * @param rb 	jazykové popisky
	 * @param graph odkaz na plátno, pro zadání regrese
	 */
	public RegreseLeftPanel(ResourceBundle rb, RegreseGraph graph) {
		this.rb = rb;
		this.graph = graph;
		initGUI();
	}

	/**
	 * Inicializace grafických komponent formuláře
	 */
	private void initGUI() {

		this.setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 10), 0, 0);

		gbc.gridx = 0;
		gbc.gridy = 0;
		mainLabel = new StatistikaLabel(
				rb.getString("REGRESE_MAIN_LABEL_EDITACE"));
		mainLabel.setOpaque(false);
		
		this.add(mainLabel, gbc);
				
		// Only the graph row has weight, so resizing stretches the graph while the title and
		// control rows keep their preferred size.
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridy++;

		this.add(graph, gbc);

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridy++;
		this.add(getControPanel(), gbc);
		
		// The listener is registered last because graphChange reads odhadCheckBox, which
		// getControPanel has already created by this point.
		graph.addGraphChangeListener(this);
	}

	private Component getControPanel() {

		JPanel panel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
						5, 5, 5, 5), 0, 0);

		zadavaniDokoncenoCheckBox = new JCheckBox();
		// A ChangeListener fires on every button model change, including hover and press, not only
		// on selection. The handlers therefore set state from isSelected instead of toggling it,
		// which makes repeated calls harmless.
		zadavaniDokoncenoCheckBox.addChangeListener(this);
		zadavaniDokoncenoCheckBox.setActionCommand(DOKONCENO_CHECKBOX_IDENTIFIER);
		panel.add(zadavaniDokoncenoCheckBox, gbc);

		gbc.gridy++;

		odhadCheckBox = new JCheckBox();
		odhadCheckBox.addChangeListener(this);
		odhadCheckBox.setActionCommand(ODHAD_CHECKBOX_IDENTIFIER);
		panel.add(odhadCheckBox, gbc);

		// Resetting to column 0, row 0 and then moving to column 1 puts each label in the cell
		// beside its checkbox in rows 0 and 1.
		gbc.gridx = 0;
		gbc.gridy = 0;

		gbc.gridx++;

		zadavanoDokoncenoLabel = new StatistikaLabel(
				rb.getString("REGRESE_ZADANI_DOKONCENO"));
		zadavanoDokoncenoLabel.setOpaque(false);
		panel.add(zadavanoDokoncenoLabel, gbc);

		gbc.gridy++;

		odhadLabel = new StatistikaLabel(rb.getString("REGRESE_ODHAD"));
		odhadLabel.setOpaque(false);
		panel.add(odhadLabel, gbc);

		return panel;
	}

	//metoda je volána při změně stavu některého z checkboxů
	@Override
	public void stateChanged(ChangeEvent e) {

		// The cast holds because only the two checkboxes register this listener.
		JCheckBox checkBox = (JCheckBox) e.getSource();
		if (checkBox.getActionCommand().equals(DOKONCENO_CHECKBOX_IDENTIFIER)) {
			doDokoncenoTasks(checkBox);
		} else if(checkBox.getActionCommand().equals(ODHAD_CHECKBOX_IDENTIFIER)) {
			doOdhadTasks(checkBox);
		}
	}

	private void doDokoncenoTasks(JCheckBox checkBox) {
		// Selecting "done" ends point editing, so the graph's mouse handlers switch to drawing
		// lines.
		if (checkBox.isSelected()) {
			graph.setPointEditMode(false);
			mainLabel.setText(rb.getString("REGRESE_MAIN_LABEL"));
		} else {
			graph.setPointEditMode(true);
			mainLabel.setText(rb.getString("REGRESE_MAIN_LABEL_EDITACE"));
		}
	}
	
	private void doOdhadTasks(JCheckBox checkBox) {
		if(checkBox.isSelected()) {
			// The least-squares line is computed from the points currently in the graph.
			graph.setOdhadLine(BasicOperation.getRegreseLine(graph.getPointList()));
		} else {
			graph.setOdhadLine(null);
		}
		// Firing here also reaches this panel's graphChange, which recomputes the same line while
		// the box is selected; the repaint then shows the result.
		graph.fireGraphChange();
		graph.repaint();
	}

	/**
	 * Příjemce událostí ze strany vzrstvy grafového plátna.
	 */
	@Override
	public void graphChange() {
		// Keeps the regression line in step with graph edits while the box is selected. This
		// method does not repaint; the graph's own handlers or callers do that.
		if(odhadCheckBox.isSelected()) {
			graph.setOdhadLine(BasicOperation.getRegreseLine(graph.getPointList()));
		}
	}
}
