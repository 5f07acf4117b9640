/*
 * Runs one play session of a vertical shooter. It keeps the background, the player aircraft, a
 * minion group, a boss, a pool of five mediums, a pool of four rockets, enemy bullets, gems, skill
 * items, skill frames and explosions, and moves them all forward each time update is called. A
 * PlayState gates each frame: READY plays a short countdown, PLAY calls playing, and OVER lets
 * explosions finish before gameover runs. Inside PLAY, a StatusPlay moves through minion, medium,
 * boss and gold phases, and a shared frame counter times the spawns. Call reload to start a round,
 * and drag input steers the aircraft only during PLAY.
 */
package normelio.game.airfighter.Handler;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

import normelio.game.airfighter.Data.StatusMinionFly;
import normelio.game.airfighter.Data.TypeSkill;
import normelio.game.airfighter.GameHelper.AssetLoader;
import normelio.game.airfighter.GameObjects.AirCraft;
import normelio.game.airfighter.GameObjects.AnimObject;
import normelio.game.airfighter.GameObjects.Background;
import normelio.game.airfighter.GameObjects.Boss;
import normelio.game.airfighter.GameObjects.Bullet;
import normelio.game.airfighter.GameObjects.BulletGroup;
import normelio.game.airfighter.GameObjects.Gem;
import normelio.game.airfighter.GameObjects.Medium;
import normelio.game.airfighter.GameObjects.MinionGroup;
import normelio.game.airfighter.GameObjects.Rocket;
import normelio.game.airfighter.GameObjects.SkillFrame;
import normelio.game.airfighter.GameObjects.SkillItem;
import normelio.game.airfighter.GameWorld.GameWorld;
import normelio.game.airfighter.Main.MainGame;
import normelio.game.airfighter.Utils.Util;

public class PlayHandler implements InputProcessor {

    private Background background; //back image

    private MinionGroup minionGroup;

    /**
     * Frame counter, raised once per update call. Spawns use counter % 200 and counter % 1000, the
     * READY countdown uses counter % 20, and OVER waits for 100. reload, resume and the aircraft's
     * death reset it to 0, so each of these timings starts counting again from there.
     */
    private int counter;
    private Boss boss;

    /**
     * A plain Actor draws nothing, so only its position matters. openTop animates that position,
     * and playing passes its y plus 15 to aircraft.updatePosHeath until the slide-in finishes.
     */
    private Actor actorTop;

    //medium
    private Array<Medium> lstMedium;

    //aircraft
    private AirCraft aircraft;

    /**
     * Single enemy bullets made by newBullet. One is removed when IsDraw turns false, when it hits
     * the aircraft, or when the shield stops it.
     */
    private Array<Bullet> lstBullet;

    /**
     * Enemy bullet groups. Each group is disposed before it leaves the list, both in updateBullets
     * and in reload.
     */
    private Array<BulletGroup> lstBullets;

    //rockets
    private Array<Rocket> lstRocket;
    //velocity Bullet NPC
    private Vector2 velocityBulletNPC;

    private Array<Gem> lstGem; //list gem
    /**
     * Pickups dropped by mediums and by the boss. On collection, an item's TypeSkill decides which
     * SkillFrame in lstSkill gets reloaded.
     */
    private Array<SkillItem> lstSkillItem;
    /**
     * initObjects fixes the order: index 0 POWER, 1 SHIELD, 2 SWIFT, 3 LASER. updateGifts reloads
     * frames by these indices, so changing the add order changes which skill a pickup starts.
     */
    private Array<SkillFrame> lstSkill;

    /**
     * reload sets these public counters back to zero. gameover later checks nScore against
     * nDestroy and nLevel.
     */
    public int nScore;
    public int nDestroy = 0;
    public int nJewel;
    /**
     * reload starts it at 1, and each boss kill adds one. It scales score awards, how many medium
     * waves come before the boss, the minion doubling draw and the medium index helpers.
     */
    public int nLevel;

    /**
     * Rating from 0 to 3 that gameover sets from nDestroy, using thresholds of 100, 500 and 1000.
     */
    private int numStar;

    /**
     * The constructor sets NON, and reload sets it again before openTop switches to READY. In NON
     * and PAUSE, update only scrolls the background and counts frames.
     */
    public enum PlayState {
        READY, PLAY, PAUSE, OVER,NON
    };

    /**
     * Phase within PLAY. playing moves it in the order MINION_FIGHT, MEDIUM, BOSS, MINION_GOLD and
     * back to MINION_FIGHT.
     */
    public enum StatusPlay {
        MINION_FIGHT, MEDIUM, BOSS,MINION_GOLD
    };

    //status of game
    private PlayState state;
    private StatusPlay status;

    private GameWorld gameWorld;

    /**
     * Only actorTop lives on this stage. The stage is acted during OVER, and during PLAY until the
     * top slide-in has finished.
     */
    private Stage stage;
    private Array<AnimObject> lstExplosion; //list explosion animation

    //string destroy
    private String strDestroy = "0";

    //string score
    private String strBestScore = "0";
    private String strScore = "0";

    private String strNumDiamond = "0";

    //background
    private float stepBackground = 2.0f;

    //number of game
    private int numberPlay = 0;

    // top panel slide-in finished
    private boolean isDoneAction = false;

    //rotation ready button
    private float rotationButtonReady = 0;
    private boolean isRotationLeft = false; //left before-> right

    //number Ready
    private int numberReady = 0;

