package base;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.criptgames.subway.runner.SubwayRun;

import preferences.GamePref;
import screens.AbstractScreen;
import screens.GameOver;
import screens.Play;
import screens.SoundAssets;
import screens.Store;
import screens.UI;

/**
 * The game: holds the state the screens share and renders the current screen. width and height
 * are the window's size, and deltaTime adds up the seconds of play as the screens' clock.
 */
public class Game1 implements ApplicationListener {

	public static boolean isMusicOn, isSoundOn;

	public float width, height, deltaTime;
	public OrthographicCamera camera;
	public SpriteBatch batcher;
	public ShapeRenderer sr;
	public BitmapFont font;
	public AssetManager manager;
	public TextureAtlas atlas;
	public Vector3 touch;
	/** Set while the store was opened from game over, so that its return credits no coins again. */
	public boolean isScreen;
	public SubwayRun subwayrun;
	public Play play;
	public UI mainpage;
	public GameOver gameover;
	public Store store;
	private AbstractScreen screen;

	public Game1(SubwayRun subwayrun) {
		this.subwayrun = subwayrun;
	}

	@Override
	public void create() {
		GamePref.createPrefs();
		new SoundAssets();
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2f, height / 2f, 0);
		batcher = new SpriteBatch();
		sr = new ShapeRenderer();
		font = new BitmapFont();
		manager = new AssetManager();
		touch = new Vector3();
		// The store's jumbo view reads play.starttime even before any run.
		store = new Store(this);
		play = new Play(this);
		mainpage = new UI(this);
		set(mainpage);
	}

	/**
	 * Makes the screen current and creates it.
	 */
	public void set(AbstractScreen screen) {
		this.screen = screen;
		screen.create();
	}

	@Override
	public void render() {
		deltaTime += Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		sr.setProjectionMatrix(camera.combined);
		screen.render();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		SoundAssets.dispose();
		batcher.dispose();
		sr.dispose();
		font.dispose();
		manager.dispose();
	}
}
