/*
 * Scrolls two copies of a randomly chosen background image stacked by its height, plus a cloud
 * layer. The cloud layer moves twice as far each update.
 */
package normelio.game.airfighter.GameObjects;

import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class Background {
    private float height = 1200;
    private float y1, y2;
    private int index;

    private Cloud cloud;

    public Background() {
        cloud = new Cloud();
        reload();
    }

    public void reload() {
        // Image 2 is shorter, so its height is 1076; the other images are 1200.
        index = Util.getRandomIndex(0, 2);
        if(index == 2) {
            height = 1076;
        } else {
            height = 1200;
        }
        y1 = -height;
        y2 = 0;

        cloud.reload();
    }

    public void update(float delta) {
        y1 += delta;
        y2 += delta;

        // Whichever tile passes the bottom edge is moved directly above the other. For example,
        // with height 1200 and y1 at 50, y2 leaving becomes -1150.
        if(y1 >GameScreen.gameHeight) {
            y1 = y2 - height;
        } else if(y2 > GameScreen.gameHeight) {
            y2 = y1 - height;
        }

        cloud.update(delta * 2);
    }

    public Cloud getCloud() {
        return cloud;
    }

    public float getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public float getY1() {
        return y1;
    }
    public float getY2() {
        return y2;
    }
}
