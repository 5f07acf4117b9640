/*
 * Runs one wave of enemy minions. setNew picks a flight pattern, a random sprite and a spawn
 * budget, and must run before update, because update switches on the stored pattern. Each update
 * call first may spawn a formation (only on every 30th call, while the budget allows), then
 * advances the call counter, then moves every minion and drops those that report deletion.
 * counter, nShow and nMaxShow are shared by setNew, reload and the spawn step. Callers read the
 * minion list, the sprite index and the sprite size.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.StatusMinionFly;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class MinionGroup {

    /**
     * These borders lie 100 units past the right and bottom edges of the game area.
     */
    public static final float BORDER_RIGHT = GameScreen.gameWidth + 100;
    public static final float BORDER_BOTTOM = GameScreen.gameHeight + 100;
    /**
     * Sprite index chosen in setNew; each minion spawned by this group gets it, and width and
     * height come from the same sprite.
     */
    private int index = 0;
    private StatusMinionFly statusFly;
    private float width, height, originX, originY;
    private boolean isDouble = false;
    /**
     * Counts update calls; spawning happens only when it is a multiple of 30.
     */
    private int counter = 0;
    /**
     * nShow is the budget spent so far. nMaxShow starts at -1, so the check nShow <= nMaxShow
     * fails and nothing spawns until setNew sets a real limit.
     */
    private int nShow = 0, nMaxShow = -1;
    private Array<Minion> lstMinion;

    public MinionGroup() {
        lstMinion = new Array<Minion>();
    }

    /**
     * Resets the timer and the budget and stores the pattern and the double flag. It does not
     * clear minions already flying.
     */
    public void setNew(StatusMinionFly status, int maxShow, boolean isDouble) {
        nMaxShow = maxShow;
        counter = 0;
        nShow = 0;
        this.isDouble = isDouble;
        this.statusFly = status;

        index = Util.getRandomIndex(0, 3);
        width = AssetLoader.lstMinion.get(index).getRegionWidth();
        height = AssetLoader.lstMinion.get(index).getRegionHeight();
        // The origin is the centre of the chosen sprite, taken from its region size.
        originX = width / 2;
        originY = height / 2;
    }

    /**
     * Clears every minion and restarts the 30-call timer, but leaves nShow as it was, so budget
     * already spent stays spent.
     */
    public void reload() {
        counter = 0;
        lstMinion.clear();
    }

    // Spawns a new wave every 30 frames until nMaxShow is exceeded
    private void createNewMinion() {
        // update calls this before incrementing counter, so the first formation appears on the
        // first update after setNew, then again every 30 calls.
        if (counter % 30 == 0) {
            // Example for TOP_DOWN with maxShow 10. Call 0: 0 <= 10, spawn, nShow becomes 5. Call
            // 30: 5 <= 10, spawn, nShow becomes 10. Call 60: 10 <= 10, spawn, nShow becomes 15.
            // Call 90: no spawn. That makes three formations.
            if (nShow <= nMaxShow) {
                switch (statusFly) {
                    // A row of six minions set symmetrically about the screen centre, 80 units
                    // apart (±40, ±120, ±200), all at the pattern's y.
                    case TOP_DOWN:
                        lstMinion.add(new Minion(GameScreen.gameXCenter - 40, statusFly.getY(), statusFly.getIndex(), index));
                        lstMinion.add(new Minion(GameScreen.gameXCenter + 40, statusFly.getY(), statusFly.getIndex(), index));
                        lstMinion.add(new Minion(GameScreen.gameXCenter - 120, statusFly.getY(), statusFly.getIndex(), index));
                        lstMinion.add(new Minion(GameScreen.gameXCenter + 120, statusFly.getY(), statusFly.getIndex(), index));
                        lstMinion.add(new Minion(GameScreen.gameXCenter - 200, statusFly.getY(), statusFly.getIndex(), index));
                        lstMinion.add(new Minion(GameScreen.gameXCenter + 200, statusFly.getY(), statusFly.getIndex(), index));

                        // The second row fills the gaps (0, ±80, ±160) at the alternate y minus
                        // 50, using the alternate path index.
                        if (isDouble) {
                            lstMinion.add(new Minion(GameScreen.gameXCenter, statusFly.posYElse - 50, statusFly.iElse, index));
                            lstMinion.add(new Minion(GameScreen.gameXCenter - 80, statusFly.posYElse - 50, statusFly.iElse, index));
                            lstMinion.add(new Minion(GameScreen.gameXCenter + 80, statusFly.posYElse - 50, statusFly.iElse, index));
                            lstMinion.add(new Minion(GameScreen.gameXCenter - 160, statusFly.posYElse - 50, statusFly.iElse, index));
                            lstMinion.add(new Minion(GameScreen.gameXCenter + 160, statusFly.posYElse - 50, statusFly.iElse, index));
                        }
                        // Together with the nShow++ below, each of these formations costs 5 from
                        // the budget.
                        nShow += 4;
                        break;
                    case LEFT_RIGHT:
                    case RIGHT_LEFT:
                        // A slanted column: each minion sits 100 units further along y and 20
                        // units further back in x than the one before.
                        lstMinion.add(new Minion(statusFly.getX(), statusFly.getY() + 100, statusFly.getIndex(), index));
                        lstMinion.add(new Minion(statusFly.getX() - 20, statusFly.getY() + 200, statusFly.getIndex(), index));
                        lstMinion.add(new Minion(statusFly.getX() - 40, statusFly.getY() + 300, statusFly.getIndex(), index));
                        lstMinion.add(new Minion(statusFly.getX() - 60, statusFly.getY() + 400, statusFly.getIndex(), index));
                        lstMinion.add(new Minion(statusFly.getX() - 80, statusFly.getY() + 500, statusFly.getIndex(), index));
                        lstMinion.add(new Minion(statusFly.getX() - 100, statusFly.getY() + 600, statusFly.getIndex(), index));

                        if (isDouble) {
                            lstMinion.add(new Minion(statusFly.posXElse, statusFly.posYElse, statusFly.iElse, index));
                            lstMinion.add(new Minion(statusFly.posXElse - 20, statusFly.posYElse + 100, statusFly.iElse, index));
                            lstMinion.add(new Minion(statusFly.posXElse - 40, statusFly.posYElse + 200, statusFly.iElse, index));
                            lstMinion.add(new Minion(statusFly.posXElse - 60, statusFly.posYElse + 300, statusFly.iElse, index));
                            lstMinion.add(new Minion(statusFly.posXElse - 80, statusFly.posYElse + 400, statusFly.iElse, index));
                            lstMinion.add(new Minion(statusFly.posXElse - 100, statusFly.posYElse + 500, statusFly.iElse, index));
                        }
                        nShow += 4;
                        break;
                    // Diagonal patterns spawn a single minion per tick, plus one on the alternate
                    // path when doubled, so they cost only 1 each.
                    case LEFTTOP_RIGHTDOWN:
                    case RIGHTTOP_LEFTDOWN:
                    case LEFTDOWN_RIGHTTOP:
                    case RIGHTDOWN_LEFTTOP:
                        lstMinion.add(new Minion(statusFly.getX(), statusFly.getY(), statusFly.getIndex(), index));
                        if (isDouble) {
                            lstMinion.add(new Minion(statusFly.posXElse, statusFly.posYElse, statusFly.iElse, index));
                        }
                        break;
                }
            }
            // Runs on every 30th call even when nothing spawned, so once the limit is passed nShow
            // keeps growing and never comes back under it.
            nShow++;
        }
    }

    public void update(float delta) {
        createNewMinion();
        counter++;
        // When an element is removed, the ones after it shift down one slot. The i-- makes the
        // loop re-read the same slot, so no minion is skipped.
        for (int i = 0; i < lstMinion.size; i++) {
            lstMinion.get(i).update(delta);
            if (lstMinion.get(i).IsDelete()) {
                lstMinion.removeIndex(i);
                i--;
            }
        }
    }

    public boolean isEmpty() {
        return (lstMinion.size == 0);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void dispose() {
        lstMinion.clear();
    }

    public int getIndexMinion() {
        return index;
    }

    /**
     * Returns the live array itself, so callers see and affect the same minions that update moves
     * and removes.
     */
    public Array<Minion> getLstMinion() {
        return lstMinion;
    }
}
