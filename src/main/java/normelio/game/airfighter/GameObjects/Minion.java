/*
 * A small enemy that flies at a fixed velocity taken from a flight-data row, has 4 health and
 * carries a gem drop rolled when it is made. update moves it through BaseObject, keeps its polygon
 * bound on its position and flags it for deletion once it leaves the play area.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Utils.Util;

public class Minion extends BaseObject {

	private boolean isDelete = false;

	private int counter = 0, indexGem = -1;

	private float nHeath;

	private Polygon bound;

	public Minion(float x, float y, int indexMove, int indexMinion) {
		super(x, y, 0, 0);

		// roll which gem (if any) this minion drops; -1 means none
		indexGem = Util.getRandomIndex(-10, 100);

		// The roll maps to no gem below 1, gem 0 from 1 to 49, gem 1 from 50 to 74, gem 2 from 75
		// to 94 and gem 3 from 95 up.
		if (indexGem < 1) {
			indexGem = -1;
		} else if (indexGem < 50) {
			indexGem = 0;
		} else if (indexGem < 75) {
			indexGem = 1;
		} else if (indexGem < 95) {
			indexGem = 2;
		} else {
			indexGem = 3;
		}

		velocity = new Vector2(AssetLoader.DATA_FLY_MINION[indexMove][1], AssetLoader.DATA_FLY_MINION[indexMove][2]);

		nHeath = 4;

		bound = new Polygon(AssetLoader.DATA_MINION[indexMinion]);
		bound.setPosition(x, y);
	}

	public void hit(float value) {
		// Health is clamped to exactly 0 so that isDeath's equality test still holds when damage
		// overshoots, as with 4 minus 5.
		if (nHeath - value <= 0) {
			nHeath = 0;
		} else
			nHeath -= value;
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// The off-screen test only applies after 200 updates, so a minion that spawns outside the
		// borders is not removed before it flies in.
		if ((position.y > MinionGroup.BORDER_BOTTOM || position.y < -50 || position.x < -50
				|| position.x > MinionGroup.BORDER_RIGHT) && counter > 200) {
			isDelete = true;
		}

		bound.setPosition(position.x, position.y);

		counter++;
	}

	public Polygon getBound() {
		return bound;
	}

	public int getIndexGem() {
		return indexGem;
	}

	public boolean isDeath() {
		return nHeath == 0;
	}

	public boolean IsDelete() {
		return isDelete;
	}

}