    /**
     * Counts medium waves within one MEDIUM phase. It is set to 0 when the phase begins, and
     * createMedium raises it and switches to BOSS based on its value.
     */
    private int nMedium = 0;

    /**
     * The constructor leaves the handler in NON. The fixed pools are built once here, and reload
     * reuses them for every later round.
     */
    public PlayHandler(GameWorld gameworld) {
        this.gameWorld = gameworld;
        //init stage

        stage = new Stage();
        state = PlayState.NON;
        initObjects();

        initActor();
    }

    /**
     * Sets the pool sizes: five mediums and four rockets. initMediums reaches lstMedium indices 0
     * to 4, and updateGifts indexes the four skill frames, so these counts must match those uses.
     */
    private void initObjects() {

       
        background = new Background();

        minionGroup = new MinionGroup();
        boss = new Boss(this);

        lstMedium = new Array<Medium>();
        int i;
        for ( i = 0; i < 5; i++) {
            lstMedium.add(new Medium(this));
        }

        aircraft = new AirCraft(this);


        // Passed to every Bullet that newBullet creates, together with indexBulletNPC.
        velocityBulletNPC = new Vector2(0, 200);
        lstBullet = new Array<Bullet>();
        lstBullets =new Array<BulletGroup>();
        lstExplosion = new Array<AnimObject>();

        //add gem
        lstGem = new Array<Gem>();

        //add Skill Frame
        lstSkill = new Array<SkillFrame>();

        // Because these frames get the aircraft, a frame's reload can act on the aircraft's
        // skills.
        lstSkill.add(new SkillFrame(TypeSkill.POWER, aircraft));
        lstSkill.add(new SkillFrame(TypeSkill.SHIELD, aircraft));
        lstSkill.add(new SkillFrame(TypeSkill.SWIFT, aircraft));
        lstSkill.add(new SkillFrame(TypeSkill.LASER,aircraft));

        //add skill item
        lstSkillItem = new Array<SkillItem>();

        //list rocket
        lstRocket =new Array<Rocket>();

        for (i = 0; i < 4; i++) {
            lstRocket.add(new Rocket());
        }

       
    }

    /**
     * Puts the panel actor on the stage. It stays there for the whole lifetime of the handler.
     */
    private void initActor() {
        actorTop = new Actor();
        stage.addActor(actorTop);
    }

    //open top window
    private void openTop() {
        // Clearing first keeps a second reload from stacking two moves. The actor then starts at y
        // -100, slides to (4, 15) over 0.3 s, and only after that sets isDoneAction. The state
        // becomes READY at once, so the countdown runs while the slide is still going.
        actorTop.clearActions();
        isDoneAction = false;

        actorTop.setPosition(4.0f, -100);

        MoveToAction move1 = new MoveToAction();
        move1.setPosition(4.0f, 15.0f);
        move1.setDuration(0.3f);
        SequenceAction sequence = new SequenceAction(move1, new RunnableAction() {

            @Override
            public void run() {
                isDoneAction = true;
            }
        });

        actorTop.addAction(sequence);
        state = PlayState.READY;
    }

    /**
     * Resets one round: counters, phase, pools, lists, boss and aircraft. It then opens the top
     * panel, which moves the state to READY. Mediums and rockets are hidden, not rebuilt, so the
     * same objects are reused.
     */
    public void reload() {
        state = PlayState.NON;

        //init first status
        status = StatusPlay.MINION_FIGHT;

        nScore = 0;
        nJewel = 0;
        nDestroy= 0;

        counter = 0;
        // Worked example: counter starts at 0, and update decrements this at counter 20, 40 and
        // 60. It reaches 0 on the 60th frame, and PLAY begins.
        numberReady = 3;

        nLevel= 1;

        background.reload();
        int  i;
        // Groups are disposed before the list is cleared, matching how updateBullets removes one
        // group.
        for ( i = 0; i < lstBullets.size; i++) {
            lstBullets.get(i).dispose();
        }
        lstBullets.clear();

        lstBullet.clear();

        for (i = 0; i < lstMedium.size; i++) {
            lstMedium.get(i).hide();
        }

        minionGroup.dispose();

        for (i = 0; i < lstRocket.size; i++) {
            lstRocket.get(i).hide();
        }

        lstSkillItem.clear();

        for (i = 0; i < lstSkill.size; i++) {
            lstSkill.get(i).stopAll();
        }

        lstGem.clear();
        lstExplosion.clear();
        boss.hide();
        aircraft.reload();

        openTop();

        //ads
        if ((numberPlay % 2) == 0) {
            // numberPlay is tested before it is incremented. So the interstitial is loaded on
            // games 0, 2, 4 and so on, which is every other round.
            MainGame.actionResolver.loadInterstital();
        }
        numberPlay++;
    }

    /**
     * Public so enemies can add explosions. The calls in this class pass indexRoot 0 for bullets
     * the shield stops, 2 for enemies and rocket hits, and 3 for the aircraft's death.
     */
    public void newExplosion(float xCenter, float yCenter, int indexRoot) {
        lstExplosion.add(new AnimObject(xCenter, yCenter, indexRoot));
    }

    /**
     * Adds one enemy bullet at (xCenter, y). collideBulletsNPC later passes indexBulletNPC to
     * aircraft.hit when this bullet strikes.
     */
    public void newBullet(float xCenter, float y, int indexBulletNPC) {
        lstBullet.add(new Bullet(xCenter, y, velocityBulletNPC, 90, 0, indexBulletNPC));
    }

