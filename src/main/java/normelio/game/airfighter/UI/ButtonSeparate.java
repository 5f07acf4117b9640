package normelio.game.airfighter.UI;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A two-state button whose sprites share one frame, with index choosing which sprite draws:
 * changeIndexOn selects button1 and changeIndexOff button2. Both states dim to half alpha while
 * pressed, and only the selected sprite is moved, scaled or rotated by drawUpdate. This private
 * index hides SimpleButton's protected index, and isTouchUp reads the inherited one, so toggling
 * changes only the image, not the sound played on release, which stays at index 1.
 */
public class ButtonSeparate extends SimpleButton {
    private int index = 0;

    private Sprite button1;
    private Sprite button2;

    public ButtonSeparate(float x, float y, float width, float height, Bound bound, Sprite button1, Sprite button2) {
        this.button1 = button1;
        this.button1.setPosition(x, y);
        this.button1.setSize(width, height);
        this.button1.setOriginCenter();

        this.button2 = button2;
        this.button2.setPosition(x, y);
        this.button2.setSize(width, height);
        this.button2.setOriginCenter();

        this.bound = bound;
    }

    public void changeIndexOff() {
        index = 1;
    }

    public void changeIndexOn() {
        index = 0;
    }

    public void draw(SpriteBatch spriteBatch) {
        if (index == 0) {
            if (isPressed)
                button1.draw(spriteBatch, 0.5f);
            else
                button1.draw(spriteBatch, 1);
        } else {
            if (isPressed)
                button2.draw(spriteBatch, 0.5f);
            else
                button2.draw(spriteBatch, 1);
        }
    }

    /**
     * Always draws button1 at the given alpha whatever the state, and moves neither sprite nor
     * bound.
     */
    public void drawUpdate(SpriteBatch spriteBatch, float alpha) {
        this.button1.draw(spriteBatch, alpha);
    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos) {
        // Only the selected sprite is repositioned, so the other keeps its old place until it is
        // selected and drawn through one of the positioning overloads.
        if (index == 0) {
            button1.setPosition(xPos - button1.getWidth() / 2, yPos - button1.getHeight() / 2);
            // The bound is shared by both states, so it moves to the same center either way.
            bound.setPosition(xPos, yPos);
            if (isPressed)
                button1.draw(spriteBatch, 0.5f);
            else
                button1.draw(spriteBatch, 1);
        } else {
            button2.setPosition(xPos - button2.getWidth() / 2, yPos - button2.getHeight() / 2);
            bound.setPosition(xPos, yPos);
            if (isPressed)
                button2.draw(spriteBatch, 0.5f);
            else
                button2.draw(spriteBatch, 1);
        }

    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos, float degree, float xScale, float yScale) {
        // Scale and rotation are set only on the selected sprite; after a toggle the other sprite
        // shows whatever scale and rotation it last received.
        if (index == 0) {
            button1.setPosition(xPos - button1.getWidth() / 2, yPos - button1.getHeight() / 2);
            button1.setScale(xScale, yScale);
            button1.setRotation(degree);
            bound.setPosition(xPos, yPos);
            if (isPressed)
                button1.draw(spriteBatch, 0.5f);
            else
                button1.draw(spriteBatch, 1);
        } else {
            button2.setPosition(xPos - button2.getWidth() / 2, yPos - button2.getHeight() / 2);
            button2.setScale(xScale, yScale);
            button2.setRotation(degree);
            bound.setPosition(xPos, yPos);
            if (isPressed)
                button2.draw(spriteBatch, 0.5f);
            else
                button2.draw(spriteBatch, 1);
        }
    }
}
