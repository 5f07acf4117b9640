/*
 * Five named states for an NPC script, with ordinals following declaration order.
 */
package normelio.game.airfighter.Data;

public enum StatusScriptNPC {
	NOTSHOW,
	STARTING,
	FIGHTING,
	CRAZYING,
	GONE
}
