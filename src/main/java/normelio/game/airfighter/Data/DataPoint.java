/*
 * A mutable x and y pair of floats with no behaviour.
 */
package normelio.game.airfighter.Data;

public class DataPoint {
	public float x, y;
	
}