    //update bullets of NPC
    private void updateBullets(float delta) {
        //check bullets of Group
        int i;
        // Each group is updated, then disposed and removed once it reports IsDelete. Single
        // bullets below are removed once they are no longer drawn.
        for (i = 0; i < lstBullets.size; i++) {
            lstBullets.get(i).update(delta);
            if (lstBullets.get(i).IsDelete()) {
               lstBullets.get(i).dispose();
               lstBullets.removeIndex(i);
            }
        }

        for ( i = 0; i < lstBullet.size; i++) {
            lstBullet.get(i).update(delta);
            if (!lstBullet.get(i).IsDraw()) {
                lstBullet.removeIndex(i);
            }
        }
    }

    /**
     * Each frame it resolves minion hits and deaths, player hits on shown mediums, and enemy
     * bullets against the aircraft. Medium deaths are handled in updateMediums, not here.
     */
    private void checkCollide() {
        //minion
        int i;
        // The laser test checks the point made of the laser bound's x and the minion's own y. So
        // only the minion's horizontal overlap with the laser column counts, and a hit deals
        // aircraft.damageGun.
        for ( i = 0; i < minionGroup.getLstMinion().size; i++) {
            //test laser

            if (aircraft.getLaser().isDraw() && minionGroup.getLstMinion().get(i).getBound().contains(aircraft.getLaser().getBound().getX(), minionGroup.getLstMinion().get(i).getY())) {
                minionGroup.getLstMinion().get(i).hit(aircraft.damageGun);
            }

            // The value aircraft.collide returns for this minion's bound is passed straight to the
            // minion's hit, every frame.
            minionGroup.getLstMinion().get(i).hit(aircraft.collide(minionGroup.getLstMinion().get(i).getBound()));

            if (minionGroup.getLstMinion().get(i).isDeath()) {
                newExplosion(minionGroup.getLstMinion().get(i).getX(), minionGroup.getLstMinion().get(i).getY(), 2);
                AssetLoader.mySound.playExplosion();
                // Worked example: getIndexMinion 2 at level 3 adds 2*5 + 3*10 = 40.
                nScore += (minionGroup.getIndexMinion() * 5) + (nLevel * 10);
                
                // If the aircraft's center is inside a minion as it dies, the aircraft takes
                // hit(0.5f) as well.
                if (minionGroup.getLstMinion().get(i).getBound()
                        .contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                    aircraft.hit(0.5f);
                }

                // A negative gem index means the minion drops nothing. Otherwise one gem of that
                // index is added, with randW 5.
                if (minionGroup.getLstMinion().get(i).getIndexGem() >= 0) {
                    lstGem.add(new Gem(minionGroup.getLstMinion().get(i).getX(), minionGroup.getLstMinion().get(i).getY(), 5, minionGroup.getLstMinion().get(i).getIndexGem()));
                }
                nDestroy++;
                // Removing the minion here takes it out of the group's own list.
                minionGroup.getLstMinion().removeIndex(i);
            }
        }

        //medium
        for ( i = 0; i < lstMedium.size; i++) {
            // Only shown mediums take bullet and laser hits. The laser test uses the laser's x and
            // the medium's center y.
            if (lstMedium.get(i).IsShow()) {
                lstMedium.get(i).hit(aircraft.collide(lstMedium.get(i).getBound()));             
                //test laser
                if (aircraft.getLaser().isDraw() && lstMedium.get(i).getBound().contains(aircraft.getLaser().getBound().getX(), lstMedium.get(i).getYCenter())) {
                    lstMedium.get(i).hit(aircraft.damageGun);
                }
            }
        }         

        //collide with bullet of enemy
        collideBulletsNPC();
    }

    

    /**
     * With the shield up, bullets inside getBoundShield explode with index 0 and vanish without
     * harm. Without it, a bullet whose own bound holds the aircraft's center calls aircraft.hit
     * with its indexBulletNPC and is removed.
     */
    private void collideBulletsNPC() {

        if (aircraft.isShield()) {
            for (int i = 0; i < lstBullets.size; i++) {
                 for (int j = 0; j < lstBullets.get(i).getLstBullet().size; j++) {
                     // The y pre-check (bullet y at least the aircraft's center y minus 100) skips
                     // the bound test for bullets well below. The unshielded branch uses a margin
                     // of 50 instead.
                     if ((aircraft.getPosCenter().y - 100) <= (lstBullets.get(i).getLstBullet().get(j).getY()) && aircraft.getBoundShield().contains(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY())) {
                         newExplosion(lstBullets.get(i).getLstBullet().get(j).getX(), lstBullets.get(i).getLstBullet().get(j).getY(), 0);
                         lstBullets.get(i).getLstBullet().removeIndex(j);
                     }
                 }
             }
             for (int i = 0; i < lstBullet.size; i++) {
                 if ((aircraft.getPosCenter().y - 100) <= (lstBullet.get(i).getY()) && aircraft.getBoundShield().contains(lstBullet.get(i).getX(), lstBullet.get(i).getY())) {
                     newExplosion(lstBullet.get(i).getX(), lstBullet.get(i).getY(), 0);
                     lstBullet.removeIndex(i);
                 }
             }
        }
        else{
            //check bullets of Group
             for (int i = 0; i < lstBullets.size; i++) {
                 // Here it is the bullet's bound that must contain the aircraft's center point,
                 // not the other way round.
                 for (int j = 0; j < lstBullets.get(i).getLstBullet().size; j++) {
                     if ((aircraft.getPosCenter().y - 50) <= (lstBullets.get(i).getLstBullet().get(j).getY()) && lstBullets.get(i).getLstBullet().get(j).getBound()
                             .contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                         aircraft.hit(lstBullets.get(i).getLstBullet().get(j).getIndexBulletNPC());
                         lstBullets.get(i).getLstBullet().removeIndex(j);
                     }
                 }
             }
             
             for (int i = 0; i < lstBullet.size; i++) {
                 if ((aircraft.getPosCenter().y - 50) <= lstBullet.get(i).getY() && lstBullet
                         .get(i).getBound().contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                     aircraft.hit(lstBullet.get(i).getIndexBulletNPC());
                     lstBullet.removeIndex(i);
                 }
             } 
        }     
    }

