package statistika;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Abstraktní kontroler formuláře: vloží hlavní panel formuláře s tlačítkem
 * nápovědy do okna a zobrazí ho
 *
 */
public abstract class AbstractController extends JPanel {

	private static final long serialVersionUID = 2316508795364216480L;

	/**
	 * Metoda vrací panel obsahující formulář
	 * @param locale požadované jazykové nastavení
	 */
	protected abstract JPanel getMainPanel(Locale locale);

	/**
	 * Metoda vrací název souboru s obrázkem nápovědy ve složce 
	 * <code>resources/</code>
	 */
	protected abstract String getNapovedaFileName();

	/**
	 * Metoda sestaví formulář s tlačítkem nápovědy, vloží ho do okna, 
	 * zabalí a zobrazí
	 * @param locale požadované jazykové nastavení
	 * @param frame okno, do kterého se formulář vloží
	 */
	public void initGui(Locale locale, JFrame frame) {
		ResourceBundle rb = ResourceBundle.getBundle("resources.gui_labels",
				locale, getClass().getClassLoader());

		this.setLayout(new BorderLayout());
		this.add(getMainPanel(locale), BorderLayout.CENTER);

		JButton napoveda = new JButton(rb.getString("NAPOVEDA"));
		napoveda.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showNapoveda(napoveda.getText());
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(napoveda);
		this.add(buttonPanel, BorderLayout.SOUTH);

		frame.add(this);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Metoda otevře okno s obrázkem nápovědy
	 * @param title titulek okna
	 */
	private void showNapoveda(String title) {
		JFrame napovedaFrame = new JFrame(title);
		napovedaFrame.add(new JScrollPane(new JLabel(new ImageIcon(getClass()
				.getClassLoader().getResource("resources/" 
						+ getNapovedaFileName())))));
		napovedaFrame.pack();
		napovedaFrame.setVisible(true);
	}
}
