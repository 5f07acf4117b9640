/*
 * Drives one missile that waits, then flies. reload places it, centred on the given x, at y = -120
 * with a 40 by 93 hit box, and sets it to the opening phase. update counts 200 calls in that
 * phase, then plays the missile sound and moves it at 1000 units per second along y until it is
 * past gameHeight + 160. reload must come before update, because the status starts null.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import normelio.game.airfighter.Data.TypeShow;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Screens.GameScreen;

public class Rocket {

    private Vector2 pos, velocity;
    private float xCenter;
    private TypeShow status;
    private Rectangle bound;
    private boolean isDraw = false;
    private int counter = 0;

    public Rocket() {
        pos = new Vector2();
        // Fixed speed along +y in units per second. It is scaled by delta each frame.
        velocity = new Vector2(0, 1000);
        bound = new Rectangle(pos.x, pos.y, 40, 93);
    }

    public void reload(float xCenter) {
        this.xCenter = xCenter;
        // Subtracting 20, half the 40-unit box width, centres the rocket on xCenter.
        pos.set(xCenter - 20, -120);
        bound.setPosition(pos);
        status = TypeShow.openning;
        counter = 0;
        isDraw = true;
    }

    /**
     * Only stops drawing. Status and position are kept, so update still moves it if it is called.
     */
    public void hide() {
        isDraw = false;
    }

    public void update(float delta) {
        switch (status) {
            case openning:
                // counter is checked before it is incremented. It reads 200 on the 201st call, so
                // the rocket waits 200 calls and switches on the next one.
                if (counter == 200) {
                    status = TypeShow.show;
                    AssetLoader.mySound.playMissile();
                }
                counter++;
                break;
            case show:
                // The copy is scaled, not velocity itself. Scaling in place would shrink the
                // stored speed by delta every frame.
                pos.add(velocity.cpy().scl(delta));
                bound.setPosition(pos);

                // Drawing stops beyond this edge, but the status stays show.
                if (pos.y > GameScreen.gameHeight + 160) {
                    isDraw = false;
                }
                break;
        }
    }

    public TypeShow getStatus() {
        return status;
    }

    public boolean IsDraw() {
        return isDraw;
    }

    public float getXCenter() {
        return xCenter;
    }

    public Rectangle getBound() {
        return bound;
    }

    public float getX() {
        return pos.x;
    }

    public float getY() {
        return pos.y;
    }
}
