/*
 * Builds and updates one volley of bullets: either a five-shot fan aimed at a target or a pattern
 * read from AssetLoader.DATA_FIRE. The group marks itself for deletion once every bullet is
 * hidden.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.GameHelper.AssetLoader;

public class BulletGroup {
	
	private Array<Bullet> lstBullet;
	private int index;
	
	/**
	 * init uses it as the position within a four-value record, and update uses it as the count of
	 * hidden bullets.
	 */
	private int counter = 0;
	
	private int indexFire = 0;
	private boolean isDelete = false;
	
	public BulletGroup(int index, float xS,float yS,float xE,float yE)
	{
		lstBullet = new Array<Bullet> ();
		this.index = index;
		initWithTarget(xS,yS,xE,yE);
	}
	
	public BulletGroup(int index, float x,float y,int indexFire)
	{
		this.indexFire = indexFire;
		lstBullet = new Array<Bullet> ();
		this.index = index;
		init(x,y);
	}
	
	private void initWithTarget(float xS,float yS,float xE,float yE)
	{
		Vector2 direction = new Vector2(xE - xS, yE- yS).nor();
		float rot;
		// Example: a target straight along negative y has angle 270, giving bullets at 250, 260,
		// 270, 280 and 290 degrees, each at speed 180.
		for (int i = -2; i <= 2 ; i++)
		{
			rot = direction.angle()+ i*10;
			lstBullet.add(new Bullet(xS, yS, 
												new Vector2((float)Math.cos(Math.PI*rot/180)*180,(float)Math.sin(Math.PI*rot/180)*180),
												rot,0,index));
			
		}
	}
	
	private void init(float x, float y)
	{
		float xB = 0,yB = 0,rotation =0;
		int step = 0;
		// Values come in groups of four: step, rotation, velocity x and velocity y. A length of 8
		// yields two bullets, and a trailing partial group adds none.
		for (int i = 0; i < AssetLoader.DATA_FIRE[indexFire].length; i++) 
		{
			switch (counter) 
			{
			case 0:
				step = (int)AssetLoader.DATA_FIRE[indexFire][i];
				break;
			case 1:
				rotation = AssetLoader.DATA_FIRE[indexFire][i];
				break;
			case 2:
				xB = AssetLoader.DATA_FIRE[indexFire][i];	
				break;
			case 3:
				yB = AssetLoader.DATA_FIRE[indexFire][i];
				break;
			}
			if(counter==3)
			{
				counter = -1;
				lstBullet.add(new Bullet(x,y,new Vector2(xB, yB),rotation,step,index));
			}		
			counter++;
		}	
			
	}
	
	public void update(float delta)
	{
		counter = 0;
		for (int i = 0; i < lstBullet.size; i++) 
		{
			lstBullet.get(i).update(delta);
			if(!lstBullet.get(i).IsDraw())
				counter++;
		}
		// A bullet still waiting out its step counts as hidden; an empty group is marked for
		// deletion on its first update.
		if(counter == lstBullet.size)
			isDelete = true;
	}
	
	public void dispose()
	{
		lstBullet.clear();
	}
	
	public boolean IsDelete() 
	{
		return isDelete;
	}

	public int getIndex() {
		return index;
	}

	public Array<Bullet> getLstBullet() 
	{
		return lstBullet;
	}
}
