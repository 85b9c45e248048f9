/*
 * Exercises each main job of the game from end to end, starting from the fresh game that GameTest
 * builds. Each test moves that game by clicks, flings, the back key and counted frames. It then
 * checks the saved preferences, the current screen, private fields read by reflection, and calls
 * on the mocked sounds and the spied SubwayRun. Click points are screen positions of buttons, so
 * moving a button in a screen's layout breaks the tests that press it. Time is counted in frames
 * of 1/60 s. One test instead advances game.deltaTime directly to skip twenty seconds of play.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.List;

import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.criptgames.subway.runner.SubwayRun;

import base.Game1;
import list.Coins;
import list.Hero;
import list.Powers;
import preferences.GamePref;

/**
 * One short test a job of JOBS.md, each through the game as SubwayRun and Game1 join it.
 */
public class JobsTest extends GameTest {

	/**
	 * These are the values read right after create with cleared preferences: 0 coins, a magnet
	 * price of 500 and a magnet time of 15, Username in the first score slot, and music and sound
	 * both on.
	 */
	@Test
	public void j01StartOpensTheMenuWithDefaultSavedStateMusicAndBanner() {
		frames(1);
		assertSame(game.mainpage, screen());
		assertEquals(0, GamePref.getCoins());
		assertEquals(500, GamePref.getMagnetUpdate());
		assertEquals(15, GamePref.getMagnetTime());
		assertEquals("Username", GamePref.getName(0));
		assertTrue(GamePref.getMusicStatus() && GamePref.getSoundStatus());
		verify(SoundAssets.uiBgMusic, atLeastOnce()).play();
		verify(game.subwayrun).showAds(true);
	}

	@Test
	public void j02MenuOpensEachScreen() {
		frames(1);
		// The menu buttons start at x 800/2.67, about 300, with bottoms at y 480/1.6 = 300 for
		// Play, about 209 for Store, 120 for High scores and 32 for Settings. So x 390 with y 335,
		// 243, 155 and 67 lands on each of them in turn.
		click(390, 155);
		assertTrue(screen() instanceof Highscore);
		key(67);
		click(390, 67);
		assertTrue(screen() instanceof Settings);
		// 600,355 is the settings screen's way back to the menu, which j13 uses too.
		click(600, 355);
		click(390, 243);
		assertSame(game.store, screen());
		key(67);
		assertTrue(screen() instanceof UI);
		click(390, 335);
		assertTrue(screen() instanceof Story);
	}

	@Test
	public void j03StoryShowsAFrameASecondThenStartsARun() {
		// With the menu music reported as playing, starting the run is expected to stop it, which
		// the last line verifies.
		when(SoundAssets.uiBgMusic.isPlaying()).thenReturn(true);
		frames(1);
		click(390, 335);
		Story story = (Story) screen();
		seconds(2.5f);
		Animation<?> animation = get(story, "animation");
		// After 2.5 s the animation shows frame index 2. The switch to Play falls between 5.9 s
		// and 6.1 s of story time.
		assertEquals(2, animation.getKeyFrameIndex(get(story, "starttime")));
		seconds(3.4f);
		assertSame(story, screen());
		seconds(0.2f);
		assertSame(game.play, screen());
		verify(SoundAssets.uiBgMusic).stop();
	}

	@Test
	public void j03SkipStartsTheRunAtOnce() {
		frames(1);
		click(390, 335);
		click(710, 60);
		assertSame(game.play, screen());
	}

	@Test
	public void j04RunScrollsTheIntroAwayThenCountsAndSpeedsUpWithItsRunningLoop() {
		// Only setMusic is called here, and j15 shows that after it getMusicStatus reads back
		// false.
		GamePref.setMusic();
		Play play = startRun();
		click(400, 200);
		// The loop is stubbed as playing after the run starts. The never-stop check then shows the
		// running loop is left alone while the speed rises.
		when(SoundAssets.running.isPlaying()).thenReturn(true);
		seconds(1);
		assertEquals(0, play.distance);
		seconds(4);
		assertTrue(play.distance > 0 && play.scoreCounts > 0);
		assertEquals(1, (int) get(play, "boyspeed"));
		// Adds 20 s to the clock without rendering 1200 frames; one frame is then enough for
		// boyspeed to step from 1 to 2.
		game.deltaTime += 20;
		frames(1);
		assertEquals(2, (int) get(play, "boyspeed"));
		verify(SoundAssets.running, never()).stop();
	}

