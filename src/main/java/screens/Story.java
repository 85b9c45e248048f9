/*
 * Plays a six-picture intro, one picture per second across the full screen, with a skip button.
 * Both the end of the sequence and a tap on skip open a new Play screen. Elapsed time is advanced
 * in drawImages and read in update, which stops the menu music before switching.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Story extends AbstractScreen {

	private AtlasRegion skip;
	private AtlasRegion[] regions = new AtlasRegion[6];
	private float starttime;

	private Animation<TextureRegion> animation;

	private Rectangle skiprect;

	public Story(Game1 game) {
		super(game);
		game.subwayrun.showAds(false);

	}

	@Override
	protected void loadAssets() {
		load("packstory");

	}

	@Override
	protected void declareAssets() {
		get("packstory");
		for (int i = 0; i < regions.length; i++)
			regions[i] = image("s" + i);

		skip = image("skip");

	}

	@Override
	protected void init() {
		game.subwayrun.showAds(false);
		// The skip hit area is the image size plus 5 pixels in width and height, and the button is
		// drawn at that same size.
		skiprect = new Rectangle(width / 1.2f, height / 12f, getWidth(skip) + 5,
				getHeight(skip) + 5);

		starttime = 0;

		// one story frame per second
		animation = new Animation<>(1f, regions);
		// NORMAL mode plays once and holds the last frame, s5, for any time past 6 seconds.
		animation.setPlayMode(Animation.PlayMode.NORMAL);

	}

	@Override
	public void slide(int screenX, int screenY, int distanceX, int distanceY) {

	}

	@Override
	protected void update() {

		touch();

		// Six frames at one second each end at 6 seconds. The return keeps the skip check from
		// building a second Play screen in the same frame.
		if (starttime >= 6) {
			
			if(SoundAssets.uiBgMusic.isPlaying())SoundAssets.uiBgMusic.stop();
			setNewScreen();
			return;
		}

		if (has(skiprect)) {
			
			if(SoundAssets.uiBgMusic.isPlaying())SoundAssets.uiBgMusic.stop();
			SoundAssets.playButton();
			game.play = new Play(game);
			setNew(game.play);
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
		// Time is accumulated here, once per rendered frame, so update sees the value from the
		// last draw.
		starttime += Gdx.graphics.getDeltaTime();
		batch.draw(animation.getKeyFrame(starttime), 0, 0, width, height);

		batch.draw(skip, skiprect.x, skiprect.y, skiprect.getWidth(),
				skiprect.getHeight());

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
		game.play = new Play(game);
		setNew(game.play);

	}

	@Override
	protected void disposed() {
		unload("packstory");
	}

	@Override
	public void backKey() {

	}

}
