package normelio.game.airfighter.UI;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A button drawn from one sprite, sized at construction and origin-centered so later scale and
 * rotation pivot on its middle. While SimpleButton marks it pressed, it draws at half alpha. The
 * drawUpdate overloads that take a position treat it as the center and move the sprite and the
 * bound together, so touches follow the drawn image. The second constructor sets index, which
 * selects the sound played on release; otherwise the inherited default of 1 applies.
 */
public class ButtonAlone extends SimpleButton {
    private Sprite button;

    public ButtonAlone(float x, float y, float width, float height, Bound bound, Sprite button) {
        this.button = button;
        this.button.setPosition(x, y);
        this.button.setSize(width, height);
        this.button.setOriginCenter();
        this.bound = bound;
    }

    public ButtonAlone(float x, float y, float width, float height, Bound bound, Sprite button, int index) {
        this.button = button;
        this.button.setPosition(x, y);
        this.button.setSize(width, height);
        this.button.setOriginCenter();
        this.bound = bound;
        this.index = index;
    }

    public void draw(SpriteBatch spriteBatch) {
        if (isPressed)
            button.draw(spriteBatch, 0.5f);
        else
            button.draw(spriteBatch, 1);
    }

    /**
     * Draws at the given alpha whether or not pressed, and leaves the sprite and bound where they
     * are.
     */
    public void drawUpdate(SpriteBatch spriteBatch, float alpha) {
        this.button.draw(spriteBatch, alpha);
    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos) {
        // Subtracting half the size turns the center into the sprite's corner; the bound gets the
        // center itself because Bound.setPosition does its own conversion.
        button.setPosition(xPos - button.getWidth() / 2, yPos - button.getHeight() / 2);
        bound.setPosition(xPos, yPos);
        if (isPressed)
            button.draw(spriteBatch, 0.5f);
        else
            button.draw(spriteBatch, 1);
    }

    public void drawUpdate(SpriteBatch spriteBatch, float xPos, float yPos, float degree, float xScale, float yScale) {
        button.setPosition(xPos - button.getWidth() / 2, yPos - button.getHeight() / 2);
        button.setScale(xScale, yScale);
        button.setRotation(degree);
        bound.setPosition(xPos, yPos);
        if (isPressed)
            button.draw(spriteBatch, 0.5f);
        else
            button.draw(spriteBatch, 1);
    }
}
