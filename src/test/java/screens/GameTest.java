/*
 * Builds a headless game for the screen tests and drives it one frame at a time. Before each test,
 * startGame installs libGDX stubs and creates a fresh Game1. The frames, click and key helpers
 * then move the game through Game1.render and the input processor that the current screen has set.
 * The headless application and the input object are static, so every test and subclass shares
 * them. To keep tests apart, each start clears the saved preferences, reseeds MathUtils.random,
 * zeroes the ad counter and drops the old processor. Helpers such as startRun, running and
 * gameOver click at fixed screen points in a fixed order, so they depend on where each screen lays
 * out its buttons.
 */
package screens;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.criptgames.subway.runner.SubwayRun;

import base.Game1;
import list.Hero;
import list.Hurdles;
import list.Powers;

/**
 * Runs the real Game1 and SubwayRun on the headless backend with a mocked GL, 800x480 frames of
 * 1/60 s, mocked audio and an input that reports clicks at screen points (y up, as drawn).
 */
public abstract class GameTest {

	/**
	 * Created only by the first test and reused afterwards; the headless backend sets Gdx.app,
	 * which all preferences calls go through.
	 */
	static HeadlessApplication app;
	/**
	 * Shared by all tests. startGame clears its processor so that a screen from the previous test
	 * cannot take input.
	 */
	static final TestInput input = new TestInput();
	protected Game1 game;

	/**
	 * The screens read the touch state that click sets here through Gdx.input. The stored
	 * processor lets click and key forward events to whatever a screen registered.
	 */
	static class TestInput extends MockInput {
		boolean just, touched;
		int x, y;
		InputProcessor processor;

		public boolean justTouched() { return just; }
		public boolean isTouched() { return touched; }
		public int getX() { return x; }
		public int getY() { return y; }
		public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
		public InputProcessor getInputProcessor() { return processor; }
	}

