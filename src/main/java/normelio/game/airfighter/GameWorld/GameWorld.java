/*
 * Holds the top-level game state and the dialog state and sends each frame's update to the menu,
 * play and dialog handlers. play, over and menu switch between the menu and play phases, and
 * NOTTOUCH marks the hand-over while the menu closes. The showDialog methods set the dialog kind
 * and open the dialog with a size, and the handlers read these states through the query methods.
 */
package normelio.game.airfighter.GameWorld;

import normelio.game.airfighter.Handler.DialogHandler;
import normelio.game.airfighter.Handler.MenuHandler;
import normelio.game.airfighter.Handler.PlayHandler;
import normelio.game.airfighter.Log.MyLog;
import normelio.game.airfighter.Main.MainGame;
import normelio.game.airfighter.Screens.GameScreen;

public class GameWorld {
	
	/**
	 * NOTTOUCH is the transition state between menu and play; it still runs the menu handler so
	 * the menu can finish closing.
	 */
	public enum GameState{MENU,PLAYING,NOTTOUCH}
	public enum DialogState{NOTSHOW,EXIT,BOARD,UPGRADE}
	private GameState currentState = GameState.MENU;
	private DialogState dialogState = DialogState.NOTSHOW;
	
	private PlayHandler playHandler;
	private MenuHandler menuHandler;
	private DialogHandler dialogHandler;
	private int currTheme = 0;
	
	public GameWorld(){
		menuHandler = new MenuHandler(this);
		playHandler = new PlayHandler(this);
		dialogHandler = new DialogHandler(this);
	}
	
	/**
	 * Only the play handler is added to the shared input multiplexer here.
	 */
	public void initInput(){
		GameScreen.inputMultiplexer.addProcessor(playHandler);
	}
	
	public void update(float delta){
		switch (currentState) {
		case MENU:
			menuHandler.update();
			break;
		case PLAYING:
			playHandler.update(delta);
			break;
		case NOTTOUCH:
			menuHandler.update();
			break;
		}
		
		// The dialog handler updates on top of whichever state is active, but only while a dialog
		// kind is set.
		if(dialogState!=DialogState.NOTSHOW) dialogHandler.update(delta);
	}

	public void play() {
		MainGame.actionResolver.hideBannerAd();
		MainGame.actionResolver.loadInterstital();
		// The state stays NOTTOUCH until the menu handler is closed and given PLAYING as the next
		// state.
		currentState = GameState.NOTTOUCH;
		playHandler.reload();
		menuHandler.close(GameState.PLAYING);
	}

	/**
	 * On game over the score board dialog opens over the menu, and the menu handler is reopened in
	 * MENU.
	 */
	public void over() {
		dialogState = DialogState.BOARD;
		dialogHandler.openActor(376, 376);
		currentState = GameState.MENU;
		menuHandler.open(currentState);
	}

	public void menu() {
		currentState = GameState.MENU;
		menuHandler.open(currentState);
	}
	
	public void showDialogUpgrade(){
		dialogState = DialogState.UPGRADE;
		dialogHandler.openActor(384, 270);
	}
	
	public void showDialogExit(){
		dialogState = DialogState.EXIT;
		dialogHandler.openActor(384, 270);
	}
	
	public void showDialogCompleted(){
		dialogState = DialogState.BOARD;
		dialogHandler.openActor(384, 434);
	}
	
	/**
	 * The dialog state is left as it is here; setDialogState is the only place it goes back to
	 * NOTSHOW.
	 */
	public void closeDialog(){
		dialogHandler.closeActor();
	}
	
	public void setDialogState(DialogState dialogState){
		this.dialogState = dialogState;
	}
	
	public void setGameState(GameState gameState){
		this.currentState = gameState;
		MyLog.Info("CHANGE STATE",gameState+"");
	}
	
	public int getTheme(){
		return currTheme;
	}
	
	public boolean IsMenu(){
		return this.currentState == GameState.MENU;
	}
	
	public boolean IsPlaying(){
		return this.currentState == GameState.PLAYING;
	}
	
	public MenuHandler getMenuHandler(){
		return menuHandler;
	}
	
	public PlayHandler getPlayHandler(){
		return playHandler;
	}

	public boolean isDialogBoard() {
		return dialogState==DialogState.BOARD;
	}

	public boolean isDialogExit() {
		return dialogState==DialogState.EXIT;
	}

	public boolean isDialogNotShow() {
		return dialogState==DialogState.NOTSHOW;
	}

	public boolean isDialogUpgrade() {
		return dialogState==DialogState.UPGRADE;
	}

	public boolean IsNotTouch() {
		return this.currentState == GameState.NOTTOUCH;
	}

	public DialogHandler getDialogHandler() {
		return dialogHandler;
	}
	
}
