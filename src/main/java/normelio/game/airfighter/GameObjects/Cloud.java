/*
 * Moves one cloud along y and, once it passes gameHeight, restarts it at y -460 in one of three
 * columns.
 */
package normelio.game.airfighter.GameObjects;

import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class Cloud 
{
	private float x,y;
	private boolean isDraw;
	
	public Cloud() 
	{
	}
	
	public void reload()
	{	
		y = -460;
		switch (Util.getRandomIndex(0, 3)) 
		{
			case 1:
				x = GameScreen.gameXCenter -240;
				break;
			case 0:
				x = -240;
				break;
			case 2:
				x = GameScreen.gameWidth -240;
				break;
			case 3:
				// This draw leaves x and isDraw as they were, so after a pass the cloud stays
				// hidden until the next reload.
				return;
		}
		isDraw = true;
	}

	public void update(float step) 
	{
		y += step;
		if(y> GameScreen.gameHeight)
		{
			isDraw = false;
			reload();
		}
	}

	public boolean IsDraw() 
	{
		return isDraw;
	}

	public float getX() 
	{
		return x;
	}

	public float getY() 
	{
		return y;
	}
}
