/*
 * Shows the saved top five names and scores over a background image and can be left only through
 * Back or Backspace to the main menu. It loads one atlas pack, takes key input in init and redraws
 * the table every frame with no per-frame update.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import preferences.GamePref;

public class Highscore extends AbstractScreen implements InputProcessor {
	    
	private TextureAtlas.AtlasRegion highscoreBg;
	public Highscore(Game1 game) {
		super(game);
	}
	
	@Override
	protected void loadAssets() {
		load("packscore");
	}

	@Override
	protected void declareAssets() {
		get("packscore");
		highscoreBg = image("highscorebg");
	}

	@Override
	protected void tweenStart() {
		
	}

	@Override
	protected void checkTouch() {
	}

	@Override
	protected void init() {
		// keyUp receives events only once this screen is the input processor.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	protected void drawBounds() {
	}
	
	/**
	 * Rows step down by height / 10 from index 0 at the top; with height 480 the first score sits
	 * at about 342.9 and the next at 294.9, each name about 10 units above its score.
	 */
	@Override
	protected void drawImages(SpriteBatch batch) {
		// Preferences are read every frame, so a name entered elsewhere shows without rebuilding
		// the screen.
		batch.draw(highscoreBg, 0, 0, getWidth(highscoreBg), getHeight(highscoreBg));
		for (int index = 0; index < 5; index++) {
			//To print the score 
			game.font.draw(batch, "" + GamePref.getScore(index), game.width * 0.6f , height / 1.4f - index * (height / 10));
			//To print the stored name
			game.font.draw(batch, GamePref.getName(index),game.width * 0.2f , height / 1.36f - index * (height / 10));
		}
	}

	@Override
	protected void disposed() {
		// Unloads the single pack; setNew calls this when leaving through keyUp.
		unload("packscore");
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
	protected void update() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back or Backspace returns to the main menu with the frame time reset.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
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
