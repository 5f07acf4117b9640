/*
 * Draws each frame of the game with one SpriteBatch and one ShapeRenderer, both under a y-down
 * orthographic camera sized to the game area. The constructor borrows button lists from the first
 * processor of GameScreen's input multiplexer and object references from the world's handlers and
 * AssetLoader, so all of those must already exist. render opens the batch, draws either the menu
 * or the play scene, overlays any dialog on top, then closes the batch. Translucent shape fills
 * are drawn by ending the batch, enabling alpha blending, filling with the shape renderer, then
 * beginning the batch again, so every draw method returns with the batch still open.
 */
package normelio.game.airfighter.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.StatusScriptNPC;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.GameHelper.InputHandler;
import normelio.game.airfighter.GameObjects.AirCraft;
import normelio.game.airfighter.GameObjects.AnimObject;
import normelio.game.airfighter.GameObjects.Background;
import normelio.game.airfighter.GameObjects.Boss;
import normelio.game.airfighter.GameObjects.Bullet;
import normelio.game.airfighter.GameObjects.BulletGroup;
import normelio.game.airfighter.GameObjects.Gem;
import normelio.game.airfighter.GameObjects.Medium;
import normelio.game.airfighter.GameObjects.Minion;
import normelio.game.airfighter.GameObjects.MinionGroup;
import normelio.game.airfighter.GameObjects.Rocket;
import normelio.game.airfighter.GameObjects.SkillFrame;
import normelio.game.airfighter.GameObjects.SkillItem;
import normelio.game.airfighter.Handler.DialogHandler;
import normelio.game.airfighter.Handler.MenuHandler;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.UI.SimpleButton;

public class GameRenderer {
	private GameWorld myWorld;
	private AirCraft aircraftObj;
	private MinionGroup minionGroup;
	private Background backgroundPlay;
	private Boss bossObj;
	/**
	 * The object lists from here down are read every frame but only assigned once, in
	 * initGameObjects, so they keep whichever Array instances the handlers returned at
	 * construction.
	 */
	private Array<Minion> lstMinion;
	private Array<Bullet> lstBullet;
	private Array<AnimObject> lstExplosionObj;
	private Array<Medium> lstMedium;
	private Array<BulletGroup> lstBullets;
	private Array<BulletGroup> lstAirBullets;
	private Array<Bullet> lstAirGunBullet;
	private Array<SkillItem> lstSkillItem;
	private Array<SkillFrame> lstSkillFrame;
	private Array<Gem> lstGemObj;
	private Array<Rocket> lstRocketObj;
	private Actor actorTopPlay;
	// Assets Play
	private TextureRegion starBig, rocket, lineRocket, bgMenu,
			aircraft, jetMain, cloud, topBar, circleReady;

	private TextureRegion boxOver, exitGame, lightOff, lightHeath, lightBottom,
			titlePower, titleHeath;
	/**
	 * Texture lists indexed by values the game objects report, such as an NPC, bullet or minion
	 * index; an index past the list's size throws when that object is drawn.
	 */
	private Array<TextureRegion> lstShadowNPC, lstNPC, lstHole, lstBulletGunTR,
			lstMinionTR, lstSkillItemTR, lstBulletTR, lstBg;
	private Animation<TextureRegion> animBeam, animShield, animMuzzleFlash, animCenter,
			animWarning, animDanger;
	private Array<Animation<TextureRegion>> lstAnimGem, lstAnimElectric;
	/**
	 * Outer index is the explosion kind reported by getIndexRoot, inner index is the frame
	 * reported by getIndex; SIZE_EXPLOSION uses the same outer index for its width and height row.
	 */
	private Array<Array<TextureRegion>> lstExplosion;
	private BitmapFont fontReady, fontTime, fontName, fontScore, fontTop;
	// Assets Menu
	private Sprite spBanner;
	/**
	 * Button lists shared with the InputHandler, so the buttons drawn here are the same objects
	 * that handle touches; drawPlay uses playButtons 0 and 1, drawDialog uses exitButtons 0 and 1
	 * and upgradeButtons 0 to 2.
	 */
	private Array<SimpleButton> menuButtons;
	private Array<SimpleButton> exitButtons;
	private Array<SimpleButton> playButtons;
	private SimpleButton btnOverBack;
	private Array<SimpleButton> upgradeButtons;

