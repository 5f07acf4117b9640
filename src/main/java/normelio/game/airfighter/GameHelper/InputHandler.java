/*
 * Routes touches and the Back key to on-screen buttons according to the current mode of the shared
 * GameWorld. The constructor builds every button once in game coordinates and groups them into
 * menu, exit, play and upgrade arrays, plus a lone board button, all exposed by getters. Each
 * touch is first divided by GameScreen's scale factors. touchDown then passes the press to every
 * button of the single active group, and touchUp runs the action of the button released on.
 * Dialogs take precedence over menu and play, and every callback returns false.
 */
package normelio.game.airfighter.GameHelper;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.GameWorld.GameWorld;
import normelio.game.airfighter.Main.MainGame;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.UI.Bound;
import normelio.game.airfighter.UI.ButtonAlone;
import normelio.game.airfighter.UI.ButtonSeparate;
import normelio.game.airfighter.UI.SimpleButton;

public class InputHandler implements InputProcessor {

	/**
	 * The shared world whose mode flags decide which button group a touch reaches, and which
	 * receives the resulting actions.
	 */
	private GameWorld myWorld;

	/**
	 * The menu group, including btnSound: touchDown sends presses to all ten buttons, while
	 * touchUp tests them one by one in its own order.
	 */
	private Array<SimpleButton> menuButtons;
	private SimpleButton btnMenuExit, btnMenuRate, btnMenuTwitter,
			btnMenuFacebook;
	private ButtonSeparate btnSound;
	private SimpleButton btnMenuPlay, btnMenuLeader, btnMenuAchieve,
			btnMenuUpgrade, btnMenuMore;

	private SimpleButton btnExitCancel, btnExitOk;
	private Array<SimpleButton> exitButtons;

	private SimpleButton btnPlayPause, btnPlayResume;
	private Array<SimpleButton> playButtons;

	/**
	 * The back button for the board dialog; touchDown and touchUp handle it alone, outside any
	 * group array.
	 */
	private SimpleButton btnOverBack;

	private Array<SimpleButton> upgradeButtons;
	private SimpleButton btnUpClose;
	private SimpleButton btnUpHeath, btnUpPower;

