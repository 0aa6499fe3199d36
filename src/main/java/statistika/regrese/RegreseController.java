package statistika.regrese;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;

import statistika.AbstractController;
import statistika.gui.GuiConstants;

/**
 * Třída definuje kontroler pro formulář zadad regese a stará se o jeho 
 * zobrazení
 *
 */
public class RegreseController extends AbstractController {

	private static final long serialVersionUID = -516803874336472752L;

	/**
	 * Metoda vrací panel obsahující formulář regrese
	 */
	@Override
	protected JPanel getMainPanel(Locale locale) {
		return new RegresePanel(locale);
	}

	/**
	 * Metoda nastavuje název souboru s nápovědou pro formulář zadání regrese
	 */
	@Override
	protected String getNapovedaFileName() {
		return "Regrese_help.jpg";
	}
	
	/**
	 * Metoda zobrazující formulář
	 * @param args parametry rádkového argumentu
	 */
	public static void main(String[] args) {
		AbstractController controller = new RegreseController();
		JFrame frame = new JFrame();
		// EXIT_ON_CLOSE ends the whole JVM when this window closes, so this entry point suits only
		// a standalone launch of the regression form.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setMinimumSize(GuiConstants.REGRESE_FRAME_DIMENSION);
		// The locale is fixed to Czech here, and the panel loads its labels for it.
		controller.initGui(new Locale("cs","CZ"), frame);
	}
}