	private TextureRegion box;
	/**
	 * Set up with y pointing down and the origin at the top left, so adding to a y coordinate in
	 * this class moves a drawing lower on screen.
	 */
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;
	// Object
	private MenuHandler menuHandler;
	private PlayHandler playHandler;
	private DialogHandler dialogHandler;

	/**
	 * Fails with a ClassCastException if processor 0 of the multiplexer is not an InputHandler,
	 * and with a NullPointerException if the world's handlers are not yet built.
	 */
	public GameRenderer(GameWorld world) {
		myWorld = world;
		menuButtons = ((InputHandler) GameScreen.inputMultiplexer
				.getProcessors().get(0)).getMenuButtons();
		exitButtons = ((InputHandler) GameScreen.inputMultiplexer
				.getProcessors().get(0)).getExitButtons();
		playButtons = ((InputHandler) GameScreen.inputMultiplexer
				.getProcessors().get(0)).getPlayButtons();
		btnOverBack = ((InputHandler) GameScreen.inputMultiplexer
				.getProcessors().get(0)).getBtnOverBack();
		upgradeButtons = ((InputHandler) GameScreen.inputMultiplexer
				.getProcessors().get(0)).getUpgradeButtons();
		cam = new OrthographicCamera();
		cam.setToOrtho(true, GameScreen.gameWidth, GameScreen.gameHeight);
		batcher = new SpriteBatch();
		// Both projection matrices are set only here and the camera is never moved afterwards, so
		// the batch and shape renderer keep this projection for their lifetime.
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		initGameObjects();
		initAssets();
	}

	/**
	 * Pulls live references from the world's handlers; the aircraft and minion group must already
	 * exist, because their bullet and minion lists are fetched from them here.
	 */
	private void initGameObjects() {
		menuHandler = myWorld.getMenuHandler();
		playHandler = myWorld.getPlayHandler();
		dialogHandler = myWorld.getDialogHandler();
		backgroundPlay = playHandler.getBackground();
		actorTopPlay = playHandler.getActorTop();
		aircraftObj = playHandler.getAircraft();
		bossObj = playHandler.getBoss();
		lstBullets = playHandler.getLstBullets();
		lstBullet = playHandler.getLstBullet();
		lstAirBullets = aircraftObj.getLstBullets();
		lstAirGunBullet = aircraftObj.getLstBulletGun();
		minionGroup = playHandler.getMinionGroup();
		lstMinion = minionGroup.getLstMinion();

		lstExplosionObj = playHandler.getLstExplosion();
		lstMedium = playHandler.getLstMedium();
		lstSkillFrame = playHandler.getLstSkillFrame();
		lstSkillItem = playHandler.getLstSkillItem();
		lstRocketObj = playHandler.getLstRocket();
		lstGemObj = playHandler.getLstGem();
	}

