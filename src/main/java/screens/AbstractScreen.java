/*
 * Base for every game screen: it fixes the lifecycle order and offers helpers for loading atlases,
 * drawing regions, hit-testing touches and scaling sizes. create runs loadAssets, declareAssets,
 * init, then tweenStart, so init can already size things from looked-up regions. Each render draws
 * through the shared batch, then a line-shape pass for drawBounds, then calls update, so a screen
 * switch made in update happens after that frame is drawn.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import preferences.GamePref;

public abstract class AbstractScreen {
	protected int type;
	protected float width;
	protected float height;
	protected float time;
	public AbstractScreen screenPrev;
	protected int option;
	protected Game1 game;
	private float imageHeight;
	private float imageWidth;

	public AbstractScreen(Game1 game) {
		this.game = game;
		this.width = game.width;
		this.height = game.height;

	}

	protected abstract void loadAssets();

	protected abstract void declareAssets();

	protected abstract void tweenStart();

	protected abstract void checkTouch();

	protected abstract void init();

	protected void touch() {

	}

	protected abstract void drawImages(SpriteBatch batch);

	protected abstract void drawBounds();

	protected abstract void setNewScreen();

	public abstract void backKey();

	public abstract void slide(int startX, int startY, int endX, int endY);

	protected abstract void update();

	protected abstract void resumed();

	protected abstract void paused();

	protected abstract void disposed();

	public void create() {
		this.loadAssets();
		this.declareAssets();
		this.init();
		this.tweenStart();
	}

	/**
	 * Disposes this screen first, which unloads its packs, before handing the game the new screen.
	 */
	protected void setNew(AbstractScreen screen) {
		this.dispose();
		game.set(screen);

	}


	public void render() {
		// Sound and music flags are re-read from preferences every frame, so a change made on
		// another screen takes effect at once.
		Game1.isMusicOn = GamePref.getMusicStatus();
		Game1.isSoundOn = GamePref.getSoundStatus();
		game.batcher.begin();
		drawImages(game.batcher);
		game.batcher.end();
		game.sr.begin(ShapeRenderer.ShapeType.Line);
		drawBounds();
		game.sr.end();
		update();
	}

	public void pause() {
		this.paused();
		// Clearing the shared manager drops every loaded atlas, which is why resume reloads and
		// re-declares assets before calling resumed.
		game.manager.clear();
	}

	public void resume() {
		this.loadAssets();
		this.declareAssets();
		this.resumed();
	}

	public void dispose() {
		this.disposed();
	}

	/**
	 * finishLoading blocks until the atlas is ready, so get may be called straight after.
	 */
	protected void load(String pack) {
		game.manager.load("assets/texture/" + pack, TextureAtlas.class);
		game.manager.finishLoading();
	}

	/**
	 * Stores the atlas in the shared game.atlas, which image reads, so get must come before the
	 * image calls for that pack.
	 */
	protected void get(String pack) {
		game.atlas = game.manager.get("assets/texture/" + pack, TextureAtlas.class);
	}

	protected TextureAtlas.AtlasRegion image(String region) {
		return game.atlas.findRegion(region);
	}

	protected void draw(TextureAtlas.AtlasRegion region, Rectangle rect) {
		game.batcher.draw(region, rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * True only on the frame a touch begins; the touch point is unprojected through the camera
	 * into world coordinates in the shared game.touch vector before the rectangle test.
	 */
	protected boolean has(Rectangle rect) {
		if (Gdx.input.justTouched()) {
			game.touch.set(Gdx.input.getX(),Gdx.input.getY(), 0);

			game.camera.unproject(game.touch);
			if (rect.contains(game.touch.x, game.touch.y)) {
				return true;
			}
		}
		return false;
	}

	protected void bounds(Rectangle rect) {
		game.sr.rect(rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * Skips packs not currently loaded, such as after pause has cleared the manager.
	 */
	protected void unload(String pack) {
		if (game.manager.isLoaded("assets/texture/" + pack)) {
			game.manager.unload("assets/texture/" + pack);
		}
	}

	public float getHeight(TextureAtlas.AtlasRegion region) {
		imageHeight = region.getRegionHeight() * game.height / 480;
		return imageHeight;
	}

	/**
	 * Scales source pixels from an 800 by 480 layout; a 100-pixel-wide region on a 1600-wide game
	 * gives 200, and getHeight does the same against 480.
	 */
	public float getWidth(TextureAtlas.AtlasRegion region) {
		imageWidth = region.getRegionWidth() * game.width / 800;
		return imageWidth;
	}
}
