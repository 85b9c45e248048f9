/*
 * Holds the game's sound effects and background music in static fields and checks the Game1 sound
 * or music switch before each playback. The constructor creates every clip, so it must run before
 * any static method is called, and dispose releases all seven.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {

	public static Sound button, coin, power, dead;
	public static Music playMusic, uiBgMusic, running;

	public SoundAssets() {
		button = Gdx.audio.newSound(Gdx.files
				.internal("assets/sound/button.mp3"));
		running = Gdx.audio.newMusic(Gdx.files
				.internal("assets/sound/running.mp3"));
		coin = Gdx.audio.newSound(Gdx.files.internal("assets/sound/coin.mp3"));
		dead = Gdx.audio.newSound(Gdx.files.internal("assets/sound/dead.mp3"));
		playMusic = Gdx.audio.newMusic(Gdx.files
				.internal("assets/sound/ingame_bg.mp3"));
		uiBgMusic = Gdx.audio.newMusic(Gdx.files
				.internal("assets/sound/ui_bg.mp3"));
		power = Gdx.audio.newSound(Gdx.files
				.internal("assets/sound/power.mp3"));
		
	}

	/**
	 * Effects play only while Game1.isSoundOn is set, and each call starts a new playback of the
	 * clip.
	 */
	public static void playButton() {
		if(Game1.isSoundOn){
			button.play();
		}
	}

	public static void playCoin() {
		if(Game1.isSoundOn){
			coin.play();
		}
	}

	public static void playPower() {
		if(Game1.isSoundOn){
			power.play();
		}
	}
	
	public static void playDead() {
		if(Game1.isSoundOn){
			dead.play();
		}
	}
	
	public static void playRunning() {
		// The isPlaying check keeps repeated calls from restarting the loop on every frame. The
		// running loop follows isSoundOn, not isMusicOn.
		if(Game1.isSoundOn&&(!running.isPlaying())){
			running.play();
			running.setLooping(true);
		}
	}
	
	public static void dispose(){
		uiBgMusic.dispose();
		playMusic.dispose();
		running.dispose();
		coin.dispose();
		dead.dispose();
		button.dispose();
		power.dispose();
	}
	public static void playSoundUi(){
		if(Game1.isMusicOn&&(!uiBgMusic.isPlaying())){
			uiBgMusic.play();
		}
	}
	
	public static void playSound(){
		if(Game1.isMusicOn&&(!playMusic.isPlaying())){
			playMusic.play();
		}
	}

	public static void stopSoundUi(){
		// This stops the music only once it has been switched off, so calling it every frame
		// leaves playing music alone while the setting is on.
		if(!Game1.isMusicOn&&uiBgMusic.isPlaying()){
			uiBgMusic.stop();
		}
	}
	
	public static void stopSoundPlay(){
		if(!Game1.isMusicOn&&playMusic.isPlaying()){
			playMusic.stop();
		}
	}
	public static void stopRunning(){
		if(!Game1.isSoundOn&&running.isPlaying()){
			running.stop();
		}
	}
	
}
