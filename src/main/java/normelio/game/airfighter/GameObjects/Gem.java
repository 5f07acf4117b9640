/*
 * Moves a collectible gem that is thrown out from a point and pulled back by a per-update change
 * in velocity, or steered toward a point by updateMagnet. A circle bound is kept for pickup tests.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class Gem 
{
	private float rotate = 0;
	private boolean isDraw = false;
	private Vector2 posCenter = new Vector2();
	private Vector2 velocity = new Vector2();
	private int indexGem;
	private Circle bound = new Circle();
	
	public Gem(float xCenter,float yCenter, int randW, int index) 
	{
		bound.setRadius(10);
		reload(xCenter,yCenter,randW,index);
	}
	
	private void reload(float xCenter,float yCenter, int randW, int index) 
	{
		indexGem = index;
		// bound starts at the exact centre while posCenter gets a random offset in steps of 5;
		// update later moves bound to posCenter.
		bound.setPosition(xCenter, yCenter);
		velocity.set(0, -200);
		posCenter.set(xCenter + Util.getRandomIndex(-randW, randW)*5, Util.getRandomIndex(-5, 10)*5 + yCenter);
		rotate = Util.getRandomIndex(0, 180);
		isDraw=true;
	}
	
	public void hide()
	{
		isDraw = false;
	}
	
	public void updateMagnet(float x,float y)
	{
		// Points velocity at (x, y) with length 500; update still adds 5 to its y afterwards.
		velocity.set(x-posCenter.x,y-posCenter.y).nor().scl(500);
	}
	
	public void update(float delta) 
	{
		// Added per update, not scaled by delta: from -200 the vertical speed reaches 0 after 40
		// updates and then grows positive.
		velocity.y +=5;
		posCenter.add(velocity.cpy().scl(delta));
		
		bound.setPosition(posCenter.x,posCenter.y);
		// Hidden only when off the area and rotate is past 280; rotate starts between 0 and 180
		// and gains 1 per update, so a gem lasts about 100 updates at least.
		if((posCenter.y>GameScreen.gameHeight) || posCenter.y < -32 || posCenter.x < -32 || posCenter.x > GameScreen.gameWidth)
			if(rotate > 280)
				isDraw = false;
		rotate+=1;
	}	
	
	public float getRotate() 
	{
		return rotate;
	}
	
	public float getXCenter() 
	{
		return posCenter.x;
	}
	
	public float getYCenter() 
	{
		return posCenter.y;
	}
	
	/**
	 * Returns a point 16 less than the centre on x; getYGem does the same on y.
	 */
	public float getXGem() 
	{
		return posCenter.x - 16;
	}
	
	public float getYGem() 
	{
		return posCenter.y - 16;
	}
	
	public int getIndexGem() 
	{
		return indexGem;
	}

	public boolean IsDraw() 
	{
		return isDraw;
	}
	
	public Circle getBound() 
	{
		return bound;
	}
}
