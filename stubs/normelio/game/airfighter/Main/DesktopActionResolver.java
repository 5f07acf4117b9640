package normelio.game.airfighter.Main;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the platform services (Google Play Games sign-in, leaderboards and achievements,
 * ads, Facebook and Twitter sharing, store pages, shortcuts), which are not rebuilt on the
 * desktop. Each call is only logged, so a run shows every call the game makes; nobody is ever
 * signed in, and exitGame really ends the program.
 */
public class DesktopActionResolver implements ActionResolver {

	private void log(String call) {
		Gdx.app.log("ActionResolver", call);
	}

	@Override
	public boolean getSignedInGPGS() {
		log("getSignedInGPGS");
		return false;
	}

	@Override
	public void loginGPGS() {
		log("loginGPGS");
	}

	@Override
	public void submitScoreGPGS(int score) {
		log("submitScoreGPGS " + score);
	}

	@Override
	public void submitDestroyGPGS(int destroy) {
		log("submitDestroyGPGS " + destroy);
	}

	@Override
	public void getLeaderboardGPGS() {
		log("getLeaderboardGPGS");
	}

	@Override
	public void getAchievementGPGS() {
		log("getAchievementGPGS");
	}

	@Override
	public void showBannerAd() {
		log("showBannerAd");
	}

	@Override
	public void loadInterstital() {
		log("loadInterstital");
	}

	@Override
	public void showInterstital() {
		log("showInterstital");
	}

	@Override
	public void hideBannerAd() {
		log("hideBannerAd");
	}

	@Override
	public void createShortCut() {
		log("createShortCut");
	}

	@Override
	public void sharedFacebook() {
		log("sharedFacebook");
	}

	@Override
	public void sharedTwitter() {
		log("sharedTwitter");
	}

	@Override
	public void exitGame() {
		log("exitGame");
		Gdx.app.exit();
	}

	@Override
	public void showMoreApp() {
		log("showMoreApp");
	}

	@Override
	public void showRateApp() {
		log("showRateApp");
	}

	@Override
	public void checkAchievementWithLevel(int level) {
		log("checkAchievementWithLevel " + level);
	}

	@Override
	public void checkAchievementWithDestroy(int destroy) {
		log("checkAchievementWithDestroy " + destroy);
	}

	@Override
	public void checkAchievementWithIndexPower(int index) {
		log("checkAchievementWithIndexPower " + index);
	}

	@Override
	public void checkAchievementWithIndexHeath(int index) {
		log("checkAchievementWithIndexHeath " + index);
	}
}
