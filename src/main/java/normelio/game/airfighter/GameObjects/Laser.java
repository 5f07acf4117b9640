/*
 * Animates a beam for either the main ship or an NPC and keeps a rectangular collision polygon
 * sized to the beam's length. reload must run first: it picks orientation and colour, resets
 * length and alpha, and enters REPAIR. Each frame the owner calls renderForMain or renderForNPC.
 * These advance the states REPAIR, READY, START, HIDE and NONSHOW, then reposition the sprites and
 * the bound and draw them. The counter field times both the state changes and the end-sprite
 * animation in render. Callers read getBound for hits and may set isCollide to stop the main beam
 * growing.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.GameHelper.AssetLoader;

public class Laser {

	/**
	 * NONSHOW draws nothing, REPAIR plays a charge-up animation, READY fades the beam in, START
	 * holds it and HIDE fades it out.
	 */
	public enum StatusLaser {
		NONSHOW, REPAIR, READY, START, HIDE
	}

	public Color color = new Color(Color.RED);

	public Color rayColor = new Color(Color.WHITE);

	public float x, y;

	public float distance;

	private float red, green, blue;

	private int counter = 0;

	private int indexEnd = 0, indexRepair = 0;

	public boolean isCollide = false;

	private StatusLaser status = StatusLaser.NONSHOW;

	private float alpha = 0.0f;

	/**
	 * Four vertices forming a 32-wide rectangle; with distance 700, renewBound makes the corners
	 * (0,0), (32,0), (32,700) and (0,700).
	 */
	public Polygon bound = new Polygon(new float[] { 0, 0, 32, 0, 32, 0, 0, 0 });

	public Sprite begin1 = AssetLoader.explosion.createSprite("beamstart1");

	public Sprite begin2 = AssetLoader.explosion.createSprite("beamstart2");

	public Sprite mid1 = AssetLoader.explosion.createSprite("beammid1");

	public Sprite mid2 = AssetLoader.explosion.createSprite("beammid2");

	private Array<Sprite> spEnds = new Array<Sprite>();

	/**
	 * Fifteen charge-up frames, repair1 to repair15, shown one at a time during REPAIR.
	 */
	private Array<Sprite> spRepairs;

	public Laser() {
		spEnds.add(AssetLoader.explosion.createSprite("beamtop1"));
		spEnds.add(AssetLoader.explosion.createSprite("beamtop2"));
		spEnds.add(AssetLoader.explosion.createSprite("beamtop3"));
		spEnds.add(AssetLoader.explosion.createSprite("beamtop4"));

		spRepairs = new Array<Sprite>();
		for (int i = 1; i <= 15; i++) {
			spRepairs.add(AssetLoader.electric.createSprite("repair" + i));
		}
	}

	/**
	 * Indices 5 and 7 are the y values of the third and fourth vertices, so the rectangle's height
	 * follows distance, with the origin at its centre.
	 */
	private void renewBound() {
		bound.getVertices()[5] = distance;
		bound.getVertices()[7] = distance;
		bound.setOrigin(16, distance / 2);
	}

	public void reload(float x, float y, boolean isNPC) {

		status = StatusLaser.NONSHOW;

		alpha = 0.0f;

		// The shift by 32, plus the bound placed at this.x + 16, centres the 32-wide bound on the
		// x passed in.
		this.x = x - 32;
		this.y = y;

		// NPC sprites turn 180 degrees about their origins so the beam extends toward larger y, as
		// updateNPC lays it out; the main beam keeps its orientation and extends toward smaller y.
		if (isNPC) {
			begin1.setOrigin(32, 32);
			begin2.setOrigin(32, 32);
			begin1.setRotation(180);
			begin2.setRotation(180);
			mid1.setOrigin(32, 32);
			mid2.setOrigin(32, 32);
			mid1.setRotation(180);
			mid2.setRotation(180);

			for (int i = 0; i < spEnds.size; i++) {
				spEnds.get(i).setOrigin(64, 64);
				spEnds.get(i).setRotation(180);
			}

			red = 1.0f;
			green = 0.0f;
			blue = 0.0f;

			bound.setPosition(16 + this.x, y + 64);

		} else {
			red = 0.9f;
			green = 0.494f;
			blue = 0.015f;

			bound.setPosition(16 + this.x, y - distance);
		}

		this.color.set(red, green, blue, alpha);
		this.rayColor.set(1.0f, 1.0f, 1.0f, alpha);

		indexRepair = 0;

		// Charge-up frames take the beam colour but stay fully opaque, while the beam sprites
		// start at alpha 0.
		for (int i = 0; i < spRepairs.size; i++) {
			spRepairs.get(i).setColor(red, green, blue, 1.0f);
		}

		// Length is zeroed before renewBound, so the bound starts flat and READY grows it from
		// nothing.
		distance = 0;

		renewBound();

		begin1.setColor(color);
		begin2.setColor(rayColor);
		mid1.setColor(color);
		mid2.setColor(rayColor);

		status = StatusLaser.REPAIR;
	}

	public void setPosition(float x, float y) {
		this.x = x - 32;
		this.y = y;
	}

	public void hideNow() {
		status = StatusLaser.NONSHOW;
	}

	public void hide() {
		status = StatusLaser.HIDE;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Re-anchors the beam to the current x, y and distance each frame, so the bound spans from y -
	 * distance up to y.
	 */
	private void updateMain() {
		renewBound();

		bound.setPosition(x + 16, y - distance);

		begin1.setPosition(x, y);
		begin2.setPosition(x, y);
		mid1.setPosition(begin1.getX(), begin1.getY() - mid1.getHeight());
		mid2.setPosition(begin1.getX(), begin1.getY() - mid1.getHeight());
		spEnds.get(indexEnd).setPosition(begin1.getX() - 32, mid1.getY() - 28);
	}

	/**
	 * The NPC bound starts 64 past y and reaches distance further along increasing y.
	 */
	private void updateNPC() {
		renewBound();

		bound.setPosition(x + 16, y + 64);

		begin1.setPosition(x, y);
		begin2.setPosition(x, y);
		mid1.setPosition(begin1.getX(), begin1.getY() + mid1.getHeight());
		mid2.setPosition(begin1.getX(), begin1.getY() + mid2.getHeight());
		spEnds.get(indexEnd).setPosition(begin1.getX() - 32, mid1.getY() + 28);
	}

	/**
	 * Each call adds 0.05 to alpha and 35 to length, up to 700, so both reach full in about 20
	 * frames. Once alpha is at least 1, the end sprites take the final colour, counter resets and
	 * the state becomes START.
	 */
	private void ready() {
		color.set(red, green, blue, alpha);
		rayColor.set(1, 1, 1, alpha);

		if (alpha < 1.0f) {
			alpha += 0.05f;
		} else {
			for (int i = 0; i < spEnds.size; i++) {
				spEnds.get(i).setColor(color);
			}

			counter = 0;
			status = StatusLaser.START;
		}

		if (distance < 700) {
			distance += 35;
		}

		begin1.setColor(color);
		begin2.setColor(rayColor);
		mid1.setColor(color);
		mid2.setColor(rayColor);
		mid1.setSize(mid1.getWidth(), distance);
		mid2.setSize(mid1.getWidth(), distance);
		spEnds.get(indexEnd).setColor(color);
	}

	/**
	 * Mirrors ready: alpha and length drop each call, and the state returns to NONSHOW once alpha
	 * reaches 0.
	 */
	private void staHide() {
		color.set(red, green, blue, alpha);
		rayColor.set(1, 1, 1, alpha);
		if (alpha > 0.0f) {
			alpha -= 0.05f;
		} else {
			status = StatusLaser.NONSHOW;
		}

		if (distance > 0) {
			distance -= 35;
		}

		begin1.setColor(color);
		begin2.setColor(rayColor);
		mid1.setColor(color);
		mid2.setColor(rayColor);
		mid1.setSize(mid1.getWidth(), distance);
		mid2.setSize(mid1.getWidth(), distance);
		spEnds.get(indexEnd).setColor(color);
	}

	public void renderForNPC(SpriteBatch batcher) {
		switch (status) {
		case REPAIR:
			// render is skipped during REPAIR, so counter rises once per frame and a new charge-up
			// frame shows every fifth frame; after the fifteenth frame the beam goes READY.
			if (counter % 5 == 0) {
				if (indexRepair + 1 == spRepairs.size) {
					status = StatusLaser.READY;
				} else
					indexRepair++;
			}
			spRepairs.get(indexRepair).setPosition(x - 2, y);
			spRepairs.get(indexRepair).draw(batcher);
			break;
		case READY:
			ready();
			break;
		case START:
			// counter was reset to 0 on entering START and rises by 2 per drawn frame, here and in
			// render, so the NPC beam holds for 150 frames before HIDE.
			if (counter % 300 == 0) {
				status = StatusLaser.HIDE;
			}
			break;
		case HIDE:
			staHide();
			break;
		default:
			break;
		}

		counter++;

		// During REPAIR only the charge-up sprite is drawn; from READY on, HIDE included, the full
		// beam is positioned and drawn.
		if (status != StatusLaser.REPAIR) {
			updateNPC();
			render(batcher);
		}

	}

	public void renderForMain(SpriteBatch batcher) {
		switch (status) {
		case REPAIR:
			if (counter % 5 == 0) {
				if (indexRepair + 1 == spRepairs.size) {
					status = StatusLaser.READY;
				} else
					indexRepair++;
			}
			spRepairs.get(indexRepair).setPosition(x - 2, y);
			spRepairs.get(indexRepair).draw(batcher);
			break;
		case READY:
			ready();
			break;
		case START:
			// The main beam keeps growing by 10 per frame up to 700 while isCollide is false; once
			// the caller sets it, the length stays put.
			if (!isCollide && distance < 700) {
				distance += 10;
			}
			mid1.setSize(mid1.getWidth(), distance);
			mid2.setSize(mid1.getWidth(), distance);
			break;
		case HIDE:
			staHide();
			break;
		default:
			break;
		}

		counter++;

		if (status != StatusLaser.REPAIR) {
			updateMain();
			render(batcher);
		}
	}

	private void render(SpriteBatch batcher) {

		begin1.draw(batcher);
		begin2.draw(batcher);
		mid1.draw(batcher);
		mid2.draw(batcher);

		spEnds.get(indexEnd).draw(batcher);

		// This is the second increment per drawn frame; whenever the count is a multiple of 5, the
		// end sprite moves to its next frame and wraps after the fourth.
		counter++;

		if (counter % 5 == 0) {
			if (indexEnd + 1 == spEnds.size)
				indexEnd = 0;
			else
				indexEnd++;
		}
	}

	public Polygon getBound() {
		return bound;
	}

	/**
	 * Only the end-frame list is emptied, and render and both update methods read
	 * spEnds.get(indexEnd), so the laser must not be rendered after this.
	 */
	public void dispose() {
		spEnds.clear();
	}

	public boolean isDraw() {
		return status != StatusLaser.NONSHOW;
	}

	public StatusLaser getStatus() {
		return status;
	}

}
