/*
 * Shows the end-of-run summary of distance, coins and score with buttons to go home, share, replay
 * or open the store, and a bonus-coin reveal when the run ended with isJumbo set. init reads the
 * finished run from game.play, adds its coins to the saved total and builds the button rectangles.
 * drawImages paints either the summary or the reveal and, once, may prompt for a name, while
 * update handles buttons and counts taps. Buttons are drawn offset by a tweened particle so they
 * drop into place, but hit tests use their resting rectangles.
 */
package screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.criptgames.subway.runner.SubwayRun;

import preferences.GamePref;

import tween.Particle;
import tween.TweenParticle;

public class GameOver extends AbstractScreen implements InputProcessor {
	private Vector2 posdistance;
	private Vector2 posscore;
	private Vector2 possmcoin;
	private Vector2 posico;
	private Vector2 poscoin;
	private String strdistance;
	private String strscores;
	protected boolean isClose;
	private boolean clickshop;
	private boolean clickhome;
	protected int storeDistance;
	protected int storecoins;
	protected int storescores;
	protected int count;
	/**
	 * Digit images n0 to n9, indexed by digit value when drawing numbers.
	 */
	private TextureAtlas.AtlasRegion[] numbers = new TextureAtlas.AtlasRegion[10];
	private TextureAtlas.AtlasRegion bg;
	private TextureAtlas.AtlasRegion coins;
	private TextureAtlas.AtlasRegion distance;
	private TextureAtlas.AtlasRegion score;
	private TextureAtlas.AtlasRegion smallcoin;
	private TextureAtlas.AtlasRegion fb;
	private TextureAtlas.AtlasRegion home;
	private TextureAtlas.AtlasRegion replay;
	private TextureAtlas.AtlasRegion icostore;
	private TextureAtlas.AtlasRegion shop;
	protected int moveCoins;
	protected int randomCoin;

	private String strcoins;
	private Rectangle shoprect;
	private Rectangle facebookrect;
	private Rectangle homerect;
	private Rectangle replayrect;
	private TextureAtlas.AtlasRegion line;
	private boolean isremoveFont;
	/**
	 * Only its Y is read, as a vertical offset added to every button when drawn.
	 */
	private Particle particle = new Particle();
	private TweenManager manager = new TweenManager();

	public GameOver(Game1 game) {
		super(game);
	}

	@Override
	protected void loadAssets() {
		load("packgameOver");
		load("packnumbers");
	}

