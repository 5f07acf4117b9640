/*
 * Holds the upgrade dialog's state: power and health upgrade levels, diamond count and price
 * texts, loaded from preferences by reload. upgradePower and upgradeHeath spend diamonds, store
 * the new level and balance, refresh the texts and play a success or failure sound.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Main.MainGame;

public class DialogUpgrade 
{
	public int indexPower = 0;
	public int indexHeath = 0;
	public int numberDiamond = 0;
	public String strPricePower = "0";
	public String strPriceHeath = "0";
	public String strDiamond = "0";
	public float xPricePower = 0;
	public float xPriceHeath = 0;
	
	public DialogUpgrade()
	{
				
	}
	
	public void reload()	
	{
		indexPower = AssetLoader.myPreferences.getIndexPower();
		indexHeath = AssetLoader.myPreferences.getIndexHeath();
		numberDiamond =AssetLoader.myPreferences.getNumberDiamond();
		// At or past the last table entry the shown price is 1000, as in the upgrade methods.
		strPricePower = indexPower >= AssetLoader.PRICE_UPGRADE.length-1 ? "1000" : ""+AssetLoader.PRICE_UPGRADE[indexPower];
		strPriceHeath = indexHeath >= AssetLoader.PRICE_UPGRADE.length-1 ? "1000" : ""+AssetLoader.PRICE_UPGRADE[indexHeath];
		// Right-aligns the price at x 370 by subtracting its width in fontTop.
		xPricePower = 370 - new GlyphLayout(AssetLoader.fontTop, strPricePower).width;
		xPriceHeath = 370 - new GlyphLayout(AssetLoader.fontTop, strPriceHeath).width;
		strDiamond = ""+numberDiamond;
	}
	
	public void upgradePower()
	{
		// Indices past the end of PRICE_UPGRADE cost 1000.
		int price = 1000;
		if(indexPower <= AssetLoader.PRICE_UPGRADE.length-1)
		  price = AssetLoader.PRICE_UPGRADE[indexPower];
		// The cached balance is checked first, then re-read from preferences and checked again, so
		// the spend uses the stored value.
		if(numberDiamond >= price)
		{
			numberDiamond =AssetLoader.myPreferences.getNumberDiamond();
			if(numberDiamond >= price)
			{
				// The new level is the stored level plus one, not the cached one.
				indexPower = AssetLoader.myPreferences.getIndexPower() + 1;
				AssetLoader.myPreferences.setIndexPower(indexPower);
				
				// Example: a price of 300 and a stored balance of 450 leave 150 diamonds.
				numberDiamond -= price;
				AssetLoader.myPreferences.setNumberDiamond(numberDiamond);
				strDiamond = ""+numberDiamond;
				
				if(indexPower >= AssetLoader.PRICE_UPGRADE.length-1)
				{
					strPricePower = "1000";
				}
				else
				{
					strPricePower = ""+AssetLoader.PRICE_UPGRADE[indexPower];
				}
				
				// The achievement check receives the new level.
				MainGame.actionResolver.checkAchievementWithIndexPower(indexPower);
				AssetLoader.mySound.playUpOn();
			}
			else
				AssetLoader.mySound.playUpOff();
		}
		else
			AssetLoader.mySound.playUpOff();
	}
	
	public void upgradeHeath()
	{
		// Same flow as upgradePower, using the health level and its preference entries.
		int price = 1000;
		if(indexHeath <= AssetLoader.PRICE_UPGRADE.length-1)
		  price = AssetLoader.PRICE_UPGRADE[indexHeath];
		if(numberDiamond >= price)
		{
			numberDiamond =AssetLoader.myPreferences.getNumberDiamond();
			if(numberDiamond >= price)
			{
				indexHeath = AssetLoader.myPreferences.getIndexHeath() + 1;
				AssetLoader.myPreferences.setIndexHeath(indexHeath);
				
				numberDiamond -= price;
				AssetLoader.myPreferences.setNumberDiamond(numberDiamond);
				strDiamond = ""+numberDiamond;
				
				if(indexHeath >= AssetLoader.PRICE_UPGRADE.length-1)
				{
					strPriceHeath = "1000";
				}
				else
				{
					strPriceHeath = ""+AssetLoader.PRICE_UPGRADE[indexHeath];
				}
				
				MainGame.actionResolver.checkAchievementWithIndexHeath(indexHeath);
				AssetLoader.mySound.playUpOn();
			}
			else
				AssetLoader.mySound.playUpOff();
		}
		else
			AssetLoader.mySound.playUpOff();
	}

}