	/**
	 * findRegion returns null for a region name missing from the atlas, so a misspelt name only
	 * shows up when that region is first drawn.
	 */
	private void initAssets() {
		bgMenu = AssetLoader.bgMenu;

		starBig = AssetLoader.texture.findRegion("starBig");
		boxOver = AssetLoader.texture.findRegion("dialogOver");
		box = AssetLoader.texture.findRegion("box");
		exitGame = AssetLoader.texture.findRegion("exitGame");
		lightHeath = AssetLoader.texture.findRegion("lightheath");
		lightOff = AssetLoader.texture.findRegion("lightoff");
		lightBottom = AssetLoader.texture.findRegion("lightpower");
		titleHeath = AssetLoader.texture.findRegion("heath");
		titlePower = AssetLoader.texture.findRegion("power");

		lstBg = AssetLoader.lstBg;
		cloud = AssetLoader.cloud;
		rocket = AssetLoader.texture.findRegion("rocket");
		lineRocket = AssetLoader.texture.findRegion("lineRed");
		topBar = AssetLoader.texture.findRegion("barTop");
		circleReady = AssetLoader.texture.findRegion("btnResume");
		aircraft = AssetLoader.texture.findRegion("aircraft");
		jetMain = AssetLoader.texture.findRegion("jetMain");
		lstSkillItemTR = AssetLoader.lstFrameSkill;

		lstBulletTR = AssetLoader.lstBullet;
		animBeam = AssetLoader.animBeam;
		animMuzzleFlash = AssetLoader.animMuzzleFlash;
		animCenter = AssetLoader.animCenter;
		lstBulletGunTR = AssetLoader.lstAmmoGun;

		lstNPC = AssetLoader.lstNPC;
		animWarning = AssetLoader.animWarning;
		lstHole = AssetLoader.lstHole;
		animDanger = AssetLoader.animDanger;
		lstMinionTR = AssetLoader.lstMinion;
		lstExplosion = AssetLoader.lstExplosion;
		lstAnimElectric = AssetLoader.lstAnimElectric;

		lstShadowNPC = AssetLoader.lstShadowNPC;
		animShield = AssetLoader.animShield;
		lstAnimGem = AssetLoader.lstAnimGem;

		spBanner = AssetLoader.texture.createSprite("title");
		// Centres the banner horizontally 10 units below the top; for example a 300-wide banner
		// with a centre of 240 lands at x 90.
		spBanner.setPosition(GameScreen.gameXCenter - spBanner.getWidth() / 2,
				10);

		fontName = AssetLoader.fontName;
		fontReady = AssetLoader.fontReady;
		fontScore = AssetLoader.fontScore;
		fontTime = AssetLoader.fontTime;
		fontTop = AssetLoader.fontTop;
	}

	/**
	 * While the menu handler reports an update, the banner and buttons take its alpha so they
	 * fade; otherwise they are drawn fully opaque.
	 */
	private void drawMenu(float runtime) {
		batcher.draw(bgMenu, 0, 0, GameScreen.gameWidth, GameScreen.gameHeight);
		if (menuHandler.IsUpdate()) {
			spBanner.draw(batcher, menuHandler.getAlpha());
			for (int i = 0; i < menuButtons.size; i++)
				menuButtons.get(i).drawUpdate(batcher, menuHandler.getAlpha());
		} else {
			spBanner.draw(batcher);
			for (int i = 0; i < menuButtons.size; i++) {
				menuButtons.get(i).draw(batcher);
			}
		}
	}