	@Override
	protected void declareAssets() {
		get("packgameOver");
		bg = image("bg");
		coins = image("coins");
		icostore = image("icostore");
		shop = image("shop");
		distance = image("distance");
		score = image("score");
		smallcoin = image("smallcoin");
		fb = image("fb");
		line = image("line");
		home = image("homeico");
		replay = image("restartico");

		get("packnumbers");

		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = image("n" + i);
		}
	}

	@Override
	protected void tweenStart() {
		Tween.registerAccessor(Particle.class, new TweenParticle());
		// The particle starts at (500, 200) and eases elastically to (0, 0) over 1.5 seconds, so
		// the buttons begin 200 units above their rectangles and settle onto them.
		particle.setY(200);
		particle.setX(500);
		Tween.to(particle, TweenParticle.XY, 1.5f).target(0, 0).ease(Elastic.INOUT).start(manager);
	}

	@Override
	protected void checkTouch() {

	}

	@Override
	protected void init() {
		Gdx.input.setInputProcessor(this);
		// Bonus between 200 and 1000 coins, added to the stored coins only when the run ended with
		// isJumbo set.
		randomCoin = MathUtils.random(200, 1000);
		moveCoins = 0;
		isClose = false;
		poscoin = new Vector2(width / 4.9f, height / 4.7f);
		posico = new Vector2(width / 1.23f, height / 55);
		posdistance = new Vector2(width / 4.9f, height / 4.9f);
		posscore = new Vector2(width / 4.9f, height / 14);
		possmcoin = new Vector2(width / 10.5f, height / 1.1f);
		// Rectangles use a fixed x of 400 and the scaled image sizes, so declareAssets must
		// already have looked up the regions.
		shoprect = new Rectangle(400, 210, getWidth(shop), getHeight(shop));
		facebookrect = new Rectangle(400, 10, getWidth(fb), getHeight(fb));
		homerect = new Rectangle(400, 75, getWidth(home), getHeight(home));
		replayrect = new Rectangle(400, 145, getWidth(replay), getHeight(replay));
		isremoveFont = true;
		clickshop = true;
		clickhome = true;
		storeDistance = game.play.distance;
		if (game.play.isJumbo) {
			storecoins = game.play.coinsCount + randomCoin;
		} else {
			storecoins = game.play.coinsCount;

		}
		// While isScreen is true, as the shop button leaves it, the run's coins are not added to
		// the saved total.
		if (!game.isScreen) {
			GamePref.setCoin(storecoins + GamePref.getCoins());
		}
		storescores = (int) game.play.scoreCounts;
		strdistance = String.valueOf(storeDistance);
		strcoins = String.valueOf(storecoins);
		strscores = String.valueOf(storescores);
	}

	@Override
	protected void drawBounds() {
	}

	@Override
	protected void update() {
		touch();

		// Each button is ignored while the bonus reveal is showing, and has is true only on a new
		// touch inside the resting rectangle.
		if (has(homerect) && !game.play.isJumbo) {
			game.isScreen = false;
			game.subwayrun.showOrLoadInterstital();
			// clickhome lets only the first hit switch screens, though the interstitial call above
			// runs on each hit.
			if (clickhome) {
				SoundAssets.playButton();
				clickhome = false;
				game.deltaTime = 0.0f;
				game.mainpage = new UI(game);
				setNew(game.mainpage);
			}

		}
		if (has(facebookrect) && !game.play.isJumbo) {
			SoundAssets.playButton();
			SubwayRun.shareOn("facebook");
		}
		if (has(replayrect) && !game.play.isJumbo) {
			game.isScreen = false;
			SoundAssets.playButton();
			if (SoundAssets.uiBgMusic.isPlaying()) {
				SoundAssets.uiBgMusic.stop();
			}

			// Counts are cleared before the new Play is built and this screen is disposed.
			game.play.coinsCount = 0;
			game.play.scoreCounts = 0;
			storescores = 0;
			game.play = new Play(game);
			setNew(game.play);
			System.out.println("=================" + SubwayRun.adCounter);
			SubwayRun.adCounter++;
			// Every third replay shows an interstitial
			if (SubwayRun.adCounter % 3 == 0) {
				game.subwayrun.showOrLoadInterstital();
			}

		}
		// clickshop likewise allows only one switch to the store. The store's screenPrev records
		// where it came from, so its Back returns here.
		if (has(shoprect) && !game.play.isJumbo) {
			game.isScreen = true;
			if (clickshop) {
				SoundAssets.playButton();

				clickshop = false;
				game.store.screenPrev = game.gameover;
				setNew(game.store);
			}

		}
		// Taps during the reveal: the first hides Tap To Open and starts the coin count-up, the
		// second clears isJumbo so the summary shows, and count then returns to 0.
		if (Gdx.input.justTouched()) {
			isremoveFont = false;
			count++;
			if (count == 2) {
				game.play.isJumbo = false;
				count = 0;
			}

		}
	}

	/**
	 * Draws distance, coins and score as digit images, one row each, with digits 13 units apart;
	 * charAt(i) - 48 turns a digit character into its index, so "305" draws n3, n0, n5. strcoins
	 * is rebuilt from storecoins because the reveal overwrites it with the count-up value.
	 */
	private void drawDistance(SpriteBatch batch) {
		strcoins = String.valueOf(storecoins);
		for (int i = 0; i < strdistance.length(); i++) {
			batch.draw(numbers[strdistance.charAt(i) - 48], width * 0.5f + getWidth(numbers[0]) + i * 13,
					height / 3f, getWidth(numbers[0]) + 2, getHeight(numbers[0]) + 4);
		}
		for (int i = 0; i < strcoins.length(); i++) {
			batch.draw(numbers[strcoins.charAt(i) - 48], width * 0.5f + getWidth(numbers[0]) + i * 13,
					(height / 5f), getWidth(numbers[0]) + 2, getHeight(numbers[0]) + 4);
		}
		for (int i = 0; i < strscores.length(); i++) {
			batch.draw(numbers[strscores.charAt(i) - 48], width * 0.5f + getWidth(numbers[0]) + i * 13,
					(height / 15f), getWidth(numbers[0]) + 2, getHeight(numbers[0]) + 4);
		}

	}

	@Override
	protected void drawImages(SpriteBatch batch) {
		// Advances the button drop-in tween by the frame time.
		manager.update(Gdx.graphics.getDeltaTime());
		if (!game.play.isJumbo) {
			batch.draw(bg, 0, 0, getWidth(bg), getHeight(bg));
			batch.draw(coins, poscoin.x, poscoin.y, getWidth(coins), getHeight(coins));
			batch.draw(icostore, posico.x, posico.y, getWidth(icostore), getHeight(icostore));

			batch.draw(shop, shoprect.x, shoprect.y + particle.getY(), getWidth(shop), getHeight(shop));
			batch.draw(distance, posdistance.x, posdistance.x, getWidth(distance), getHeight(distance));
			batch.draw(line, 95, 90, getWidth(line), getHeight(line));
			batch.draw(coins, poscoin.x, poscoin.y, getWidth(coins), getHeight(coins));
			batch.draw(line, 95, 50, getWidth(line), getHeight(line));
			batch.draw(score, posscore.x, posscore.y, getWidth(score), getHeight(score));
			batch.draw(line, 95, 10, getWidth(line), getHeight(line));
			batch.draw(smallcoin, possmcoin.x, possmcoin.y, getWidth(smallcoin), getHeight(smallcoin));
			game.font.getData().setScale(0.6f);
			game.font.setColor(Color.WHITE);
			game.font.draw(batch, "" + GamePref.getCoins(), width / 10.5f, height / 1.14f);
			batch.draw(replay, replayrect.x, replayrect.y + particle.getY(), getWidth(replay), getHeight(replay));
			batch.draw(home, homerect.x, homerect.y + particle.getY(), getWidth(home), getHeight(home));
			batch.draw(fb, facebookrect.x, facebookrect.y + particle.getY(), getWidth(fb), getHeight(fb));

			drawDistance(batch);
		} else {
			// starttime accumulates frame time to pick the animation frame.
			game.play.starttime += Gdx.graphics.getDeltaTime();
			batch.draw(game.play.jumboAnimation.getKeyFrame(game.play.starttime), width / 2.5f, height / 2,
					getWidth(game.play.jumboPower[0]) + 50, getHeight(game.play.jumboPower[0]) + 50);

			if (isremoveFont) {
				game.font.getData().setScale(0.5f);
				game.font.draw(batch, "Tap To Open", width / 2.7f, height / 3f);
			} else {
				// Counts up by one per frame until randomCoin, so a bonus of 300 takes 300 frames
				// to reach its final value.
				if (moveCoins < randomCoin) {
					moveCoins++;
					strcoins = String.valueOf(moveCoins);
				}
				for (int i = 0; i < strcoins.length(); i++) {
					// Adds the camera's offset from the screen centre to the x position; with the
					// camera centred at width / 2 that term is 0.
					batch.draw(numbers[strcoins.charAt(i) - 48],
							game.width * .42f + getWidth(numbers[0]) + i * 13 + game.camera.position.x - width / 2,
							(height / 2.5f), getWidth(numbers[0]), getHeight(numbers[0]));
				}
				game.font.draw(batch, "Tap To Continue", width / 3f, height / 3f);
			}

		}
		// Runs once per screen instance: when isScreen is false and the score beats the fifth
		// stored score, the name prompt opens.
		if (!isClose) {
			if (!game.isScreen) {
				if (GamePref.getScore(4) < storescores) {
					game.subwayrun.enterName(storescores);
				}

			}
			isClose = true;
		}
	}

	@Override
	protected void disposed() {
		// Releases both packs loaded in loadAssets.
		unload("packnumbers");
		unload("packgameOver");
	}

	@Override
	protected void paused() {
	}

	@Override
	protected void resumed() {
	}

	@Override
	protected void setNewScreen() {
	}

	@Override
	public void backKey() {

	}

	@Override
	public void slide(int startX, int startY, int endX, int endY) {

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back and Backspace return to the main menu.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
			// Same reset and switch as the home button, but without the sound, the one-shot flag
			// or the interstitial.
			game.deltaTime = 0.0f;
			game.mainpage = new UI(game);
			setNew(game.mainpage);
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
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
