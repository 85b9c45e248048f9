/*
 * Shows the settings panel: on/off toggles for music and sound, a draggable volume bar and an OK
 * button that returns to the UI screen. declareAssets pulls regions from the packsetting atlas,
 * and init places the hit rectangles relative to the screen size and seeds the toggle flags from
 * GamePref. Each update places the volume knob from SubwayRun.VOLUME and handles taps on the
 * toggles and OK. checkTouch then maps a touch on the bar to a volume step. drawImages reads
 * GamePref directly, so the drawn button states follow the stored preferences, not the flags.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.criptgames.subway.runner.SubwayRun;

import preferences.GamePref;

public class Settings extends AbstractScreen {

	public AtlasRegion transBg, settingBg, offClick, offNor, onClick, onNor,
			settingOk, volumeBar, volumeseek;

	protected Rectangle offMusicRect = new Rectangle();
	protected Rectangle onMusicRect = new Rectangle();
	/**
	 * Touch area for the volume bar. It is 1.1 bar widths wide and three bar heights tall, and it
	 * starts at width/1.85, height/2.8, while the bar image is drawn at width/1.8, height/2.7.
	 */
	protected Rectangle barRect = new Rectangle();
	protected Rectangle okRect = new Rectangle();
	protected Rectangle offSoundRect = new Rectangle();
	protected Rectangle onSoundRect = new Rectangle();
	protected Rectangle seekRect = new Rectangle();

	protected boolean isOk, isOffMusic, isOnMusic, isOffSound, isOnSound,
			isLeft, isRight;

	/**
	 * Knob x at volume 0: the bar's left edge minus half the knob width, so the knob is centred on
	 * each step position.
	 */
	private float volume;

	float volumefactor;

	public Settings(Game1 game) {
		super(game);
	}

	@Override
	protected void loadAssets() {
		load("packsetting");
	}

	@Override
	protected void declareAssets() {
		get("packsetting");
		transBg = image("transbg");
		settingBg = image("setting");
		offClick = image("offclick");
		offNor = image("offnor");
		onClick = image("onclick");
		onNor = image("onnor");
		settingOk = image("settingok");
		volumeBar = image("volimeseekbar");
		volumeseek = image("volumeseek");
	}

	@Override
	protected void init() {
		offMusicRect.set(width / 1.6f, height / 1.75f, getWidth(offClick),
				getHeight(offClick));
		onMusicRect.set(width / 1.85f, height / 1.75f, getWidth(onClick),
				getHeight(onClick));
		offSoundRect.set(width / 1.6f, height / 2.2f, getWidth(offClick),
				getHeight(offClick));
		onSoundRect.set(width / 1.85f, height / 2.2f, getWidth(onClick),
				getHeight(onClick));
		seekRect.set(width / 1.4f, height / 2.9f, getWidth(volumeseek),
				getHeight(volumeseek));

		barRect.set(width / 1.85f, height / 2.8f, getWidth(volumeBar) * 1.1f,
				getHeight(volumeBar) * 3f);

		okRect.set(width / 1.45f, height / 1.45f, getWidth(settingOk),
				getHeight(settingOk));

		isOffSound = true;
		isOk = true;
		isOffMusic = true;
		if (GamePref.getMusicStatus()) {
			isOnMusic = true;
		} else {
			isOnMusic = false;
		}

		if (GamePref.getSoundStatus()) {
			isOnSound = true;
		} else {
			isOnSound = false;
		}

		isLeft = false;
		isRight = false;

		// the bar is split into 14 volume steps
		volumefactor = getWidth(volumeBar) / 14f;
		// Example: a 140 px bar gives 10 px steps. A 20 px knob makes volume barRect.x - 10, so at
		// VOLUME 3 update puts the knob's centre at barRect.x + 30.
		volume = barRect.x - getWidth(volumeseek) / 2f;

	}

	@Override
	public void slide(int screenX, int screenY, int distanceX, int distanceY) {

	}

	@Override
	protected void update() {

		game.subwayrun.checkVolume();

		// This is recomputed on every update, so a knob position set by checkTouch lasts only
		// until the next frame.
		seekRect.x = volume + volumefactor * SubwayRun.VOLUME;

		touch();

		// Off acts only while music is on, and on acts only while it is off, so each setMusic call
		// pairs with one flip of isOnMusic.
		if (has(offMusicRect) && isOnMusic) {
			SoundAssets.playButton();
			GamePref.setMusic();
			isOnMusic = false;
		}

		if (has(onMusicRect) && !isOnMusic) {
			SoundAssets.playButton();
			GamePref.setMusic();
			isOnMusic = true;

		}

		if (has(offSoundRect) && isOnSound) {
			SoundAssets.playButton();
			GamePref.setSound();
			isOnSound = false;

		}

		if (has(onSoundRect) && !isOnSound) {
			SoundAssets.playButton();
			GamePref.setSound();
			isOnSound = true;
		}

		if (has(okRect)) {
			SoundAssets.playButton();
			// isOk lets the switch to the UI screen happen once for this instance; only init sets
			// it back to true.
			if (isOk) {
				isOk = false;
				game.deltaTime = 0;
				game.mainpage = new UI(game);
				setNew(game.mainpage);

			}
		}

		checkTouch();

	}

	@Override
	protected void checkTouch() {
		if (Gdx.input.isTouched()) {

			// Converts the screen-pixel touch to camera coordinates, the space the rectangles were
			// set in.
			game.camera.unproject(game.touch.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (barRect.contains(game.touch.x, game.touch.y)) {

				seekRect.x = game.touch.x;

				// The step is the pixels from the bar's left edge divided by the step width,
				// truncated. With 10 px steps, a touch 35 px in gives 3. The right edge of the
				// 1.1-wide hit area gives 15.4, which becomes 15.
				game.subwayrun
						.setVolume((int) ((seekRect.x - barRect.x) / volumefactor));
			}
		}
	}

	@Override
	protected void tweenStart() {

	}

	@Override
	protected void drawImages(SpriteBatch batch) {

		batch.draw(settingBg, 0, 0, getWidth(settingBg), getHeight(settingBg));

		// With music on, the off button is drawn normal and the on button in its clicked image;
		// the reverse applies when music is off.
		if (GamePref.getMusicStatus()) {
			batch.draw(offNor, offMusicRect.x, offMusicRect.y,
					getWidth(offNor), getHeight(offNor));
		} else {

			batch.draw(offClick, offMusicRect.x, offMusicRect.y,
					getWidth(offClick), getHeight(offClick));
		}

		if (GamePref.getMusicStatus()) {
			batch.draw(onClick, onMusicRect.x, onMusicRect.y, getWidth(onClick),
					getHeight(onClick));
		} else {
			batch.draw(onNor, onMusicRect.x, onMusicRect.y, getWidth(onNor),
					getHeight(onNor));
		}

		if (GamePref.getSoundStatus()) {
			batch.draw(offNor, offSoundRect.x, offSoundRect.y,
					getWidth(offNor), getHeight(offNor));
		} else {

			batch.draw(offClick, offSoundRect.x, offSoundRect.y,
					getWidth(offClick), getHeight(offClick));
		}

		if (GamePref.getSoundStatus()) {
			batch.draw(onClick, onSoundRect.x, onSoundRect.y,
					getWidth(onClick), getHeight(onClick));
		} else {
			batch.draw(onNor, onSoundRect.x, onSoundRect.y, getWidth(onNor),
					getHeight(onNor));
		}

		batch.draw(volumeBar, width / 1.8f, height / 2.7f,
				getWidth(volumeBar), getHeight(volumeBar));
		batch.draw(volumeseek, seekRect.x, seekRect.y, getWidth(volumeseek),
				getHeight(volumeseek));
		batch.draw(settingOk, okRect.x, okRect.y, getWidth(settingOk),
				getHeight(settingOk));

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
		// Releases the atlas loaded in loadAssets.
		unload("packsetting");

	}

	@Override
	public void backKey() {

	}

}
