/*
 * Stores the game's saved settings and progress in one libGDX Preferences file. Power index,
 * health index and diamond count are AES-encrypted, Base64-encoded and stored as strings. Play
 * time, best score, the beginner flag and the sound flag are stored as plain values with defaults.
 * The constructor seeds the encrypted keys before any getter runs, and every setter flushes
 * straight away so each change is written to storage at once.
 */
package normelio.game.airfighter.GameHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import normelio.game.airfighter.Log.MyLog;
import normelio.game.airfighter.Utils.AES;

public class MyPreferences {
    // file preferences
    private final String PREFS_NAME = "airfighter_izzytouch";
    private final String PREF_BESTSCORE = "bestscore";
    private final String PREF_SOUND = "issound";
    private final String PREF_INDEX_POWER = "index_power";
    private final String PREF_INDEX_HEATH = "index_heath";
    private final String PREF_NUM_DIAMOND = "num_diamond";
    private final String PREF_IS_BEGINNER = "isbeginner";
    private final String PREF_PLAY_TIME = "playtime";

    private Preferences prefs;

    public MyPreferences() {
        // Each encrypted key is seeded with an encrypted 0 when absent, because its getter always
        // decodes and decrypts the stored string and has no default of its own. Each seed is then
        // read back through its getter and logged.
        prefs = Gdx.app.getPreferences(PREFS_NAME);

        //BEGIN SETUP FOR PREFERENCE
        if(!prefs.contains(PREF_INDEX_POWER)) {
            setIndexPower(0);
            MyLog.Info("BEGIN GET POWER", "" + getIndexPower());
        }
        if(!prefs.contains(PREF_INDEX_HEATH)) {
            setIndexHeath(0);
            MyLog.Info("BEGIN GET HEATH", "" + getIndexHeath());
        }
        if(!prefs.contains(PREF_NUM_DIAMOND)) {
            setNumberDiamond(0);
            MyLog.Info("BEGIN GET DIAMOND", "" + getNumberDiamond());
        }
    } //end constructor

    public int getPlayTime() {
        // A missing key reads as 0, so the first addPlayTime stores 1.
        return prefs.getInteger(PREF_PLAY_TIME, 0);
    }

    public void addPlayTime() {
        prefs.putInteger(PREF_PLAY_TIME, getPlayTime()+1);
        prefs.flush();
    }

    public int getIndexPower() {
        byte[] raw = Base64Coder.decode(prefs.getString(PREF_INDEX_POWER));
        // The decrypted bytes must form a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf(new String(AES.decrypt(raw)));
    }
    public void setIndexPower(int value) {
        byte[] raw = AES.encrypt("" + value);
        // encodeLines splits its output into lines, so the breaks are removed to leave a
        // single-line string that the getter passes to Base64Coder.decode rather than decodeLines.
        String encryptedValue = Base64Coder.encodeLines(raw).replaceAll("(\\r|\\n)", "");
        prefs.putString(PREF_INDEX_POWER, encryptedValue);
        prefs.flush();
    }

    public int getIndexHeath() {
        byte[] raw = Base64Coder.decode(prefs.getString(PREF_INDEX_HEATH));
        return Integer.valueOf(new String(AES.decrypt(raw)));
    }
    public void setIndexHeath(int value) {
        byte[] raw = AES.encrypt("" + value);
        String encryptedValue = Base64Coder.encodeLines(raw).replaceAll("(\\r|\\n)", "");
        prefs.putString(PREF_INDEX_HEATH, encryptedValue);
        prefs.flush();
    }

    public int getNumberDiamond() {
        byte[] raw = Base64Coder.decode(prefs.getString(PREF_NUM_DIAMOND));
        return Integer.valueOf(new String(AES.decrypt(raw)));
    }
    public void setNumberDiamond(int value) {
        byte[] raw = AES.encrypt("" + value);
        String encryptedValue = Base64Coder.encodeLines(raw).replaceAll("(\\r|\\n)", "");
        prefs.putString(PREF_NUM_DIAMOND, encryptedValue);
        prefs.flush();
    }

    public int getBestScore() {
        return prefs.getInteger(PREF_BESTSCORE, 0);
    }

    public void setBestScore(int score) {
        prefs.putInteger(PREF_BESTSCORE, score);
        prefs.flush();
    }

    public boolean isBeginner() {
        // Absent the key, a player counts as a beginner until doneBeginner stores false.
        return prefs.getBoolean(PREF_IS_BEGINNER, true);
    }
    public void doneBeginner() {
        prefs.putBoolean(PREF_IS_BEGINNER, false);
        prefs.flush();
    }

    public boolean getIsSound() {
        // Sound defaults to on when the key has never been written.
        return prefs.getBoolean(PREF_SOUND, true);
    }

    public void setIsSound(boolean value) {
        prefs.putBoolean(PREF_SOUND, value);
        prefs.flush();
    }
}
