/*
 * Builds the right-hand panel of the regression view, with an error panel on top and a block of
 * reset and save buttons beneath it, all bound to the one RegreseGraph passed in. The graph is
 * shared state. The reset button clears it, each save button receives it in a one-element array,
 * and the MSE panel registers as its change listener and recomputes from its lines and points. The
 * constructor assigns the fields before building the components, so the graph is already set.
 */
package statistika.regrese.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.gui.StatistikaLabel;
import statistika.gui.graph.ButtonSave;
import statistika.gui.graph.Graph;
import statistika.mathutil.BasicOperation;

public class RegreseRightPanel extends JPanel {

	private static final long serialVersionUID = 1505504913921634393L;

	private ResourceBundle rb;

	RegreseGraph graph = null;

	public RegreseRightPanel(ResourceBundle rb, RegreseGraph graph) {

		this.rb = rb;
		this.graph = graph;

		// Runs after both fields are assigned, because building the components reads rb and
		// registers a listener on graph.
		initGUI();
	}

	private void initGUI() {

		setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10), 0, 0);
		add(getInfoPanel(), gbc);

		// setting constraints for save panel
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The second row takes the spare width and stretches horizontally, while the info panel
		// above keeps its natural size because its fill is NONE.
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.gridy++;
		add(getSavePanel(), gbc);

	}

	private Component getSavePanel() {
		JPanel savePanel = new JPanel(new GridBagLayout());

		// clear button
		JButton reset = new JButton(rb.getString("RESET"));
		reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				graph.clearGraph();
			}
		});

		GridBagConstraints resetConstraints = new GridBagConstraints();
		resetConstraints.gridheight = 1;
		resetConstraints.anchor = GridBagConstraints.CENTER;
		resetConstraints.gridx = 0;
		resetConstraints.gridy = 0;
		// Spans both button columns so the reset button sits centered above the grid of save
		// buttons.
		resetConstraints.gridwidth = 2;
		resetConstraints.insets = new Insets(5, 0, 10, 0);
		resetConstraints.fill = GridBagConstraints.BOTH;

		savePanel.add(reset, resetConstraints);

		for (int i = 1; i <= GuiConstants.NUM_OF_GRAPH_BUTTONS; i++) {
			Graph graphs[] = { graph };
			ButtonSave bs = new ButtonSave("DATA" + i, "REGRESE", graphs);
			GridBagConstraints constrait = new GridBagConstraints();
			// Equal preferred, minimum and maximum sizes keep every save button at 80 by 25
			// whatever its label.
			bs.setPreferredSize(new Dimension(80, 25));
			bs.setMinimumSize(new Dimension(80, 25));
			bs.setMaximumSize(new Dimension(80, 25));
			constrait.fill = GridBagConstraints.NONE;
			constrait.anchor = GridBagConstraints.CENTER;
			constrait.insets = new Insets(0, 0, 5, 0);

			// Places two buttons per row starting just below reset. Math.round rounds half up, so
			// i=1 and i=2 land on row 1, and i=3 and i=4 land on row 2.
			constrait.gridx = (i - 1) % 2;
			constrait.gridy = Math.round((float) (i) / 2);

			savePanel.add(bs, constrait);
		}

		savePanel.setVisible(true);
		savePanel.setOpaque(false);
		savePanel.setPreferredSize(new Dimension(95, 210));

		return savePanel;
	}

	private Component getInfoPanel() {
		JPanel panel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, .5, .5,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(10, 10, 10, 10), 0, 0);
		RegreseFieldPanel mseField = new RegreseFieldPanel(rb
				.getString("REGRESE_MSE")) {

			private static final long serialVersionUID = 1L;

			@Override
			public void graphChange() {
				// Stops at whichever is shorter, the fields or the line colors. Field i shows the
				// MSE of line i against the points, or is blanked when the graph has fewer lines.
				for (int i = 0; i < Math.min(this.getFields().length,
						GuiConstants.REGRESE_LINES_COLOR.length); i++) {
					StatistikaLabel field = this.getFields()[i];
					String mse;

					if (graph.getLineList().size() > i) {
						mse = BasicOperation.formatNumber(BasicOperation
								.getMSE(graph.getLineList().get(i),
										graph.getPointList()),
								GuiConstants.CELE_CISLO_MASK);
						field.setColoredText(mse,
								GuiConstants.REGRESE_LINES_COLOR[i]);
					} else
						field.setText("");

					// The estimate field is refreshed inside the loop, so it only updates when the
					// loop runs at least once.
					if (graph.getOdhadLine() != null) {
						mse = BasicOperation.formatNumber(BasicOperation
								.getMSE(graph.getOdhadLine(),
										graph.getPointList()),
								GuiConstants.CELE_CISLO_MASK);
						this.getOdhadField().setColoredText(mse,
								GuiConstants.ODHAD_LINE_COLOR);
					} else
						this.getOdhadField().setText("");
				}
			}
		};
		// Without this registration graphChange would never run and the error values would stay
		// empty.
		graph.addGraphChangeListener(mseField);

		panel.add(mseField, gbc);

		return panel;
	}

}
