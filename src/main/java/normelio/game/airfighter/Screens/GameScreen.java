package normelio.game.airfighter.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import normelio.game.airfighter.GameHelper.InputHandler;
import normelio.game.airfighter.GameWorld.GameRenderer;
import normelio.game.airfighter.GameWorld.GameWorld;

public class GameScreen implements Screen {
	// The game field is 480 units wide; its height follows the window's aspect.
	public static float gameWidth, gameHeight, gameXCenter, gameYCenter;
	// Window pixels per game unit.
	public static float scaleFactorX, scaleFactorY;
	public static InputMultiplexer inputMultiplexer;

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime = 0;

	public GameScreen() {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// These must be set before any class that reads them once on loading (MinionGroup,
		// StatusMinionFly) is touched.
		gameWidth = 480;
		// A 480x800 window gives a height of 800. A 960x1600 window also gives 800, at scale 2.
		gameHeight = screenHeight / (screenWidth / gameWidth);
		gameXCenter = gameWidth / 2;
		gameYCenter = gameHeight / 2;
		// By the line above, both factors come out equal, so x and y scale alike.
		scaleFactorX = screenWidth / gameWidth;
		scaleFactorY = screenHeight / gameHeight;

		// The multiplexer is static, so a new GameScreen replaces the one input goes to.
		inputMultiplexer = new InputMultiplexer();
		world = new GameWorld();
		// GameRenderer takes processor 0 as the InputHandler, so it goes in first.
		inputMultiplexer.addProcessor(new InputHandler(world));
		renderer = new GameRenderer(world);
		world.initInput();
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void render(float delta) {
		// Summed over the whole screen's life and never reset. The renderer gets it for timing.
		runTime += delta;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The world steps before drawing, so each frame shows this frame's state.
		world.update(delta);
		renderer.render(delta, runTime);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
