package com.criptgames.subway.runner;

import ads.AdNetwork;
import base.Game1;
import share.ShareService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import javax.swing.JOptionPane;

import preferences.GamePref;
import screens.SoundAssets;

/**
 * Starts the game in an 800x480 desktop window and answers the platform calls of the screens: the
 * name prompt, the music volume, messages, ads and sharing.
 */
public class SubwayRun {

	/** The volume step, 0 to 14, that the settings slider shows. */
	public static int VOLUME;
	public static int adCounter;

	private AdNetwork adNetwork = new AdNetwork();

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		// The screens move things by a fixed step a frame, made for 60 frames a second.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Game1(new SubwayRun()), config);
	}

	/**
	 * Asks the player's name in a dialog on a thread of its own, so the game keeps running, and
	 * stores the score under that name on the game's thread. A cancelled dialog stores nothing.
	 */
	public void enterName(final int score) {
		new Thread(() -> {
			String name = JOptionPane.showInputDialog(null, "High score " + score + "! Your name:");
			if (name != null)
				Gdx.app.postRunnable(() -> GamePref.setScore(score, name));
		}).start();
	}

	/**
	 * Sets the music to one of the slider's 14 steps.
	 */
	public void setVolume(int step) {
		float volume = Math.min(step, 14) / 14f;
		SoundAssets.playMusic.setVolume(volume);
		SoundAssets.uiBgMusic.setVolume(volume);
		SoundAssets.running.setVolume(volume);
	}

	public void checkVolume() {
		VOLUME = Math.round(SoundAssets.uiBgMusic.getVolume() * 14);
	}

	/**
	 * A desktop has no toast, so the message is printed.
	 */
	public static void showToast(String message) {
		System.out.println(message);
	}

	public void showAds(boolean show) {
		adNetwork.showBanner(show);
	}

	public void showOrLoadInterstital() {
		adNetwork.showInterstitial();
	}

	public static void shareOn(String network) {
		ShareService.share(network);
	}
}
