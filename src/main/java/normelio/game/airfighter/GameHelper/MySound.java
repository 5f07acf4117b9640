/*
 * Loads, holds and plays the game's ten sound effects through AssetLoader.manager. load queues the
 * files and reads the saved sound setting. init fetches the loaded Sound objects, so it must run
 * after the manager has finished loading them. Every play method is gated by the static isSound
 * flag, which all instances share.
 */
package normelio.game.airfighter.GameHelper;

import com.badlogic.gdx.audio.Sound;

public class MySound {

    private Sound click;
    private Sound best;
    private Sound coin;
    private Sound explosion;
    private Sound upon;
    private  Sound upoff;
    private Sound fire;
    private  Sound danger;
    private Sound missile;
    private Sound skill;
    /**
     * Static, so muting through one instance silences every MySound; it is seeded from the saved
     * preference in load.
     */
    public static boolean isSound;

    public void load() {
        String arrSoundName[] = {"best.mp3", "click.ogg", "coin.wav",
                "explosion.mp3", "upon.mp3", "upoff.wav",
                "danger.wav", "fire.mp3", "missile.wav",
                "skill.wav"};
        for (int i=0; i < arrSoundName.length; i++) {
            // This only queues the asset; the file is loaded later by the manager, which is why
            // init is a separate step.
            AssetLoader.manager.load("sound/" + arrSoundName[i], Sound.class);
        }

        isSound = AssetLoader.myPreferences.getIsSound();
    }

    public void init() {
        // AssetManager.get throws if the asset has not finished loading, so init must follow
        // completion of the queue started in load.
        best  = AssetLoader.manager.get("sound/best.mp3", Sound.class);
        click = AssetLoader.manager.get("sound/click.ogg", Sound.class);
        coin = AssetLoader.manager.get("sound/coin.wav", Sound.class);
        upoff = AssetLoader.manager.get("sound/upoff.wav", Sound.class);
        upon = AssetLoader.manager.get("sound/upon.mp3", Sound.class);
        explosion = AssetLoader.manager.get("sound/explosion.mp3", Sound.class);
        danger = AssetLoader.manager.get("sound/danger.wav", Sound.class);
        fire = AssetLoader.manager.get("sound/fire.mp3", Sound.class);
        missile = AssetLoader.manager.get("sound/missile.wav", Sound.class);
        skill = AssetLoader.manager.get("sound/skill.wav", Sound.class);
    }

    public void playSkill() {
        if(isSound) {
            skill.play();
        }
    }

    public void playMissile() {
        if(isSound) {
            missile.play();
        }
    }

    public void playDanger() {
        if(isSound) {
            danger.play();
        }
    }

    public void playFire() {
        if(isSound) {
            fire.play();
        }
    }

    /**
     * Only index 1 produces a sound, the click; any other index plays nothing.
     */
    public void playWithIndex(int index) {
        if(isSound) {
            if (index == 1) {
                click.play();
            }
        }
    }

    /**
     * This changes only the in-memory flag; keeping it across runs needs a separate call to
     * MyPreferences.setIsSound.
     */
    public void setIsSound(boolean isSound) {
        MySound.isSound = isSound;
    }

    public void playBest() {
        if(isSound) {
            best.play();
        }
    }

    public void playClick() {
        if(isSound) {
            click.play();
        }
    }

    public void playUpOn() {
        if(isSound) {
            upon.play();
        }
    }

    public void playUpOff() {
        if(isSound) {
            upoff.play();
        }
    }

    public void playExplosion() {
        if(isSound) {
            explosion.play();
        }
    }

    public void playCoin() {
        if(isSound) {
            coin.play();
        }
    }
}
