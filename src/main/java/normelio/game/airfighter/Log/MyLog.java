/*
 * Forwards tagged messages to the libGDX application log, only while isLog is true.
 */
package normelio.game.airfighter.Log;

import com.badlogic.gdx.Gdx;

public class MyLog {
    private static boolean isLog = false;

    public static void Info(String clsName, String msg) {
        if (isLog)
            Gdx.app.log(clsName, msg);
    }
}
