/*
 * Models a skill pickup that spawns at a point, drifts up, grows in and can be pulled toward a
 * point. update moves it by its velocity each frame and marks it for deletion once it has fully
 * grown and left the screen.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.Data.TypeSkill;
import normelio.game.airfighter.Screens.GameScreen;

public class SkillItem {
	
	private Vector2 posCenter, velocity;
	private boolean isDelete = false;
	private TypeSkill type;
	private Circle bound;
	private float scale;
	
	public SkillItem(float x, float y, TypeSkill type){
		this.type = type;
		posCenter = new Vector2(0,0);
		velocity = new Vector2();
		// The collision circle has a radius of 20 and is moved to the centre on every update.
		bound = new  Circle(posCenter.x,posCenter.y,20);
		scale = 0;
		load(x, y);
	}

	/**
	 * Points the velocity straight at (x, y) at a fixed speed of 500 per second, whatever the
	 * distance.
	 */
	public void updateMagnet(float x, float y) {
		velocity.set(x - posCenter.x, y - posCenter.y).nor().scl(500);
	}
	
	private void load(float x, float y){
		scale = 0;
		velocity.set(0, 200);
		posCenter.set(x,y);
	}
	
	public void update(float delta){
		// Grows by 0.02 per call, so it reaches full size after about 50 updates.
		if(scale<1) scale+=0.02f;
		posCenter.add(velocity.cpy().scl(delta));
		bound.setPosition(posCenter);
		// The scale check keeps an item that spawns off-screen from being deleted before it has
		// grown in.
		if((posCenter.y>GameScreen.gameHeight || posCenter.y< - 36 ||
				posCenter.x< - 36 || posCenter.x>GameScreen.gameWidth)
				&& scale>=1)
			isDelete = true;
	}
		
	public int getIndex(){
		return type.getIndex();
	}

	public float getXCenter() {
		return posCenter.x;
	}
	
	public float getYCenter(){
		return posCenter.y;
	}
	
	public boolean IsDelete() {
		return isDelete;
	}

	public Circle getBound() {
		return bound;
	}

	public TypeSkill getType() {
		return type;
	}

	public float getScale() {
		return scale;
	}
	
	/**
	 * Lower-left corner of the drawn frame, 36 left of and 36 below the centre.
	 */
	public float getXFrame(){
		return posCenter.x - 36;
	}
	public float getYFrame(){
		return posCenter.y - 36;
	}
	
}
