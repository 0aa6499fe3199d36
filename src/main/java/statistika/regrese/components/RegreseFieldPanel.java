/*
 * Builds a one-column table of non-editable labels. The header text sits in the top row, one empty
 * cell for each regression attempt sits in rows 1 to 5, and an estimate cell sits in row 6. The
 * class is abstract: subclasses supply graphChange and fill the cells through getFields and
 * getOdhadField.
 */
package statistika.regrese.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.gui.StatistikaLabel;
import statistika.gui.graph.GraphChangeListener;

/**
 * Třída reprezentuje panel(tabulku) pro zobrazování náhodných pokusů. 
 * Je abstraktní, aby bylo možné provádět nad instancí tříy operace dle 
 * vlastní implementace
 *
 */
public abstract class RegreseFieldPanel extends JPanel implements GraphChangeListener {


	private static final long serialVersionUID = 7851153447516960412L;
	
	//náhodné pokusy
	private  StatistikaLabel[] fields = new StatistikaLabel[
			GuiConstants.NUM_OF_REGRESE_ATEMPTS];
	
	//odhad parametru
	private StatistikaLabel odhadField ;

	/**
	 * Konstruktor dostane název panelu, který nastaví jako název panelu i 
	 * první popis první buňky, poté provede inicializaci grafických 
	 * komponent formulře metodou <code>intGUI()</code>
	 * @param label textový popis panelu
	 */
	public RegreseFieldPanel(String label) {
		// Runs during construction, so every cell label exists before any subclass constructor
		// body runs.
		intGUI(label);
	}

private void intGUI(String label) {
		
		this.setLayout(new GridBagLayout());
		
		// One constraints object is reused for every cell. The header keeps the default relative
		// gridx and gridy and, as the first component, lands at column 0, row 0.
		GridBagConstraints constrait = new GridBagConstraints();
		constrait.fill = GridBagConstraints.BOTH;
		constrait.anchor = GridBagConstraints.CENTER;
		constrait.insets = new Insets(0, 0, 0, 0);
			
		StatistikaLabel statistikaLabel = new StatistikaLabel(label,
				GuiConstants.HEADER_COLOR);
		statistikaLabel.createThinBoarder();
		statistikaLabel.setEditable(false);
		this.add(statistikaLabel, constrait);
		
		// Counting from 1 lets i serve as the grid row, directly below the header, while i - 1 is
		// the array slot. For example, i = 1 fills fields[0] at row 1 and i = 5 fills fields[4] at
		// row 5.
		for(int i = 1; i <= GuiConstants.NUM_OF_REGRESE_ATEMPTS; i++) {
			StatistikaLabel sl = new StatistikaLabel("",
					GuiConstants.TABLE_BG_COLOR);

			getFields()[i - 1] = sl;

			sl.createThinBoarder();
			sl.setEditable(false);
			constrait.gridx = 0;
			constrait.gridy = i;
			sl.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH,
					GuiConstants.FIELD_HEIGHT));
			sl.setMinimumSize(new Dimension(GuiConstants.FIELD_WIDTH,
					GuiConstants.FIELD_HEIGHT));
			sl.setMaximumSize(new Dimension(GuiConstants.FIELD_WIDTH,
					GuiConstants.FIELD_HEIGHT));
			this.add(sl, constrait);
		}
		
		StatistikaLabel sl = new StatistikaLabel("",
				GuiConstants.TABLE_BG_COLOR);
		setOdhadField(sl);
		sl.createThinBoarder();
		sl.setEditable(false);
		sl.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH,
				GuiConstants.FIELD_HEIGHT));
		sl.setMinimumSize(new Dimension(GuiConstants.FIELD_WIDTH,
				GuiConstants.FIELD_HEIGHT));
		sl.setMaximumSize(new Dimension(GuiConstants.FIELD_WIDTH,
				GuiConstants.FIELD_HEIGHT));
		constrait.gridx = 0;
		// Row 6 places the estimate cell just below the last attempt row.
		constrait.gridy = 6;
		this.add(sl, constrait);
	}

	@Override
	public abstract void graphChange();

	/**
	 * Returns the internal array itself, so a subclass that writes into the returned labels
	 * changes what this panel displays.
	 */
	public StatistikaLabel[] getFields() {
		return fields;
	}

	public StatistikaLabel getOdhadField() {
		return odhadField;
	}

	public void setOdhadField(StatistikaLabel odhadField) {
		this.odhadField = odhadField;
	}
}
