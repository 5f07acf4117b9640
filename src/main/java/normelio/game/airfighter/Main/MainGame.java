/*
 * Top-level libGDX game: it keeps the platform's resolver in a static field, loads assets and
 * opens GameScreen on create, and releases assets on dispose.
 */
package normelio.game.airfighter.Main;

import com.badlogic.gdx.Game;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Screens.GameScreen;

public class MainGame extends Game {
	/**
	 * Handed in by the platform before create() runs.
	 */
	public static ActionResolver actionResolver;

	public MainGame(ActionResolver actionResolver) {
		MainGame.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		AssetLoader.load();
		AssetLoader.Init();
		setScreen(new GameScreen());
	}

	@Override
	public void dispose() {
		// Hides the current screen before the assets are released.
		super.dispose();
		AssetLoader.dispose();
	}
}
