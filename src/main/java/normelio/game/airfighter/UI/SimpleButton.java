package normelio.game.airfighter.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import normelio.game.airfighter.GameHelper.AssetLoader;

/**
 * Base for buttons: the draw methods do nothing and are overridden, while touch handling over a
 * Bound is shared. A press begins in isTouchDown; isTouchUp counts a click only when the release
 * lands inside the bound after such a press, then plays the sound chosen by index.
 */
public class SimpleButton {
    protected Bound bound;

    protected boolean isPressed = false;

    /**
     * Sound index used on release; 1 unless a subclass sets it.
     */
    protected int index = 1;

    public void draw(SpriteBatch spriteBatch) {
    }

    public void drawUpdate(SpriteBatch spriteBatch, float alpha) {
    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos) {
    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos, float degree, float xScale, float yScale) {
    }

    /**
     * Tests the point only; it neither needs nor changes the pressed state.
     */
    public boolean isClicked(int x, int y) {
        return bound.isCollide(x, y);
    }

    public boolean isTouchDown(int screenX, int screenY) {
        if (bound.isCollide(screenX, screenY)) {
            isPressed = true;
            return true;
        }

        return false;
    }

    public boolean isTouchUp(int screenX, int screenY) {
        // Any release clears isPressed, so a press that drags out and is released outside plays
        // nothing and returns false.
        if (bound.isCollide(screenX, screenY) && isPressed) {
            isPressed = false;

            AssetLoader.mySound.playWithIndex(index);

            return true;
        } else
            isPressed = false;

        return false;
    }
}
