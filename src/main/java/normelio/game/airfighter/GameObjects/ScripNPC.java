/*
 * Base for a scripted enemy ship. reload loads the ship's data, hit polygon and sprite size from
 * AssetLoader by index, and places it for the entry style in indexStarting. Style 1 or 2 starts at
 * y = -height and is pushed along y by StartingFTop. Style 3 appears inside a hole animation and
 * grows from scale 0 in StartingFHole. Both entry routines end in changeFighting, which sets the
 * FIGHTING status and zeroes counter. The Fire methods add bullets to the PlayHandler's list at
 * offsets from the ship's centre, using points and patterns from its data. hit lowers health until
 * it clamps at 0, and isDeath reports that.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.DataNPC;
import normelio.game.airfighter.Data.DataScriptNpc;
import normelio.game.airfighter.Data.StatusScriptNPC;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Handler.PlayHandler;

public class ScripNPC {

    /**
     * borderYStart is the y at which the top entry stops and fighting begins.
     */
    protected int borderYStart, indexNPC = 0;
    protected int midWidth, midHeight;
    protected int width, height;
    private int randNumber = 0;
    protected int counter = 0;
    protected float scale, rotation, nHeath;
    protected float originX, originY;
    protected int indexStarting = 0;
    protected Array<Integer> lstIndexFireNormal;
    protected Array<Integer> lstIndexFireSuper;
    /**
     * NOTSHOW is the idle state. isDeath ignores health while the ship is in it.
     */
    protected StatusScriptNPC status = StatusScriptNPC.NOTSHOW;
    protected PlayHandler playhandler;
    protected Polygon bound;
    protected Vector2 posCenter;
    protected AnimObject animHole;
    protected DataScriptNpc dataScripting;
    protected DataNPC dataNPC;

    public ScripNPC(PlayHandler playHandler) {
        indexStarting = 0;
        playhandler = playHandler;
        bound = new Polygon();
        posCenter = new Vector2();
        animHole = new AnimObject(9);
        dataScripting = new DataScriptNpc();
    }

    /**
     * The ship data must be reloaded before DATA_NPC and the sprites are read, so that all three
     * use the same indexNPC.
     */
    protected void reload(int indexNPC, float xCenter, int yBorderStart) {
        status = StatusScriptNPC.NOTSHOW;
        this.indexNPC = indexNPC;

        dataScripting.reload(indexNPC);
        dataNPC = AssetLoader.DATA_NPC[indexNPC];
        bound.setVertices(dataNPC.arrVertices);
        rotation = 0;

        width = AssetLoader.lstNPC.get(indexNPC).getRegionWidth();
        height = AssetLoader.lstNPC.get(indexNPC).getRegionHeight();
        // These use integer division, so odd sizes round down: a width of 101 gives 50 for both
        // midWidth and originX.
        midWidth = width / 2;
        midHeight = height / 2;
        originX = width / 2;
        originY = height / 2;

        // A value other than 1, 2 or 3 (the constructor sets 0) leaves posCenter and scale as they
        // were.
        switch (indexStarting) {
            case 1:
                posCenter.set(xCenter, -height);
                scale = 1f;
                break;
            case 2:
                posCenter.set(xCenter, -height);
                scale = 1f;
                break;
            case 3:
                // The hole is placed at the same centre as the ship, so the ship grows out of it.
                animHole.reload(xCenter, height / 2 + 100, 192, 192);
                posCenter.set(xCenter, height / 2 + 100);
                // A zero-scaled polygon has no area, so the ship cannot be hit until StartingFHole
                // scales the bound up.
                bound.setScale(0, 0);
                scale = 0f;
                break;
        }
        // The polygon moves to the centre after the switch, so every entry style gets its bound in
        // place.
        bound.setPosition(posCenter.x, posCenter.y);
        borderYStart = yBorderStart;
        counter = 0;
    }

    /**
     * Health clamps at exactly 0 so isDeath's equality test holds. Example: health 5 hit for 7
     * becomes 0, not -2.
     */
    public void hit(float damage) {
        if (nHeath - damage <= 0) {
            nHeath = 0;
        } else {
            nHeath -= damage;
        }
    }

    protected void update() {
        counter++;
    }

    /**
     * A mirrored pair from the right and left points of the same random slot. The same random
     * index selects each side's direction pattern, and both shots use one bullet type.
     */
    public void FireNor1() {
        randNumber = dataNPC.getRandIndexFireNor();
        int index = dataNPC.getRandBullet();
        int iPoint = dataNPC.getRandPointNor();
        playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointNorRight[iPoint][0], posCenter.y + dataNPC.arrPointNorRight[iPoint][1], dataNPC.arrIndexFireNorRight[randNumber]));
        playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointNorLeft[iPoint][0], posCenter.y + dataNPC.arrPointNorLeft[iPoint][1], dataNPC.arrIndexFireNorLeft[randNumber]));
    }

    /**
     * Both shots aim at the aircraft's centre as it is at the moment of firing.
     */
    public void FireTargetNor() {
        int index = dataNPC.getRandBullet();
        int iPoint = dataNPC.getRandPointNor();
        playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointNorLeft[iPoint][0], posCenter.y + dataNPC.arrPointNorLeft[iPoint][1], playhandler.getAircraft().getPosCenter().x, playhandler.getAircraft().getPosCenter().y));
        playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointNorRight[iPoint][0], posCenter.y + dataNPC.arrPointNorRight[iPoint][1], playhandler.getAircraft().getPosCenter().x, playhandler.getAircraft().getPosCenter().y));
    }

    public void FireTargetSuper() {
        playhandler.getLstBullets().add(new BulletGroup(dataNPC.getRandBullet(), posCenter.x + dataNPC.arrPointSuper[0][0], posCenter.y + dataNPC.arrPointSuper[0][1], playhandler.getAircraft().getPosCenter().x, playhandler.getAircraft().getPosCenter().y));
    }

    /**
     * Super point 0 always uses the first super pattern. Each remaining super point shares one
     * random pattern and one bullet type.
     */
    public void FireCenter1() {
        playhandler.getLstBullets().add(new BulletGroup(dataNPC.getRandBullet(), posCenter.x + dataNPC.arrPointSuper[0][0], posCenter.y + dataNPC.arrPointSuper[0][1], dataNPC.arrIndexFireSuper[0]));
        randNumber = dataNPC.getRandFireSuper();
        int index = dataNPC.getRandBullet();
        for (int i = 1; i < dataNPC.arrPointSuper.length; i++) {
            playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointSuper[i][0], posCenter.y + dataNPC.arrPointSuper[i][1], randNumber));
        }
    }

    /**
     * Fires only from the left point of the random slot.
     */
    public void FireRand_Nor() {
        randNumber = dataNPC.getRandIndexFireNor();
        int index = dataNPC.getRandBullet();
        int iPoint = dataNPC.getRandPointNor();
        playhandler.getLstBullets().add(new BulletGroup(index, posCenter.x + dataNPC.arrPointNorLeft[iPoint][0], posCenter.y + dataNPC.arrPointNorLeft[iPoint][1], dataNPC.arrIndexFireNorLeft[randNumber]));
    }

    public void FireRand_Center() {
        playhandler.getLstBullets().add(new BulletGroup(dataNPC.getRandBullet(), posCenter.x + dataNPC.arrPointSuper[0][0], posCenter.y + dataNPC.arrPointSuper[0][1], dataNPC.getRandFireSuper()));
    }

    /**
     * Goes through PlayHandler.newBullet instead of adding a BulletGroup directly.
     */
    public void Fire_TopDown() {
        int index = dataNPC.getRandBullet();
        int iPoint = dataNPC.getRandPointNor();
        playhandler.newBullet(posCenter.x + dataNPC.arrPointNorRight[iPoint][0], posCenter.y + dataNPC.arrPointNorRight[iPoint][1], index);
        playhandler.newBullet(posCenter.x + dataNPC.arrPointNorLeft[iPoint][0], posCenter.y + dataNPC.arrPointNorLeft[iPoint][1], index);
    }

    /**
     * Moves the ship 2 units along y per call until y reaches borderYStart, then starts fighting.
     */
    public void StartingFTop() {
        posCenter.y += 2;
        if (posCenter.y >= borderYStart) {
            changeFighting();
        }
    }

    public void StartingFHole() {
        animHole.updateSlow();
        // Scale grows 0.01 per call, so it reaches 1 after about 100 calls. It is forced to
        // exactly 1 once the hole animation ends. The hit bound grows with it.
        if (scale < 1) {
            scale += 0.01f;
        }
        if (!animHole.IsDraw()) {
            scale = 1f;
            changeFighting();
        }
        // The bound is scaled after the check, so the call that ends the animation also sets the
        // hit polygon to full size.
        bound.setScale(scale, scale);
    }

    /**
     * Zeroing counter makes the fighting timer start from the moment the ship arrives.
     */
    protected void changeFighting() {
        status = StatusScriptNPC.FIGHTING;
        counter = 0;
    }

    /**
     * After hide, isDeath returns false whatever the health is.
     */
    public void hide() {
        status = StatusScriptNPC.NOTSHOW;
    }

    public Polygon getBound() {
        return bound;
    }

    public int getIndexStarting() {
        return indexStarting;
    }

    public int getIndexNPC() {
        return indexNPC;
    }

    /**
     * Top-left corner for drawing, found by taking half the sprite size off the centre.
     */
    public float getX_NPC() {
        return posCenter.x - midWidth;
    }

    public float getY_NPC() {
        return posCenter.y - midHeight;
    }

    public AnimObject getAnimHole() {
        return animHole;
    }

    public StatusScriptNPC getStatus() {
        return status;
    }

    /**
     * True only while the ship is shown and its health has reached 0.
     */
    public boolean isDeath() {
        return (status != StatusScriptNPC.NOTSHOW && nHeath == 0);
    }

    public float getScale() {
        return scale;
    }

    public float getXCenter() {
        return posCenter.x;
    }

    public float getYCenter() {
        return posCenter.y;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

}