    /**
     * Adds numberGem1 gems of index 0, numberGem2 of index 1 and numberGem3 of index 2, as set by
     * AssetLoader.DATA_NPC[indexNPC]. All start at the given point with randW. indexNPC must be a
     * valid index into DATA_NPC.
     */
    public void newGem(float xCenter, float yCenter, int randW, int indexNPC) {
        int i;
        for (i = 0; i < AssetLoader.DATA_NPC[indexNPC].numberGem1; i++) {
            lstGem.add(new Gem(xCenter, yCenter, randW, 0));
        }

        for (i = 0; i < AssetLoader.DATA_NPC[indexNPC].numberGem2; i++) {
            lstGem.add(new Gem(xCenter, yCenter, randW, 1));
        }

        for (i = 0; i < AssetLoader.DATA_NPC[indexNPC].numberGem3; i++) {
            lstGem.add(new Gem(xCenter, yCenter, randW, 2));
        }
    }

    // update body
    public void update(float delta) {
        // The background scrolls, and the counter advances, on every call whatever the state,
        // including PAUSE and NON.
        background.update(stepBackground);
       

        counter++;

        switch (state) {
            case READY:
       
                // Rocks the ready button in steps of 5 between -120 and 120. Starting from 0 it
                // takes 24 frames to reach 120, then 48 frames to swing to -120.
                if (isRotationLeft) {
                    rotationButtonReady -= 5;
                    if (rotationButtonReady <= -120) {
                        isRotationLeft = false;
                    }
                } else {
                    rotationButtonReady += 5;
                    if (rotationButtonReady >= 120) {
                        isRotationLeft = true;
                    }
                }

                if (counter % 20 == 0) {
                    numberReady--;

                }

                if (numberReady == 0) {
                    state = PlayState.PLAY;
                }

                break;
            case PLAY:
                playing(delta);
                break;
            // The counter was set to 0 at the moment of death, so gameover runs once, on the 100th
            // update after it.
            case OVER:
                updateExplosion();
                stage.act(delta);
                if (counter == 100) {
                    gameover();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs the logic for the current phase, keeps the top slide-in going if it has not finished,
     * then calls updatePlayBase for shared movement and collisions.
     */
    private void playing(float delta) {
        switch (status) 
        {
            case MINION_FIGHT:
                // The minion phase ends at the next multiple of 200. createMinions spawns only if
                // the old group is empty, and the phase switches to MEDIUM either way, with
                // nMedium reset.
                if (counter % 200 == 0) {
                    createMinions();
                    nMedium=0;
                    status = StatusPlay.MEDIUM;
                }
                //init Bullet for aircraft
                 aircraft.initBullets();
                break;
            case MEDIUM:
                 //init Bullet for aircraft
                 aircraft.initBullets();
                createMedium();
                updateMediums(delta);
                break;
            // During the boss fight, touching the boss's body costs hit(1.0f) each frame, and a
            // drawn boss laser costs hit(5.0f). The aircraft fires only once boss.isStarting is
            // false.
            case BOSS:
                 boss.update();
                 if(boss.getBound().contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)){
                     aircraft.hit(1.0f);
                 }
                 if(!boss.isStarting()){
                     //init Bullet for aircraft
                     aircraft.initBullets();                   
                 }
                 
                 aircraft.collideNonStop(boss);
                 

                 for (int i = 0; i < boss.getLstLaser().size; i++) {                     
                     if(boss.getLstLaser().get(i).isDraw() && boss.getLstLaser().get(i).getBound().contains(aircraft.getPosCenter().x,aircraft.getPosCenter().y)){
                         aircraft.hit(5.0f);
                     }
                 }
                                  
                // Boss defeated. This block runs once, because the status leaves BOSS at its end.
                // It drops rewards, scores, checks achievements for the level just cleared, and
                // raises nLevel.
                if (!boss.IsShow()) {
                   
                    if (aircraft.getLaser().isDraw()) {
                        aircraft.getLaser().setDistance(700.0f);
                    }
                    
                   TypeSkill type = TypeSkill.HEATH;
                    // Results 1 to 4 pick LASER, POWER, SHIELD or SWIFT. Any other result keeps
                    // HEATH.
                    int indexRand = Util.getRandomIndex(0,5);
                    switch (indexRand) {
                        case 1:
                            type = TypeSkill.LASER;
                            break;
                        case 2:
                            type = TypeSkill.POWER;
                            break;
                        case 3:
                            type = TypeSkill.SHIELD;
                            break;
                        case 4:
                            type = TypeSkill.SWIFT;
                            break;
                        default:
                            break;
                    }
                    
                    // The loop runs from 0 through nLevel inclusive, so level 2 drops 3 gems of
                    // index 3, each with randW 30.
                    for (int i = 0; i <= nLevel; i++) {
                        lstGem.add(new Gem( boss.getXCenter(),  boss.getYCenter(),30,3));
                    }
                    
                    lstSkillItem.add(new SkillItem(boss.getXCenter(), boss.getYCenter(), type));                  
                    
                    nDestroy++;
                    // Worked example: level 2 with boss index 3 adds 2*50 + 3*20 = 160.
                    nScore += (nLevel*50)+(boss.getIndexNPC()*20);
                    newGem(boss.getXCenter(), boss.getYCenter(), 35, boss.getIndexNPC());
                    
                    MainGame.actionResolver.checkAchievementWithLevel(nLevel);
                    nLevel++;
                    status = StatusPlay.MINION_GOLD;
                }
                // Mediums keep updating during the boss fight, as in the MEDIUM phase.
                updateMediums(delta);
                break;
            case MINION_GOLD:
                //init Bullet for aircraft
                 aircraft.initBullets();
                // In the gold phase, createMinions is tried every 200 frames and sets a new group
                // once the old one has gone. setNew adds no minion yet, so the group is still empty
                // right after, and the status returns to MINION_FIGHT with that new group.
                if(counter % 200==0){
                    createMinions();
                    if(minionGroup.isEmpty()){
                        nMedium = 0;
                        status = StatusPlay.MINION_FIGHT;
                    }
                }
                break;
        }
        // isDoneAction turns true only when the slide-in sequence ends. After that, the stage is
        // no longer acted here and updatePosHeath stops being called.
        if (!isDoneAction) {
            stage.act(delta);
            aircraft.updatePosHeath(actorTop.getY()+15);
        }

         updatePlayBase(delta);
    }

    /**
     * Updates every medium. Touching a shown one costs hit(1.0f) per frame, and a dead one is
     * scored, may drop loot, and is hidden so it returns to the pool.
     */
    private void updateMediums(float delta) {
        for (int i = 0; i < lstMedium.size; i++) {
            lstMedium.get(i).update(delta);            
            if(lstMedium.get(i).IsShow()){
                if (lstMedium.get(i).getBound()
                        .contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                    aircraft.hit(1.0f);
                }
            }
            // Hiding at the end lets isEmptyMediums become true, so createMedium can start the
            // next wave.
            if (lstMedium.get(i).isDeath()) {
                newExplosion(lstMedium.get(i).getXCenter(), lstMedium.get(i).getYCenter(), 2);
                AssetLoader.mySound.playExplosion();

                //create rand item
                if(Util.getRandomIndex(-5, nLevel)>0)
                {
                    // This branch runs when getRandomIndex(-5, nLevel) returns a value above 0, so
                    // the range being drawn from shifts with the level.
                    TypeSkill type =TypeSkill.HEATH;
                    int indexRand = Util.getRandomIndex(0,5);
                    switch (indexRand) {
                        case 1:
                             type = TypeSkill.LASER;
                            break;
                        case 2:
                            type = TypeSkill.POWER;
                            break;
                        case 3:
                            type = TypeSkill.SHIELD;
                            break;
                        case 4:
                            type = TypeSkill.SWIFT;
                            break;
                        default:
                            break;
                    }                    
                    lstSkillItem.add(new SkillItem(lstMedium.get(i).getXCenter(), lstMedium.get(i).getYCenter(), type));
                }           
                
                newGem(lstMedium.get(i).getXCenter(),lstMedium.get(i).getYCenter(),20,lstMedium.get(i).getIndexNPC());
                
                //tinh diem
                nScore  += (lstMedium.get(i).getIndexNPC()*10)+(nLevel*20);               
                // Worked example: medium index 4 at level 2 adds 4*10 + 2*20 = 80 before this
                // destroy is counted.
                nDestroy++;
                lstMedium.get(i).hide();
            }
         
        }
    }


    /**
     * Does nothing while minions remain. Otherwise it sets a new group of 20 using one of seven
     * flight patterns, chosen by a random index from 0 to 6.
     */
    private void createMinions() {
        if (minionGroup.isEmpty()) {
            boolean isDouble;
            // The doubling draw uses nLevel as its upper argument, so whether the group is doubled
            // depends on the current level.
            if (Util.getRandomIndex(0, nLevel) >= 2) {
                isDouble = true;
            } else {
                isDouble = false;
            }
            switch (Util.getRandomIndex(0, 6)) {
                case 0:
                    minionGroup.setNew(StatusMinionFly.TOP_DOWN, 20, isDouble);
                    break;
                case 1:
                    minionGroup.setNew(StatusMinionFly.LEFT_RIGHT, 20, isDouble);
                    break;
                case 2:
                    minionGroup.setNew(StatusMinionFly.RIGHT_LEFT, 20, isDouble);
                    break;
                case 3:
                    minionGroup.setNew(StatusMinionFly.LEFTTOP_RIGHTDOWN, 20, isDouble);
                    break;
                case 4:
                    minionGroup.setNew(StatusMinionFly.RIGHTTOP_LEFTDOWN, 20, isDouble);
                    break;
                case 5:
                    minionGroup.setNew(StatusMinionFly.LEFTDOWN_RIGHTTOP, 20, isDouble);
                    break;
                case 6:
                    minionGroup.setNew(StatusMinionFly.RIGHTDOWN_LEFTTOP, 20, isDouble);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Public. Returns true when no medium reports IsShow, including the state right after reload
     * hides them all.
     */
    public boolean isEmptyMediums() {
        for (int i = 0; i < lstMedium.size; i++) {
            if (lstMedium.get(i).IsShow()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Advances one wave at a time: only when every medium is hidden and the counter is at a
     * multiple of 200.
     */
    private void createMedium() {
        if (isEmptyMediums()) {
            if (counter % 200 == 0) {
                nMedium++;
                
                // Worked example: at level 1, waves 1 to 7 run, because nMedium < 8, and nMedium 8
                // calls the boss. From level 7 on, nLevel+7 is 14 or more, so this early check
                // calls the boss at 14 instead.
                if(nMedium==14){
                    boss.reload();
                    status = StatusPlay.BOSS;
                    return;
                }
                
                //stop to boss
                 if(nMedium<(nLevel+7)){
                     initMediums(nMedium);
                 }else{
                     boss.reload();
                     status = StatusPlay.BOSS;
                 }
            }
        }
    }

    /**
     * Picks the layout for a wave number and reloads pooled mediums at fixed spots. The index
     * helpers run once per call, so all mediums of one tier in a wave share a value. Numbers not
     * listed do nothing.
     */
    public void initMediums(int nMedium) {
        int indexL = getIndexL();
        int indexM = getIndexM();
        int indexX = getIndexX();
        switch (nMedium) {
            case 1:
                lstMedium.get(0).reload(120, 160, 4, indexL);
                lstMedium.get(1).reload(360, 160, 5, indexL);
                break;
            case 2:
                lstMedium.get(0).reload(120, 160, 4, indexL);
                lstMedium.get(1).reload(240, 230, 1, indexM);
                lstMedium.get(2).reload(360, 160, 5, indexL);   
                break;         
             // Waves 3, 6 and 11 spawn minions instead of mediums. Since no medium is shown, the
             // next wave can follow 200 frames later.
             case 3:
                createMinions();
                break;
            case 4:
                lstMedium.get(0).reload(120, 160, 5, indexL);
                lstMedium.get(1).reload(360, 160, 4, indexL);

                lstMedium.get(2).reload(290, 230, 1, indexL);
                lstMedium.get(3).reload(190, 230, 1, indexL);
                break;
            case 5:
                lstMedium.get(0).reload(120, 230, 5, indexL);
                lstMedium.get(1).reload(240, 300, 1, indexM);
                lstMedium.get(2).reload(290, 160, 1, indexL);
                lstMedium.get(3).reload(190, 160, 1, indexL);
                lstMedium.get(4).reload(360, 230, 4, indexL);
                break;
                 case 6:
                createMinions();
                break;
            case 7:
                lstMedium.get(0).reload(120, 230, 5, indexL);
                lstMedium.get(1).reload(240, 300, 1, indexX);
                lstMedium.get(2).reload(290, 160, 1, indexL);
                lstMedium.get(3).reload(190, 160, 1, indexL);
                lstMedium.get(4).reload(360, 230, 4, indexL);
                break;
            case 8:
                lstMedium.get(0).reload(120, 160, 4, indexM);
                lstMedium.get(1).reload(240, 230, 1, indexL);
                lstMedium.get(2).reload(360, 160, 5, indexM);    
                break;
            case 9:
                lstMedium.get(0).reload(120, 160, 5, indexM);
                lstMedium.get(1).reload(360, 160, 4, indexM);
                lstMedium.get(2).reload(290, 230, 1, indexL);
                lstMedium.get(3).reload(190, 230, 1, indexL);
                break;
             case 10:
                lstMedium.get(0).reload(120, 160, 4, indexM);
                lstMedium.get(1).reload(240, 230, 1, indexX);
                lstMedium.get(2).reload(360, 160, 5, indexM);    
                break;
             case 11:
                createMinions();
                break;
            case 12:
                lstMedium.get(0).reload(120, 230, 1, indexM);
                lstMedium.get(1).reload(240, 300, 1, indexL);
                lstMedium.get(2).reload(290, 160, 4, indexM);
                lstMedium.get(3).reload(190, 160, 5, indexM);
                lstMedium.get(4).reload(360, 230, 1, indexM);
                break;
            case 13:
                lstMedium.get(0).reload(120, 230, 4, indexM);
                lstMedium.get(1).reload(240, 300, 1, indexM);
                lstMedium.get(2).reload(290, 160, 1, indexX);
                lstMedium.get(3).reload(190, 160, 1, indexX);
                lstMedium.get(4).reload(360, 230, 5, indexM);
                break;
                
            default:
                break;
        }
    }

    /**
     * Returns 1 up to level 2, then nLevel - 2 (level 3 gives 1, level 6 gives 4). From level 7 it
     * returns a random index from the range 2 to 4.
     */
    private int getIndexM() {
        int indexM = 1;
        if (nLevel > 2) {
            indexM = nLevel - 2;
            if (indexM > 4) {
                indexM = Util.getRandomIndex(2,4);
            }           
        }
        return indexM;
    }

    /**
     * Returns 2 up to level 4. Level 5 gives 4 and level 6 gives 5, and from level 7 it returns a
     * random index from the range 5 to 6.
     */
    private int getIndexX() {
        int indexX = 2;
        if (nLevel > 4) {
            indexX = nLevel - 1;
            if (indexX > 5) {
                indexX = Util.getRandomIndex(5, 6);
            }            
        } 
        return indexX;
    }

    /**
     * Returns 0 up to level 3. Levels 4, 5 and 6 give 1, 2 and 3, and from level 7 it returns a
     * random index from the range 1 to 3.
     */
    private int getIndexL() {
        int indexL = 0;
        if (nLevel > 3) {
            indexL = nLevel - 3;
            if (indexL > 3) {
                indexL = Util.getRandomIndex(1, 3);
            }          
        }
        return indexL;
    }

    /**
     * A gem or skill item inside the aircraft's magnet bound is pulled toward its center, and is
     * collected once the item's own bound holds that center. Items outside the magnet are dropped
     * when they expire. Skill frames are also updated once per frame here.
     */
    private void updateGifts(float delta) {
        int i;
        for ( i = 0; i < lstGem.size; i++) {
            lstGem.get(i).update(delta);
            if (aircraft.getMagnetBound().contains(lstGem.get(i).getXCenter(), lstGem.get(i).getYCenter())) {
                lstGem.get(i).updateMagnet(aircraft.getPosCenter().x, aircraft.getPosCenter().y);
                if (lstGem.get(i).getBound().contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                    // Worked example: gem index 0 gives 5 points and index 3 gives 20. Index 3
                    // also counts a jewel, which gameover turns into diamonds.
                    nScore += lstGem.get(i).getIndexGem() * 5 + 5;

                    if (lstGem.get(i).getIndexGem() == 3) {
                        nJewel++;
                    }
                    AssetLoader.mySound.playCoin();
                    lstGem.removeIndex(i);
                }
            } else if (!lstGem.get(i).IsDraw()) {
                lstGem.removeIndex(i);
            }
        }

        for ( i = 0; i < lstSkill.size; i++) {
            lstSkill.get(i).update();
        }

        //update skill item magnet
        for ( i = 0; i < lstSkillItem.size; i++) {
            lstSkillItem.get(i).update(delta);
            if (aircraft.getMagnetBound().contains(lstSkillItem.get(i).getXCenter(), lstSkillItem.get(i).getYCenter())) {
                lstSkillItem.get(i).updateMagnet(aircraft.getPosCenter().x, aircraft.getPosCenter().y);
                if (lstSkillItem.get(i).getBound().contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {

                    // These indices follow the add order in initObjects, so SHIELD maps to 1 and
                    // SWIFT maps to 2.
                    switch (lstSkillItem.get(i).getType()) {
                        case HEATH:
                            aircraft.addHeath();
                            break;
                        case POWER:
                            lstSkill.get(0).reload();
                            break;
                        case SWIFT:
                            lstSkill.get(2).reload();
                            break;
                        case SHIELD:
                            lstSkill.get(1).reload();
                            break;
                        case LASER:
                            lstSkill.get(3).reload();
                            break;
                        default:
                            break;
                    }
                    AssetLoader.mySound.playSkill();
                    lstSkillItem.removeIndex(i);
                }
            } else if (lstSkillItem.get(i).IsDelete()) {
                // An item outside the magnet is removed once IsDelete is true. An item inside the
                // magnet is removed only when collected.
                lstSkillItem.removeIndex(i);
            }
        }
    }

    /**
     * Launches rockets every 1000 frames, then moves drawn rockets and checks whether they hit the
     * aircraft's center.
     */
    private void updateRocket(float delta) {

        int i;

        if (counter % 1000 == 0) {

            // A result of 0 or below means no launch this time, and returning also skips moving
            // the rockets on that frame.
            int number = Util.getRandomIndex(-2, 4);

            if (number <= 0) {
                return;
            }
            int launched = 0;

            // Only slots 0 to number-1 are tried. Each one that is not drawing is reloaded with a
            // random value between 50 and 430. Once all number slots have launched, the method
            // returns, again skipping the move loop for that frame.
            for (i = 0; i < number; i++) {
                if (!lstRocket.get(i).IsDraw()) {
                    lstRocket.get(i).reload(Util.getRandomIndex(50, 430));
                    launched++;
                    if (launched == number) {
                        return;
                    }
                }
            }
        }

        // A rocket that reaches the aircraft's center calls hitRocket, explodes at the aircraft
        // and is hidden for reuse.
        for (i = 0; i < lstRocket.size; i++) {
            if (lstRocket.get(i).IsDraw()) {
                lstRocket.get(i).update(delta);
                if (lstRocket.get(i).getBound().contains(aircraft.getPosCenter().x, aircraft.getPosCenter().y)) {
                    aircraft.hitRocket();
                    newExplosion(aircraft.getPosCenter().x, aircraft.getPosCenter().y, 2);
                    lstRocket.get(i).hide();
                }
            }
        }
    }

    /**
     * Advances each explosion animation and drops it once it stops drawing. This also runs in OVER
     * so the death explosion can finish.
     */
    private void updateExplosion() {
        for (int i = 0; i < lstExplosion.size; i++) {
            lstExplosion.get(i).update();
            if (!lstExplosion.get(i).IsDraw()) {
                lstExplosion.removeIndex(i);
            }
        }
    }

    /**
     * Everything moves first and collisions are checked last, so hits use this frame's positions.
     */
    private void updatePlayBase(float delta) {
        updateExplosion();
        updateRocket(delta);
        updateBullets(delta);
        minionGroup.update(delta);
        aircraft.update(delta);
        updateGifts(delta);
        checkCollide();

        // On death the counter restarts at 0, and OVER uses it for its 100-frame delay before
        // gameover.
        if (aircraft.IsDeath()) {
            counter = 0;
            newExplosion(aircraft.getPosCenter().x, aircraft.getPosCenter().y, 3);
            AssetLoader.mySound.playExplosion();
            state = PlayState.OVER;
        }
    }

    /**
     * Returns to READY with a fresh 3-step countdown of 60 frames. The phase and objects are left
     * as they were, and the top panel is not replayed.
     */
    public void resume() {
        numberReady = 3;
        counter = 0;
        state = PlayState.READY;
    }

    /**
     * While paused, update only scrolls the background and counts frames.
     */
    public void pause() {
        state = PlayState.PAUSE;
    }

    /**
     * Finalizes the round. It checks the score's plausibility, stores diamonds and the best score,
     * sets stars, reports the results through actionResolver, and asks gameWorld to show the end
     * dialog.
     */
    public void gameover() {

        // Worked example: 50 destroys at level 2 allow a score up to 10000. Anything above that is
        // replaced by 999 with this label, and 999 is also what gets compared and submitted below.
        if (nScore > nDestroy * 100 * nLevel) {
            nScore = 999;
            strScore = "Suspected Hacking";
        } else {
            strScore = Util.getDollarNumber(nScore);
        }

        // Jewels collected this round are added to the stored diamond total.
        AssetLoader.myPreferences.setNumberDiamond(AssetLoader.myPreferences.getNumberDiamond() + nJewel);
        strDestroy = nDestroy + "";

        int currBestScore = AssetLoader.myPreferences.getBestScore();

        // The best score is written only when strictly higher, and the label shows whichever value
        // won.
        if (nScore > currBestScore) {
            currBestScore = nScore;
            AssetLoader.myPreferences.setBestScore(currBestScore);
        }
        
        // Worked example: 499 destroys gives 1 star, and 500 gives 2.
        if (nDestroy >= 1000) {
            numStar = 3;
        } else if (nDestroy >= 500) {
            numStar = 2;
        } else if (nDestroy >= 100) {
            numStar = 1;
        } else {
            numStar = 0;
        }

        if(numStar>0){
            AssetLoader.mySound.playBest();
        }
  
        
        AssetLoader.myPreferences.addPlayTime();
        strNumDiamond = "+" + nJewel;
        strBestScore = Util.getDollarNumber(currBestScore);

        MainGame.actionResolver.checkAchievementWithDestroy(nDestroy);
        MainGame.actionResolver.submitScoreGPGS(nScore);
        MainGame.actionResolver.submitDestroyGPGS(nDestroy);

        gameWorld.showDialogCompleted();      
    }

    public MinionGroup getMinionGroup() {
        return minionGroup;
    }
    
    public Boss getBoss() {
        return boss;
    }

    public Background getBackground() {
        return background;
    }

    public int getNumberReady() {
        return numberReady;
    }

    public float getRotationReady() {
        return rotationButtonReady;
    }

    public int getScore() {
        return nScore;
    }

    public Array<Rocket> getLstRocket() {
        return lstRocket;
    }

    public Array<Gem> getLstGem() {
        return lstGem;
    }

    public Array<SkillItem> getLstSkillItem() {
        return lstSkillItem;
    }

    public Array<SkillFrame> getLstSkillFrame() {
        return lstSkill;
    }

    public Array<Medium> getLstMedium() {
        return lstMedium;
    }

    public Array<AnimObject> getLstExplosion() {
        return lstExplosion;
    }

    public Array<Bullet> getLstBullet() {
        return lstBullet;
    }

    public Array<BulletGroup> getLstBullets() {
        return lstBullets;
    }

    public Actor getActorTop() {
        return actorTop;
    }

    public PlayState getState() {
        return state;
    }

    public boolean IsPause() {
        return state == PlayState.PAUSE;
    }

    public boolean isReady() {
        return state == PlayState.READY;
    }

    public boolean IsPlay() {
        return state == PlayState.PLAY;
    }

    public int getNumberStar() {
        return numStar;
    }

    public Stage getStage() {
        return stage;
    }

    public String getStrDestroy() {
        return strDestroy;
    }

    public String getBestScore() {
        return strBestScore;
    }

    public String getStrScore() {
        return strScore;
    }

    public AirCraft getAircraft() {
        return aircraft;
    }

    public String getStrDiamond() {
        return strNumDiamond;
    }

    //touch offset between finger and aircraft center
    private float offsetY = 0;
    /**
     * touchDown records these as the gap between the touch and the aircraft's center, so dragging
     * keeps that gap and the aircraft does not jump under the finger.
     */
    private float offsetX = 0;

    /**
     * Keys, mouse moves and scrolling are not used. Each of these methods returns false.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Records the offset only during PLAY, using touch coordinates scaled by Util. Returning false
     * leaves the event unhandled.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (state == PlayState.PLAY) {
            offsetX = aircraft.getPosCenter().x - Util.scaleX(screenX);
            offsetY = aircraft.getPosCenter().y - Util.scaleY(screenY);
        }
        return false;

    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * Worked example: aircraft center at (240, 100) and a scaled touch at (250, 120) give offsets
     * (-10, -20). Dragging to (300, 200) then places the aircraft at (290, 180).
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (state == PlayState.PLAY) {
            screenX = Util.scaleX(screenX);
            
            screenY = Util.scaleY(screenY);

            aircraft.setPosition((screenX + offsetX), screenY + offsetY);
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
