/*
 * Models the player's aircraft: its health bar, damage values, fire pattern, two kinds of bullets,
 * laser, shield and magnet circles. reload reads the saved power and health indices from
 * AssetLoader.myPreferences and resets all per-run state. Each frame update advances the muzzle
 * flash, the shot counter, the shield position and all live bullets. initBullets uses that counter
 * to fire a volley every stepFire frames. collide and collideNonStop test the bullets against
 * enemies and report explosions to the PlayHandler.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.AirCraftData;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Screens.GameScreen;

public class AirCraft {
    /**
     * Both damage values are set in reload and switched by increasePower and decreasePower.
     */
    public float damageGun = 0;
    public float damageTracer = 0;

    private float maxHeath;
    /**
     * Pixels of health-bar width per health point, so the bar is 76 wide at full health.
     */
    private float stepHeath;
    private float nHeath;

    private int indexPower;
    private int indexFireLeft, indexFireRight, indexGun;
    /**
     * counter is advanced by update and tested by initBullets, which fires when counter is a
     * multiple of stepFire.
     */
    private int stepFire = 10, counter = 0;
    private float rotateTracer = 0; //trung xoay cua ten lua

    private float factorMuzzle = 20;
    private boolean isDownMuzzle = false;
    /**
     * Health bar rectangle; its width scales with nHeath, and its y is set through updatePosHeath.
     */
    Rectangle heath;

    private Vector2 position;
    private Vector2 posGun;
    private Vector2 posTrace;

    private boolean isDeath = false;
    private Vector2 velocityGun;
    private Circle magnetBound;

    private AirCraftData airData;

    private Laser laser;

    // kiem tra co bat khien hay khong
    private boolean enableShield = false;
    private Circle boundShield;

    // lst cac luc dan nong mang theo
    private Array<BulletGroup> lstBullets;

    // lst dan gun
    private Array<Bullet> lstBulletGun;

    // handler
    PlayHandler playHandler;

    public AirCraft(PlayHandler ph) {
        playHandler = ph;

        position = new Vector2(GameScreen.gameXCenter, GameScreen.gameHeight - 100);
        posGun = new Vector2();
        posTrace = new Vector2();
        velocityGun = new Vector2(0, -800);

        heath = new Rectangle(106, -100, 76, 12);

        lstBullets = new Array<BulletGroup>();
        lstBulletGun = new Array<Bullet>();

        //set bound magnet
        magnetBound = new Circle(position.x, position.y, 200);
        //set bound
        boundShield = new Circle(position.x, position.y, 55);

        // laser
        laser = new Laser();
    }

    public void reload() {
        // clear bullet
        lstBulletGun.clear();
        // Groups are disposed before lstBullets is cleared at the end of reload.
        for(int i=0; i < lstBullets.size; i++) {
            lstBullets.get(i).dispose();
        }

        // reset position
        position.set(GameScreen.gameXCenter, GameScreen.gameHeight - 100);
        magnetBound.setPosition(position);
        boundShield.setPosition(position);


        // update heath bar
        nHeath = AssetLoader.myPreferences.getIndexHeath() *10 + 10;
        maxHeath = nHeath;
        stepHeath = 76.0f / maxHeath;
        heath.setWidth(76);

        laser.hide();


        // update damage
        indexPower = AssetLoader.myPreferences.getIndexPower();

        // For example, indexPower 3 gives a gun damage of 2.1 and a tracer damage of 1.3.
        damageGun = 1.5f + indexPower*0.2f;
        damageTracer = 1 + indexPower*0.1f;

        // update kieu ban
        switch(indexPower) {
            case 0:
                indexFireLeft = 0;
                indexFireRight = 1;
                break;
            case 1:
            case 2:
                indexFireLeft = 2;
                indexFireRight = 3;
                break;
            default:
                indexFireLeft = 4;
                indexFireRight = 5;
                break;
        }

        // update kieu viem dan danh thuong
        if(indexPower < AssetLoader.lstAmmoGun.size - 1) {
            indexGun = indexPower;
        } else {
            indexGun = AssetLoader.lstAmmoGun.size - 1;
        }

        // reset
        isDeath = false;
        lstBullets.clear();
    }
    public void increasePower() {
        // Boosted values; with indexPower 3 they give 3.5 and 2.1. decreasePower restores the
        // values that reload computed.
        damageGun = 2.0f + indexPower*0.5f;
        damageTracer = 1.5f + indexPower*0.2f;
    }

    public void decreasePower() {
        damageGun = 1.5f + indexPower*0.2f;
        damageTracer = 1f + indexPower*0.1f;
    }

    public void hit(float value) {
        // Health never goes below 0, and reaching 0 marks the aircraft dead. Continuing the
        // example, hit(6) at 30 leaves 24 points, a bar width of about 60.8.
        if(nHeath - value <= 0) {
            nHeath = 0;
            isDeath = true;
        } else {
            nHeath -= value;
        }
        Gdx.input.vibrate(20);
        heath.setWidth(stepHeath * nHeath);
    }

    public void hitRocket() {
        // Each rocket removes half of max health, so two rocket hits from full health kill the
        // aircraft: full becomes half, then half minus half is 0.
        if(nHeath - maxHeath / 2 <= 0) {
            nHeath = 0;
            isDeath = true;
        } else {
            nHeath -= maxHeath / 2;
        }
        Gdx.input.vibrate(100); /// va cham tay no se run manh hon
        heath.setWidth(stepHeath * nHeath);
    }

    public void addHeath() {
        // Heals a fifth of max health, capped at max; with a max of 30, 27 becomes 30 rather than
        // 33.
        if (nHeath + (maxHeath / 5 )  >= maxHeath) {
            nHeath = maxHeath;
        } else {
            nHeath += (maxHeath / 5);
        }
        heath.setWidth(stepHeath * nHeath);
    }

    public void showLaser() {
        // A laser that is already showing is not restarted; a new one starts 90 units toward
        // negative y from the aircraft.
        if(!laser.isDraw()) {
            laser.reload(position.x, position.y - 90, false);
        }
    }

    public void enableSwift() {
        // Halves the firing interval, giving a volley every 5 update frames instead of 10.
        stepFire = 5;
    }

    public void disableSwift() {
        stepFire = 10;
    }

    public void setEnableShield(boolean value) {
        enableShield = value;
    }

    /**
     * Returns the damage of the first bullet found inside the polygon and removes that bullet. At
     * most one bullet hits per call, gun bullets are checked before the bullet groups, and the
     * result is 0 when nothing hits.
     */
    public float collide(Polygon npc) {
        //cho vien dan don danh bay chuong
        for(int i=0; i < lstBulletGun.size; i++) {
            if(npc.contains(lstBulletGun.get(i).getX(), lstBulletGun.get(i).getY())) {
                // Explosion type 1 marks a gun-bullet hit; type 0 is used for the bullet groups.
                playHandler.newExplosion(lstBulletGun.get(i).getX(), lstBulletGun.get(i).getY(), 1);
                lstBulletGun.removeIndex(i);
                return damageGun;
            }
        }
        // cho luc dan nong xuyen thung
        for(int i=0; i < lstBullets.size; i++) {
            for(int j=0; j < lstBullets.get(i).getLstBullet().size; j++) {
                if (npc.contains(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY())) {
                    playHandler.newExplosion(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY(), 0);
                    lstBullets.get(i).getLstBullet().removeIndex(j);
                    return damageTracer;
                }
            }
        }
        return 0;
    }

    /**
     * Unlike collide, this applies every hit found in one call straight to the boss, and each
     * bullet costs the boss 1 whatever the damage values.
     */
    public void collideNonStop(Boss npc) {
        // cho vien dan don danh bay chuong
        for(int i=0; i < lstBulletGun.size; i++) {
            if(npc.getBound().contains(lstBulletGun.get(i).getX(), lstBulletGun.get(i).getY())) {
                playHandler.newExplosion(lstBulletGun.get(i).getX(), lstBulletGun.get(i).getY(), 1);
                lstBulletGun.removeIndex(i);
                npc.hit(1);
            }
        }
        // cho luc dan nong xuyen thung
        for(int i=0; i < lstBullets.size; i++) {
            for(int j=0; j < lstBullets.get(i).getLstBullet().size; j++) {
                if(npc.getBound().contains(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY())){
                    playHandler.newExplosion(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY(), 0);
                    lstBullets.get(i).getLstBullet().removeIndex(j);
                    npc.hit(1);
                }
            }
        }
        // cho laser
        if(laser.isDraw()) {
            // While the laser overlaps the boss, each call deals damageGun and records the
            // vertical gap to the boss centre in laser.distance.
            if (Intersector.overlapConvexPolygons(laser.bound, npc.getBound())) {
                laser.distance = Math.abs(npc.getYCenter() - laser.y);
                npc.hit(damageGun);
                laser.isCollide = true;
            } else {
                laser.isCollide = false;
            }
        }
    }

    public void updatePosHeath(float y) {
        heath.setY(y);
    }

    public void setPosition(float x, float y) {
        // Each axis moves only when the new value lies strictly inside the game area; otherwise
        // that axis keeps its old value.
        if(x > 0 && x < GameScreen.gameWidth) {
            position.x = x;
        }
        if(y > 0 && y < GameScreen.gameHeight) {
            position.y = y;
        }
        // A visible laser follows the aircraft.
        if(laser.isDraw()) {
            laser.setPosition(position.x, position.y - 90);
        }
        magnetBound.setPosition(x, y);
    }

    public void update(float delta) {
        // muzzle flash size oscillates between 18 and 28
        if(isDownMuzzle) {
            factorMuzzle -= 2;
            if(factorMuzzle <= 18) {
                isDownMuzzle = false;
            }
        } else {
            factorMuzzle += 2;
            if(factorMuzzle >= 27) {
                isDownMuzzle = true;
            }
        }
        counter++;

        updateSkill();

        updateBullets(delta);
    }

    private void updateSkill() {
        // update khien
        if (enableShield) {
            boundShield.setPosition(position);
        }
    }

    public void initBullets() {
        // Because counter only advances in update, initBullets fires only when called on a frame
        // whose counter is a multiple of stepFire.
        if(counter % stepFire == 0) {
            AssetLoader.mySound.playFire();
            // Each volley adds two groups of two bullets at 30 units either side and two gun
            // bullets at 10 units either side.
            lstBullets.add(new BulletGroup(2, position.x - 30, position.y + 5, indexFireLeft));
            lstBullets.add(new BulletGroup(2, position.x + 30, position.y + 5, indexFireRight));
            lstBulletGun.add(new Bullet(position.x - 10, position.y + 10 , velocityGun, -90, 0));
            lstBulletGun.add(new Bullet(position.x + 10, position.y + 10 , velocityGun, -90, 0));
        }
    }

    private void updateBullets(float delta) {
        for(int i=0; i < lstBullets.size; i++) {
            lstBullets.get(i).update(delta);
            // A finished group is disposed before it is removed from the list.
            if(lstBullets.get(i).IsDelete()) {
                lstBullets.get(i).dispose();
                lstBullets.removeIndex(i);
            }
        }

        // bullet gun
        for(int i=0; i < lstBulletGun.size; i++) {
            lstBulletGun.get(i).update(delta);
            // Gun bullets leave the list once they are no longer drawn.
            if(!lstBulletGun.get(i).IsDraw()) {
                lstBulletGun.removeIndex(i);
            }
        }
    }

    public Laser getLaser() {
        return laser;
    }

    public Array<BulletGroup> getLstBullets() {
        return lstBullets;
    }

    public boolean isShield() {
        return enableShield;
    }

    public Circle getBoundShield() {
        return boundShield;
    }

    public Array<Bullet> getLstBulletGun() {
        return lstBulletGun;
    }

    public int getIndexGun() {
        return indexGun;
    }

    public float getFactorMuzzle() {
        return factorMuzzle;
    }

    public Rectangle getHeath() {
        return heath;
    }

    public Circle getMagnetBound() {
        return magnetBound;
    }

    public Vector2 getPosTrace() {
        return posTrace;
    }

    public Vector2 getPosGun() {
        return posGun;
    }

    public Vector2 getPosCenter() {
        return position;
    }

    public void setRotateTracer(float v) {
        this.rotateTracer = v;
    }

    public float getRotateTracer() {
        return rotateTracer;
    }

    public boolean IsDeath() {
        return isDeath;
    }
}
