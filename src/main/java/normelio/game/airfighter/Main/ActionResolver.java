package normelio.game.airfighter.Main;

/**
 * Declares the platform calls the game core makes without holding platform code: GPGS sign-in,
 * score and destroy submission, leaderboards and achievements, banner and interstitial ads,
 * shortcut, sharing, exit, more-apps and rate prompts. DialogHandler and MenuHandler reach it
 * through MainGame.actionResolver.
 */
public interface ActionResolver {

    boolean getSignedInGPGS();

    void loginGPGS();

    void submitScoreGPGS(int score);

    void submitDestroyGPGS(int destroy);

    void getLeaderboardGPGS();

    void getAchievementGPGS();

    void showBannerAd();

    void loadInterstital();

    void showInterstital();

    void hideBannerAd();

    void createShortCut();

    void sharedFacebook();

    void sharedTwitter();

    void exitGame();

    void showMoreApp();

    void showRateApp();

    void checkAchievementWithLevel(int level);

    void checkAchievementWithDestroy(int destroy);

    void checkAchievementWithIndexPower(int index);

    void checkAchievementWithIndexHeath(int index);
}
