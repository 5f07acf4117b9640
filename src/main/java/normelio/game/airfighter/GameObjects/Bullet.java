/*
 * A single projectile that waits step updates hidden and still, then moves with its velocity and
 * stays shown until it leaves the game area.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Screens.GameScreen;

public class Bullet extends BaseObject 
{
	private Polygon bound;
	private int power;   
	private int step;
	private int counter = 0;
	private boolean isDraw=true;
	private int indexBulletNPC = 0;
	private float rotation;

	/**
	 * This form leaves bound as an empty polygon with no vertices.
	 */
	public Bullet(float x,float y, Vector2 velocity, float rotation,int step) 
	{
		super(x, y, 0, 0);
		this.velocity = velocity;
		this.rotation =rotation;
		bound = new Polygon();
		this.step = step;
		if(step > 0)
			isDraw = false;
	}  
	
	public Bullet(float x,float y, Vector2 velocity, float rotation,int step, int indexBulletNPC) 
	{
		super(x, y, 0, 0);
		this.velocity = velocity;
		this.rotation =rotation;
		this.indexBulletNPC = indexBulletNPC;
		// The collision shape is chosen by bullet type, then rotated and placed at the spawn
		// point.
		bound = new Polygon(AssetLoader.VERTICES_BULLET_NPC[indexBulletNPC]);
		bound.setRotation(rotation);
		bound.setPosition(x, y);
		this.step = step;
		if(step > 0)
			isDraw = false;
	}   
	    
	@Override
	public void update(float delta) 
	{
		// counter only rises while below step, so it equals step from then on, and isDraw is
		// turned on once, at the first moving update.
		if(counter >= step)
		{
			if(counter == step)
				isDraw = true;
			bound.setPosition(position.x, position.y);
			super.update(delta);
		}
		else
			counter +=1;
		
		// Once outside the game area isDraw stays false, since nothing above sets it true again.
		if((position.y>GameScreen.gameHeight) || position.y<0 || position.x < 0 ||position.x>GameScreen.gameWidth)
			isDraw = false;
	}
	
	public int getIndexBulletNPC()
	{
		return indexBulletNPC;
	}
	
	public Polygon getBound() 
	{
		return bound;
	}
	
	public boolean IsDraw()
	{
		return isDraw;
	}
	
	public float getRotation() 
	{
		return rotation;
	}

	public int getPower() 
	{
		return power;
	}	
}
