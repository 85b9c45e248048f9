/*
 * Runs one round of an endless side-scrolling runner. The hero moves right and the camera follows
 * him. Hurdles, coin groups and power-ups are spawned ahead of the right screen edge and discarded
 * once they fall behind the left edge. update() does the per-frame logic: speed level, jump
 * physics, spawning, collisions, power timers and the pause buttons. drawImages() renders the
 * frame, and it also advances the animation clock, moves carts and plays the intro slide that
 * gates running. Flings set velocity and the jump or slide flags that update() then acts on.
 * init() builds animations and the hero polygon size from the regions filled in by
 * declareAssets(), so that method has to have run first.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import list.Background;
import list.Coins;
import list.Hero;
import list.Hurdles;
import list.Powers;

import preferences.GamePref;

public class Play extends AbstractScreen implements GestureDetector.GestureListener, InputProcessor {
    /**
     * Scrolling backdrop; this screen forwards its own load, fetch, init and render steps to it,
     * and reads its track width and intro slide image.
     */
    private Background background = new Background(game);


    protected float starttime; // animation Time

    /**
     * hurdlePosX and coinPosX are the world x where the next hurdle or coin group is placed, and
     * they only ever increase. coinPosY is the base height for arc coin rows.
     */
    private float hurdlePosX, powerPosX, coinPosX, coinPosY;

    /**
     * Coins credited per pickup: 2 while colour coins are active, otherwise 1. overlapCoins
     * recomputes it on every call.
     */
    int coinAddValue = 1;


    /**
     * Decimal strings that drawScore draws one digit sprite per character, so they must contain
     * only the digits 0 to 9.
     */
    protected String coinStore, scoreStore;

    /**
     * A float because it grows by 0.5 or 1 per frame; it is shown truncated to an int.
     */
    protected float scoreCounts;

    protected boolean isJumbo;

    // jump physics
    private Vector2 velocity = new Vector2();
    /**
     * Applied while isMove is set. With a jump velocity of 300 the hero peaks after about 0.75 s,
     * roughly 300²/(2·400) = 112.5 units above the ground, and lands after about 1.5 s.
     */
    private Vector2 gravity = new Vector2(0, -400);

    // Boy
    private float magTime, tornadoTime, fastTime, slideTime, deltaTimeSlide, colorCoinTime, doubleCoinTime, scaleBoy;

    /**
     * The game.deltaTime value at which addPowersHurdles next counts a tick toward spawning a
     * power.
     */
    protected float powerTime;

    // LIsts
    private ArrayList<Hurdles> hurdle = new ArrayList<>();
    private ArrayList<Powers> powers = new ArrayList<>();
    private ArrayList<Coins> coins = new ArrayList<>();
    /**
     * y = 30 is the ground line; update, fling and the landing checks all compare against it.
     */
    private Hero player = new Hero(new Vector2(0, 30));

    // Sprites or atlas region
    private TextureAtlas.AtlasRegion pauseButton, colorCoin, scorepng, replay, home, resume, slideBoy, boymagnetSlide, tapStart, transbg,
            cartFillHurd, hurdleLeg, cartHurdle, coinCount, score, boyfastSlide;

    // Atlas Regions
    private TextureAtlas.AtlasRegion[] shortHurdle = new TextureAtlas.AtlasRegion[2],
            longHurdle = new TextureAtlas.AtlasRegion[2],
            boy = new TextureAtlas.AtlasRegion[10],
            boyJump = new TextureAtlas.AtlasRegion[3],
            boyFast = new TextureAtlas.AtlasRegion[10],
            fastmagBoy = new TextureAtlas.AtlasRegion[10],
            boyMagnet = new TextureAtlas.AtlasRegion[10],
            boymagnetJump = new TextureAtlas.AtlasRegion[3],
            boyfastJump = new TextureAtlas.AtlasRegion[3],
            tornadoPower = new TextureAtlas.AtlasRegion[2],
            coinDouble = new TextureAtlas.AtlasRegion[2],
            fastBoyPower = new TextureAtlas.AtlasRegion[2],
            magnet = new TextureAtlas.AtlasRegion[3],
            tornadoBoy = new TextureAtlas.AtlasRegion[3],
            goldCoin = new TextureAtlas.AtlasRegion[12],
            redCoin = new TextureAtlas.AtlasRegion[12],
            blueCoin = new TextureAtlas.AtlasRegion[12],
            number = new TextureAtlas.AtlasRegion[10];

    protected TextureAtlas.AtlasRegion[] jumboPower = new TextureAtlas.AtlasRegion[2];

    /**
     * Incremented each time game.deltaTime reaches the screen's time threshold, which then moves
     * 20 units later; speed() maps the level to a step size and hurdle spacing.
     */
    private int boyspeed; // speed level, raised over time

    /**
     * radius and angle shape the arc coin rows; hurdleDistance is the gap between hurdles measured
     * in track widths, and it shrinks as the level rises.
     */
    private float radius, angle, hurdleDistance;

    /**
     * World distance travelled by the camera's left edge, divided by 10.
     */
    public int distance;

    protected int coinsCount;

    //rectangles
    private Rectangle pauseRect, replayRect, homeRect, resumeRect;

    // booleans
    private boolean isMove, isSlide, ispause, isSlideBoy, isTap, isColorCoins, isCameraMove, ismagnet, isStop,
            isfastMove, isfastSlide, ismagSlide, isfast, istornado, isjumpSlide, isTwoX, isPower, isScaleStart;

    // animation
    private Animation<TextureRegion> shortHurdAnimation, longHurdAnimation, norAnimation, jumpAnimation, boymagAnimation, boyfastAnimation,
            tornadoBoyAnimation, tornadoPowerAnimation, coinDoubleAnimation, fastBoyPowerAnimation, magnetAnimation,
            goldAnimation, redAnimation, blueAnimation, boymagnetJumpAnimation, boyfastjumpAnimation, fastmagAnimation;

    protected Animation<TextureRegion> jumboAnimation;

    //postions
    private Vector2 scorepos = new Vector2(width / 1.5f, height / 1.1f),
            coincountpos = new Vector2(width / 48f, height / 1.1f),
            scorepngpos = new Vector2(width / 1.245f, height / 1.1f),
            tappos = new Vector2(width / 3f, height / 3f);


    /**
     * Random source used by addCoins to choose between a straight row and an arc.
     */
    private Random coinRand = new Random();

    // Counter
    private int counter, powerCounter, twoXCounter, colorCoinCounter, fastCounter, magCounter;



    /**
     * Assets and round state are not prepared here; loadAssets, declareAssets and init do that
     * later.
     */
    public Play(Game1 game) {
        super(game);
        game.subwayrun.showAds(false);
    }

    @Override
    protected void loadAssets() {
        // Only queues the background and the two named packs; the regions are looked up afterwards
        // in declareAssets.
        background.loadAssets();
        load("playPack");
        load("packnumbers");
    }

    @Override
    protected void declareAssets() {
        // Each batch of image() lookups follows the get() of the pack it is read from; the digit
        // sprites come after get("packnumbers").
        background.getAssets();
        get("playPack");
        for (int i = 0; i < shortHurdle.length; i++)
            shortHurdle[i] = image("shorthurdle" + (i + 1));

        for (int i = 0; i < longHurdle.length; i++)
            longHurdle[i] = image("longhurdel" + (i + 1));
        cartHurdle = image("emptycart");
        cartFillHurd = image("fillcart");
        hurdleLeg = image("longhurdelleg");
        for (int i = 0; i < boy.length; i++) {
            // The run cycle uses r1 to r10. The jump frames reuse r7 to r9, and r11 is the slide
            // pose; the fast and magnet sets follow the same numbering under their own prefixes.
            boy[i] = image("r" + (i + 1));
        }
        for (int i = 0; i < boyJump.length; i++) {
            boyJump[i] = image("r" + (i + 7));
        }
        slideBoy = image("r" + 11);
        boyfastSlide = image("gayabr" + 11);
        boymagnetSlide = image("rm" + 11);
        for (int i = 0; i < tornadoBoy.length; i++) {
            tornadoBoy[i] = image("torn" + (i + 1));
        }
        for (int i = 0; i < boyFast.length; i++) {
            boyFast[i] = image("gayabr" + (i + 1));
        }
        for (int i = 0; i < boyfastJump.length; i++) {
            boyfastJump[i] = image("gayabr" + (i + 7));
        }
        for (int i = 0; i < boyMagnet.length; i++) {
            boyMagnet[i] = image("rm" + (i + 1));
        }
        for (int i = 0; i < boymagnetJump.length; i++) {
            boymagnetJump[i] = image("rm" + (i + 7));
        }
        for (int i = 0; i < fastmagBoy.length; i++) {
            fastmagBoy[i] = image("gayabrm" + (i + 1));
        }
        for (int i = 0; i < tornadoPower.length; i++) {
            tornadoPower[i] = image("tor" + (i + 1));
        }
        for (int i = 0; i < coinDouble.length; i++) {
            coinDouble[i] = image("coind" + (i + 1));
        }
        for (int i = 0; i < jumboPower.length; i++) {
            jumboPower[i] = image("jum" + (i + 1));
        }
        for (int i = 0; i < fastBoyPower.length; i++) {
            fastBoyPower[i] = image("fastf" + (i + 1));
        }
        for (int i = 0; i < magnet.length; i++) {
            magnet[i] = image("mag" + (i + 1));
        }
        for (int i = 0; i < goldCoin.length; i++) {
            // Gold coin frames are named with an offset, giving c10001 to c10012.
            goldCoin[i] = image("c" + (i + 10001));
        }
        for (int i = 0; i < redCoin.length; i++) {
            redCoin[i] = image("red" + (i + 1));
        }
        for (int i = 0; i < blueCoin.length; i++) {
            blueCoin[i] = image("b" + (i + 1));
        }
        colorCoin = image("coin");
        coinCount = image("coinscore");
        scorepng = image("score");
        pauseButton = image("pause");
        transbg = image("blacktransy");
        replay = image("restartico");
        home = image("homeico");
        tapStart = image("taptostart");
        resume = image("resume");
        get("packnumbers");
        for (int i = 0; i < number.length; i++)
            number[i] = image("n" + (i));
        score = image("score");
    }

    @Override
    protected void init() {
        // The multiplexer offers each event to the GestureDetector first, which passes flings to
        // this class, and then to this class's own InputProcessor methods.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(new GestureDetector(this));
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
        background.init();
        isColorCoins = ismagnet = ispause = isfastMove = isfastSlide = ismagSlide = isfast = isStop = isTwoX = isjumpSlide =
                isJumbo = isSlideBoy = isSlide = isMove = false;
        // While isTap is set, the run waits: update forces the normal pose, and drawImages shows
        // the tap-to-start image.
        isTap = true;
        isCameraMove = true;
        distance = coinsCount = 0;
        // powerTime, doubleCoinTime, slideTime and the tick counters are not reset here; a new
        // Play instance starts them at zero.
        scoreCounts = magTime = colorCoinTime = tornadoTime = fastTime = starttime = 0;
        scaleBoy = 1;
        boyspeed = 0;
        radius = 50;
        angle = 60;
        hurdleDistance = 8;
        // The first hurdle appears at x = 4200 and the first coin group at 1.5 screen widths,
        // leaving the intro stretch clear.
        hurdlePosX = 4.2f * 1000;
        powerPosX = 6.2f * 1000;
        coinPosX = 1.5f * width;
        // Button rectangles are in world coordinates: camera.x minus width/2 is the camera's left
        // edge, so they line up with buttons drawn relative to the camera.
        pauseRect = new Rectangle(width / 2.1f + game.camera.position.x - width / 2f, height / 1.13f, getWidth(pauseButton), getHeight(pauseButton));
        replayRect = new Rectangle(width / 1.8f + game.camera.position.x - width / 2f, height / 1.35f, getWidth(replay), getHeight(replay));
        homeRect = new Rectangle(width / 3.5f + game.camera.position.x - width / 2f, height / 1.35f, getWidth(home), getHeight(home));
        resumeRect = new Rectangle(width / 2.4f + game.camera.position.x - width / 2f, height / 3f, getWidth(resume), getHeight(resume));
        for (Coins coin : coins) {
            coinPosY = coin.coinpos.y;
        }
        coinStore = String.valueOf(coinsCount);
        scoreStore = String.valueOf((int) scoreCounts);

        // Scales the hero's vertex values by the width of the first run frame, which sizes the
        // collision shape to the sprite; running it a second time on the same Hero would scale
        // them twice.
        for (int i = 0; i < player.vertice.length; i++) {
            player.vertice[i] *= getWidth(boy[0]);
        }
        shortHurdAnimation = new Animation<>(0.4f, shortHurdle);
        shortHurdAnimation.setPlayMode(Animation.PlayMode.LOOP);
        longHurdAnimation = new Animation<>(0.4f, longHurdle);
        longHurdAnimation.setPlayMode(Animation.PlayMode.LOOP);
        // The frame durations set the cycle speed; for example, the normal run is 10 frames at
        // 0.065 s, a 0.65 s loop, while the fast run is 10 × 0.03 = 0.3 s.
        norAnimation = new Animation<>(0.065f, boy);
        norAnimation.setPlayMode(Animation.PlayMode.LOOP);
        jumpAnimation = new Animation<>(0.8f, boyJump);
        jumpAnimation.setPlayMode(Animation.PlayMode.LOOP);
        boymagAnimation = new Animation<>(0.06f, boyMagnet);
        boymagAnimation.setPlayMode(Animation.PlayMode.LOOP);
        boymagnetJumpAnimation = new Animation<>(1f, boymagnetJump);
        boymagnetJumpAnimation.setPlayMode(Animation.PlayMode.LOOP);
        boyfastAnimation = new Animation<>(0.03f, boyFast);
        boyfastAnimation.setPlayMode(Animation.PlayMode.LOOP);
        boyfastjumpAnimation = new Animation<>(0.3f, boyfastJump);
        boyfastjumpAnimation.setPlayMode(Animation.PlayMode.LOOP);
        tornadoBoyAnimation = new Animation<>(0.03f, tornadoBoy);
        tornadoBoyAnimation.setPlayMode(Animation.PlayMode.LOOP);
        tornadoPowerAnimation = new Animation<>(0.2f, tornadoPower);
        tornadoPowerAnimation.setPlayMode(Animation.PlayMode.LOOP);
        coinDoubleAnimation = new Animation<>(0.2f, coinDouble);
        coinDoubleAnimation.setPlayMode(Animation.PlayMode.LOOP);
        jumboAnimation = new Animation<>(0.2f, jumboPower);
        jumboAnimation.setPlayMode(Animation.PlayMode.LOOP);
        fastBoyPowerAnimation = new Animation<>(0.1f, fastBoyPower);
        fastBoyPowerAnimation.setPlayMode(Animation.PlayMode.LOOP);
        fastmagAnimation = new Animation<>(0.1f, fastmagBoy);
        fastmagAnimation.setPlayMode(Animation.PlayMode.LOOP);
        magnetAnimation = new Animation<>(0.2f, magnet);
        magnetAnimation.setPlayMode(Animation.PlayMode.LOOP);
        goldAnimation = new Animation<>(0.1f, goldCoin);
        goldAnimation.setPlayMode(Animation.PlayMode.LOOP);
        redAnimation = new Animation<>(0.1f, redCoin);
        redAnimation.setPlayMode(Animation.PlayMode.LOOP);
        blueAnimation = new Animation<>(0.1f, blueCoin);
        blueAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    protected void update() {
        // Before the first tap, any slide is cancelled and the hero is held in the normal pose
        // every frame.
        if (isTap) {
            isSlideBoy = isSlide = false;
            player.state = Hero.normal;
        }
        // The rectangles are rebuilt every frame because the camera moves, which keeps touch hit
        // tests aligned with where the buttons are drawn.
        pauseRect.set(width / 2.1f + game.camera.position.x - width / 2f, height / 1.13f, getWidth(pauseButton), getHeight(pauseButton));
        replayRect = new Rectangle(width / 1.8f + game.camera.position.x - width / 2f, height / 1.35f, getWidth(replay), getHeight(replay));
        homeRect = new Rectangle(width / 3.5f + game.camera.position.x - width / 2f, height / 1.35f, getWidth(home), getHeight(home));
        resumeRect = new Rectangle(width / 2.4f + game.camera.position.x - width / 2f, height / 3f, getWidth(resume), getHeight(resume));
        if (!ispause)
            player.updateHero(norAnimation, jumpAnimation, boymagAnimation, boyfastAnimation, tornadoBoyAnimation, boyfastjumpAnimation, boymagnetJumpAnimation, fastmagAnimation);
        // Movement, scoring and hurdle hits happen only after the start tap has reached both this
        // screen and the hero, and never while paused.
        if (!ispause && !isTap && player.istap) {
            // update speed and camera
            if (time <= game.deltaTime) {
                boyspeed++;
                time = game.deltaTime + 20;
            }
            // Normal running waits for the intro slide to finish (isStop). The fast power instead
            // moves a flat 25 per frame whatever the level.
            if (!isfastMove && isCameraMove && isStop)
                speed(boyspeed);
            else if (isfastMove && isCameraMove) {
                player.boypos.x += 25f;
            }
            // Once the hero is past a seventh of the screen, the camera stays 175 units ahead of
            // him.
            if (player.boypos.x > width / 7f && isCameraMove) {
                game.camera.position.x = player.boypos.x + 175f;
            }
            // sliding state
            if (isSlide) {
                // A slide lasts one second of accumulated frame time. It ends only if it began as
                // a jump slide or the hero is no longer airborne.
                slideTime += Gdx.graphics.getDeltaTime();
                if (slideTime >= 1 && (isjumpSlide || !isMove)) {
                    slideTime = 0;
                    isjumpSlide = isSlideBoy = isSlide = false;
                    player.state = Hero.normal;
                }
            }
            if (isMove) {
                // Semi-implicit Euler steps with the frame delta. For example, at 1/60 s a
                // velocity of 300 becomes about 293.3, and the hero rises about 4.9 units.
                deltaTimeSlide = Gdx.graphics.getDeltaTime();
                velocity.add(gravity.x * deltaTimeSlide, gravity.y * deltaTimeSlide);
                player.boypos.add(velocity.x * deltaTimeSlide, velocity.y * deltaTimeSlide);
            }
            //magnet state
            if (ismagnet && !ismagSlide && player.state != Hero.magjumpAnim)
                player.state = Hero.magnetAnim;
            // bounds
            if (player.boypos.y <= 30f && !isSlideBoy) {
                // On touching the ground: if a down fling arrived mid-air, the landing turns into
                // a ground slide with a fresh timer; otherwise vertical motion stops.
                if (isjumpSlide) {
                    slideTime = 0;
                    isMove = false;
                    isSlideBoy = isSlide = true;
                } else {
                    isSlide = isMove = false;
                }
                // Outside tornado mode the landing pose is chosen by the active power, with fast
                // taking precedence over magnet; during a tornado, overlapTornado sets the pose.
                if (!istornado) {
                    SoundAssets.playRunning();
                    SoundAssets.stopRunning();
                    if (!isfastMove && !ismagnet && !ismagSlide)
                        player.state = Hero.normal;
                    else if (isfastMove)
                        player.state = Hero.fastAnim;
                    else if (ismagnet && !ismagSlide)
                        player.state = Hero.magnetAnim;
                }
            }
            if (isCameraMove && isStop) {
                // For example, 60 frames add 30 points normally, or 60 with double coins active.
                if (isTwoX)
                    scoreCounts += 1;
                else
                    scoreCounts += 0.5f;
                scoreStore = String.valueOf((int) scoreCounts);
            }
            // For example, a camera at x = 1175 with an 800-wide viewport gives (1175 − 400) / 10
            // = 77.
            distance = (int) (game.camera.position.x - game.camera.viewportWidth / 2) / 10;
            // hurdle collisions, skipped while fast, tornado or fast jump
            if (player.state != Hero.fastAnim && player.state != Hero.tornadoAnim && player.state != Hero.fastjumpAnim)
                overlapHurdles();
        }
        // add coins, powers and hurdles
        addCoins();
        addPowersHurdles();
        // after hit hurdles scaling boy functions
        scalingBoyFunction();
        // abilities fade check functions
        overlapTornado();
        overlapTwoX();
        overlapFastPower();
        // overlap all coins
        overlapCoins();
        overlapMagnet();
        overlapColorCoins();
        checkTouch();
    }

    // check touch on different places
    @Override
    protected void checkTouch () {
        // The first touch only starts the run; later touches are tested against the pause button.
        if (Gdx.input.justTouched()) {
            if (isTap) {
                isTap = false;
                player.istap = true;
            } else {
                // unproject turns the y-down screen pixel into world coordinates, the same space
                // as the button rectangles.
                game.camera.unproject(game.touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                if (pauseRect.contains(game.touch.x, game.touch.y)) {
                    ispause = true;
                    if (SoundAssets.running.isPlaying() ||SoundAssets.playMusic.isPlaying()){
                        SoundAssets.playMusic.stop();
                        SoundAssets.running.stop();
                    }
                }
            }
        }
        touch();
        // Resume, replay and home respond only while the pause overlay is shown.
        if (has(resumeRect) && ispause) {
            SoundAssets.playButton();
            ispause = false;
        }
        if (has(replayRect) && ispause) {
            // The camera is put back at the screen centre before leaving, because this screen
            // moved it along the track.
            game.camera.position.set(width / 2f, height / 2f, 0);
            SoundAssets.playButton();
            // Replay swaps in a brand-new Play, so every field starts again from its initialiser
            // and init.
            game.play = new Play(game);
            setNew(game.play);
        }
        if (has(homeRect) && ispause) {
            game.camera.position.set(width / 2f, height / 2f, 0);
            SoundAssets.playButton();
            game.mainpage = new UI(game);
            game.deltaTime = 0;
            setNew(game.mainpage);
            SoundAssets.stopSoundPlay();
            game.subwayrun.showOrLoadInterstital();
        }
    }

    // run speed and hurdle spacing for the current speed level
    private void speed(int speed) {
        switch (speed) {
            case 1:
                player.boypos.x += 4.5f;
                hurdleDistance = 8;
                break;
            case 2:
                player.boypos.x += 4.8f;
                hurdleDistance = 7.5f;
                break;
            case 3:
                player.boypos.x += 5f;
                hurdleDistance = 7;
                break;
            case 4:
                player.boypos.x += 5.3f;
                hurdleDistance = 6.5f;
                break;
            case 5:
                player.boypos.x += 5.6f;
                hurdleDistance = 6;
                break;
            case 6:
                player.boypos.x += 5.8f;
                hurdleDistance = 5.5f;
                break;
            case 7:
                player.boypos.x += 6f;
                hurdleDistance = 5;
                break;
            case 8:
                player.boypos.x += 6.1f;
                hurdleDistance = 4.5f;
                break;
            case 9:
                player.boypos.x += 6.3f;
                hurdleDistance = 4f;
                break;
            case 10:
            default:
                player.boypos.x += 6.5f;
                hurdleDistance = 3.5f;
                break;

        }
    }

    // add coins function
    private void addCoins() {
        // Spawns only while fewer than 5 coins exist. Either a flat row of 2 to 4 coins is placed
        // at a fifth of the screen height, or a 5-coin arc is; both then leave a gap of two screen
        // widths.
        if (coinRand.nextFloat() >= 0 && coinRand.nextFloat() <= 0.5f && coins.size() < 5) {
            for (int i = 0; i < MathUtils.random(2, 4); i++) {
                coins.add(new Coins(new Vector2(coinPosX, height / 5f), getWidth(goldCoin[0]), getHeight(goldCoin[0])));
                coinPosX += getWidth(goldCoin[0]);
            }
            coinPosX += width * 2;
        } else if (coinRand.nextFloat() >= 0.55f && coinRand.nextFloat() <= 0.9f && coins.size() < 5) {
            // The angle steps 60, 30, 0, −30, −60, so with radius 50 the coins sit about 25, 43,
            // 50, 43 and 25 units above the base height, forming a hump.
            angle = 60;
            for (int i = 0; i < 5; i++) {
                coins.add(new Coins(new Vector2(coinPosX, coinPosY + height / 2f + (float) (radius * Math.cos(angle * Math.PI / 180))), getWidth(goldCoin[0]), getHeight(goldCoin[0])));
                coinPosX += getWidth(goldCoin[0]);
                angle -= 30;
                angle = angle % 180;
            }
            coinPosX += width * 2;
        }
    }

    // hit on coins function
    private void overlapCoins() {
        // Recomputed on every call so the doubled value ends as soon as the colour-coin power
        // expires.
        if (isColorCoins)
            coinAddValue = 2;
        else
            coinAddValue = 1;
        for (Iterator<Coins> cpos = coins.iterator(); cpos.hasNext(); ) {
            // The transformed vertices are flat x,y pairs. The loop bumps i twice per pass, so
            // (i−1, i) is always one vertex, and a coin counts as collected when any of its
            // vertices lies inside the hero polygon.
            float vertices[] = cpos.next().coinPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i])) {
                    SoundAssets.playCoin();
                    coinsCount += coinAddValue;
                    coinStore = String.valueOf(coinsCount);
                    // Removal goes through the iterator so the list can shrink mid-loop, and the
                    // break stops a coin from being counted once per vertex.
                    cpos.remove();
                    break;
                }
            }
        }
    }

    // add powers and hurdle functions
    private void addPowersHurdles() {
        // A hurdle is added once the right screen edge passes hurdlePosX. Its type is drawn from
        // the inclusive range of Hurdles constants. For example, with an 8-track-width gap, a
        // 200-wide track and an 800-wide screen, the next one is 1600 + 533 ≈ 2133 further on.
        if (game.camera.position.x + width / 2f > hurdlePosX) {
            hurdle.add(new Hurdles(new Vector2(hurdlePosX, 30), MathUtils.random(Hurdles.shortHurdle, Hurdles.cartFillHurdle), getWidth(shortHurdle[0])));
            hurdlePosX += hurdleDistance * getWidth(background.track) + width / 1.5f;
        }
        // Ticks are counted once per game.deltaTime unit, and only when no fast power is running.
        // Every 13th tick spawns a random power at the right screen edge, 80 to 150 units high.
        if (powerTime <= game.deltaTime && !isPower && !isfast && !isfastSlide) {
            powerCounter++;
            if (powerCounter == 13) {
                powers.add(new Powers(new Vector2(game.camera.position.x + width / 2f, MathUtils.random(80, 150)), MathUtils.random(Powers.MAGNET, Powers.JUMBO_COIN), getWidth(tornadoPower[0]), getHeight(tornadoPower[0])));
                powerCounter = 0;
            }
            powerTime = game.deltaTime + 1;
        }
        removePowerHurdle();
    }

    // hurdle collisions
    private void overlapHurdles() {
        // The local hurdle shadows the list, which is why the list is reached through this.hurdle.
        for (int i = 0; i < hurdle.size(); i++) {
            final Hurdles hurdle = this.hurdle.get(i);
            float vertices[] = hurdle.shorthurdpoly.getTransformedVertices();
            for (int j = 0, idx = vertices.length; j < idx; j++) {
                j++;
                if (player.boypoly.contains(vertices[j - 1], vertices[j])) {
                    isScaleStart = true;
                    SoundAssets.playDead();
                    // Collapsing the touched polygon to zero scale makes the hit register once, so
                    // the death sound and the shrink start a single time.
                    hurdle.shorthurdpoly.setScale(0, 0);
                }
            }
            vertices = hurdle.longhurdpoly.getTransformedVertices();
            for (int j = 0, idx = vertices.length; j < idx; j++) {
                j++;
                // Any kind of slide passes under a long hurdle without a hit; a hit also cancels
                // the fast power flag.
                if (player.boypoly.contains(vertices[j - 1], vertices[j]) && !isSlideBoy && !ismagSlide && !isfastSlide) {
                    isfast = false;
                    isScaleStart = true;
                    SoundAssets.playDead();
                    hurdle.longhurdpoly.setScale(0, 0);
                }
            }
            vertices = hurdle.cartpoly.getTransformedVertices();
            for (int j = 0, idx = vertices.length; j < idx; j++) {
                j++;
                if (player.boypoly.contains(vertices[j - 1], vertices[j])) {
                    isScaleStart = true;
                    SoundAssets.playDead();
                    hurdle.cartpoly.setScale(0, 0);
                }
            }
            vertices = hurdle.cartpoly.getTransformedVertices();
            for (int j = 0, idx = vertices.length; j < idx; j++) {
                j++;
                if (player.boypoly.contains(vertices[j - 1], vertices[j])) {
                    isScaleStart = true;
                    SoundAssets.playDead();
                    hurdle.cartpoly.setScale(0, 0);
                }
            }
        }
    }

    // abilities check function
    private void overlapTornado() {
        // Each power carries several polygons, and the state check decides which one is live, so
        // only a tornado power can be picked up here.
        for (Iterator<Powers> pos = powers.iterator(); pos.hasNext(); ) {
            Powers powers = pos.next();
            float vertices[] = powers.tornadoPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.TARNADO) {
                    SoundAssets.playPower();
                    pos.remove();
                    player.state = Hero.tornadoAnim;
                    istornado = true;
                    break;
                }
            }
        }
        // Re-applied every frame while active, overriding the landing and magnet poses set in
        // update.
        if (istornado)
            player.state = Hero.tornadoAnim;
        // Each power counts its duration on its own counter, in ticks of one game.deltaTime unit,
        // up to the value stored in GamePref. No ticks are counted while paused.
        if ((tornadoTime <= game.deltaTime && istornado) && !ispause) {
            counter++;
            if (counter == GamePref.gettornadoTime()) {
                counter = 0;
                istornado = false;
            }
            tornadoTime = game.deltaTime + 1;
        }
    }

    /**
     * Handles two pickups: double coins, which doubles the per-frame score, and jumbo, which only
     * sets isJumbo and has no timer in this screen.
     */
    private void overlapTwoX() {
        for (Iterator<Powers> pos = powers.iterator(); pos.hasNext(); ) {
            Powers powers = pos.next();
            float vertices[] = powers.twoXPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.DOUBLE_COIN) {
                    SoundAssets.playPower();
                    pos.remove();
                    isTwoX = true;
                    break;
                }
            }
            vertices = powers.jumboPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.JUMBO_COIN) {
                    SoundAssets.playPower();
                    pos.remove();
                    isJumbo = true;
                    break;
                }
            }
        }
        if ((doubleCoinTime <= game.deltaTime && isTwoX) && !ispause) {
            twoXCounter++;
            if (twoXCounter == GamePref.getdCoinTime()) {
                twoXCounter = 0;
                isTwoX = false;
            }
            doubleCoinTime = game.deltaTime + 1;
        }
    }

    /**
     * The colour-coin power doubles coinAddValue, and while it lasts it recolours coins.
     */
    private void overlapColorCoins() {
        for (Iterator<Powers> pos = powers.iterator(); pos.hasNext(); ) {
            Powers powers = pos.next();
            float vertices[] = powers.colorCoinPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.COLORCOIN) {
                    SoundAssets.playPower();
                    pos.remove();
                    isColorCoins = true;
                    break;
                }
            }
        }
        if (isColorCoins) {
            // cycle coin colours: gold, blue, red
            for (int i = 0; i < coins.size(); i++) {
                Coins coin = coins.get(i);
                switch (i % 3) {
                    case 0:
                        coin.colour = coin.GOLD;
                        break;
                    case 1:
                        coin.colour = coin.BLUE;
                        break;
                    case 2:
                        coin.colour = coin.RED;
                        break;
                }
            }
        }
        if ((colorCoinTime <= game.deltaTime && isColorCoins) && !ispause) {
            colorCoinCounter++;
            if (colorCoinCounter == GamePref.getcoinTime()) {
                colorCoinCounter = 0;
                isColorCoins = false;
            }
            colorCoinTime = game.deltaTime + 1;
        }
    }

    private void overlapFastPower() {
        for (Iterator<Powers> pos = powers.iterator(); pos.hasNext(); ) {
            Powers powers = pos.next();
            float vertices[] = powers.fastPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.FAST_BOY) {
                    SoundAssets.playPower();
                    pos.remove();
                    player.state = Hero.fastAnim;
                    isfast = isfastMove = true;
                    // Zeroing fastTime makes the duration count start on the next call, so picking
                    // up a second fast power restarts the tick clock but not fastCounter.
                    fastTime = 0;
                    break;
                }
            }
        }
        // The timer keeps running during a fast slide as well; when it ends, both the fast
        // movement and the fast slide stop, and speed() takes over again.
        if ((fastTime <= game.deltaTime && (isfast || isfastSlide)) && !ispause) {
            fastCounter++;
            if (fastCounter == GamePref.getfastTime()) {
                fastCounter = 0;
                fastTime = 0;
                isfastMove = isfastSlide = isfast = false;
            }
            fastTime = game.deltaTime + 1;
        }
    }

    // magnet pickup and coin attraction
    private void overlapMagnet() {
        for (Iterator<Powers> pos = powers.iterator(); pos.hasNext(); ) {
            Powers powers = pos.next();
            float vertices[] = powers.magPoly.getTransformedVertices();
            for (int i = 0, idx = vertices.length; i < idx; i++) {
                i++;
                if (player.boypoly.contains(vertices[i - 1], vertices[i]) && powers.state == Powers.MAGNET) {
                    SoundAssets.playPower();
                    pos.remove();
                    ismagnet = true;
                    break;
                }
            }
        }
        // The magnet timer also runs during a magnet slide, which fling starts by swapping
        // ismagnet for ismagSlide.
        if ((magTime <= game.deltaTime && (ismagnet || ismagSlide)) && !ispause) {
            magCounter++;
            if (magCounter == GamePref.getMagnetTime()) {
                magCounter = 0;
                ismagnet = ismagSlide = false;
            }
            magTime = game.deltaTime + 1;
        }
        for (int i = 0; i < coins.size(); i++) {
            Coins coin = coins.get(i);
            // Attraction works in the magnet poses, in the fast-jump pose and during magnet or
            // fast slides.
            if (player.state == Hero.magnetAnim || player.state == Hero.magjumpAnim || player.state == Hero.fastjumpAnim || ismagSlide || isfastSlide) {
                // Only coins within a third of a screen ahead of the camera centre are pulled.
                // Each frame they move 5 left, and are dragged to 50 above the hero before
                // dropping 6.1. The polygon takes the position from before this step, so it trails
                // by one frame.
                if (game.camera.position.x + width / 3f > coin.coinPoly.getX() && !ispause) {
                    coin.coinPoly.setPosition(coin.coinpos.x, coin.coinpos.y);
                    coin.coinpos.x -= 5f;
                    if (coin.coinpos.x <= player.boypos.x + 50) {
                        coin.coinpos.y -= 6.1f;
                    } else {
                        coin.coinpos.y = player.boypos.y + 50;
                        coin.coinpos.y -= 6.1f;
                    }
                }
                // A coin whose anchor point is inside the hero is moved a full screen height up,
                // out of view.
                if (player.boypoly.contains(coin.coinpos.x, coin.coinpos.y)) {
                    coin.coinpos.y += height;
                }
            }
        }
    }

    // scaling hit boy function
    private void scalingBoyFunction() {
        // After a hurdle hit, the camera stops and the hero drifts back 0.5 while his scale drops
        // 0.02 per frame. Starting from 1, it reaches zero after about 50 frames, and then the
        // game-over screen is opened.
        if (isScaleStart && !ispause) {
            SoundAssets.stopRunning();
            isCameraMove = false;
            player.stateTime = 0;
            if (scaleBoy > 0) {
                player.boypos.x -= 0.5f;
                scaleBoy -= 0.02;
                if (scaleBoy <= 0) {
                    setNewScreen();
                }
            }
        }
    }

    // removing hurdles/coins
    private void removePowerHurdle() {
        // Items more than their own width left of the camera's left edge are dropped. Decrementing
        // i re-checks the element that shifted into the removed slot.
        for (int i = 0; i < hurdle.size(); i++) {
            if (hurdle.get(i).hurdlepos.x < game.camera.position.x - width / 2f - getWidth(cartHurdle))
                hurdle.remove(i--);
        }
        for (int i = 0; i < coins.size(); i++) {
            if (coins.get(i).coinpos.x < game.camera.position.x - width / 2f - getWidth(goldCoin[0]))
                coins.remove(i--);
        }
    }

    // draw number
    public void drawScore(SpriteBatch batch) {
        // Each character minus 48 (the code of '0') picks its digit sprite, and digits are spaced
        // 13 units apart. For example, "125" draws number[1], number[2] and number[5] at offsets
        // 0, 13 and 26.
        for (int i = 0; i < scoreStore.length(); i++) {
            batch.draw(number[scoreStore.charAt(i) - 48], game.width * 0.8f + getWidth(number[0]) + i * 13 + game.camera.position.x - width / 2f, height / 1.11f, getWidth(number[0]), getHeight(number[0]));
        }
        for (int i = 0; i < coinStore.length(); i++) {
            batch.draw(number[coinStore.charAt(i) - 48], game.width * 0.01f + getWidth(number[0]) + i * 13 + game.camera.position.x - width / 2f, height / 1.1f, getWidth(number[0]), getHeight(number[0]));
        }
    }

    // all the drawer
    @Override
    protected void drawImages(SpriteBatch batch) {
        if (!ispause) {
            // Sound calls are made only when not paused.
            SoundAssets.playSound();
            SoundAssets.stopSoundPlay();
        }
        background.render(batch);
        drawScore(batch);
        // The shared animation clock stops while paused, which freezes hurdle, power and coin
        // animations.
        if (!ispause)
            starttime += Gdx.graphics.getDeltaTime();
        for (Hurdles hurdle : hurdle) {
            switch (hurdle.state) {
                case Hurdles.shortHurdle:
                    batch.draw(shortHurdAnimation.getKeyFrame(starttime), hurdle.hurdlepos.x, hurdle.hurdlepos.y, getWidth(this.shortHurdle[0]), getHeight(this.shortHurdle[0]));
                    break;
                case Hurdles.longHurdle:
                    batch.draw(longHurdAnimation.getKeyFrame(starttime), hurdle.hurdlepos.x, hurdle.hurdlepos.y, getWidth(this.longHurdle[0]), getHeight(this.longHurdle[0]));
                    break;
                case Hurdles.cartHurdle:
                    if (isCameraMove && !ispause) {
                        // While the run moves, empty carts roll 1.5 right and filled carts 1 left
                        // per frame. The position is changed inside the draw call, and the
                        // collision polygon is placed next to it.
                        batch.draw(cartHurdle, hurdle.hurdlepos.x += 1.5f, hurdle.hurdlepos.y, getWidth(cartHurdle) - 15, getHeight(cartHurdle));
                        hurdle.cartpoly.setPosition(hurdle.hurdlepos.x + 1.5f, hurdle.hurdlepos.y);
                    } else {
                        batch.draw(cartHurdle, hurdle.hurdlepos.x, hurdle.hurdlepos.y, getWidth(cartHurdle) - 15, getHeight(cartHurdle));
                        hurdle.cartpoly.setPosition(hurdle.hurdlepos.x, hurdle.hurdlepos.y);
                    }
                    break;
                case Hurdles.cartFillHurdle:
                    if (isCameraMove && !ispause) {
                        batch.draw(cartFillHurd, hurdle.hurdlepos.x -= 1, hurdle.hurdlepos.y, getWidth(cartFillHurd) - 15, getHeight(cartFillHurd));
                        hurdle.cartpoly.setPosition(hurdle.hurdlepos.x - 1f, hurdle.hurdlepos.y);
                    } else {
                        batch.draw(cartFillHurd, hurdle.hurdlepos.x, hurdle.hurdlepos.y, getWidth(cartFillHurd) - 15, getHeight(cartFillHurd));
                        hurdle.cartpoly.setPosition(hurdle.hurdlepos.x, hurdle.hurdlepos.y);
                    }
                    break;
            }
        }
        for (int i = 0; i < boy.length; i++) {
            // player.boy is the current frame chosen by updateHero. It is drawn scaled by scaleBoy
            // around the sprite centre, except while a slide sprite replaces it.
            if (player.boy != null && !ismagSlide && !isfastSlide && !isSlideBoy)
                batch.draw(player.boy, player.boypos.x, player.boypos.y, (getWidth(boy[i])) / 2, (getHeight(boy[i])) / 2, getWidth(boy[i]), getHeight(boy[i]), scaleBoy, scaleBoy, 0);
        }
        if (ismagSlide) {
            // During a slide the hero polygon is turned 90 degrees and shifted so it lies flat
            // like the slide sprite; the same setup is repeated for each slide kind below.
            player.boypoly.setPosition(player.boypos.x - 5, player.boypos.y + 10);
            player.boypoly.setRotation(90);
            if (boy != null && !isTap) {
                player.boypoly.setOrigin(player.boy.getRegionWidth() / 2.2f, player.boy.getRegionHeight() / 4.1f);
            }
            batch.draw(boymagnetSlide, player.boypos.x, player.boypos.y, (getWidth(this.boy[0])) / 2, (getHeight(this.boy[0])) / 2, getWidth(this.boy[0]), getHeight(this.boy[0]), scaleBoy, scaleBoy, 0);
        }
        if (isfastSlide) {
            player.boypoly.setPosition(player.boypos.x - 5, player.boypos.y + 10);
            player.boypoly.setRotation(90);
            if (boy != null && !isTap) {
                player.boypoly.setOrigin(player.boy.getRegionWidth() / 2.2f, player.boy.getRegionHeight() / 4.1f);
            }
            batch.draw(boyfastSlide, player.boypos.x, player.boypos.y, (getWidth(this.boy[0])) / 2, (getHeight(this.boy[0])) / 2, getWidth(this.boy[0]), getHeight(this.boy[0]), scaleBoy, scaleBoy, 0);
        }
        if (isSlideBoy) {
            player.boypoly.setPosition(player.boypos.x - 5, player.boypos.y + 10);
            player.boypoly.setRotation(90);
            if (boy != null && !isTap) {
                player.boypoly.setOrigin(player.boy.getRegionWidth() / 1.8f, player.boy.getRegionHeight() / 5.2f);
            }
            batch.draw(slideBoy, player.boypos.x, player.boypos.y, (getWidth(this.boy[0])) / 2, (getHeight(this.boy[0])) / 2, getWidth(this.boy[0]), getHeight(this.boy[0]), scaleBoy, scaleBoy, 0);
        }
        // Hurdle legs are drawn after the hero, so they appear in front of him.
        for (Hurdles hurdle : hurdle) {
            if (hurdle.state != Hurdles.longHurdle)
                continue;
            batch.draw(hurdleLeg, hurdle.hurdlepos.x + 20, hurdle.hurdlepos.y + 5, getWidth(hurdleLeg), getHeight(hurdleLeg));
        }
        for (Powers power : powers) {
            switch (power.state) {
                case Powers.MAGNET:
                    batch.draw(magnetAnimation.getKeyFrame(starttime), power.coinpos.x, power.coinpos.y, getWidth(magnet[0]), getHeight(magnet[0]));
                    break;
                case Powers.DOUBLE_COIN:
                    batch.draw(coinDoubleAnimation.getKeyFrame(starttime), power.coinpos.x, power.coinpos.y, getWidth(coinDouble[0]), getHeight(coinDouble[0]));
                    break;
                case Powers.TARNADO:
                    batch.draw(tornadoPowerAnimation.getKeyFrame(starttime), power.coinpos.x, power.coinpos.y, getWidth(tornadoPower[0]), getHeight(tornadoPower[0]));
                    break;
                case Powers.FAST_BOY:
                    batch.draw(fastBoyPowerAnimation.getKeyFrame(starttime), power.coinpos.x, power.coinpos.y, getWidth(fastBoyPower[0]), getHeight(fastBoyPower[0]));
                    break;
                case Powers.COLORCOIN:
                    batch.draw(colorCoin, power.coinpos.x, power.coinpos.y, getWidth(colorCoin), getHeight(colorCoin));
                    break;
                case Powers.JUMBO_COIN:
                    batch.draw(jumboAnimation.getKeyFrame(starttime), power.coinpos.x, power.coinpos.y, getWidth(jumboPower[0]), getHeight(jumboPower[0]));
                    break;
            }

        }
        for (Coins coin : coins) {
            switch (coin.colour) {
                case 1:
                    batch.draw(goldAnimation.getKeyFrame(starttime), coin.coinpos.x, coin.coinpos.y, getWidth(goldCoin[0]), getHeight(goldCoin[0]));
                    break;
                case 2:
                    batch.draw(redAnimation.getKeyFrame(starttime), coin.coinpos.x, coin.coinpos.y, getWidth(redCoin[0]), getHeight(redCoin[0]));
                    break;
                case 3:
                    batch.draw(blueAnimation.getKeyFrame(starttime), coin.coinpos.x, coin.coinpos.y, getWidth(blueCoin[0]), getHeight(blueCoin[0]));
                    break;
            }
        }
        if (!ispause) {
            batch.draw(pauseButton, pauseRect.x, pauseRect.y, getWidth(pauseButton) - 30, getHeight(pauseButton) - 30);
        }
        batch.draw(score, scorepos.x + game.camera.position.x - width / 2f, scorepos.y, getWidth(score) - 10, getHeight(score));
        batch.draw(coinCount, coincountpos.x + game.camera.position.x - width / 2f, coincountpos.y, getWidth(coinCount) + 5, getHeight(coinCount) + 5);
        batch.draw(scorepng, scorepngpos.x + game.camera.position.x - width / 2f, scorepngpos.y, getWidth(scorepng), getHeight(scorepng));
        if (ispause) {
            // The pause overlay dims the view from the camera's left edge and shows the three
            // buttons at the rectangles that checkTouch tests.
            batch.draw(transbg, game.camera.position.x - width / 2f, 0, getWidth(transbg), getHeight(transbg));
            batch.draw(replay, replayRect.x, replayRect.y, getWidth(replay), getHeight(replay));
            batch.draw(home, homeRect.x, homeRect.y, getWidth(home), getHeight(home));
            batch.draw(resume, resumeRect.x, resumeRect.y, getWidth(resume), getHeight(resume));
            game.font.setColor(Color.WHITE);
            game.font.getData().setScale(0.5f);
            game.font.draw(batch, "Click to resume", width / 2f + game.camera.position.x - width / 1.5f, height / 3.6f);
            game.font.draw(batch, "Back to home", width / 4.8f + game.camera.position.x - width / 2f, height / 1.5f);
            game.font.draw(batch, "Click to Replay", width / 2f + game.camera.position.x - width / 2f, height / 1.5f);
        }
        if (isTap) {
            batch.draw(tapStart, tappos.x, tappos.y, getWidth(tapStart), getHeight(tapStart));
        }
        // The intro: until the slide background has scrolled 4 per frame past −game.width, the
        // camera is pinned to the centre. Setting isStop then lets update run, score and follow.
        if (!isStop) {
            game.camera.position.set(game.width / 2f, game.height / 2f, 0);
            batch.draw(background.slidebg, background.pos.x, background.pos.y, getWidth(background.slidebg), getHeight(background.slidebg));
            background.pos.x -= 4f;
            if (background.pos.x < -game.width)
                isStop = true;
        }
    }

    @Override
    protected void setNewScreen() {
        game.camera.position.set(width / 2f, height / 2f, 0);
        if (SoundAssets.playMusic.isPlaying() || SoundAssets.running.isPlaying() ) {
            SoundAssets.running.stop();
            SoundAssets.playMusic.stop();
        }
        SoundAssets.playSoundUi();
        game.gameover = new GameOver(game);
        setNew(game.gameover);
        game.subwayrun.showOrLoadInterstital();
    }

    @Override
    protected void paused() {
        // Before the first tap a platform pause starts the run; afterwards it opens the pause
        // overlay. The back key in keyUp follows the same rule.
        if (isTap) {
            isTap = false;
            player.istap = true;
        }
        else ispause = true;
    }

    @Override
    protected void resumed() {
        // On returning to the app the round stays paused, so the player has to press resume.
        ispause = true;
    }

    @Override
    protected void disposed() {
        unload("packplay");
        unload("packnumbers");
        // Empties the hurdle, power and coin lists held by this screen.
        hurdle.clear();
        powers.clear();
        coins.clear();
    }

    //Gesture interface overrides
    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        SoundAssets.stopRunning();
        // Fling velocities are in y-down screen units, so a negative velocityY is an upward swipe.
        // On the ground it starts a jump at 300, cancels any slide and picks the jump pose for the
        // active power.
        if (velocityY < 0 && player.boypos.y <= 30) {
            velocity.y = 300f;
            ismagSlide = isfastSlide = isSlideBoy = false;
            slideTime = fastTime = 0;
            if (!isfastMove && !ismagnet)
                player.state = Hero.jump;
            else if (isfastMove)
                player.state = Hero.fastjumpAnim;
            else if (ismagnet)
                player.state = Hero.magjumpAnim;
            isMove = true;
        } else if (velocityY > 0 && !ispause) {
            velocity.y = -300;
            if (player.state == Hero.jump)
                isjumpSlide = true;
            else if (player.state != Hero.jump && player.state != Hero.tornadoAnim && player.boypos.y <= 30) {
                slideTime = 0;
                if (ismagnet) {
                    ismagSlide = true;
                    ismagnet = false;
                } else if (isfast) {
                    isfastSlide = true;
                    fastTime = 0;
                } else {
                    isSlide = true;
                    isSlideBoy = true;
                }
            }
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    @Override
    protected void tweenStart () {

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Back or backspace starts a waiting run, or otherwise pauses, matching paused().
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
            if (isTap) {
                isTap = false;
                player.istap = true;
            } else
                ispause = true;
        }
        return false;
    }

    @Override
    public void backKey() {
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void slide(int x, int y, int pointer, int button) {

    }

    @Override
    protected void drawBounds() {
    }
}
