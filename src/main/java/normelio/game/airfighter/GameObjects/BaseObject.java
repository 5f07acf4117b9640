package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Vector2;

/**
 * A point that moves by its velocity, in units per second. Subclasses set velocity themselves;
 * width and height are not kept, as the subclasses draw and collide by their own data.
 */
public class BaseObject {

	protected Vector2 position, velocity;

	public BaseObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		// Velocity starts at zero, so update leaves the object where it is until a subclass sets
		// one.
		velocity = new Vector2();
	}

	/**
	 * Moves by velocity x delta. velocity itself is never changed, because several objects may
	 * share one vector.
	 */
	public void update(float delta) {
		// Adds velocity times delta in place: (0, -120) at delta 1/60 moves y by -2.
		position.mulAdd(velocity, delta);
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}
}
