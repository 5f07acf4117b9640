/*
 * Holds indexGun, lvHeath and lvPower; ChangeData returns the given string unchanged.
 */
package normelio.game.airfighter.Data;

public class AirCraftData
{
	public int indexGun;
	public int lvHeath = 0;
	public int lvPower = 0;
	
	
	public static String ChangeData(String data, int type, int value)
	{
		return data;
		
	}
	public void init(String data)
	{
	}
}
