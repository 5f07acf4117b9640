/*
 * Checks the single rules behind the player actions, mostly by setting values and reading results:
 * the game-over hacking limit and star bands, the random range, button clicks, input behind a
 * dialog, upgrade prices, an NPC's rise, script stepping and minion formations.
 */
package normelio.game.airfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.DataScriptNpc;
import normelio.game.airfighter.Data.StatusMinionFly;
import normelio.game.airfighter.Data.StatusScriptNPC;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.GameObjects.DialogUpgrade;
import normelio.game.airfighter.GameObjects.Medium;
import normelio.game.airfighter.GameObjects.Minion;
import normelio.game.airfighter.GameObjects.MinionGroup;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

/** The rules and branches that the actions in PlayerActionsTest rest on, grouped by the part that holds them. */
public class RulesTest extends GameTestBase {

	// PlayHandler.gameover

	private PlayHandler finish(int score, int destroy, int level) {
		PlayHandler play = play();
		play.nScore = score;
		play.nDestroy = destroy;
		play.nLevel = level;
		// gameover runs directly on the live PlayHandler with the given counts, without any run
		// being played.
		play.gameover();
		return play;
	}

	@Test
	public void scoreAboveOneHundredAKillPerLevelIsTakenForHacking() {
		assertEquals("2,000", finish(2000, 10, 2).getStrScore());
		// The limit is 100 × 10 kills × level 2 = 2,000, so 2,000 passes and 2,001 is flagged. The
		// score is then set to 999 and submitted as that.
		assertEquals("Suspected Hacking", finish(2001, 10, 2).getStrScore());
		assertEquals(999, play().nScore);
		assertTrue(calls.contains("submitScoreGPGS 999"));
	}

	@Test
	public void starsStartAtOneHundredFiveHundredAndOneThousandKills() {
		// Each band edge is tried from both sides. A zero score can't exceed 100 × kills, so the
		// hacking check never interferes.
		int[][] killsToStars = { { 99, 0 }, { 100, 1 }, { 499, 1 }, { 500, 2 }, { 999, 2 }, { 1000, 3 } };
		for (int[] row : killsToStars)
			assertEquals("kills " + row[0], row[1], finish(0, row[0], 1).getNumberStar());
	}

	// Util

	@Test
	public void randomIndexReachesBothBoundsAndNothingPast() {
		boolean min = false, max = false;
		// With five values, the chance of missing a bound in 2,000 draws is near 2 × 0.8^2000, far
		// too small to flake.
		for (int i = 0; i < 2000; i++) {
			int value = Util.getRandomIndex(-2, 2);
			assertTrue(value >= -2 && value <= 2);
			min |= value == -2;
			max |= value == 2;
		}
		assertTrue(min && max);
	}

	// SimpleButton, through the menu

	@Test
	public void aClickCountsOnlyWhenPressAndReleaseAreBothInside() {
		// A press on Play released on the leaderboard button, then a press outside released on
		// Play. Neither pair lies in one button, so nothing acts.
		GameScreen.inputMultiplexer.touchDown(240, 207, 0, 0);
		GameScreen.inputMultiplexer.touchUp(240, 307, 0, 0);
		GameScreen.inputMultiplexer.touchDown(20, 20, 0, 0);
		GameScreen.inputMultiplexer.touchUp(240, 207, 0, 0);
		assertTrue(world.IsMenu());
		assertFalse(calls.contains("getLeaderboardGPGS"));
		assertFalse(calls.contains("hideBannerAd"));
	}

	// InputHandler

	@Test
	public void aTouchOnAButtonBehindAnOpenDialogDoesNothing() {
		tap(58, 698);
		frames(40);
		// With the exit dialog open, taps on Play and on the leaderboard button reach nothing
		// behind it.
		tap(240, 207);
		tap(240, 307);
		assertTrue(world.isDialogExit());
		assertTrue(world.IsMenu());
		assertFalse(calls.contains("hideBannerAd"));
		assertFalse(calls.contains("getLeaderboardGPGS"));
	}

	// DialogUpgrade

	@Test
	public void upgradePriceIsOneThousandFromTheLastEntryOn() {
		AssetLoader.myPreferences.setIndexPower(15);
		AssetLoader.myPreferences.setIndexHeath(13);
		AssetLoader.myPreferences.setNumberDiamond(500);
		tap(240, 507);
		DialogUpgrade dialog = world.getDialogHandler().getDialogUpgrade();
		assertEquals("1000", dialog.strPricePower);
		// Power at 15 already shows the top price, while heath at 13 still costs 500.
		assertEquals("500", dialog.strPriceHeath);

		frames(40);
		tap(340, 445);
		// 500 diamonds cover a 500 price exactly, so the buy succeeds at equality, and index 14
		// then shows 1000.
		assertEquals(14, AssetLoader.myPreferences.getIndexHeath());
		assertEquals("1000", dialog.strPriceHeath);
	}

	// ScripNPC, through a Medium

	@Test
	public void anNpcRisenFromTheHoleCanBeHit() {
		Medium medium = play().getLstMedium().get(0);
		medium.reload(240, 300, 3, 0);
		// Waits up to 300 frames, 5 s, for the NPC to leave STARTING. Once it is FIGHTING, its
		// bound must contain its center.
		for (int i = 0; i < 300 && medium.getStatus() == StatusScriptNPC.STARTING; i++)
			medium.update(1 / 60f);
		assertEquals(StatusScriptNPC.FIGHTING, medium.getStatus());
		assertTrue(medium.getBound().contains(medium.getXCenter(), medium.getYCenter()));
	}

	// DataScriptNpc

	@Test
	public void scriptHoldsEachRowForItsCountThenWrapsToTheFirst() {
		DataScriptNpc script = new DataScriptNpc();
		// npc 1: {1, 2}, {4, 1}, {5, 1}
		script.reload(0);
		List<Integer> fighting = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			fighting.add(script.getIndexFighting());
			script.next();
		}
		// Row {1, 2} gives index 1 for two steps, {4, 1} and {5, 1} give one step each, and the
		// script then wraps to 1.
		assertEquals(Arrays.asList(1, 1, 4, 5, 1, 1), fighting);
	}

	// Minion and DATA_FLY_MINION

	@Test
	public void everyFormationFliesIntoTheFieldInTimeAndOutAgain() {
		Rectangle field = new Rectangle(0, 0, 480, 800);
		for (StatusMinionFly status : StatusMinionFly.values()) {
			MinionGroup group = new MinionGroup();
			group.setNew(status, 0, true);
			group.update(1 / 60f);
			// A copy of the first wave, tracked apart from the group's own list.
			Array<Minion> wave = new Array<>(group.getLstMinion());
			assertTrue(wave.size > 0);
			for (int frame = 1; frame < 1000 && !group.isEmpty(); frame++) {
				// Minions seen inside the field within 200 frames, about 3.3 s, are removed. The
				// loop walks backward so removeIndex leaves earlier indexes valid, and the group
				// must empty within 1000 frames.
				for (int i = wave.size - 1; i >= 0; i--)
					if (frame < 200 && field.contains(wave.get(i).getX(), wave.get(i).getY()))
						wave.removeIndex(i);
				group.update(1 / 60f);
			}
			assertEquals(status + " enters the field in its grace", 0, wave.size);
			assertTrue(status + " leaves the field", group.isEmpty());
		}
	}
}
