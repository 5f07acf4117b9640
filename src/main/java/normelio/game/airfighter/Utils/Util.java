package normelio.game.airfighter.Utils;

import java.util.Locale;

import com.badlogic.gdx.math.MathUtils;

import normelio.game.airfighter.Screens.GameScreen;

public class Util {

	/**
	 * A random int from min to max, both bounds included.
	 */
	public static int getRandomIndex(int min, int max) {
		return MathUtils.random(min, max);
	}

	/**
	 * The number grouped in thousands, e.g. 12345 gives "12,345".
	 */
	public static String getDollarNumber(int number) {
		// Locale.US keeps the comma whatever the device locale is, e.g. -1234 gives "-1,234".
		return String.format(Locale.US, "%,d", number);
	}

	// Window pixels to game units, truncated as InputHandler does.
	public static int scaleX(int screenX) {
		// The cast truncates toward zero: at scale 2, pixel 5 gives unit 2.
		return (int) (screenX / GameScreen.scaleFactorX);
	}

	public static int scaleY(int screenY) {
		return (int) (screenY / GameScreen.scaleFactorY);
	}
}
