/*
 * Shows a skill's on-screen frame with a countdown and applies and later removes that skill's
 * effect on an AirCraft. reload turns the effect on, restarts a one-second Timer task and starts
 * the frame fading in; update, called each frame, swings the sprite's rotation and steps the fade.
 * When the task's count runs out it turns the effect off and switches the frame to closing, and
 * update then fades it out until isDraw is false. The drawing code reads the sprite, name,
 * countdown text and positions through the getters.
 */
package normelio.game.airfighter.GameObjects;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import normelio.game.airfighter.Data.TypeShow;
import normelio.game.airfighter.Data.TypeSkill;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.Screens.GameScreen;
import normelio.game.airfighter.Utils.Util;

public class SkillFrame {
	
	private Timer timer;
	private String name, text;
	/**
	 * Positions derived once in the constructor: the name is centred on xCenter, the name sits 10
	 * below yCenter and the countdown text 50 below it.
	 */
	private float xName, xCenter, yName, yCenter, yText;
	private Sprite sprite;
	private boolean isDraw = false;
	/**
	 * Seconds left on the countdown, reset to maxCounter by reload.
	 */
	private int counter=0;
	private int maxCounter=0;
	private float alpha = 0;
	private TypeSkill type;
	private int rotation=0;
	private boolean isRotaLeft = false;
	private AirCraft airCraft;
	/**
	 * Fade state read by update: openning fades in, show holds, closing fades out, end means
	 * hidden.
	 */
	private TypeShow status = TypeShow.end;
	
	public SkillFrame(final TypeSkill type, AirCraft airCraft){
		this.type = type;
		this.airCraft = airCraft;
		yCenter = 0;
		// Each type gets its own countdown length and a fixed row at the screen's right edge, so
		// the frames do not overlap; any other type keeps a null name, a zero count and yCenter 0.
		switch (type) {
		case POWER:
			this.name = "[POWER]";
			this.maxCounter = 30;
			this.yCenter = 150;
			break;
		case SWIFT:
			this.name = "[SWIFT]";
			this.maxCounter = 15;
			this.yCenter = 450;
			break;
		case SHIELD:
			this.name = "[SHIELD]";
			this.maxCounter = 15;
			this.yCenter = 350;
			break;
		case LASER:
			this.name = "[LASER]";
			this.maxCounter = 10;
			this.yCenter = 250;
			break;
		default:
			break;
		}
		this.xCenter = GameScreen.gameWidth - 50;
		xName = xCenter - new GlyphLayout(AssetLoader.fontName, name).width/2;
		yText = yCenter-50;
		yName = yCenter-10;
		sprite = AssetLoader.texture.createSprite("frameSkill");
		sprite.setOriginCenter();
		sprite.setPosition(xCenter - sprite.getWidth()/2,yCenter - sprite.getHeight()/2);
		timer = new Timer();
	}
	
	/**
	 * Turns the skill on and restarts its countdown, and can be called while the frame is already
	 * showing.
	 */
	public void reload(){
		switch (type) {
		case POWER:
			airCraft.increasePower();
			break;
		case SWIFT:
			airCraft.enableSwift();
			break;
		case SHIELD:
			airCraft.setEnableShield(true);
			break;
		case LASER:
			airCraft.showLaser();
			break;
		default:
			break;
		}
		rotation = Util.getRandomIndex(0,360);
		counter = maxCounter;
		text = counter+"";
		// Only a hidden frame fades in from zero; a frame already showing jumps straight to full
		// alpha, so a repeat pickup does not flicker.
		if(!isDraw){
			alpha = 0;
			status = TypeShow.openning;
		}else{
			alpha = 1;
			status = TypeShow.show;
		}
		sprite.setAlpha(alpha);
		// Clearing first drops any task still scheduled, so repeated pickups never leave two
		// countdowns running.
		timer.clear();
		// First run after 1 second, then every second; with POWER's 30 there are 30 decrements and
		// the effect ends on the 31st run.
		timer.scheduleTask(task, 1, 1);
		timer.start();
		isDraw = true;
	}

	/**
	 * Stops the countdown and hides the frame at once, without a fade-out.
	 */
	public void stopAll() {
		timer.stop();
		isDraw = false;
	}
	
	public void update(){
		if (isDraw) {
			// swing the frame back and forth between 0 and 180 degrees
			if(isRotaLeft){
				rotation+=2;
				if(rotation>=180) isRotaLeft = false;
			}else{
				rotation-=2;
				if(rotation<=0) isRotaLeft = true;
			}
			sprite.setRotation(rotation);
			switch (status) {
			case show:
				break;
			case openning:
				// Fades in by 0.01 per call, so it takes about 100 update calls to reach full
				// alpha.
				if(alpha<1){
					alpha+=0.01f;
					if(alpha>=1){
						alpha = 1;
						status = TypeShow.show;
					}
				}
				sprite.setAlpha(alpha);
				break;
			case closing:
				if(alpha>=0){
					// Fades out twice as fast as it fades in, about 50 calls from full alpha.
					alpha-=0.02f;
					if(alpha<=0){
						alpha = 0;
						// Clearing isDraw here ends the drawing and makes the next reload fade in
						// again.
						isDraw = false;
						status = TypeShow.end;
					}
				}
				sprite.setAlpha(alpha);
				break;
			default:
				break;
			}
		}
	}

	// counts down once per second, then turns the skill off and fades the frame out
	private Task task = new Task() {
		@Override
		public void run() {
			if (counter > 0) {
				counter--;
				text = counter + "";
			} else {
				switch (type) {
				case POWER:
					airCraft.decreasePower();
					break;
				case SWIFT:
					airCraft.disableSwift();
					break;
				case SHIELD:
					airCraft.setEnableShield(false);
					break;
				case LASER:
					airCraft.getLaser().hide();
					break;
				default:
					break;
				}
				status = TypeShow.closing;
				// Stopping the timer keeps the task from removing the effect again on later ticks.
				timer.stop();
			}
		}
	};
	
	public float getXCenter() {
		return xCenter;
	}
	
	public float getYText() {
		return yText;
	}

	public boolean IsDraw() {
		return isDraw;
	}

	public String getText() {
		return text;
	}

	public String getName() {
		return name;
	}

	public TypeSkill getType() {
		return type;
	}

	public float getYName() {
		return yName;
	}

	public float getXName() {
		return xName;
	}

	public Sprite getSprite() {
		return sprite;
	}
	
}