	@Test
	public void j05SwipesJumpAndSlide() {
		Play play = running();
		Hero hero = get(play, "player");
		// A negative y velocity (an upward swipe) jumps, and a positive one slides. The runner
		// rises above 100 within 0.4 s and is back at 30 or below by 1.6 s, and the slide lasts
		// between 0.9 s and 1.1 s.
		play.fling(0, -1000, 0);
		seconds(0.4f);
		assertTrue(hero.boypos.y > 100);
		seconds(1.2f);
		assertTrue(hero.boypos.y <= 30);
		play.fling(0, 1000, 0);
		seconds(0.9f);
		assertTrue(get(play, "isSlideBoy"));
		seconds(0.2f);
		assertFalse(get(play, "isSlideBoy"));
		// A slide swipe made 10 frames into a jump still ends in a slide within 0.6 s.
		play.fling(0, -1000, 0);
		frames(10);
		play.fling(0, 1000, 0);
		seconds(0.6f);
		assertTrue(get(play, "isSlideBoy"));
	}

	@Test
	public void j06CoinsCountOneOrTwoWithColourCoins() {
		Play play = running();
		Hero hero = get(play, "player");
		List<Coins> coins = get(play, "coins");
		coins.clear();
		// Places the coin 40 ahead at height 60, where the runner meets it. After the colour-coin
		// power, the same coin counts 2, so the total goes from 1 to 3.
		coins.add(new Coins(new Vector2(hero.boypos.x + 40, 60), 30, 30));
		frames(5);
		assertEquals(1, play.coinsCount);
		pickUp(play, Powers.COLORCOIN);
		coins.add(new Coins(new Vector2(hero.boypos.x + 40, 60), 30, 30));
		frames(5);
		assertEquals(3, play.coinsCount);
	}

	@Test
	public void j07AHurdleShrinksTheRunnerAndEndsTheRun() {
		Play play = running();
		// Renders up to 20 s of frames and stops as soon as the screen changes, so the run meets a
		// hurdle the game placed itself. A scaleBoy of 0 or less shows the shrink finished.
		for (int i = 0; i < 60 * 20 && screen() == play; i++)
			frames(1);
		assertSame(game.gameover, screen());
		assertTrue((float) get(play, "scaleBoy") <= 0);
		verify(SoundAssets.dead).play();
	}

	@Test
	public void j08APowerAppearsEveryThirteenSecondsAndFastLastsItsDuration() {
		Play play = startRun();
		click(400, 200);
		List<Powers> powers = get(play, "powers");
		// No power exists at 11.5 s and exactly one exists at 12.5 s. After the fast power is
		// taken, one frame moves the runner 25 pixels, and the power is still on 13 s later but
		// off by 14.5 s.
		seconds(11.5f);
		assertTrue(powers.isEmpty());
		seconds(1);
		assertEquals(1, powers.size());
		Hero hero = get(play, "player");
		powers.clear();
		pickUp(play, Powers.FAST_BOY);
		float x = hero.boypos.x;
		frames(1);
		assertEquals(25, hero.boypos.x - x, 0.01f);
		seconds(13);
		assertTrue(get(play, "isfast"));
		seconds(1.5f);
		assertFalse(get(play, "isfast"));
	}

	@Test
	public void j09PauseMenuResumesReplaysAndGoesHome() {
		Play play = running();
		Hero hero = get(play, "player");
		// 410,450 pauses the run, and ten frames with no movement show it is frozen. In the pause
		// menu, 390,190 resumes and 480,390 replays with a new Play. The back key pauses again,
		// and game.pause with resume leaves the replay paused. Finally, 260,390 goes home.
		click(410, 450);
		float x = hero.boypos.x;
		frames(10);
		assertEquals(x, hero.boypos.x, 0);
		click(390, 190);
		assertFalse(get(play, "ispause"));
		key(67);
		assertTrue(get(play, "ispause"));
		click(480, 390);
		Play replay = game.play;
		assertNotSame(play, replay);
		assertSame(replay, screen());
		click(400, 200);
		game.pause();
		game.resume();
		assertTrue(get(replay, "ispause"));
		click(260, 390);
		assertTrue(screen() instanceof UI);
	}

	@Test
	public void j10GameOverCreditsTheRunOnceAndStoresTheNamedScore() throws Exception {
		// Starting from 100 saved coins, the credit shows as 100 plus the 7 set before game over.
		GamePref.setCoin(100);
		Play play = running();
		play.coinsCount = 7;
		GameOver over = gameOver(play);
		assertSame(over, screen());
		assertEquals(play.distance, over.storeDistance);
		assertEquals(play.coinsCount, over.storecoins);
		assertEquals((int) play.scoreCounts, over.storescores);
		assertEquals(100 + play.coinsCount, GamePref.getCoins());
		answerName("Ann");
		// The name is stored through Gdx.app.postRunnable, outside this thread, so the loop waits
		// up to five seconds for it to appear.
		for (int i = 0; i < 50 && !GamePref.getName(0).equals("Ann"); i++)
			Thread.sleep(100);
		assertEquals(over.storescores, GamePref.getScore(0));
		assertEquals("Ann", GamePref.getName(0));
		key(67);
		assertTrue(screen() instanceof UI);
	}

