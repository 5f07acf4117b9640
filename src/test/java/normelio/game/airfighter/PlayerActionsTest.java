/*
 * Drives the game as a player would, with taps and drags at window pixels sent to the shared
 * InputMultiplexer and frames of 1/60 s. It then checks the world's state, the saved preferences
 * and the calls the recording resolver logged. Buttons are fixed points on the 480x800 window,
 * where pixels and game units match.
 */
package normelio.game.airfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.GameHelper.MyPreferences;
import normelio.game.airfighter.GameHelper.MySound;
import normelio.game.airfighter.GameObjects.AirCraft;
import normelio.game.airfighter.GameObjects.DialogUpgrade;
import normelio.game.airfighter.Screens.GameScreen;

/** One test for each thing a player does with the game. */
public class PlayerActionsTest extends GameTestBase {

	@Test
	public void startLoadsTheAssetsAndFadesTheMenuIn() {
		for (Array<TextureRegion> regions : Arrays.asList(AssetLoader.lstBullet, AssetLoader.lstAmmoGun,
				AssetLoader.lstMinion, AssetLoader.lstNPC, AssetLoader.lstShadowNPC, AssetLoader.lstFrameSkill))
			for (TextureRegion region : regions)
				assertNotNull(region);
		// The game draws with y growing downward, so every atlas region it draws is flipped once.
		for (Array<TextureRegion> regions : Arrays.asList(AssetLoader.lstBullet, AssetLoader.lstAmmoGun,
				AssetLoader.lstMinion, AssetLoader.lstNPC, AssetLoader.lstFrameSkill))
			for (TextureRegion region : regions)
				assertTrue(region.isFlipY());
		assertNotNull(AssetLoader.fontScore);
		assertEquals(480, GameScreen.gameWidth, 0);
		assertEquals(800, GameScreen.gameHeight, 0);
		assertTrue(world.IsMenu());
		assertTrue(calls.contains("showBannerAd"));

		// 21 frames at 1/60 s is 0.35 s, by which time the menu's fade-in must have finished and
		// stopped updating.
		frames(21);
		assertFalse(world.getMenuHandler().IsUpdate());
		assertEquals(1, world.getMenuHandler().getAlpha(), 0.06);
	}

	@Test
	public void playCountsDownThenFliesAndFiresWhereTheDragLeadsIt() {
		tap(240, 207);
		assertTrue(world.IsNotTouch());
		frames(21);
		assertTrue(world.IsPlaying());
		assertTrue(play().isReady());
		// Each countdown number lasts 20 frames, a third of a second, so 3, 2, 1 take 60 frames in
		// all.
		assertEquals(3, play().getNumberReady());
		frames(20);
		assertEquals(2, play().getNumberReady());
		frames(20);
		assertEquals(1, play().getNumberReady());
		frames(20);
		assertTrue(play().IsPlay());

		AirCraft aircraft = play().getAircraft();
		frames(10);
		assertTrue(aircraft.getLstBulletGun().size > 0);

		Vector2 before = aircraft.getPosCenter().cpy();
		// Dragging from (240, 600) to (270, 560) is +30 in x and -40 in y, and the aircraft's
		// center must move by exactly that offset.
		GameScreen.inputMultiplexer.touchDown(240, 600, 0, 0);
		GameScreen.inputMultiplexer.touchDragged(270, 560, 0);
		assertEquals(before.x + 30, aircraft.getPosCenter().x, 0.001);
		assertEquals(before.y - 40, aircraft.getPosCenter().y, 0.001);
	}

	@Test
	public void pauseStopsTheRunAndResumeCountsDownAgain() {
		startRun();
		frames(20);
		// The tap at (68, 60) pauses the run. After 30 more frames it is still paused, and a tap
		// mid-field resumes it through a fresh countdown from 3.
		tap(68, 60);
		assertTrue(play().IsPause());
		frames(30);
		assertTrue(play().IsPause());

		tap(240, 400);
		assertTrue(play().isReady());
		assertEquals(3, play().getNumberReady());
		frames(60);
		assertTrue(play().IsPlay());
	}