	/**
	 * Positions come from GameScreen sizes read here, so those must be set before construction,
	 * and AssetLoader.texture and myPreferences must already be loaded.
	 */
	public InputHandler(GameWorld myWorld) {
		this.myWorld = myWorld;

		// Menu
		menuButtons = new Array<SimpleButton>();
		// Round buttons get a three-argument Bound of centre and half size: for this 76-pixel
		// button, 20 + 38 = 58 and gameHeight - 140 + 38 = gameHeight - 102.
		btnMenuExit = new ButtonAlone(20, GameScreen.gameHeight - 140, 76, 76,
				new Bound(58, GameScreen.gameHeight - 102, 38),
				AssetLoader.texture.createSprite("btnExit"));
		// Rate, Twitter, Facebook and sound share one row, 86 units apart, at 352, 266, 180 and 94
		// from the gameWidth edge.
		btnMenuRate = new ButtonAlone(GameScreen.gameWidth - 352,
				GameScreen.gameHeight - 140, 76, 76, new Bound(
						GameScreen.gameWidth - 314, GameScreen.gameHeight - 102,
						38), AssetLoader.texture.createSprite("btnRate"));
		btnMenuTwitter = new ButtonAlone(GameScreen.gameWidth - 266,
				GameScreen.gameHeight - 140, 76, 76, new Bound(
						GameScreen.gameWidth - 228,
						GameScreen.gameHeight - 102, 38),
				AssetLoader.texture.createSprite("btnTwitter"));
		btnMenuFacebook = new ButtonAlone(GameScreen.gameWidth - 180,
				GameScreen.gameHeight - 140, 76, 76, new Bound(
						GameScreen.gameWidth - 142,
						GameScreen.gameHeight - 102, 38),
				AssetLoader.texture.createSprite("btnFacebook"));
		btnSound = new ButtonSeparate(GameScreen.gameWidth - 94,
				GameScreen.gameHeight - 140, 76, 76, new Bound(
						GameScreen.gameWidth - 56, GameScreen.gameHeight - 102,
						38), AssetLoader.texture.createSprite("btnSoundOn"),
				AssetLoader.texture.createSprite("btnSoundOff"));
		// The 280 by 90 menu buttons are centred by subtracting half the width from gameXCenter
		// and stacked every 100 units from y 162; their Bound repeats the drawn rectangle.
		btnMenuPlay = new ButtonAlone(GameScreen.gameXCenter - 140, 162, 280,
				90, new Bound(GameScreen.gameXCenter - 140, 162, 280, 90),
				AssetLoader.texture.createSprite("btnPlay"));
		btnMenuLeader = new ButtonAlone(GameScreen.gameXCenter - 140, 262, 280,
				90, new Bound(GameScreen.gameXCenter - 140, 262, 280, 90),
				AssetLoader.texture.createSprite("btnScore"));
		btnMenuAchieve = new ButtonAlone(GameScreen.gameXCenter - 140, 362,
				280, 90, new Bound(GameScreen.gameXCenter - 140, 362, 280, 90),
				AssetLoader.texture.createSprite("btnAchieve"));
		btnMenuUpgrade = new ButtonAlone(GameScreen.gameXCenter - 140, 462,
				280, 90, new Bound(GameScreen.gameXCenter - 140, 462, 280, 90),
				AssetLoader.texture.createSprite("btnUpgrade"));
		btnMenuMore = new ButtonAlone(GameScreen.gameXCenter - 140, 562, 280,
				90, new Bound(GameScreen.gameXCenter - 140, 562, 280, 90),
				AssetLoader.texture.createSprite("btnMore"));

		// Shows the saved sound setting on the toggle before any touch arrives.
		if (AssetLoader.myPreferences.getIsSound())
			btnSound.changeIndexOn();
		else
			btnSound.changeIndexOff();
		menuButtons.add(btnMenuPlay);
		menuButtons.add(btnMenuExit);
		menuButtons.add(btnMenuAchieve);
		menuButtons.add(btnMenuLeader);
		menuButtons.add(btnMenuMore);
		menuButtons.add(btnMenuRate);
		menuButtons.add(btnMenuFacebook);
		menuButtons.add(btnMenuTwitter);
		menuButtons.add(btnMenuUpgrade);
		menuButtons.add(btnSound);
		// Menu

		// Exit
		btnExitCancel = new ButtonAlone(-200, -200, 66, 37, new Bound(-200,
				-200, 66, 37),
				AssetLoader.texture.createSprite("btnNo"));
		// Like cancel, ok starts at -200, -200, above and left of the game area; the board and
		// upgrade buttons start there too.
		btnExitOk = new ButtonAlone(-200, -200, 94, 37, new Bound(-200, -200,
				94, 37),
				AssetLoader.texture.createSprite("btnYes"));
		// Ok is added before cancel, but touchUp tests cancel first.
		exitButtons = new Array<SimpleButton>();
		exitButtons.add(btnExitOk);
		exitButtons.add(btnExitCancel);
		// Exit

		// Play
		btnPlayPause = new ButtonAlone(GameScreen.gameWidth - 74,
				GameScreen.gameHeight - 74, 29, 30, new Bound(
						GameScreen.gameWidth - 74, GameScreen.gameHeight - 74,
						29, 30), AssetLoader.texture.createSprite("btnPause"));
		// Resume is 278 by 270 and centred: 139 and 135 are half its width and height.
		btnPlayResume = new ButtonAlone(GameScreen.gameXCenter - 139,
				GameScreen.gameYCenter - 135, 278, 270, new Bound(
						GameScreen.gameXCenter - 139,
						GameScreen.gameYCenter - 135, 278, 270),
				AssetLoader.texture.createSprite("btnResume"));
		playButtons = new Array<SimpleButton>();
		playButtons.add(btnPlayPause);
		playButtons.add(btnPlayResume);
		// Play

		// Leaderboards, achievement, statistic
		btnOverBack = new ButtonAlone(-200, -200, 280, 90, new Bound(-200,
				-200, 280, 90),
				AssetLoader.texture.createSprite("btnClose"));
		// Leaderboards, achievement, statistic

		// Upgrade
		upgradeButtons = new Array<SimpleButton>();
		btnUpClose = new ButtonAlone(-200, -200, 132, 34, new Bound(-200, -200,
				132, 34),
				AssetLoader.texture.createSprite("close"));
		btnUpHeath = new ButtonAlone(-200, -200, 74, 28, new Bound(-200, -200,
				74, 28),
				AssetLoader.texture.createSprite("btnUp"));
		btnUpPower = new ButtonAlone(-200, -200, 74, 28, new Bound(-200, -200,
				74, 28),
				AssetLoader.texture.createSprite("btnUp"));
		upgradeButtons.add(btnUpClose);
		upgradeButtons.add(btnUpPower);
		upgradeButtons.add(btnUpHeath);

	}

