/*
 * A fixed set of minion flight patterns. Each holds a start point, and every pattern except
 * TOP_DOWN also holds an alternate start (posXElse, posYElse), with iElse giving the paired
 * pattern's index: 1 and 2, 3 and 4, and 5 and 6 point at each other. All points lie 50 to 100
 * units outside the game area.
 */
package normelio.game.airfighter.Data;

import normelio.game.airfighter.Screens.GameScreen;

public enum StatusMinionFly {
	TOP_DOWN(0),// left topian to right down
	LEFT_RIGHT(1),//left topian to right topian
	RIGHT_LEFT(2),
	LEFTTOP_RIGHTDOWN(3),
	RIGHTTOP_LEFTDOWN(4),
	LEFTDOWN_RIGHTTOP(5),
	RIGHTDOWN_LEFTTOP(6);
	
	/**
	 * These fields are public and non-final on enum singletons, so a write is seen by every user
	 * of that constant.
	 */
	public float posX,posY;
	public float posXElse = 0f,posYElse = 0f;
	private int i = 0;
	public int iElse = 0;
	/**
	 * Runs once per constant when the enum class initializes, so GameScreen.gameWidth and
	 * gameHeight are read then, and later changes to them are not reflected.
	 */
	private StatusMinionFly(int index)
	{
		this.i= index;
		switch(i)
		{
		case 0 : //TOP_DOWN
			posX = -100f;
			posY = -100f;
			
			break;
		case 1: //LEFT_RIGHT
			posX = -100f;
			posY = 50f;
			posXElse = GameScreen.gameWidth + 100f;
			posYElse = 0f;
			iElse = 2;
			
			break;
		case 2: //RIGHT_LEFT
			posX = GameScreen.gameWidth + 100f;
			posY = 0f;
			posXElse = -100f;
			posYElse = 50f;
			iElse = 1;
			
			break;
		case 3: //LEFTTOP_RIGHTDOWN
			posX = -100f;
			posY = -50f;
			posXElse = GameScreen.gameWidth + 100f;
			posYElse = -100f;
			iElse = 4;
			
			break;
		case 4: //RIGHTTOP_LEFTDOWN
			posX = GameScreen.gameWidth + 100f;
			posY = -100f;
			posXElse = -100f;
			posYElse = -50f;
			iElse = 3;
			
			break;
		case 5: //LEFTDOWN_RIGHTTOP
			posX = -100f;
			posY = GameScreen.gameHeight + 50f;
			posXElse = GameScreen.gameWidth + 100f;
			posYElse = GameScreen.gameHeight + 100f;
			iElse = 6;
			
			break;
		case 6: //RIGHTDOWN_LEFTTOP
			posX = GameScreen.gameWidth + 100f;
			posY = GameScreen.gameHeight + 100f;
			posXElse = -100f;
			posYElse = GameScreen.gameHeight + 50f;
			iElse = 5;
			
			break;
		}
		
	}
	public int getIndex()
	{
		return i;
	}
	public float getX()
	{
		return posX;
	}
	public float getY()
	{
		return posY;
	}
}
