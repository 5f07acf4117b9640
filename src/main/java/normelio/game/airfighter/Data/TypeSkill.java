/*
 * Five skill kinds, each carrying an explicit index equal to its ordinal.
 */
package normelio.game.airfighter.Data;

public enum TypeSkill
{
	HEATH(0),
	POWER(1),
	SWIFT(2),
	SHIELD(3),
	LASER(4);
	
	private int index;
	private TypeSkill(int index)
	{
		this.index = index;
	}
	
	public int getIndex()
	{
		return index;
	}
}
