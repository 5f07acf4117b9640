package normelio.game.airfighter.Handler;

import normelio.game.airfighter.GameWorld.GameWorld;
import normelio.game.airfighter.Log.MyLog;
import normelio.game.airfighter.Main.MainGame;

/**
 * Drives a menu fade by stepping alpha once per update call over a fixed number of frames.
 */
public class MenuHandler {
    private GameWorld.GameState gameState;

    private int counter = 0;

    private boolean isUpdate = false;

    private float alpha = 0;

    private int limit = 100;

    private float step = 0.01f;

    private GameWorld gameWorld;

    public MenuHandler(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        // A null target state means the initial fade-in does not change the game state when it
        // ends.
        open(null);
    }

    /**
     * Open menu.
     */
    public void open(GameWorld.GameState gameState) {
        MainGame.actionResolver.showBannerAd();

        counter = 0;
        alpha = 0;
        // 20 steps of 0.05 take alpha from 0 to 1; close runs the same 20 steps from 1 down to 0.
        limit = 20;
        step = 0.05f;
        this.gameState = gameState;
        isUpdate = true;
    }

    /**
     * Close menu.
     */
    public void close(GameWorld.GameState gameState) {
        counter = 0;
        alpha = 1;
        step = -0.05f;
        limit = 20;
        this.gameState = gameState;
        isUpdate = true;
    }

    /**
     * Update menu.
     */
    public void update() {
        if (isUpdate) {
            // The check comes before the increment, and no step is applied once the limit is
            // reached, so alpha stops at 1 or 0, up to float rounding.
            if (counter == limit) {
                isUpdate = false;
                MyLog.Info("DONE", "UPDATE MENU");
                if (gameState != null)
                    gameWorld.setGameState(gameState);
            } else {
                counter++;
                alpha += step;
            }
        }
    }

    /**
     * check Update menu.
     */
    public boolean IsUpdate() {
        return isUpdate;
    }

    /**
     * Get current alpha value menu.
     */
    public float getAlpha() {
        return alpha;
    }
}
