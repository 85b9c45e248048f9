/*
 * Checks the detailed rules the jobs rest on: the ordering of the high-score list, store prices
 * and limits, and coin crediting around the store and game over. It also covers the interstitial
 * count, the effects of hurdles and powers, the volume cap and the background's ground stage. Like
 * JobsTest, it drives a fresh game through GameTest. It also captures System.out with printed() to
 * read the messages that SubwayRun.showToast prints on a desktop.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import list.Background;
import list.Coins;
import list.Hero;
import list.Hurdles;
import list.Powers;
import preferences.GamePref;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
public class RulesTest extends GameTest {

	@Test
	public void setScoreInsertsBelowTiesAndDropsTheLowest() {
		for (int score : new int[] { 10, 20, 30, 40, 50 })
			GamePref.setScore(score, "n" + score);
		// Traced from the list 50,40,30,20,10: inserting 35 gives 50,40,35,30,20. The tied 40 then
		// goes below the earlier 40, pushing out 20. Finally 5 is below all five, so nothing
		// changes.
		GamePref.setScore(35, "new");
		GamePref.setScore(40, "tie");
		GamePref.setScore(5, "low");
		String[] names = { "n50", "n40", "tie", "new", "n30" };
		int[] scores = { 50, 40, 40, 35, 30 };
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], GamePref.getName(i));
			assertEquals(scores[i], GamePref.getScore(i));
		}
	}

	@Test
	public void storePricesStepByTierStopAtTheLastAndRefuseTooFewCoins() {
		GamePref.setCoin(100);
		Store store = openStore();
		// At 100 coins, the 500-coin upgrade at y 184 is refused with a printed message, and its
		// price stays at 500.
		assertTrue(printed(() -> click(560, 184)).contains("Not Enough Coins"));
		assertEquals(500, GamePref.getcCoinUpdates());
		GamePref.setCoin(100000);
		// Seven clicks buy six upgrades at 500, 1500 and so on up to 5500, 18000 coins in all; the
		// seventh click changes nothing. Magnet time rises by 2 each time, from 15 to 27.
		for (int i = 0; i < 7; i++)
			click(560, 59);
		assertEquals(6500, GamePref.getMagnetUpdate());
		assertEquals(15 + 6 * 2, GamePref.getMagnetTime());
		assertEquals(100000 - (500 + 1500 + 2500 + 3500 + 4500 + 5500), GamePref.getCoins());
		// An upward fling scrolls the list so that, after 200 frames, flingpos.y rests between 930
		// and 945. The double-coin row is then on screen at flingpos.y - 720 + 35, and the
		// downward fling brings the list back to 480.
		store.fling(0, -1500, 0);
		frames(200);
		Vector2 list = get(store, "flingpos");
		assertTrue(list.y > 930 && list.y < 945);
		click(560, list.y - 720 + 35);
		assertEquals(2500, GamePref.getDoublecUpdate());
		assertEquals(7, GamePref.getdCoinTime());
		store.fling(0, 1500, 0);
		frames(200);
		assertEquals(480, list.y, 0);
		// 736,130 answers with Coming Soon.
		assertTrue(printed(() -> click(736, 130)).contains("Coming Soon"));
	}

	@Test
	public void jumboCoinCostsAThousandAndShowsItsRewardUntilTheNextTouchThatBuysNothing() {
		GamePref.setCoin(999);
		Store store = openStore();
		// 999 coins is one short of the jumbo price. At 1500, buying it leaves 500 plus a reward
		// between 100 and 1000. The next touch only closes the reward view, so the magnet price
		// stays at 500.
		assertTrue(printed(() -> click(560, 305)).contains("Not Enough Coins"));
		GamePref.setCoin(1500);
		click(560, 305);
		assertTrue(get(store, "isJumbo"));
		int reward = GamePref.getCoins() - 500;
		assertTrue(reward >= 100 && reward <= 1000);
		click(560, 59);
		assertFalse(get(store, "isJumbo"));
		assertEquals(500, GamePref.getMagnetUpdate());
	}

	@Test
	public void gameOverFromTheStoreCreditsNothingAndAsksNoName() {
		Play play = running();
		play.coinsCount = 5;
		// Setting isScreen by hand stands for a game over reached after the store, which credits
		// no coins and asks for no name.
		game.isScreen = true;
		gameOver(play);
		assertEquals(0, GamePref.getCoins());
		verify(game.subwayrun, never()).enterName(anyInt());
	}

	@Test
	public void theMenuReachedByTheStoresHomeTakesItsClicksAndCreditsTheNextRun() {
		// From game over, the store and then its Home at 50,440 lead to the menu. There, 560,59
		// hits no store row, so the magnet price stays at 500, and the next run adds its 3 coins
		// to the 5000.
		gameOver(running());
		click(480, 237);
		click(50, 440);
		GamePref.setCoin(5000);
		click(560, 59);
		assertEquals(500, GamePref.getMagnetUpdate());
		Play play = startRun();
		click(400, 200);
		seconds(5);
		play.coinsCount = 3;
		gameOver(play);
		assertEquals(5003, GamePref.getCoins());
	}

	@Test
	public void jumboPowerAddsItsRewardAtGameOverOpenedByTapsThatPressNoHiddenButton() {
		Play play = running();
		// The jumbo power adds 200 to 1000 coins on top of the run's coins at game over.
		// Afterwards, 480,237 shows the reward view instead of opening the store, and 480,172
		// closes it instead of replaying.
		pickUp(play, Powers.JUMBO_COIN);
		GameOver over = gameOver(play);
		int reward = over.storecoins - play.coinsCount;
		assertTrue(reward >= 200 && reward <= 1000);
		assertEquals(over.storecoins, GamePref.getCoins());
		click(480, 237);
		frames(10);
		assertTrue(play.isJumbo && over.moveCoins > 0);
		click(480, 172);
		assertFalse(play.isJumbo);
		assertSame(over, screen());
	}

	@Test
	public void everyThirdReplayShowsAnInterstitial() {
		Play play = running();
		// adCounter starts at zero, so only the third replay shows the interstitial. Each replay
		// is a new Play that is started and run for 5 s before the next game over.
		for (int replay = 1; replay <= 3; replay++) {
			gameOver(play);
			clearInvocations(game.subwayrun);
			click(480, 172);
			verify(game.subwayrun, times(replay == 3 ? 1 : 0)).showOrLoadInterstital();
			assertNotSame(play, game.play);
			play = game.play;
			click(400, 200);
			seconds(5);
		}
	}

	@Test
	public void aSlidePassesUnderALongHurdleThatStopsARunningRunner() {
		Play play = running();
		Hero hero = get(play, "player");
		List<Hurdles> hurdles = get(play, "hurdle");
		// A long hurdle 100 ahead is passed by sliding, and the run is still going after 50
		// frames. A second one, met without sliding, ends the run.
		hurdles.add(new Hurdles(new Vector2(hero.boypos.x + 100, 30), Hurdles.longHurdle, 60));
		play.fling(0, 1000, 0);
		frames(50);
		assertSame(play, screen());
		hurdles.add(new Hurdles(new Vector2(hero.boypos.x + 100, 30), Hurdles.longHurdle, 60));
		frames(120);
		assertSame(game.gameover, screen());
	}

	@Test
	public void aJumpOutOfASlideStandsTheHitboxUpright() {
		Play play = running();
		Hero hero = get(play, "player");
		// Pausing with the key mid-slide keeps the hitbox turned 90 degrees. A jump swipe followed
		// by the resume click gives the jump state with rotation 0.
		play.fling(0, 1000, 0);
		key(67);
		frames(2);
		assertEquals(90, hero.boypoly.getRotation(), 0);
		play.fling(0, -1000, 0);
		click(390, 190);
		frames(2);
		assertEquals(Hero.jump, hero.state);
		assertEquals(0, hero.boypoly.getRotation(), 0);
	}

	@Test
	public void emptyCartsDriftRightAndFullCartsLeft() {
		Play play = running();
		Hero hero = get(play, "player");
		List<Hurdles> hurdles = get(play, "hurdle");
		// Both carts start 600 ahead. After 10 frames the empty cart has moved 15 right and the
		// full one 10 left, that is 1.5 and -1 pixels a frame.
		Hurdles empty = new Hurdles(new Vector2(hero.boypos.x + 600, 30), Hurdles.cartHurdle, 60);
		Hurdles full = new Hurdles(new Vector2(hero.boypos.x + 600, 30), Hurdles.cartFillHurdle, 60);
		hurdles.add(empty);
		hurdles.add(full);
		float x = hero.boypos.x + 600;
		frames(10);
		assertEquals(x + 15, empty.hurdlepos.x, 0.01f);
		assertEquals(x - 10, full.hurdlepos.x, 0.01f);
	}

	@Test
	public void tornadoPassesHurdlesUntilItsOwnDurationEndsBesideAnotherPower() {
		// With the tornado set to 3 s and a double-coin power taken as well, a short hurdle 60
		// ahead does not end the run. The tornado still ends by its own 3 s, and the runner
		// returns to normal.
		GamePref.setTornadoTime(3);
		Play play = running();
		Hero hero = get(play, "player");
		pickUp(play, Powers.TARNADO);
		assertEquals(Hero.tornadoAnim, hero.state);
		pickUp(play, Powers.DOUBLE_COIN);
		List<Hurdles> hurdles = get(play, "hurdle");
		hurdles.add(new Hurdles(new Vector2(hero.boypos.x + 60, 30), Hurdles.shortHurdle, 60));
		seconds(1.5f);
		assertSame(play, screen());
		assertTrue(get(play, "istornado"));
		seconds(1.5f);
		assertFalse(get(play, "istornado"));
		assertEquals(Hero.normal, hero.state);
	}

	@Test
	public void magnetPullsCoinsInAndDoubleScoresOneAFrame() {
		Play play = running();
		Hero hero = get(play, "player");
		List<Coins> coins = get(play, "coins");
		pickUp(play, Powers.MAGNET);
		pickUp(play, Powers.DOUBLE_COIN);
		assertTrue(get(play, "ismagnet"));
		coins.clear();
		// A coin 200 ahead and 300 up is collected within 30 frames by the magnet. With double on,
		// the score then rises by exactly 1 a frame.
		coins.add(new Coins(new Vector2(hero.boypos.x + 200, 300), 30, 30));
		frames(30);
		assertEquals(1, play.coinsCount);
		float score = play.scoreCounts;
		frames(10);
		assertEquals(score + 10, play.scoreCounts, 0);
	}

	@Test
	public void theVolumeStopsAtItsLastStep() {
		frames(1);
		click(390, 67);
		// 735 is past the last step; setVolume caps it with Math.min at 14/14, that is 1.
		click(735, 186);
		verify(SoundAssets.uiBgMusic).setVolume(1f);
	}

	@Test
	public void theTransitionGroundIsDrawnWithStage2() {
		// Drives the background directly, outside any screen. At distance 51300, two renders draw
		// only the second-stage ground mudbg2 and never mudbg.
		Background background = new Background(game);
		background.loadAssets();
		background.getAssets();
		background.init();
		game.play.distance = 51300;
		SpriteBatch batch = mock(SpriteBatch.class);
		background.render(batch);
		background.render(batch);
		verify(batch, atLeastOnce()).draw(same(background.mudbg2), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch, never()).draw(same(background.mudbg), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}

	private Store openStore() {
		frames(1);
		click(390, 243);
		return game.store;
	}

	/**
	 * Redirects System.out to a buffer while the action runs and restores it in finally, so a
	 * failing click cannot leave output captured.
	 */
	private static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
