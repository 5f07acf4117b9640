package normelio.game.airfighter.Main;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Air Fighter");
		// GameScreen reads the window size once, so the window keeps it.
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		config.setForegroundFPS(60);
		// The resolver is passed in before create() runs, and the menu already calls showBannerAd
		// while it starts.
		new Lwjgl3Application(new MainGame(new DesktopActionResolver()), config);
	}
}