	@Before
	public void startGame() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// Points saved preferences at a directory used only by the tests.
			config.preferencesDirectory = ".prefs-test/";
			// The application loop runs an empty listener. Game1 is never driven by that loop; it
			// is rendered by hand through frames and click.
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		// Shader and program creation return handle 1, and the compile and link status queries
		// write 1, so SpriteBatch and ShapeRenderer can build their shaders. Every other status
		// query writes 0, and every other call gets Mockito's default of zero, false or null.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(inv -> {
			String name = inv.getMethod().getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
				return 1;
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				((IntBuffer) inv.getArgument(2)).put(0, (int) inv.getArgument(1) == GL20.GL_COMPILE_STATUS
						|| (int) inv.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0);
			return RETURNS_DEFAULTS.answer(inv);
		}));
		// Game1.create reads 800x480 from here. Each render adds 1/60 s to game.deltaTime, so 60
		// frames make one second of play.
		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		// Every Audio factory call returns a fresh mock of its return type, so the sounds and
		// music that SoundAssets holds can be stubbed and verified.
		Gdx.audio = mock(Audio.class, inv -> mock(inv.getMethod().getReturnType()));
		Gdx.input = input;
		input.processor = null;
		// A fixed seed makes random placements and rewards repeat the same way in every run of the
		// tests.
		MathUtils.random.setSeed(7);
		SubwayRun.adCounter = 0;
		// Wipes the previous test's saved state before Game1.create reads the preferences back.
		Gdx.app.getPreferences("SUBWAY_RUNNER").clear();
		// The spy keeps the real SubwayRun behaviour while letting tests verify calls such as
		// showAds, enterName and showOrLoadInterstital.
		game = new Game1(spy(new SubwayRun()));
		game.create();
	}

	/** Play on the menu, then Skip: the run's screen, not yet started. */
	protected Play startRun() {
		frames(1);
		// The first click lands on the menu's Play button and the second on the story's Skip; each
		// click renders one frame.
		click(390, 335);
		click(710, 60);
		return game.play;
	}

	/** A started run, its intro slide gone and the runner moving. */
	protected Play running() {
		Play play = startRun();
		// This click starts the run. During the first second, j04 finds distance still at 0, and
		// after five seconds it is counting.
		click(400, 200);
		seconds(5);
		return play;
	}

	/** Puts a short hurdle just ahead of the runner and runs into it, up to game over. */
	protected GameOver gameOver(Play play) {
		Hero hero = get(play, "player");
		List<Hurdles> hurdles = get(play, "hurdle");
		// Places a short hurdle 60 pixels ahead at ground height 30. The 120 frames (two seconds)
		// leave time for the hit and the switch to game over.
		hurdles.add(new Hurdles(new Vector2(hero.boypos.x + 60, 30), Hurdles.shortHurdle, 60));
		frames(120);
		return game.gameover;
	}

	/** Puts a power of the kind just ahead of the runner and runs into it. */
	protected void pickUp(Play play, int kind) {
		Hero hero = get(play, "player");
		List<Powers> powers = get(play, "powers");
		// Places a 50x50 power 40 pixels ahead and 40 up, which the runner reaches within the 5
		// frames that follow.
		powers.add(new Powers(new Vector2(hero.boypos.x + 40, 40), kind, 50, 50));
		frames(5);
	}

	@After
	public void closeDialogs() throws Exception {
		// Runs on the Swing thread and disposes every window, so a name dialog left open cannot be
		// found by the next test's answerName.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	protected void seconds(float seconds) {
		// Rounds to whole frames: 2.5 s becomes 150 frames and 0.4 s becomes 24.
		frames(Math.round(seconds * 60));
	}

	/** A click at a screen point, y up; press and release reach whichever processor is set then. */
	protected void click(float x, float y) {
		input.x = (int) x;
		// Converts to the backend's y-down coordinates for a 480-high screen; for example, y 335
		// is reported as 145.
		input.y = (int) (480 - y);
		// justTouched and isTouched stay true for exactly one render and are false again before
		// touchUp is sent.
		input.just = input.touched = true;
		if (input.processor != null)
			input.processor.touchDown(input.x, input.y, 0, 0);
		game.render();
		input.just = input.touched = false;
		if (input.processor != null)
			input.processor.touchUp(input.x, input.y, 0, 0);
	}

	/** Types the name into the name dialog once it shows, and presses its first button, OK. */
	protected void answerName(String name) throws Exception {
		// Polls up to 100 times at 100 ms intervals (ten seconds), because enterName opens the
		// dialog on a thread of its own. If no dialog shows, dialog() returns null and find fails.
		for (int i = 0; i < 100 && dialog() == null; i++)
			Thread.sleep(100);
		// The dialog's components belong to the Swing thread. Once OK is clicked, showInputDialog
		// returns the typed name to enterName's thread.
		SwingUtilities.invokeAndWait(() -> {
			find(dialog(), JTextField.class).setText(name);
			find(dialog(), JButton.class).doClick();
		});
	}

	/**
	 * Returns the first showing JDialog in Window.getWindows order, or null when none is showing.
	 */
	private static JDialog dialog() {
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing())
				return (JDialog) window;
		return null;
	}

	/**
	 * Searches the component tree depth first and returns the first match, or null.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				return type.cast(component);
			T found = component instanceof Container ? find((Container) component, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	protected void key(int keycode) {
		// Sends key-up only. It throws NullPointerException when the current screen has set no
		// processor.
		input.processor.keyUp(keycode);
	}

	protected AbstractScreen screen() {
		// Game1 keeps its current screen in a private field, so it is read by reflection.
		return get(game, "screen");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object object, String name) {
		try {
			// The cast is unchecked, so a wrong expected type fails at the caller's assignment,
			// not here.
			return (T) field(object.getClass(), name).get(object);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(Object object, String name, Object value) {
		try {
			field(object.getClass(), name).set(object, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Walks from the object's class up through its superclasses, so fields declared in
	 * AbstractScreen or another parent are found. The most derived declaration wins, and
	 * AssertionError is thrown when no class declares the field.
	 */
	private static Field field(Class<?> type, String name) {
		for (; type != null; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
			}
		throw new AssertionError("no field " + name);
	}
}
