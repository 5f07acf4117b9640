package normelio.game.airfighter.UI;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;

/**
 * A hit area holding one libGDX shape, picked by the constructor used and recorded in typeBound;
 * only the matching shape field is set and the other two stay null. isCollide and setPosition
 * switch on that type, so callers can test points and move the area without knowing its shape.
 */
public class Bound {
    private TypeBound typeBound;

    private Circle circle;
    private Rectangle rect;
    private Polygon polygon;

    public Bound(float x, float y, float w, float h) {
        typeBound = TypeBound.RECTANGLE;

        rect = new Rectangle(x, y, w, h);
    }

    public Bound(float[] chain) {
        typeBound = TypeBound.POLYGON;

        polygon = new Polygon(chain);
    }

    public Bound(float x, float y, float radius) {
        typeBound = TypeBound.CIRCLE;

        circle = new Circle(x, y, radius);
    }

    /**
     * Checking the type first means circle and polygon bounds return false without touching the
     * null rect.
     */
    public boolean isContactRectangle(Rectangle obj) {
        return typeBound == TypeBound.RECTANGLE && rect.overlaps(obj);
    }

    public boolean isCollide(float x, float y) {
        boolean isCollide;

        switch (typeBound) {
            case POLYGON:
                isCollide = polygon.contains(x, y);
                break;
            case CIRCLE:
                isCollide = circle.contains(x, y);
                break;
            case RECTANGLE:
                isCollide = rect.contains(x, y);
                break;
            default:
                // Not reachable with the three constructors, since each one sets typeBound.
                isCollide = false;
                break;
        }

        return isCollide;
    }

    /**
     * The arguments are a center point: a circle takes it as its center and a polygon as the
     * offset added to its vertices.
     */
    public void setPosition(float xCenter, float yCenter) {
        switch (typeBound) {
            case POLYGON:
                polygon.setPosition(xCenter, yCenter);
                break;
            case CIRCLE:
                circle.setPosition(xCenter, yCenter);
                break;
            case RECTANGLE:
                // A Rectangle is placed by its corner, so the center is converted: width 40 and
                // height 20 at center (100, 50) give the corner (80, 40).
                rect.setPosition(xCenter - rect.width / 2, yCenter - rect.getHeight() / 2);
                break;
        }
    }

    public Rectangle getRect() {
        return rect;
    }

    public enum TypeBound {
        POLYGON, RECTANGLE, CIRCLE
    }
}
