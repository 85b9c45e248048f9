package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Main menu: Play opens the story, Store the store, and High scores and Settings their screens.
 * The menu music plays here and the ad banner is shown.
 */
public class UI extends AbstractScreen {

	private AtlasRegion bg, play, store, highscore, setting;

	protected Rectangle playRect = new Rectangle();
	protected Rectangle storeRect = new Rectangle();
	protected Rectangle highscoreRect = new Rectangle();
	protected Rectangle settingRect = new Rectangle();

	public UI(Game1 game) {
		super(game);
	}

	@Override
	protected void loadAssets() {
		load("packmenu");
	}

	@Override
	protected void declareAssets() {
		get("packmenu");
		bg = image("bg");
		play = image("play");
		store = image("store");
		highscore = image("highscore");
		setting = image("setting");
	}

	@Override
	protected void init() {
		game.subwayrun.showAds(true);
		// The store's Home reaches the menu without clearing this, and the next run's coins would
		// not be credited.
		game.isScreen = false;
		// The store's InputProcessor would otherwise still take the menu's clicks.
		Gdx.input.setInputProcessor(null);

		// One column of buttons, from Play at the top to Settings at the bottom.
		playRect.set(width / 2.67f, height / 1.6f, getWidth(play), getHeight(play));
		storeRect.set(width / 2.67f, height / 2.3f, getWidth(store), getHeight(store));
		highscoreRect.set(width / 2.67f, height / 4f, getWidth(highscore), getHeight(highscore));
		settingRect.set(width / 2.67f, height / 15f, getWidth(setting), getHeight(setting));
	}

	@Override
	public void slide(int screenX, int screenY, int distanceX, int distanceY) {

	}

	@Override
	protected void update() {
		// Music plays while the setting is on and stops once it is switched off.
		SoundAssets.playSoundUi();
		SoundAssets.stopSoundUi();

		touch();

		if (has(playRect)) {
			SoundAssets.playButton();
			setNew(new Story(game));
		}

		if (has(storeRect)) {
			SoundAssets.playButton();
			game.store.screenPrev = this;
			setNew(game.store);
		}

		if (has(highscoreRect)) {
			SoundAssets.playButton();
			setNew(new Highscore(game));
		}

		if (has(settingRect)) {
			SoundAssets.playButton();
			setNew(new Settings(game));
		}
	}

	@Override
	protected void checkTouch() {

	}

	@Override
	protected void tweenStart() {

	}

	@Override
	protected void drawImages(SpriteBatch batch) {
		batch.draw(bg, 0, 0, getWidth(bg), getHeight(bg));
		draw(play, playRect);
		draw(store, storeRect);
		draw(highscore, highscoreRect);
		draw(setting, settingRect);
	}

	@Override
	protected void drawBounds() {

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
	protected void disposed() {
		unload("packmenu");
	}

	@Override
	public void backKey() {

	}

}