	/**
	 * Draws enemy bullets from two sources: bullets inside groups, whose group index picks both
	 * the texture and its DATA_BULLETS entry and which are skipped unless IsDraw is true, then
	 * loose bullets, each carrying its own index and drawn without that check. Each bullet is
	 * centred on its position by subtracting the half sizes and rotated about the entry's origin
	 * at scale 1.
	 */
	private void drawBulletsNPC() {
		for (int i = 0; i < lstBullets.size; i++)
			for (int j = 0; j < lstBullets.get(i).getLstBullet().size; j++)
				if (lstBullets.get(i).getLstBullet().get(j).IsDraw())
					batcher.draw(
							lstBulletTR.get(lstBullets.get(i).getIndex()),
							lstBullets.get(i).getLstBullet().get(j).getX()
									- AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].midWidth,
							lstBullets.get(i).getLstBullet().get(j).getY()
									- AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].midHeight,
							AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].originX,
							AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].originY,
							AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].width,
							AssetLoader.DATA_BULLETS[lstBullets.get(i).getIndex()].height,
							1f, 1f, lstBullets.get(i).getLstBullet().get(j).getRotation());
		for (int i = 0; i < lstBullet.size; i++)
			batcher.draw(
					lstBulletTR.get(lstBullet.get(i).getIndexBulletNPC()),
					lstBullet.get(i).getX()
							- AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].midWidth,
					lstBullet.get(i).getY()
							- AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].midHeight,
					AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].originX,
					AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].originY,
					AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].width,
					AssetLoader.DATA_BULLETS[lstBullet.get(i).getIndexBulletNPC()].height,
					1f, 1f, lstBullet.get(i).getRotation());
	}

	/**
	 * Places each explosion with its top-left corner at the object's position rather than centring
	 * it.
	 */
	private void drawExplosion() {
		for (int i = 0; i < lstExplosionObj.size; i++)
			batcher.draw(
					lstExplosion.get(lstExplosionObj.get(i).getIndexRoot()).get(
							lstExplosionObj.get(i).getIndex()),
					lstExplosionObj.get(i).getX(),
					lstExplosionObj.get(i).getY(),
					AssetLoader.SIZE_EXPLOSION[lstExplosionObj.get(i)
							.getIndexRoot()][0],
					AssetLoader.SIZE_EXPLOSION[lstExplosionObj.get(i)
							.getIndexRoot()][1]);
	}

	/**
	 * Every bullet in the aircraft's groups uses texture 0 and DATA_BULLETS entry 0.
	 */
	private void drawBulletsMain() {
		for (int i = 0; i < lstAirBullets.size; i++)
			for (int j = 0; j < lstAirBullets.get(i).getLstBullet().size; j++)
				batcher.draw(
						lstBulletTR.get(0),
						lstAirBullets.get(i).getLstBullet().get(j)
								.getX()
								- AssetLoader.DATA_BULLETS[0].midWidth,
						lstAirBullets.get(i).getLstBullet().get(j)
								.getY()
								- AssetLoader.DATA_BULLETS[0].midHeight,
						AssetLoader.DATA_BULLETS[0].originX,
						AssetLoader.DATA_BULLETS[0].originY,
						AssetLoader.DATA_BULLETS[0].width,
						AssetLoader.DATA_BULLETS[0].height, 1f, 1f,
						lstAirBullets.get(i).getLstBullet().get(j)
								.getRotation());
		// Gun bullets all take the aircraft's current gun index, so changing gun changes the look
		// of bullets already in flight.
		for (int i = 0; i < lstAirGunBullet.size; i++)
			batcher.draw(
					lstBulletGunTR.get(aircraftObj.getIndexGun()),
					lstAirGunBullet.get(i).getX()
							- AssetLoader.DATA_BULLET_GUN[aircraftObj
									.getIndexGun()].midWidth,
					lstAirGunBullet.get(i).getY()
							- AssetLoader.DATA_BULLET_GUN[aircraftObj
									.getIndexGun()].midHeight,
					AssetLoader.DATA_BULLET_GUN[aircraftObj.getIndexGun()].originX,
					AssetLoader.DATA_BULLET_GUN[aircraftObj.getIndexGun()].originY,
					AssetLoader.DATA_BULLET_GUN[aircraftObj.getIndexGun()].width,
					AssetLoader.DATA_BULLET_GUN[aircraftObj.getIndexGun()].height,
					1f, 1f, lstAirGunBullet.get(i).getRotation());
	}

	/**
	 * Draws the boss only while it is shown, then all minions, then each shown medium enemy with a
	 * health bar.
	 */
	private void drawNPC(float runtime) {
		if (bossObj.IsShow()) {// Boss
			// During the boss intro a danger banner sits centred on screen; intro step 2 adds a
			// shadow and step 3 a 192 by 192 hole frame, and any other step draws only the banner.
			if (bossObj.isStarting()) {
				batcher.draw(animDanger.getKeyFrame(runtime), GameScreen.gameXCenter - 145, GameScreen.gameYCenter - 46, 290, 92);
				switch (bossObj.getIndexStarting()) {
				case 2:
					batcher.draw(lstShadowNPC.get(bossObj.getIndexNPC()),
							GameScreen.gameXCenter - bossObj.getOriginX(),
							bossObj.getYShadow() - bossObj.getOriginY(),
							bossObj.getWidth(), bossObj.getHeight());
					break;
				case 3:
					batcher.draw(lstHole.get(bossObj.getAnimHole().getIndex()),
							bossObj.getAnimHole().getX(), bossObj.getAnimHole()
									.getY(), 192, 192);
					break;
				}
			}
			// The boss body is drawn on every frame it is shown, intro or not, with its own scale
			// and rotation about its origin.
			batcher.draw(lstNPC.get(bossObj.getIndexNPC()),
					bossObj.getX_NPC(), bossObj.getY_NPC(),
					bossObj.getOriginX(), bossObj.getOriginY(),
					bossObj.getWidth(), bossObj.getHeight(), bossObj.getScale(),
					bossObj.getScale(), bossObj.getRotation());
			if (bossObj.getStatus() == StatusScriptNPC.CRAZYING) {
				// The electric effect is centred on the boss centre; for example a 200 by 100 size
				// row at centre (240, 300) is drawn from (140, 250).
				batcher.draw(
						lstAnimElectric.get(bossObj.getIndexElectric())
								.getKeyFrame(runtime),
						bossObj.getXCenter()
								- AssetLoader.SIZE_ELECTRIC[bossObj
										.getIndexElectric()][0] / 2, bossObj
								.getYCenter()
								- AssetLoader.SIZE_ELECTRIC[bossObj
										.getIndexElectric()][1] / 2,
						AssetLoader.SIZE_ELECTRIC[bossObj.getIndexElectric()][0],
						AssetLoader.SIZE_ELECTRIC[bossObj.getIndexElectric()][1]);
			}
			for (int i = 0; i < bossObj.getLstLaser().size; i++)
				if (bossObj.getLstLaser().get(i).isDraw())
					bossObj.getLstLaser().get(i).renderForNPC(batcher);
		}
		// All minions share one texture, size and origin from the group, so only their positions
		// differ.
		for (int i = 0; i < lstMinion.size; i++)
			batcher.draw(
					lstMinionTR.get(minionGroup.getIndexMinion()),
					lstMinion.get(i).getX() - minionGroup.getOriginX(),
					lstMinion.get(i).getY() - minionGroup.getOriginY(),
					minionGroup.getWidth(), minionGroup.getHeight());
		for (int i = 0; i < lstMedium.size; i++) {
			if (lstMedium.get(i).IsShow()) {
				batcher.draw(lstNPC.get(lstMedium.get(i).getIndexNPC()),
						lstMedium.get(i).getX_NPC(),
						lstMedium.get(i).getY_NPC(),
						lstMedium.get(i).getWidth(),
						lstMedium.get(i).getHeight());
				// Health bar above the medium enemy
				batcher.end();
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(0.964f, 0.278f, 0.278f, 0.8f);
				// The health bar is 2 pixels tall. Its width comes from getWidthHeath, so it
				// shrinks as the enemy takes damage.
				shapeRenderer.rect(lstMedium.get(i).getXHeath(),
						lstMedium.get(i).getYHeath(), lstMedium.get(i)
								.getWidthHeath(), 2);
				shapeRenderer.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
				batcher.begin();
			}
		}
	}

	/**
	 * The timer text is centred on getXCenter by measuring it with a new GlyphLayout each frame;
	 * text 40 wide at a centre of 100 starts at x 80. The name is drawn left-aligned at its own
	 * position.
	 */
	private void drawSkillFrame() {
		for (int i = 0; i < lstSkillFrame.size; i++) {
			if (lstSkillFrame.get(i).IsDraw()) {
				lstSkillFrame.get(i).getSprite().draw(batcher);
				fontTime.draw(batcher,
						lstSkillFrame.get(i).getText(),
						lstSkillFrame.get(i).getXCenter()
								- new GlyphLayout(fontTime, lstSkillFrame.get(i).getText()).width / 2,
						lstSkillFrame.get(i).getYText());
				fontName.draw(batcher,
						lstSkillFrame.get(i).getName(),
						lstSkillFrame.get(i).getXName(),
						lstSkillFrame.get(i).getYName());
			}
		}
	}

	private void drawGems(float runtime) {
		// Gems are 32 by 32 and rotate about their centre point (16, 16).
		for (int i = 0; i < lstGemObj.size; i++)
			batcher.draw(lstAnimGem.get(lstGemObj.get(i).getIndexGem())
					.getKeyFrame(runtime), lstGemObj.get(i).getXGem(),
					lstGemObj.get(i).getYGem(), 16, 16, 32, 32, 1, 1, lstGemObj
							.get(i).getRotate());
		// Skill items are 72 by 72 and scale about their centre (36, 36) with no rotation.
		for (int i = 0; i < lstSkillItem.size; i++)
			batcher.draw(
					lstSkillItemTR.get(lstSkillItem.get(i).getIndex()),
					lstSkillItem.get(i).getXFrame(),
					lstSkillItem.get(i).getYFrame(), 36, 36, 72, 72,
					lstSkillItem.get(i).getScale(), lstSkillItem.get(i)
							.getScale(), 0);
		for (int i = 0; i < lstRocketObj.size; i++)
			if (lstRocketObj.get(i).IsDraw()) {
				// While a rocket is opening, a 9-wide red line runs the full screen height centred
				// on its x with a warning icon at y 100; while shown, a 64 by 64 beam is drawn 50
				// units above the rocket's y and the rocket body at 40 by 93. Other statuses draw
				// nothing.
				switch (lstRocketObj.get(i).getStatus()) {
				case openning:
					batcher.draw(lineRocket, lstRocketObj.get(i).getXCenter()
							- 4.5f, 0, 9, GameScreen.gameHeight);
					batcher.draw(animWarning.getKeyFrame(runtime),
							lstRocketObj.get(i).getXCenter() - 38.5f, 100,
							77, 74);
					break;
				case show:
					batcher.draw(animBeam.getKeyFrame(runtime), lstRocketObj
							.get(i).getXCenter() - 32,
							lstRocketObj.get(i).getY() - 50, 64, 64);
					batcher.draw(rocket, lstRocketObj.get(i).getX(),
							lstRocketObj.get(i).getY(), 40, 93);
					break;
				default:
					break;
				}
			}
	}

	private void drawTopBarPlay() {
		// The bar follows the top actor's position, so moving that actor slides the bar and the
		// score with it.
		batcher.draw(topBar, actorTopPlay.getX(), actorTopPlay.getY(), 477, 81);
		// The score is drawn at x 205, 26 units above the actor's y.
		fontTop.draw(batcher, playHandler.nScore + "", 205, playHandler
				.getActorTop().getY() - 26);
	}

	/**
	 * The two background copies at Y1 and Y2 tile the scroll; each is skipped once it lies wholly
	 * above the screen, so with a height of 800 a copy at y -900 is not drawn while one at -700
	 * still is.
	 */
	private void drawPlay(float runtime) {
		if (backgroundPlay.getY1() >= -backgroundPlay.getHeight())
			batcher.draw(lstBg.get(backgroundPlay.getIndex()), 0,
					backgroundPlay.getY1(), 480, backgroundPlay.getHeight());
		if (backgroundPlay.getY2() >= -backgroundPlay.getHeight())
			batcher.draw(lstBg.get(backgroundPlay.getIndex()), 0,
					backgroundPlay.getY2(), 480, backgroundPlay.getHeight());
		if (backgroundPlay.getCloud().IsDraw())
			batcher.draw(cloud, backgroundPlay.getCloud().getX(),
					backgroundPlay.getCloud().getY(), 480, 460);
		switch (playHandler.getState()) {
		// Ready state: dims the scene with 40% black, then draws the rotating ready circle and the
		// countdown number over the dimming.
		case READY:
			drawTopBarPlay();
			batcher.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.4f);
			shapeRenderer.rect(0, 0, GameScreen.gameWidth, GameScreen.gameHeight);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();
			batcher.draw(circleReady,
					GameScreen.gameXCenter - 139, GameScreen.gameYCenter - 135, 154, 134, 278, 270, 1, 1,
					playHandler.getRotationReady());
			fontReady.draw(batcher, playHandler.getNumberReady() + "",
					GameScreen.gameXCenter, GameScreen.gameYCenter - 60);
			break;
		// Health bars are filled before any sprites, so sprites drawn later cover the bars where
		// they overlap.
		case PLAY:
			batcher.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0.894f, 0.945f, 0.996f, 0.8f);
			shapeRenderer.rect(aircraftObj.getHeath().x, aircraftObj.getHeath().y, aircraftObj.getHeath().width, aircraftObj.getHeath().height);
			if (bossObj.IsShow()) {
				shapeRenderer.setColor(0.753f, 0.223f, 0.168f, 0.8f);
				shapeRenderer.rect(bossObj.getHeath().x, bossObj.getHeath().y, bossObj.getHeath().width, bossObj.getHeath().height);
			}
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();
			// Draw order sets layering: enemies, player bullets, jet flame, muzzle flash,
			// aircraft, centre marker, shield and laser, then skill frames, gems, enemy bullets
			// and explosions, with the top bar last, so enemy bullets appear above the aircraft.
			drawNPC(runtime);
			drawBulletsMain();
			batcher.draw(jetMain, aircraftObj.getPosCenter().x - 24.5f, aircraftObj.getPosCenter().y + aircraftObj.getFactorMuzzle(), 49, 34);
			batcher.draw(animMuzzleFlash.getKeyFrame(runtime), aircraftObj.getPosCenter().x - 62, aircraftObj.getPosCenter().y - 25, 124, 44);
			batcher.draw(aircraft, aircraftObj.getPosCenter().x - 35, aircraftObj.getPosCenter().y - 46.5f, 70, 93);
			batcher.draw(animCenter.getKeyFrame(runtime), aircraftObj.getPosCenter().x - 8, aircraftObj.getPosCenter().y - 8, 16, 16);
			if (aircraftObj.isShield())
				batcher.draw(animShield.getKeyFrame(runtime), aircraftObj.getPosCenter().x - 70, aircraftObj.getPosCenter().y - 69, 140, 138);
			if (aircraftObj.getLaser().isDraw()) {
				aircraftObj.getLaser().renderForMain(batcher);
			}
			
			drawSkillFrame();
			drawGems(runtime);
			drawBulletsNPC();
			drawExplosion();
			drawTopBarPlay();
			break;
		// Pause dims the scene the same way as ready and shows pause button 1 above the dimming.
		case PAUSE:
			drawTopBarPlay();
			batcher.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.4f);
			shapeRenderer.rect(0, 0, GameScreen.gameWidth, GameScreen.gameHeight);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();
			playButtons.get(1).draw(batcher);
			break;
		// When the game is over only the top bar and running explosions are drawn over the
		// background.
		case OVER:
			drawTopBarPlay();
			drawExplosion();
			break;
		default:
			break;
		}
		// Button 0 is drawn in every state, placed at x 68 and 45 units below the top bar's y, so
		// it moves with the bar.
		playButtons.get(0).drawUpdate(batcher, 68, actorTopPlay.getY() + 45);
	}

	/**
	 * Whenever a dialog is showing, the whole screen is dimmed with 80% black first and then one
	 * of three dialogs is drawn, positioned relative to the dialog actor so the actor's movement
	 * animates it.
	 */
	private void drawDialog(float runtime) {
		if (!myWorld.isDialogNotShow()) {
			batcher.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.8f);
			shapeRenderer.rect(0, 0, GameScreen.gameWidth, GameScreen.gameHeight);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();
			if (myWorld.isDialogExit()) {
				batcher.draw(box, dialogHandler.getActor().getX(), dialogHandler.getActor().getY(), 384, 270);
				batcher.draw(exitGame,
						dialogHandler.getActor().getX() + 70,
						dialogHandler.getActor().getY() + 50, 244, 40);
				// The two exit buttons sit 60 units either side of the screen centre.
				exitButtons.get(0).drawUpdate(batcher,
						GameScreen.gameXCenter - 60 , dialogHandler.getActor().getY() + 208);
				exitButtons.get(1).drawUpdate(
						batcher,
						GameScreen.gameXCenter + 60,
						dialogHandler.getActor().getY() + 208);
			} else if (myWorld.isDialogBoard()) {
				batcher.draw(boxOver, dialogHandler.getActor().getX(), dialogHandler.getActor().getY(), 384, 434);

				// Stars are 70 wide and spaced 90 apart, centred as a group: one star at centre
				// minus 35, two at minus 80 and plus 10, three at minus 125, minus 35 and plus 55.
				// Any other count, such as 0, draws no stars.
				switch (playHandler.getNumberStar()) {
				case 1:
					batcher.draw(starBig, GameScreen.gameXCenter - 35, dialogHandler.getActor().getY() + 83, 70, 66);
					break;
				case 2:
					batcher.draw(starBig, GameScreen.gameXCenter - 80, dialogHandler.getActor().getY() + 83, 70, 66);
					batcher.draw(starBig, GameScreen.gameXCenter + 10, dialogHandler.getActor().getY() + 83, 70, 66);
					break;
				case 3:
					batcher.draw(starBig, GameScreen.gameXCenter - 125, dialogHandler.getActor().getY() + 83, 70, 66);
					batcher.draw(starBig, GameScreen.gameXCenter - 35, dialogHandler.getActor().getY() + 83, 70, 66);
					batcher.draw(starBig, GameScreen.gameXCenter + 55, dialogHandler.getActor().getY() + 83, 70, 66);
					break;
				}
				// Right-aligns the diamond count so its text ends at x 348, by subtracting its
				// measured width.
				fontScore.draw(batcher, playHandler.getStrDiamond(), 348 - new GlyphLayout(fontScore, playHandler.getStrDiamond()).width, dialogHandler.getActor().getY() + 141);
				batcher.draw(lstAnimGem.get(3).getKeyFrame(runtime), 350, dialogHandler.getActor().getY() + 181, 16, 16, 32, 32, 1, 1, 45);
				fontScore.draw(batcher, playHandler.getStrDestroy(), GameScreen.gameXCenter - 20, dialogHandler.getActor().getY() + 171);
				fontScore.draw(batcher, playHandler.getStrScore(), GameScreen.gameXCenter - 20, dialogHandler.getActor().getY() + 242);
				fontScore.draw(batcher, playHandler.getBestScore(), GameScreen.gameXCenter - 20, dialogHandler.getActor().getY() + 322);
				btnOverBack.drawUpdate(batcher, dialogHandler.getActor().getX() + 192, dialogHandler.getActor().getY() + 470);
			} else if (myWorld.isDialogUpgrade()) {
				batcher.draw(box, dialogHandler.getActor().getX(), dialogHandler.getActor().getY(), 384, 270);
				batcher.draw(lstAnimGem.get(3).getKeyFrame(runtime), 115, dialogHandler.getActor().getY() + 40, 16, 16, 32, 32, 1, 1, 45);
				fontScore.draw(batcher, dialogHandler.getDialogUpgrade().strDiamond, 165, dialogHandler.getActor().getY());
				
				batcher.draw(titlePower, 102, dialogHandler.getActor().getY() + 100, 54, 12);
				// Each bar is 12 segments, 23 wide, from x 102; segments up to and including
				// indexPower are lit, so an index of 4 lights five segments and an index of -1
				// lights none.
				for(int i = 0; i < 12; i++) {
					if (i <= dialogHandler.getDialogUpgrade().indexPower) {
						batcher.draw(lightBottom, i * 23 + 102, dialogHandler.getActor().getY() + 120, 23, 5);
					} else
						batcher.draw(lightOff, i * 23 + 102, dialogHandler.getActor().getY() + 120, 23, 5);
				}
				batcher.draw(titleHeath, 102, dialogHandler.getActor().getY() + 180, 54, 12);
				// Same 12-segment rule as the power bar, driven by indexHeath.
				for(int i = 0; i < 12; i++) {
					if (i <= dialogHandler.getDialogUpgrade().indexHeath) {
						batcher.draw(lightHeath, i * 23 + 102, dialogHandler.getActor().getY() + 200, 23, 5);
					} else
						batcher.draw(lightOff, i * 23 + 102, dialogHandler.getActor().getY() + 200, 23, 5);
				}
				
				upgradeButtons.get(0).drawUpdate(batcher, GameScreen.gameXCenter,
						dialogHandler.getActor().getY() + 300);
				upgradeButtons.get(1).drawUpdate(batcher, 340, dialogHandler.getActor().getY() + 100);
				upgradeButtons.get(2).drawUpdate(batcher, 340, dialogHandler.getActor().getY() + 180);
				fontTop.draw(batcher, dialogHandler.getDialogUpgrade().strPricePower, dialogHandler.getDialogUpgrade().xPricePower, dialogHandler.getActor().getY() + 48);
				fontTop.draw(batcher, dialogHandler.getDialogUpgrade().strPriceHeath, dialogHandler.getDialogUpgrade().xPriceHeath, dialogHandler.getActor().getY() + 128);
			} 
		}
	}

	/**
	 * The batch is begun once here; draw methods that switch to the shape renderer end and begin
	 * it again, so it is open when they return and this final end matches. The menu is drawn while
	 * the world is in the menu or the not-touch state, and the dialog is drawn last so it overlays
	 * either scene.
	 */
	public void render(float delta, float runTime) {
		batcher.begin();
		if (myWorld.IsMenu() || myWorld.IsNotTouch())
			drawMenu(runTime);
		else
			drawPlay(runTime);
		drawDialog(runTime);
		batcher.end();
	}

}
