/*
 * Steps a frame index through an animation, mainly the explosion frame lists in AssetLoader. The
 * object is placed so that the given point is its centre. update advances one frame every 5
 * counter ticks and stops drawing after the last frame. updateSlow does the same every 10 ticks,
 * and updateUnlimit loops forever.
 */
package normelio.game.airfighter.GameObjects;

import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Utils.Util;

public class AnimObject {
    private int indexRoot = 0;
    private int currIndex = 0;
    private int maxIndex = 0;
    private int counter = 0;

    private boolean isDraw = false;
    private float x, y;

    public AnimObject(float x, float y, int indexExplosion) {
        currIndex = 0;
        counter = 1;
        indexRoot = indexExplosion;
        // maxIndex is the index of the last frame, and the offsets use the explosion size table so
        // that (x, y) becomes the centre.
        maxIndex = AssetLoader.lstExplosion.get(indexExplosion).size - 1;
        this.x = x - AssetLoader.SIZE_EXPLOSION[indexExplosion][0]/2;
        this.y = y - AssetLoader.SIZE_EXPLOSION[indexExplosion][1]/2;
        isDraw = true;
    }

    /**
     * Only the frame limit is set; isDraw stays false until reload, and counter starts at 0, so
     * the first updateUnlimit call advances at once.
     */
    public AnimObject(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void reload(float x, float y, float w, float h) {
        currIndex = 0;
        // With counter starting at 1, the first frame lasts 4 update calls. For example, with
        // maxIndex 3 the frame advances at counts 5, 10 and 15, and drawing stops at 20.
        counter = 1;
        this.x = x - w/2;
        this.y = y - h/2;
        isDraw = true;
    }

    public void hide() {
        this.isDraw = false;
    }

    public void setRandomAnim() {
        currIndex = Util.getRandomIndex(0, maxIndex);
    }

    public void updateUnlimit() {
        if(counter % 10 == 0) {
            // Wraps back to frame 0 instead of stopping, and ignores isDraw.
            if(currIndex + 1 > maxIndex ) {
                currIndex = 0;
            } else {
                currIndex++;
            }
        }
        counter++;
    }

    public void update() {
        if(isDraw) {
            if(counter % 5 == 0) {
                if(currIndex + 1 > maxIndex ) {
                    isDraw = false;
                } else {
                    currIndex++;
                }
            }
            counter++;
        }
    }

    public void updateSlow() {
        if(isDraw) {
            if(counter % 10 == 0) {
                if(currIndex + 1 > maxIndex ) {
                    isDraw = false;
                } else {
                    currIndex++;
                }
            }
            counter++;
        }
    }

    public int getIndexRoot() {
        return indexRoot;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getIndex() {return currIndex;}

    public boolean IsDraw() {
        return isDraw;
    }
}