	@Test
	public void gameOverShowsTheResultsSavesThemAndReturnsToTheMenu() {
		startRun();
		play().nScore = 11500;
		play().nDestroy = 120;
		play().nJewel = 7;
		// A hit of 1000 ends the run within one frame. The results board appears 101 frames after
		// the hit, not 100.
		play().getAircraft().hit(1000);
		frames(1);
		assertEquals("OVER", play().getState().name());
		frames(99);
		assertFalse(world.isDialogBoard());
		frames(1);
		assertTrue(world.isDialogBoard());
		assertEquals("11,500", play().getStrScore());
		assertEquals("120", play().getStrDestroy());
		// 120 kills falls in the one-star band of 100 to 499. 11,500 stays within 100 per kill per
		// level for any level of 1 or more, so it isn't taken for hacking.
		assertEquals(1, play().getNumberStar());
		assertEquals("+7", play().getStrDiamond());
		assertEquals("11,500", play().getBestScore());
		assertEquals(11500, prefsOnDisk().getInteger("bestscore"));
		assertEquals(7, new MyPreferences().getNumberDiamond());
		// The recording resolver logs each call as its name, a space and its first argument.
		assertTrue(calls.contains("submitScoreGPGS 11500"));
		assertTrue(calls.contains("submitDestroyGPGS 120"));

		frames(40);
		tap(240, 653);
		frames(40);
		assertTrue(world.IsMenu());
		assertTrue(world.isDialogNotShow());
	}

	@Test
	public void upgradeSpendsDiamondsOnlyWhenThereAreEnough() {
		AssetLoader.myPreferences.setNumberDiamond(100);
		tap(240, 507);
		assertTrue(world.isDialogUpgrade());
		frames(40);

		// The power upgrade at (340, 365) costs 10 of the 100 diamonds and is saved at once, as a
		// fresh MyPreferences reads it back.
		tap(340, 365);
		MyPreferences saved = new MyPreferences();
		assertEquals(1, saved.getIndexPower());
		assertEquals(90, saved.getNumberDiamond());
		assertEquals("90", world.getDialogHandler().getDialogUpgrade().strDiamond);

		AssetLoader.myPreferences.setNumberDiamond(5);
		// With 5 diamonds the heath upgrade is refused. saved, built before this set, must still
		// read 5, so its getters read the stored values on each call.
		tap(340, 445);
		DialogUpgrade dialog = world.getDialogHandler().getDialogUpgrade();
		assertEquals(0, dialog.indexHeath);
		assertEquals(0, saved.getIndexHeath());
		assertEquals(5, saved.getNumberDiamond());

		tap(240, 565);
		frames(40);
		assertTrue(world.isDialogNotShow());
	}

	@Test
	public void exitDialogClosesOnNoAndExitsOnYes() {
		tap(58, 698);
		assertTrue(world.isDialogExit());
		frames(40);
		// No at (300, 473) only closes the dialog. The Back key then reopens it, and Yes at (180,
		// 473) calls exitGame, which this resolver only records.
		tap(300, 473);
		frames(40);
		assertTrue(world.isDialogNotShow());
		assertFalse(calls.contains("exitGame"));

		GameScreen.inputMultiplexer.keyUp(Keys.BACK);
		assertTrue(world.isDialogExit());
		frames(40);
		tap(180, 473);
		assertTrue(calls.contains("exitGame"));
	}

	@Test
	public void platformButtonsReachTheirServices() {
		tap(240, 307);
		tap(240, 407);
		tap(166, 698);
		tap(240, 607);
		tap(338, 698);
		tap(252, 698);
		// Only the last six calls are compared, so calls made at start, such as showBannerAd,
		// don't affect the order check.
		assertEquals(Arrays.asList("getLeaderboardGPGS", "getAchievementGPGS", "showRateApp",
				"showMoreApp", "sharedFacebook", "sharedTwitter"), calls.subList(calls.size() - 6, calls.size()));
	}

	@Test
	public void soundButtonFlipsTheSoundAndSavesIt() {
		assertTrue(MySound.isSound);
		tap(424, 698);
		assertFalse(MySound.isSound);
		assertFalse(new MyPreferences().getIsSound());
		// Each default is the opposite of the expected value, so a missing key fails the check.
		assertFalse(prefsOnDisk().getBoolean("issound", true));
		tap(424, 698);
		assertTrue(MySound.isSound);
		assertTrue(prefsOnDisk().getBoolean("issound", false));
	}

	@Test
	public void encryptedPreferencesSurviveANewStart() {
		MyPreferences prefs = new MyPreferences();
		assertEquals(0, prefs.getIndexPower());
		assertEquals(0, prefs.getIndexHeath());
		assertEquals(0, prefs.getNumberDiamond());

		prefs.setIndexPower(3);
		prefs.setIndexHeath(4);
		prefs.setNumberDiamond(1234);
		Preferences disk = prefsOnDisk();
		assertNotEquals("1234", disk.getString("num_diamond"));
		// What the next start has: only what reached the disk.
		Preferences live = Gdx.app.getPreferences(PREFS_NAME);
		live.clear();
		// The live preferences are refilled only from the file, so the new MyPreferences reads and
		// decrypts just what was flushed.
		live.put(disk.get());
		MyPreferences again = new MyPreferences();
		assertEquals(3, again.getIndexPower());
		assertEquals(4, again.getIndexHeath());
		assertEquals(1234, again.getNumberDiamond());
	}
}
