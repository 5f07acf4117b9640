/*
 * Holds one NPC's data. The constructor turns flat x,y float lists into point pairs and builds a
 * right-hand set by negating the x of each normal point. The bullet, fire-index and script tables
 * are kept as passed. The getRand methods pick a random entry or index through
 * Util.getRandomIndex, over 0 to length - 1.
 */
package normelio.game.airfighter.Data;

import normelio.game.airfighter.Utils.Util;

public class DataNPC
{
	public float[] arrVertices;
	
	public float[][] arrPointNorLeft;
	public float[][] arrPointNorRight;
	public float[][] arrPointSuper;
	
	public int[] arrIndexBullet;
	
	public int[] arrIndexFireNorLeft;
	public int[] arrIndexFireNorRight;
	public int[] arrIndexFireSuper;
	
	/**
	 * Rows read by DataScriptNpc: column 0 is the fighting index and column 1 is how many next
	 * calls the row lasts.
	 */
	public int[][] dataScripting;
	
	public int numberGem1,numberGem2,numberGem3;
	
	public DataNPC(float[] pointNorLefts, float[] pointSuper, float[] vertices, int[] indexBullet, int[] indexFireLeft, int[] indexFireRight, int[] indexFireSuper, int[][] dataScripting, int numberGem1, int numberGem2, int numberGem3)
	{
		int i, j;
		this.numberGem1 = numberGem1;
		this.numberGem2 = numberGem2;
		this.numberGem3 = numberGem3;
		
		this.arrIndexBullet = indexBullet;
		this.arrIndexFireNorLeft = indexFireLeft;
		this.arrIndexFireNorRight = indexFireRight;
		this.arrIndexFireSuper = indexFireSuper;
		
		this.dataScripting = dataScripting;
		
		//convert array float to array point NOR
		arrPointNorLeft = new float[pointNorLefts.length/2][];
		// Even indexes open a new pair with x, and odd ones fill y and advance j, so {3, 4, 7, 8}
		// gives {3, 4} and {7, 8}. The input must have even length; an odd length throws
		// ArrayIndexOutOfBoundsException at the last value.
		j=0;
		for(i=0;i<pointNorLefts.length;i++)
		{
			if(i%2==0)
			{
				arrPointNorLeft[j] = new float[2];
				arrPointNorLeft[j][0] = pointNorLefts[i];
			}
			else
			{
				arrPointNorLeft[j][1] = pointNorLefts[i];
				j++;
			}
		}
		//conver aray point left to array point right
		arrPointNorRight = new float[arrPointNorLeft.length][];
		for(i=0;i<arrPointNorLeft.length;i++)
		{
			arrPointNorRight[i] = new float[2];
			// Mirrors across x = 0, so (12, -5) becomes (-12, -5).
			arrPointNorRight[i][0] = -arrPointNorLeft[i][0];
			arrPointNorRight[i][1] = arrPointNorLeft[i][1];
		}
		//convert array float to array point SUPER
		arrPointSuper = new float[pointSuper.length/2][];
		j=0;
		for(i=0;i<pointSuper.length;i++)
		{
			if(i%2==0)
			{
				arrPointSuper[j] = new float[2];
				arrPointSuper[j][0] = pointSuper[i];
			}
			else
			{
				arrPointSuper[j][1] = pointSuper[i];
				j++;
			}
		}
		
		this.arrVertices = vertices;
	}
	
	public int getRandPointNor()
	{
		return Util.getRandomIndex(0, arrPointNorLeft.length-1);
	}
	
	public int getRandPointSuper()
	{
		return Util.getRandomIndex(0,arrPointSuper.length-1);
	}
	
	public int getRandIndexFireNor()
	{
		// Returns an index into arrIndexFireNorLeft, while getRandBullet and getRandFireSuper
		// return the stored value itself.
		return Util.getRandomIndex(0,arrIndexFireNorLeft.length-1);
	}

	public int getRandBullet()
	{
		return arrIndexBullet[Util.getRandomIndex(0, arrIndexBullet.length-1)];
	}

	public int getRandFireSuper() 
	{
		return arrIndexFireSuper[Util.getRandomIndex(0, arrIndexFireSuper.length-1)];
	}
	
}
