/*
 * Builds the regression form as two columns around one shared RegreseGraph. The constructor loads
 * the label bundle for the given locale and then lays out the components. The left panel shows the
 * graph and the mode checkboxes, and the right panel, kept at a fixed size, receives the same
 * graph instance. Both panels therefore see the same points and lines.
 */
package statistika.regrese;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.gui.graph.GraphChangeListener;
import statistika.regrese.components.RegreseGraph;
import statistika.regrese.components.RegreseLeftPanel;
import statistika.regrese.components.RegreseRightPanel;

/**
 * Třída reprezentuje panel formuláře regrese
 *
 */
public class RegresePanel extends JPanel implements GraphChangeListener {


	private static final long serialVersionUID = -1708172174497974440L;
	
	//požadované jazykové nastavení
	public ResourceBundle rb = null;

	//levý a pravý panel formuláře
	private RegreseLeftPanel regreseLeftPanel = null;
	private RegreseRightPanel regreseRightPanel = null;
	
	//grafové plátno
	private RegreseGraph graph;

	/**
	 * Konstruktor třídy provádí inicializaci proměných a zavolá metodu 
	 * <code>initGui()</code>
	 * @param locale požadované jazykové nastavení
	 */
	public RegresePanel(Locale locale) {
		// The bundle must be loaded before initGui, because both side panels read their labels
		// from rb as soon as they are built.
		rb = ResourceBundle.getBundle("resources.gui_labels",
								  locale,
								  getClass().getClassLoader());
		initGui();
	}
	
	/**
	 * Inicializace grafických komponent formuláře
	 */
	private void initGui() {
		
		this.setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						5, 5, 5, 5), 0, 0);

		gbc.weightx = 0.8;
		gbc.weighty = 0.8;
		// The arguments map to xCooStart 0, xCooEnd 80, xCooStep 10 and xPanelStep 10, then
		// yCooStart 0, yCooEnd 60 and the y steps. This panel is passed as the parent that
		// RegreseGraph repaints from its mouse handlers.
		graph = new RegreseGraph(0, 80, 10, 10, 0, 60, 10, 10, true, this,
				GuiConstants.REGRESE_LINES_COLOR);
		regreseLeftPanel = new RegreseLeftPanel(rb, graph);
		add(regreseLeftPanel, gbc);

		// With weight 0 here and 0.8 on the left column, all extra width and height goes to the
		// left panel and the graph it holds.
		gbc.gridx++;
		gbc.weightx = 0f;
		gbc.weighty = 0f;
		regreseRightPanel = new RegreseRightPanel(rb, graph);
		regreseRightPanel.setPreferredSize(GuiConstants.REGRESE_RIGHT_PANEL_DIMENSION);
		regreseRightPanel.setMaximumSize(GuiConstants.REGRESE_RIGHT_PANEL_DIMENSION);
		regreseRightPanel.setMinimumSize(GuiConstants.REGRESE_RIGHT_PANEL_DIMENSION);
		add(regreseRightPanel, gbc);
	}


	/**
	 * This does nothing; RegreseLeftPanel registers itself with the graph and reacts to changes
	 * there.
	 */
	@Override
	public void graphChange() {
	}

}
