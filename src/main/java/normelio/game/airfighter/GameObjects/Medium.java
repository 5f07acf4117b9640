/*
 * Drives a scripted enemy as it flies in, cycles through attack patterns and tracks a health bar.
 * reload sets health from the NPC index and the level, picks a spawn point and sets STARTING. Each
 * update calls super.update and then either moves the enemy in or runs the current fight step.
 * Fight steps fire when counter reaches set values, and nextFight resets the counters, advances
 * dataScripting and picks bullets for the next step. hit and changeFighting keep the bar's width
 * and y in line with health and position.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.Data.StatusScriptNPC;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class Medium extends ScripNPC {

	private float stepHeath, widthHeath, yHeath;
	private int stepCounter = 0, indexFire = 7, indexBullet = 1;

	private Vector2 velocityStart = new Vector2();

	public Medium(PlayHandler playHandler) {
		super(playHandler);
	}

	public void reload(float xCenter, int yBorder, int indexStart, int indexNPC) {
		// Example: indexNPC 2 at level 3 gives 80 + 120 = 200 health, so stepHeath is 50 / 200 =
		// 0.25 bar pixels per point.
		nHeath = indexNPC * 40 + playhandler.nLevel * 40;
		widthHeath = 50;
		stepHeath = widthHeath / nHeath;

		indexStarting = indexStart;
		counter = 0;

		super.reload(indexNPC, xCenter, yBorder);

		// These lines run after super.reload, so starts 4 and 5 replace its position with a point
		// 150 past the top-right or top-left corner.
		if (indexStart == 4) {
			posCenter.set(GameScreen.gameWidth + 150, -150);
		} else if (indexStart == 5) {
			posCenter.set(-150, -150);
		}

		// The spawn y is -150, so this is the direction from the spawn point to (xCenter,
		// yBorder), normalised to a speed of 300 per second for StartingF.
		velocityStart.set(xCenter - posCenter.x, yBorder + 150).nor().scl(300);

		status = StatusScriptNPC.STARTING;
	}

	@Override
	protected void changeFighting() {
		super.changeFighting();
		// A random multiple of 10 near zero, so each enemy starts its first attack at a different
		// time.
		counter = Util.getRandomIndex(-9, 9) * 10;
		yHeath = posCenter.y + height / 2 + 15;
	}

	@Override
	public void hit(float damage) {
		super.hit(damage);
		// The width is recomputed from nHeath as it stands after super.hit, so the bar shrinks in
		// step with the health that is left.
		widthHeath = stepHeath * nHeath;
	}

	public void update(float delta) {
		if (status != StatusScriptNPC.NOTSHOW) {
			super.update();

			switch (status) {
			case STARTING:
				updateStart(delta);
				yHeath = posCenter.y + height / 2 + 15;
				break;
			case FIGHTING:
				Fighting();
				break;
			default:
				break;
			}
		}
	}

	private void Fighting() {
		switch (dataScripting.getIndexFighting()) {
		case 1:
			if (counter % 150 == 0) {
				FireNor1();
				nextFight();
			}
			break;
		case 2:
			// An equality test: a pair of bullets fires each time counter lands on stepCounter,
			// which then moves 5 ahead. If counter rises by one per update, starting from 50 that
			// gives 21 pairs, at 50, 55 and so on up to 150.
			if (counter == stepCounter) {
				playhandler.newBullet(posCenter.x + dataNPC.arrPointNorRight[0][0],
						posCenter.y + dataNPC.arrPointNorRight[0][1], indexBullet);
				playhandler.newBullet(posCenter.x + dataNPC.arrPointNorLeft[0][0],
						posCenter.y + dataNPC.arrPointNorLeft[0][1], indexBullet);
				stepCounter += 5;
			}
			if (counter == 150) {
				nextFight();
			}
			break;

		case 3:
			FightStrong();
			// FightStrong adds a pair of bullet groups every 10 counts from 50, and the step ends
			// at 200.
			if (counter == 200) {
				nextFight();
			}
			break;
		case 4:
			if (counter % 150 == 0) {
				FireCenter1();
				nextFight();
			}
			break;
		case 5:
			if (counter % 80 == 0) {
				FireRand_Nor();
				nextFight();
			}
			break;
		case 6:
			if (counter % 80 == 0) {
				FireRand_Center();
				nextFight();
			}
			break;
		// Steps 7 and 8 fire nothing and pass straight to the next step.
		case 7:
		case 8:
			nextFight();
			break;
		case 9:
			if (counter % 80 == 0) {
				FireTargetNor();
				nextFight();
			}
			break;
		case 10:
			if (counter % 80 == 0) {
				FireTargetSuper();
				nextFight();
			}
			break;
		default:
			break;
		}
	}

	private void FightStrong() {
		if (counter == stepCounter) {
			playhandler.getLstBullets().add(new BulletGroup(indexBullet,
					posCenter.x + dataNPC.arrPointNorRight[0][0],
					posCenter.y + dataNPC.arrPointNorRight[0][1], dataNPC.arrIndexFireNorRight[indexFire]));
			playhandler.getLstBullets().add(new BulletGroup(indexBullet,
					posCenter.x + dataNPC.arrPointNorLeft[0][0],
					posCenter.y + dataNPC.arrPointNorLeft[0][1], dataNPC.arrIndexFireNorLeft[indexFire]));
			stepCounter += 10;
		}
	}

	/**
	 * Resets counter and restarts stepCounter at 50, so the staggered patterns begin 50 counts in.
	 * Step 2 then picks its bullet type, and step 3 picks a fire pattern and a bullet index from 1
	 * to 4.
	 */
	public void nextFight() {
		counter = 0;
		stepCounter = 50;

		dataScripting.next();

		if (dataScripting.getIndexFighting() == 2) {
			indexBullet = dataNPC.getRandBullet();
		} else if (dataScripting.getIndexFighting() == 3) {
			indexFire = dataNPC.getRandIndexFireNor();
			indexBullet = Util.getRandomIndex(1, 4);
		}
	}

	private void updateStart(float delta) {
		switch (indexStarting) {
		case 1:
			StartingFTop();
			break;
		case 2:
			StartingFHole();
			// Start 2 also scales the bound by scale on each frame.
			bound.setScale(scale, scale);
			break;
		case 3:
			StartingFHole();
			break;
		case 4:
		case 5:
			StartingF(delta);
			break;
		default:
			break;
		}
		bound.setPosition(posCenter.x, posCenter.y);
	}

	private void StartingF(float delta) {
		// cpy leaves velocityStart unchanged, so each step is the velocity times delta; reaching
		// borderYStart switches to fighting.
		this.posCenter.add(velocityStart.cpy().scl(delta));
		if (posCenter.y >= borderYStart) {
			changeFighting();
		}
	}

	public boolean IsShow() {
		return status != StatusScriptNPC.NOTSHOW;
	}

	public float getWidthHeath() {
		return widthHeath;
	}

	/**
	 * The left edge of a bar centred on the enemy; a width of 50 at x 200 gives 175.
	 */
	public float getXHeath() {
		return posCenter.x - widthHeath / 2;
	}

	public float getYHeath() {
		return yHeath;
	}
}
