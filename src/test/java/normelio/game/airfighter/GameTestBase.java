package normelio.game.airfighter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import normelio.game.airfighter.GameWorld.GameWorld;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Main.ActionResolver;
import normelio.game.airfighter.Main.MainGame;
import normelio.game.airfighter.Screens.GameScreen;

/**
 * Runs the real MainGame in a headless libGDX application with a 480x800 window, a GL that
 * compiles every shader, preferences in a temporary home and an ActionResolver that records its
 * calls. Window pixels equal game units at that size.
 */
public abstract class GameTestBase {
	protected static final String PREFS_NAME = "airfighter_izzytouch";

	static {
		try {
			File home = Files.createTempDirectory("airfighter-home").toFile();
			// HeadlessFiles reads the home once, so this comes before any libGDX file class.
			System.setProperty("user.home", home.getPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static HeadlessApplication app;

	protected final List<String> calls = new ArrayList<>();
	protected MainGame game;
	protected GameScreen screen;
	protected GameWorld world;

	@Before
	public void startGame() throws Exception {
		// One application serves every test, because Gdx.app stays set once it is made.
		if (app == null)
			app = new HeadlessApplication(new ApplicationAdapter() {
			}, new HeadlessApplicationConfiguration());
		// This is set after the application, which installs its own graphics, and before create(),
		// since GameScreen reads the size only once.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 480;
			}

			@Override
			public int getHeight() {
				return 800;
			}
		};
		// Without a GL that reports success, building the shaders in create() would fail.
		Gdx.gl = Gdx.gl20 = fakeGl();
		// Clearing and flushing gives each test no saved values, both in memory and on disk.
		Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
		prefs.clear();
		prefs.flush();

		ActionResolver resolver = (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
				new Class<?>[] { ActionResolver.class }, (proxy, method, args) -> {
					// Records the name and only the first argument, e.g. "submitScoreGPGS 11500",
					// which the tests match exactly.
					calls.add(method.getName() + (args == null ? "" : " " + args[0]));
					// Boolean queries answer false, so nobody is ever signed in. Void calls ignore
					// the null.
					return method.getReturnType() == boolean.class ? false : null;
				});
		game = new MainGame(resolver);
		game.create();
		screen = (GameScreen) game.getScreen();
		// world is private in GameScreen, so it is read by reflection.
		Field field = GameScreen.class.getDeclaredField("world");
		field.setAccessible(true);
		world = (GameWorld) field.get(screen);
	}

	@After
	public void stopGame() {
		// This frees AssetLoader, so the next test's create() loads everything again.
		game.dispose();
	}

	private static GL20 fakeGl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					// Nonzero handles make shader and program creation look successful.
					case "glCreateShader":
					case "glCreateProgram":
						return 1;
					// Compile status 1 means every shader compiled.
					case "glGetShaderiv":
						((IntBuffer) args[2]).put(0, 1);
						return null;
					// Link status 1 means linked. Every other program query reads 0, so no
					// attributes or uniforms are found.
					case "glGetProgramiv":
						((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					case "glGetShaderInfoLog":
					case "glGetProgramInfoLog":
						return "";
					}
					// Any other call gets false, 0 or null, and output buffers are left untouched.
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					return null;
				});
	}

	/** The saved preferences as a new start reads them from disk. */
	protected static Preferences prefsOnDisk() {
		// Reads the file again from user.home, so changes that were never flushed do not show.
		return new HeadlessPreferences(PREFS_NAME, ".prefs/");
	}

	protected void frames(int n) {
		// Each frame is 1/60 s, so 60 frames are one second.
		for (int i = 0; i < n; i++)
			screen.render(1 / 60f);
	}

	protected void tap(int x, int y) {
		// Press and release at the same point, because a click counts only when both land inside
		// the button.
		GameScreen.inputMultiplexer.touchDown(x, y, 0, 0);
		GameScreen.inputMultiplexer.touchUp(x, y, 0, 0);
	}

	protected PlayHandler play() {
		return world.getPlayHandler();
	}

	/** Play from the menu, through the menu's fade and the countdown, until the run is in PLAY. */
	protected void startRun() {
		// (240, 207) is the play button. 21 frames cover the fade, then 60 cover three countdown
		// steps of 20 frames.
		tap(240, 207);
		frames(21 + 60);
	}
}
