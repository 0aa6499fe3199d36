package statistika.gui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Textová komponenta pro popisky a buňky tabulek formulářů
 *
 */
public class StatistikaLabel extends JTextPane {

	private static final long serialVersionUID = -3954066245232713850L;

	/**
	 * Konstruktor nastaví text komponenty, kterou uživatel nepřepisuje
	 * @param text zobrazovaný text
	 */
	public StatistikaLabel(String text) {
		setText(text);
		setEditable(false);
	}

	/**
	 * Konstruktor nastaví text a barvu pozadí komponenty
	 * @param text zobrazovaný text
	 * @param background barva pozadí
	 */
	public StatistikaLabel(String text, Color background) {
		this(text);
		setBackground(background);
	}

	/**
	 * Metoda nastaví komponentě tenký okraj
	 */
	public void createThinBoarder() {
		setBorder(BorderFactory.createLineBorder(GuiConstants.BORDER_COLOR, 1));
	}

	/**
	 * Metoda zobrazí text v zadané barvě
	 * @param text zobrazovaný text
	 * @param color barva textu
	 */
	public void setColoredText(String text, Color color) {
		setText(text);
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setForeground(attributes, color);
		getStyledDocument().setCharacterAttributes(0, text.length(), 
				attributes, false);
	}
}
