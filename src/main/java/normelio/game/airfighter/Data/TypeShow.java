/*
 * Four stages of a show: openning, show, closing and end.
 */
package normelio.game.airfighter.Data;

public enum TypeShow {
	openning,
	show,
	closing,
	end
}
