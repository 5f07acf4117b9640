/*
 * Steps through an NPC's script rows, where column 0 is the fighting index and column 1 is how
 * many next calls the row lasts. After the last row it wraps to row 0. reload must run before
 * next.
 */
package normelio.game.airfighter.Data;

import normelio.game.airfighter.GameHelper.AssetLoader;

public class DataScriptNpc {
	private int[][] data; 
	private int nLoop;
	private int indexCurrent = 0;
	public void reload(int indexNPC)
	{
		indexCurrent = 0;
		nLoop = 0;
		data = AssetLoader.DATA_NPC[indexNPC].dataScripting;
	}
	
	public void next()
	{
		if(nLoop+1 == data[indexCurrent][1])
		{
			if(indexCurrent+1 == data.length)
			{
				indexCurrent = 0;
			}
			else
				indexCurrent++;
			nLoop = 0;
		}
		else
			nLoop++;
	}
	
	public int getIndexFighting()
	{
		return data[indexCurrent][0];
	}
}