	/**
	 * Only the first matching mode gets the press, in this order: exit dialog, upgrade, board,
	 * menu, play. Every button in that group receives isTouchDown, and no action runs until
	 * touchUp.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Converts screen pixels to game units, truncated: with scaleFactorX 2.0, a touch at x 301
		// becomes 150.
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);

		if (myWorld.isDialogExit()) {
			for (int i = 0; i < exitButtons.size; i++)
				exitButtons.get(i).isTouchDown(screenX, screenY);
			return false;
		}
		if (myWorld.isDialogUpgrade()) {
			for (int i = 0; i < upgradeButtons.size; i++)
				upgradeButtons.get(i).isTouchDown(screenX, screenY);
			return false;
		} else if (myWorld.isDialogBoard()) {
			btnOverBack.isTouchDown(screenX, screenY);
			return false;
		} else {
			if (myWorld.IsMenu()) {
				for (int i = 0; i < menuButtons.size; i++)
					menuButtons.get(i).isTouchDown(screenX, screenY);
				return false;
			}
			if (myWorld.IsPlaying()) {
				for (int i = 0; i < playButtons.size; i++)
					playButtons.get(i).isTouchDown(screenX, screenY);
				return false;
			}
		}
		return false;
	}

	/**
	 * Each if-else chain stops at the first button whose isTouchUp is true, so one release
	 * triggers at most one action.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);

		if (myWorld.isDialogExit()) {

			// Cancel is tested before ok; ok hands the exit to MainGame.actionResolver.
			if (btnExitCancel.isTouchUp(screenX, screenY)) {
				myWorld.closeDialog();
			} else {
				if (btnExitOk.isTouchUp(screenX, screenY)) {
					MainGame.actionResolver.exitGame();
				}
			}
		} else {
			if (myWorld.isDialogUpgrade()) {
				if (btnUpClose.isTouchUp(screenX, screenY)) {
					myWorld.closeDialog();
				} else
				if (btnUpHeath.isTouchUp(screenX, screenY)) {
					myWorld.getDialogHandler().getDialogUpgrade().upgradeHeath();
				}else
				if (btnUpPower.isTouchUp(screenX, screenY)) {
					myWorld.getDialogHandler().getDialogUpgrade().upgradePower();
				}
					
					
			} else {
				if (myWorld.isDialogBoard()) {
					if (btnOverBack.isTouchUp(screenX, screenY)) {
						// Switches the world to the menu before closing the board dialog.
						myWorld.menu();
						myWorld.closeDialog();
					}
				} else if (!myWorld.IsPlaying() && !myWorld.IsNotTouch()) {
					// Reached only when no dialog shows, play is off and IsNotTouch is false.
					if (btnMenuPlay.isTouchUp(screenX, screenY)) {
						myWorld.play();
					} else if (btnMenuExit.isTouchUp(screenX, screenY)) {
						myWorld.showDialogExit();
					} else if (btnMenuLeader.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.getLeaderboardGPGS();
					} else if (btnMenuAchieve.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.getAchievementGPGS();
					} else if (btnMenuFacebook.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.sharedFacebook();
					} else if (btnMenuRate.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.showRateApp();
					} else if (btnMenuMore.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.showMoreApp();
					} else if (btnMenuTwitter.isTouchUp(screenX, screenY)) {
						MainGame.actionResolver.sharedTwitter();
					} else if (btnMenuUpgrade.isTouchUp(screenX, screenY)) {
						myWorld.showDialogUpgrade();
					} else if (btnSound.isTouchUp(screenX, screenY)) {
						// The icon is set from the flag before it flips: with sound off, it picks
						// the on image, matching the value about to be set.
						if (!MySound.isSound)
							btnSound.changeIndexOn();
						else
							btnSound.changeIndexOff();
						AssetLoader.mySound.setIsSound(!MySound.isSound);
						// Reads MySound.isSound after setIsSound, so it saves whatever that call
						// left there.
						AssetLoader.myPreferences.setIsSound(MySound.isSound);
					}

				} else if (myWorld.IsPlaying()) {
					// Within play, pause works only while playing and resume only while paused.
					if (myWorld.getPlayHandler().IsPlay()) {
						if (btnPlayPause.isTouchUp(screenX, screenY))
							myWorld.getPlayHandler().pause();
					} else if (myWorld.getPlayHandler().IsPause()) {
						if (btnPlayResume.isTouchUp(screenX, screenY))
							myWorld.getPlayHandler().resume();
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back opens the exit dialog only outside play and when no dialog is showing; other keys,
		// and keyDown, do nothing.
		if (keycode == Keys.BACK) {
			if (!myWorld.IsPlaying())
				if (myWorld.isDialogNotShow())
					myWorld.showDialogExit();
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * The cast truncates toward zero rather than rounding, so 149.9 becomes 149.
	 */
	private int scaleX(int screenX) {
		return (int) (screenX / GameScreen.scaleFactorX);
	}

	private int scaleY(int screenY) {
		return (int) (screenY / GameScreen.scaleFactorY);
	}

	/**
	 * These getters hand out the live arrays themselves, so a caller's change alters what the
	 * touch handlers test.
	 */
	public Array<SimpleButton> getMenuButtons() {
		return menuButtons;
	}

	public Array<SimpleButton> getExitButtons() {
		return exitButtons;
	}

	public Array<SimpleButton> getPlayButtons() {
		return playButtons;
	}

	public Array<SimpleButton> getUpgradeButtons() {
		return upgradeButtons;
	}

	public SimpleButton getBtnOverBack() {
		return btnOverBack;
	}

}
