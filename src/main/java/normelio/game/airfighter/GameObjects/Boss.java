/*
 * Drives a boss enemy through a state machine: entry, scripted fighting, an enraged phase, then a
 * spinning, shrinking death. reload picks the boss type and health from the level and must run
 * before update, which then dispatches on status each frame. Fighting runs the attack chosen by
 * dataScripting and calls nextFight to reset counter and advance the script, while Crazy cycles
 * random attacks set up by nextCrazy. The heath rectangle is a health bar whose width tracks
 * remaining nHeath. lasers holds one beam per super fire point, and the first beam's isDraw
 * signals that a laser volley has finished.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.StatusScriptNPC;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class Boss extends ScripNPC  
{
	/**
	 * Health bar rectangle; reload resets its width to 140 and hit scales it down with nHeath.
	 */
	private Rectangle heath;
    private Array<Laser> lasers;

	private float yShadow;
	/**
	 * Counter value at which the next timed shot fires; nextFight sets it to 50 and nextCrazy to
	 * 45.
	 */
	private int stepCounter = 0;
	private int indexFire = 1;
	private int indexBullet = 1;
	private int indexCrazy = 0;
	private int indexElectric;
	private float stepHeath;
	private float rateHeathCrazy = 0;
	private int borderX;
	
	private boolean hasLaser = false;
		
	public Boss(PlayHandler play) 
	{
		super(play);
		heath = new Rectangle(334,34, 140, 13);
		lasers = new Array<Laser>();
	}
	
	public void reload()
	{	
		// The boss type grows with the level, so level 1 gives 4; above 11 a random type between 8
		// and 11 is used instead.
		indexNPC = playhandler.nLevel + 3;
		if(indexNPC > 11)
			indexNPC = Util.getRandomIndex(8,11);
		heath.setWidth(140);
		// Example: level 1 gives nHeath = 4*200 + 1*100 = 900, stepHeath = 140/900 and
		// rateHeathCrazy = 300, so the enraged phase starts at a third of full health.
		nHeath = indexNPC*200 + playhandler.nLevel*100;
		stepHeath = 140.0f/nHeath;
		rateHeathCrazy = nHeath/3.0f;
		indexStarting = Util.getRandomIndex(1, 3);
		counter = 0;
		
		lasers.clear();
		// borderX is read from posCenter before super.reload is called and serves as the first
		// target for moving().
		borderX = (int) posCenter.x;
		super.reload(indexNPC,GameScreen.gameXCenter, AssetLoader.lstNPC.get(indexNPC).getRegionHeight()/2 + 100);
		// Set after super.reload so it uses the new height; it starts one sprite height past
		// gameHeight and StartWShadow sweeps it by 5 per frame.
		yShadow = GameScreen.gameHeight + height;
		// One Laser per super fire point; later code reads lasers.get(0), so arrPointSuper needs
		// at least one entry.
		for (int i = 0; i < dataNPC.arrPointSuper.length; i++) 
		{
			lasers.add(new Laser());
		}
		status = StatusScriptNPC.STARTING;
	}
	
	@Override
	public void hit(float damage) 
	{
		super.hit(damage);
		// Width scales with remaining health: with 900 full and stepHeath 140/900, 450 left gives
		// a 70-wide bar.
		heath.setWidth(stepHeath*nHeath);
	}
	
	@Override
	public void update() 
	{
		super.update();
		switch (status)
		{
			case STARTING:
				updateStart(); 
				// The danger sound repeats each time counter is a multiple of 50 during the entry.
				if(counter%50==0)
					AssetLoader.mySound.playDanger();
				break;
			case FIGHTING:
				 Fighting();
				 // Rage waits until the first laser has stopped drawing, so an active beam delays
				 // the switch even below a third of health.
				 if(nHeath <= rateHeathCrazy && !lasers.get(0).isDraw())  
				 {
					 nextCrazy();
					 indexElectric = Util.getRandomIndex(0, 2);
					 status = StatusScriptNPC.CRAZYING;
				 }
				break;
			case CRAZYING:
				 Crazy();
				 
				 // Only an exact zero ends the fight here.
				 if(nHeath == 0)
				 {
					status = StatusScriptNPC.GONE;
					playhandler.newExplosion(posCenter.x, posCenter.y, 3);
					AssetLoader.mySound.playExplosion();
				 }
				break;
			case GONE:
				if(counter%50==0)
					 playhandler.newExplosion(posCenter.x + Util.getRandomIndex(-20, 20), posCenter.y+ Util.getRandomIndex(-20, 20), 3);
				rotation += 2;
				// Each frame spins by 2 and shrinks by 0.02, so from scale 1 the boss is hidden
				// after 50 frames.
				scale -= 0.02f;
				if(scale <= 0)
				{
					status = StatusScriptNPC.NOTSHOW;
				}				
				break;
			case NOTSHOW:
				
				break;
		}
	}	
	
   
   ////FIGHTING***************************************************************************************
	private void Fighting() 
	{
		// Each case fires its pattern and then calls nextFight, which resets counter and advances
		// the script.
		switch (dataScripting.getIndexFighting()) 
		{
			case 1: 
				moving();
				if(counter%100==0)
				{
					FireNor1();
					nextFight();
				}
				break;
			case 2:
				// With stepCounter starting at 50 and counter counting up, pairs fire at 50, 55,
				// ... 100, eleven in all; the last fires before the switch below.
				if(counter == stepCounter)
				{
					playhandler.newBullet(posCenter.x +  dataNPC.arrPointNorRight[0][0], posCenter.y + dataNPC.arrPointNorRight[0][1], indexBullet);
					playhandler.newBullet(posCenter.x +  dataNPC.arrPointNorLeft[0][0], posCenter.y + dataNPC.arrPointNorLeft[0][1], indexBullet);
					stepCounter+=5;
				}
				if(counter==100)
				{
					nextFight();
				}
				break;
			case 3:
				// FightStrong fires at 50, 60, ... 200, sixteen volleys, before the pattern ends.
				FightStrong();
				if(counter==200)
				{
					nextFight();
				}
				break;
			case 4:
				if(counter%100==0)
				{
					FireCenter1();	
					nextFight();
				}
				break;
			case 5:
				if(counter%50==0)
				{
					FireRand_Nor();	
					nextFight();
				}
				break;
			case 6:
				if(counter%50==0)
				{
					FireRand_Center();	
					nextFight();
				}
				break;
			case 7:
				// hasLaser latches on the first frame so the beam fires once; the pattern then
				// waits until it stops drawing.
				if(!hasLaser)
				{
					lasers.get(0).reload(posCenter.x + dataNPC.arrPointSuper[0][0], posCenter.y + dataNPC.arrPointSuper[0][1], true) ;
					hasLaser = true;
				}
				else
				{
					if(!lasers.get(0).isDraw())
					{
						nextFight();
						hasLaser = false;
					}
				}
				break;
			case 8:
				if(!hasLaser)
				{
					FireAllLaser();
					hasLaser = true;
				}
				else
				{
					if(!lasers.get(0).isDraw())
					{
						nextFight();
						hasLaser = false;
					}
				}
				break;
			case 9:
				if(counter%50==0)
				{
					FireTargetNor();
					nextFight();
				}
				break;
			case 10:
				if(counter%50==0)
				{
					FireTargetSuper();
					nextFight();
				}
				break;
		}	
	}
   
   private void moving() 
   {
	   
	   if(posCenter.x==borderX)
	   {
		   // Target reached: pick a new x between 200 and 350 and head toward it on the next call.
		   borderX = Util.getRandomIndex(200, 350);
	   }
	   else if(posCenter.x < borderX)
	   {
		   // Moves one unit per call toward borderX.
		   posCenter.x += 1;
	   }
	   else
		   posCenter.x -= 1;
	   bound.setPosition(posCenter.x, posCenter.y);
   }

	////CRAZY**************************************************************
   private void Crazy() 
   {
	   switch (indexCrazy) 
	   {
			case 1:
				Crazy1();
				break;
			case 2:
				Crazy2();
				break;
		}
   } 
   
   private void nextCrazy()
   {
	   indexCrazy = Util.getRandomIndex(1,2);
	   counter = 0;
	   // 45 is the value Crazy2 checks to fire its opening volley.
	   stepCounter = 45;
   }
   
   private void Crazy1() 
   {
	   // Example: y drops by 2 for counters 0 to 249, 500 units in all, and mediums are spawned at
	   // 200.
	   if(counter<250)
	   {
		  posCenter.y-=2;
		  bound.setPosition(posCenter.x, posCenter.y);
		  if(counter == 200)
			  playhandler.initMediums(Util.getRandomIndex(7, 10));  
	   }
	   else if(playhandler.isEmptyMediums())
	   {
			// Only once every spawned medium is gone does y climb back by 2 per frame, until it
			// reaches borderYStart and a new rage attack is chosen.
			posCenter.y+=2;
			bound.setPosition(posCenter.x, posCenter.y);
			if(posCenter.y >= borderYStart)
			{
				nextCrazy();
			}
	   }
   }
   
   private void Crazy2() 
   {  
	 // stepCounter is 45 only right after nextCrazy, so this volley fires once per rage attack;
	 // adding 5 makes it 50, and FightStrong takes over from there.
	 if(stepCounter == 45)
	 {
		indexFire = dataNPC.getRandIndexFireNor();
		indexBullet = Util.getRandomIndex(1, 4);
		switch (Util.getRandomIndex(0, 3)) 
		{
			case 0:
				FireNor1();
				break;
			case 1:
				FireCenter1();
				break;
			case 2:
				FireRand_Center();
				break;
		}
		FireAllLaser();
		stepCounter += 5;
	 }
	 else
	 {
		FightStrong();
		// The next rage attack starts at counter 400, 800 and so on, the first of these reached
		// after the lasers stop drawing.
		if(counter >= 100 && !lasers.get(0).isDraw())
		{
			if(counter%400==0)
			{
				nextCrazy();
			}
		}
	 }
   }
   
	   
	private void FireAllLaser() 
	{
		for (int i = 0; i < dataNPC.arrPointSuper.length; i++) 
		{
			lasers.get(i).reload(posCenter.x + dataNPC.arrPointSuper[i][0],posCenter.y + dataNPC.arrPointSuper[i][1], true);	
		}
	}
	
	
    private void FightStrong()
    {
		// Fires one group from each side point using pattern indexFire, then waits 10 counts for
		// the next.
		if(counter == stepCounter)
		{
			playhandler.getLstBullets().add(new BulletGroup(indexBullet,posCenter.x +  dataNPC.arrPointNorRight[0][0], posCenter.y + dataNPC.arrPointNorRight[0][1], dataNPC.arrIndexFireNorRight[indexFire]));
			playhandler.getLstBullets().add(new BulletGroup(indexBullet,posCenter.x +  dataNPC.arrPointNorLeft[0][0], posCenter.y + dataNPC.arrPointNorLeft[0][1], dataNPC.arrIndexFireNorLeft[indexFire]));
			stepCounter+=10;
		}
    }
	
	private void nextFight()
	{
		counter = 0;
		stepCounter = 50;
		dataScripting.next();
		// Prepares the pattern about to run: pattern 2 needs a bullet type, pattern 3 a fire
		// pattern and a bullet type.
		if(dataScripting.getIndexFighting() == 2)
		{
			indexBullet = dataNPC.getRandBullet();
		}
		else if(dataScripting.getIndexFighting() == 3)
		{
			indexFire = dataNPC.getRandIndexFireNor();
			indexBullet = Util.getRandomIndex(1, 4);
		}
	}
	
	private void updateStart()
	{
		switch (indexStarting) 
		{
			case 1:
				StartingFTop();
				break;
			case 2:
				StartWShadow();
				break;
			case 3:
				StartingFHole();
				// The hole entry also scales the collision polygon to match scale.
				bound.setScale(scale, scale);
				break;
		}
		bound.setPosition(posCenter.x, posCenter.y);
	}
	
    public void StartWShadow()
    {
    	// The shadow sweeps 5 per frame until it is one sprite height past 0, then the entry
    	// switches to StartingFTop.
    	if(yShadow > -height)
    		yShadow-=5;
    	else
    		indexStarting = 1;
    }
	
    public float getYShadow() 
    {
		return yShadow;
	}
    
    /**
     * Returns the field itself, so callers see and change the live list.
     */
    public Array<Laser> getLstLaser() 
	{ 
		return lasers;
	}	
   
    public int getIndexElectric() 
	{
		return indexElectric;
	}
    
    public boolean isStarting() 
    {
    	return status == StatusScriptNPC.STARTING;
    }

	public boolean IsShow() {
		return status != StatusScriptNPC.NOTSHOW;
	}

	public Rectangle getHeath() {
		return heath;
	}
}