	@Test
	public void j11ShopFromGameOverReturnsToItWithoutCreditingAgain() {
		Play play = running();
		play.coinsCount = 5;
		GameOver over = gameOver(play);
		// On game over, 480,237 opens the store. Going back returns to the same GameOver with the
		// 5 coins credited once and only one name prompt.
		click(480, 237);
		assertSame(game.store, screen());
		key(67);
		frames(2);
		assertSame(over, screen());
		assertEquals(5, over.storecoins);
		assertEquals(5, GamePref.getCoins());
		verify(game.subwayrun, times(1)).enterName(anyInt());
	}

	@Test
	public void j12HighScoresListFiveBestFirst() {
		GamePref.setScore(100, "Cy");
		GamePref.setScore(300, "Al");
		GamePref.setScore(200, "Bo");
		frames(1);
		click(390, 155);
		// The font is swapped for a mock after the screen opens, so the next frame's draw calls
		// can be checked in order. The two unused slots still show the default 0 and Username.
		game.font = mock(BitmapFont.class);
		frames(1);
		InOrder order = inOrder(game.font);
		for (String text : new String[] { "300", "Al", "200", "Bo", "100", "Cy", "0", "Username", "0", "Username" })
			order.verify(game.font).draw(any(Batch.class), eq(text), anyFloat(), anyFloat());
		key(67);
		assertTrue(screen() instanceof UI);
		// Leaving the high scores screen unloads its texture pack.
		assertFalse(game.manager.isLoaded("assets/texture/packscore"));
	}

	@Test
	public void j13SettingsSaveMusicAndSoundAndSnapTheVolumeKnob() {
		frames(1);
		click(390, 67);
		Settings settings = (Settings) screen();
		// On row y 294, x 530 turns music off and 462 turns it back on; row 238 is sound. A click
		// at 577 on row 186 sets 0.5. That reads back as step round(0.5 * 14) = 7, which places
		// the knob at 800/1.85 - 10 + 20 * 7, about 562.4.
		click(530, 294);
		assertFalse(GamePref.getMusicStatus());
		click(462, 294);
		assertTrue(GamePref.getMusicStatus());
		click(530, 238);
		assertFalse(GamePref.getSoundStatus());
		click(577, 186);
		verify(SoundAssets.uiBgMusic).setVolume(0.5f);
		when(SoundAssets.uiBgMusic.getVolume()).thenReturn(0.5f);
		frames(1);
		assertEquals(7, SubwayRun.VOLUME);
		assertEquals(800 / 1.85f - 10 + 20 * 7, settings.seekRect.x, 0.01f);
		click(600, 355);
		assertTrue(screen() instanceof UI);
	}

	@Test
	public void j14StoreUpgradeTakesThePriceRaisesItAndLengthensOnlyItsPower() {
		GamePref.setCoin(600);
		frames(1);
		click(390, 243);
		// 560,59 buys the magnet upgrade at 500, leaving 100 of 600 coins. The price rises to 1500
		// and the magnet time from 15 to 17, while the other powers stay at 15. 50,440 is the
		// store's Home.
		click(560, 59);
		assertEquals(100, GamePref.getCoins());
		assertEquals(1500, GamePref.getMagnetUpdate());
		assertEquals(17, GamePref.getMagnetTime());
		assertEquals(15, GamePref.gettornadoTime());
		assertEquals(15, GamePref.getfastTime());
		click(50, 440);
		assertTrue(screen() instanceof UI);
	}

	@Test
	public void j15SavedStateSurvivesARestart() {
		GamePref.setCoin(1234);
		GamePref.setMusic();
		GamePref.setScore(50, "Zed");
		GamePref.setTornadoTime(19);
		((ObjectMap<?, ?>) get(Gdx.app, "preferences")).clear();
		game = new Game1(new SubwayRun());
		game.create();
		assertEquals(1234, GamePref.getCoins());
		assertFalse(GamePref.getMusicStatus());
		assertEquals("Zed", GamePref.getName(0));
		assertEquals(19, GamePref.gettornadoTime());
	}
}
