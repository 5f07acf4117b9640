/*
 * Stores a bullet's size and origin, with half width and half height computed once at
 * construction.
 */
package normelio.game.airfighter.Data;

public class DataBullet {
	public float width, height;
	public float originY, originX;
	public float midWidth, midHeight;
	
	public DataBullet(float w, float h, float oriX, float oriY)
	{
		this.width = w;
		this.height = h;
		this.originY = oriY;
		this.originX = oriX;
		midWidth = w/2f;
		midHeight = h/2f;
	}
}
