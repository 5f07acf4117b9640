/*
 * Slides a dialog in from below the screen and back out by animating one invisible scene2d Actor
 * on a private Stage; getActor exposes that actor so its moving position can be read. openActor
 * and closeActor each clear the actor's actions and queue a new move sequence. update advances the
 * stage only until that sequence's final runnable sets isDone. The closing sequence also marks the
 * handler closed, shows an interstitial and resets the world's dialog state.
 */
package normelio.game.airfighter.Handler;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import normelio.game.airfighter.GameObjects.DialogUpgrade;
import normelio.game.airfighter.GameWorld.GameWorld;
import normelio.game.airfighter.Main.MainGame;
import normelio.game.airfighter.Screens.GameScreen;

public class DialogHandler {
    private float width, height;
    /**
     * isDone stops update from acting once a sequence finishes, and each open or close resets it;
     * isClose turns true only at the end of the closing sequence.
     */
    private boolean isClose = false, isDone = false;

    private Stage stage = new Stage();
    private Actor actor = new Actor();

    private GameWorld gameWorld;
    private DialogUpgrade dialogUpgrade;

    public DialogHandler(GameWorld gameWorld) {
        this.gameWorld = gameWorld;

        dialogUpgrade = new DialogUpgrade();
        stage.addActor(actor);
    }

    public void openActor(float width, float height) {
        // The upgrade dialog reloads only when the world reports that it is the dialog being
        // opened.
        if (gameWorld.isDialogUpgrade()) {
            dialogUpgrade.reload();
        }

        isClose = false;
        isDone = false;

        this.width = width;
        this.height = height;

        // Starting at y -500 places the dialog below the screen; clearActions drops any
        // half-finished sequence so two sequences never move the actor at once.
        actor.setPosition(GameScreen.gameXCenter - width / 2, -500);
        actor.clearActions();

        MoveToAction move1 = new MoveToAction();
        // With height 300 and gameYCenter 400, the actor rises to 270, dips to 230 and settles at
        // 250, a short bounce around the centered spot.
        move1.setPosition(GameScreen.gameXCenter - width / 2, GameScreen.gameYCenter - height / 2 + 20);
        move1.setDuration(0.4f);

        MoveToAction move2 = new MoveToAction();
        move2.setPosition(GameScreen.gameXCenter - width / 2, GameScreen.gameYCenter - height / 2 - 20);
        move2.setDuration(0.1f);

        MoveToAction move3 = new MoveToAction();
        move3.setPosition(GameScreen.gameXCenter - width / 2, GameScreen.gameYCenter - height / 2);
        move3.setDuration(0.1f);

        // The runnable runs only after all three moves end, so isDone signals the dialog has come
        // to rest.
        SequenceAction sequence = new SequenceAction(move1, move2, move3, new RunnableAction() {
            @Override
            public void run() {
                isDone = true;
            }
        });

        actor.addAction(sequence);
    }

    public void closeActor() {
        isClose = false;
        isDone = false;

        // Snapping to the resting spot first lets a close that interrupts an opening still start
        // from the center.
        actor.setPosition(GameScreen.gameXCenter - width / 2, GameScreen.gameYCenter - height / 2);
        actor.clearActions();

        MoveToAction move1 = new MoveToAction();
        move1.setPosition(GameScreen.gameXCenter - width / 2, GameScreen.gameYCenter - height / 2 + 20);
        move1.setDuration(0.1f);

        MoveToAction move2 = new MoveToAction();
        move2.setPosition(GameScreen.gameXCenter - width / 2, -500);
        move2.setDuration(0.4f);

        SequenceAction sequence = new SequenceAction(move1, move2, new RunnableAction() {
            @Override
            public void run() {
                isClose = true;
                MainGame.actionResolver.showInterstital();

                gameWorld.setDialogState(GameWorld.DialogState.NOTSHOW);
                isDone = true;
            }
        });

        actor.addAction(sequence);
    }

    public void update(float delta) {
        // Stage.act is what advances the MoveToActions, so once isDone is set the actor stays
        // where it is.
        if (!isDone)
            stage.act(delta);
    }

    public DialogUpgrade getDialogUpgrade() {
        return dialogUpgrade;
    }

    public Actor getActor() {
        return actor;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean IsClose() {
        return isClose;
    }
}
