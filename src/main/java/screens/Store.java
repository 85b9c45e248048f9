/*
 * Store screen where coins saved in GamePref buy power-up upgrades and a jumbo coin reward, shown
 * in a list the player scrolls vertically. init installs a GestureDetector ahead of this class in
 * an InputMultiplexer, so fling and pan move the shared flingpos anchor while touchDown and
 * touchUp handle button presses. Each frame, update runs checkTouch (tab and home buttons, fling
 * decay, boundary clamp) and then re-places the six upgrade rectangles from flingpos. drawImages
 * lays out every row at offsets from that same anchor. The boolean flags carry tab selection and
 * pressed-button looks from the input callbacks to drawing.
 */
package screens;

import base.Game1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.criptgames.subway.runner.SubwayRun;

import preferences.GamePref;

public class Store extends AbstractScreen implements GestureDetector.GestureListener,InputProcessor {

	/**
	 * Random amount picked in init (100 to 1000 inclusive); the jumbo purchase adds it to the
	 * balance and the reward view shows it.
	 */
	private int coinValue;
	
	private TextureAtlas.AtlasRegion bg,header,upgradenor,coinBonus,line;
	private TextureAtlas.AtlasRegion home,boostFont,earncoinFont,facebook,magnet,doubleCoin,tornado,fast;
	private TextureAtlas.AtlasRegion boostNor,boostClick,barback,barfront;
	private TextureAtlas.AtlasRegion earnNor,earnClick,likeNor,likeClick,smallCoin,jumboCoin,sidebutton;
	private TextureAtlas.AtlasRegion upgradeClick;
	
	/**
	 * Scroll velocity in units per frame. fling sets velY and pan sets both values; checkTouch
	 * moves them 0.01 toward zero each frame.
	 */
	private float velX,velY;
	/**
	 * Scroll anchor for the upgrade list. x stays at width/16 and y starts at height; checkBoundry
	 * clamps y so it never goes below height. Every row and upgradeRect is placed below this y.
	 */
	private Vector2 flingpos;
	/**
	 * isBoostScreen and isEarnScreen pick the visible tab; isBoost and isEarn pick the normal or
	 * clicked tab-button image; isJumbo is set after a jumbo purchase and switches to the reward
	 * view.
	 */
	private boolean isBoostScreen,isEarnScreen,isBoost,isEarn,isfling,isJumbo;
	/**
	 * True means the matching upgrade button is drawn released. touchDown clears the flag and
	 * touchUp sets it again.
	 */
	private boolean isUpgradeJumbo,isUpgradeCoins,isUpgradeMagnet,isUpgradeDCoin,isUpgradeTornado,isUpgradeFast;
	/**
	 * Price steps for each upgrade. drawSeek finds the stored price in the table to size the level
	 * bar. A purchase is allowed while the price is at most index 4, and the button is hidden once
	 * the price reaches index 5. Each purchase adds 1000 to the price for these three tables,
	 * which matches their steps.
	 */
	private int[] coinUpdate = {1500,2500,3500,4500,5500,6500};
	private int[] magnetUpdate = {1500,2500,3500,4500,5500,6500};
	private int[] tornadoUpdate = {1500,2500,3500,4500,5500,6500};
	/**
	 * The double-coin and fast prices rise by 1500 per purchase, matching the 1500 steps here,
	 * e.g. 2500 -> 4000.
	 */
	private int[] doubleCoinUpdate = {2500,4000,5500,7000,8500,10000};
	private int[] fastUpdate = {2500,4000,5500,7000,8500,10000};
	
	/**
	 * Hit areas in list order: 0 jumbo, 1 coins, 2 magnet, 3 tornado, 4 double coin, 5 fast.
	 */
	private Rectangle[] upgradeRect = new Rectangle[6];
	private Rectangle homeRect = new Rectangle();
	private Rectangle boostRect = new Rectangle();
	private Rectangle earnRect = new Rectangle();
	private Rectangle likeRect = new Rectangle();
	
	/**
	 * Level-bar segment images ug1..ug6, indexed by level minus one in drawSeek.
	 */
	private TextureAtlas.AtlasRegion[] ug = new TextureAtlas.AtlasRegion[6];
	/**
	 * World coordinates of the last press and release. touchUp compares their y values to tell a
	 * tap from a drag.
	 */
	private Vector3 upgradeDown,upgradeUp;
	private Animation<TextureRegion> jumboAnimation;
	/**
	 * Two frames, jum1 and jum2, looped by jumboAnimation.
	 */
	private TextureAtlas.AtlasRegion[] jumbo;
	public Store(Game1 game) {
		super(game);
		
		// Each rectangle is allocated once, so init and update only call set() on it.
		for(int i=0;i<upgradeRect.length;i++)
			upgradeRect[i] = new Rectangle(0,0,0,0);
		
		upgradeDown = new Vector3();
		upgradeUp = new Vector3();
		jumbo = new TextureAtlas.AtlasRegion[2];
	
	}

	@Override
	protected void loadAssets() {
		// The same pack name is unloaded in disposed.
		load("packStore");
	}

	@Override
	protected void declareAssets() {
		get("packStore");
		bg = image("bg");
		header = image("upgradeheader");
		
		home = image("Home");
		boostFont  = image("boost");
		//boost upgrade
		sidebutton = image("sidebuttonstore");
		
		boostNor = image("boostnormal");
		boostClick = image("boostclick");
		earnNor = image("earncoinNormal");
		earnClick = image("earncoinClicked");
		earncoinFont = image("earncoin");
		jumboCoin = image("jumbocoin");
		smallCoin = image("smallcoin");
		line = image("line");
		coinBonus = image("coinbonus");
		barback = image("ugbarback");
		barfront = image("ugbarfront");
		//earn upgrade
		facebook = image("facebook");
		likeNor = image("likenor");
		likeClick = image("likeclick");
		
		// Builds the names ug1 to ug6 from the loop index.
		for(int i=0;i<ug.length;i++)
			ug[i] = image("ug"+(i+1));
		
		upgradenor = image("upgradenormal");
		upgradeClick = image("upgradeclicked");
		
		magnet = image("magnet");
		doubleCoin = image("coindouble");
		tornado = image("tornado");
		fast = image("fast");
		
		for(int i=0;i<jumbo.length;i++)
			jumbo[i] = image("jum"+(i+1));
		
	}

	@Override
	protected void init() {
		  game.subwayrun.showAds(false);
		// The GestureDetector comes first. Every gesture callback here returns false, so touches
		// also reach this class's touchDown and touchUp.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(new GestureDetector(this));
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// MathUtils.random(int, int) includes both ends, so the result runs from 100 to 1000.
		coinValue = MathUtils.random(100, 1000);
		
		// The list starts with its anchor at the top edge, which is the lowest y that checkBoundry
		// allows.
		flingpos = new Vector2(width/16.0f,height);
		
		homeRect.set(width/40.0f, height/1.16f, getWidth(home),getHeight(home));
		
		boostRect.set(width/1.165f, height/2.0f, getWidth(boostNor),getHeight(boostNor));
		
		earnRect.set(width/1.165f, height/6.0f, getWidth(earnNor),getHeight(earnNor));
		
		// All six buttons share x = flingpos.x + width/1.8. Their y offsets below the anchor grow
		// row by row. update repeats these formulas every frame.
		upgradeRect[0].set(flingpos.x + width/1.8f, flingpos.y - height/2.3f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[1].set(flingpos.x + width/1.8f, flingpos.y - height/1.45f, 
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[2].set(flingpos.x + width/1.8f, flingpos.y - height*0.95f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[3].set(flingpos.x + width/1.8f, flingpos.y - height*1.22f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[4].set(flingpos.x + width/1.8f, flingpos.y - height*1.50f, 
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[5].set(flingpos.x + width/1.8f, flingpos.y - height*1.75f, 
				getWidth(upgradenor),getHeight(upgradenor));
		
		likeRect.set(width/2.0f, height/2.5f, getWidth(likeClick),getHeight(likeClick));
		
		// All buttons start with the released look.
		isUpgradeFast=true;
		isUpgradeDCoin=true;
		isUpgradeTornado=true;
		isUpgradeMagnet=true;
		isUpgradeCoins=true;
		isUpgradeJumbo=true;
		
		// Both tab flags start true, but drawImages clears isEarnScreen whenever isBoostScreen is
		// set, so the boost list is shown first.
		isEarnScreen = true;
		isBoostScreen = true;
		isEarn = true;
		isBoost = true;
		
		velY = velX=0;
		isfling = false;
		
		// Each frame lasts 0.5 s and loops. The time comes from game.play.starttime, which
		// drawImages advances.
		jumboAnimation = new Animation<TextureRegion>(.5f, jumbo);
		jumboAnimation.setPlayMode(Animation.PlayMode.LOOP);	
		game.subwayrun.showOrLoadInterstital();
	}

	@Override
	protected void update() {
		// Input is handled first so that the rectangles set below follow the latest flingpos. This
		// keeps the hit areas in touchDown and touchUp in line with where drawImages places the
		// buttons.
		checkTouch();
		
		upgradeRect[0].set(flingpos.x + width/1.8f, flingpos.y - height/2.3f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[1].set(flingpos.x + width/1.8f, flingpos.y - height/1.45f, 
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[2].set(flingpos.x + width/1.8f, flingpos.y - height*0.95f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[3].set(flingpos.x + width/1.8f, flingpos.y - height*1.22f,
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[4].set(flingpos.x + width/1.8f, flingpos.y - height*1.5f, 
				getWidth(upgradenor),getHeight(upgradenor));
		upgradeRect[5].set(flingpos.x + width/1.8f, flingpos.y - height*1.75f, 
				getWidth(upgradenor),getHeight(upgradenor));

	}

	@Override
	protected void checkTouch() {
		touch();
		
		
			
				// Selecting the boost tab shows the clicked boost image and the normal earn image,
				// and turns the earn view off.
				if(has(boostRect)){
					SoundAssets.playButton();
					isBoost = false;
					isEarn=true;
					isBoostScreen=true;
					isEarnScreen=false;
				}
		
				// The earn button does not switch tabs. It only clears isJumbo and shows a toast.
				if(has(earnRect)){
					SoundAssets.playButton();
					isJumbo = false;
					SubwayRun.showToast("Coming Soon");
				}
		
				// Resets the game's deltaTime and opens a new UI screen as the main page.
				if(has(homeRect)){
					SoundAssets.playButton();
					game.deltaTime = 0;
					game.mainpage = new UI(game);
					setNew(game.mainpage);
				}
				
				// The like reward is one-time: while GamePref's isLike flag is true, a touch
				// clears it and adds 5000 coins. It needs isEarnScreen to be set.
				if(has(likeRect) && isEarnScreen){
		            if(GamePref.getisLike()){
		            	GamePref.setisLike(false);
		            	GamePref.setCoin(GamePref.getCoins()+5000);
		            }
				}
				
		// While a fling is active, y moves by -velY each frame unless the anchor is at the upper
		// limit and velY is negative. Example: a fling of 300 gives velY 2, so y drops 2 units per
		// frame while the speed shrinks by 0.01 per frame, which takes about 200 frames to stop.
		if(isfling){		
			if(flingpos.y>=(height+getHeight(fast)*4.5f) && velY<0){
				velY=0;
			}else{
				flingpos.y-=velY;
			}
			if(velY>0)
				velY-=0.01f;
			else
				velY+=0.01f;
			
			// Ends the fling once both speeds are within 0.01 of zero; the decay steps of 0.01
			// would otherwise keep them swinging around zero.
			if(Math.abs(velY)<0.01f && Math.abs(velX)<0.01f){
				velY = velX = 0;
				isfling = false;
			}
			
			if(velX>0){
				velX-=0.01f;
			}else{
				velX+=0.01f;
			}
		}
			// Runs every frame, so a pan or fling past either limit is checked before drawing.
			checkBoundry();
	}
	
	
	
	
	/**
	 * Above the upper limit (height plus 4.5 times the fast icon height) only the motion stops and
	 * y is left as it is. Below the lower limit y is snapped back to height.
	 */
	private void checkBoundry(){
		if(flingpos.y>height+(getHeight(fast)*4.5f)){
			velY = 0;
			isfling = false;
		}
		
		if(flingpos.y<height){
			velY = 0;
			isfling = false;
			flingpos.y = height;
		}		
	}
	
	@Override
	protected void drawImages(SpriteBatch batch) {
	
		// Drawing order: background, side panel, the active content, then tab buttons, header,
		// coin count and home button on top.
		batch.draw(bg, 0, 0, getWidth(bg), getHeight(bg));
	
		batch.draw(sidebutton, width-getWidth(sidebutton), getHeight(sidebutton)/20.0f, getWidth(sidebutton),getHeight(sidebutton));
		// The upgrade list is drawn on the boost tab unless the jumbo reward is showing. Every
		// element uses offsets from flingpos, so scrolling moves them together.
		if(isBoostScreen && !isJumbo){
			batch.draw(jumboCoin, flingpos.x, flingpos.y-getHeight(jumboCoin)*2.0f, getWidth(jumboCoin),getHeight(jumboCoin));
			
			game.font.setColor(Color.WHITE);
			// The font colour and scale set here also apply to the later rows, until the header
			// switches the colour to black.
			game.font.getData().setScale(.6f);
			game.font.draw(batch, "jumbo coin", flingpos.x+width/4.5f, flingpos.y-height/4.0f);
			
			game.font.draw(batch, "1000", flingpos.x+width/3.5f, flingpos.y-height/3.0f);
			batch.draw(smallCoin, flingpos.x+width/2.5f, flingpos.y-height/2.5f, getWidth(smallCoin),
					getHeight(smallCoin));
			
			batch.draw(line, flingpos.x, flingpos.y-getHeight(line)*110, getWidth(line),getHeight(line));
			drawButtons(isUpgradeJumbo,upgradeRect[0],upgradeClick,batch,upgradenor);
			
			batch.draw(coinBonus, flingpos.x, flingpos.y-getHeight(coinBonus)*3.25f, 
					getWidth(coinBonus),getHeight(coinBonus));
			
			game.font.draw(batch, "coins", flingpos.x+width/3.75f, flingpos.y-height/2.1f);
			
			// The number shown is the stored price of the next coins upgrade.
			game.font.draw(batch, GamePref.getcCoinUpdates()+"", flingpos.x+width/3.5f,
					flingpos.y-height/1.8f);
			
			batch.draw(smallCoin, flingpos.x+width/2.5f, flingpos.y-height/1.65f, 
					getWidth(smallCoin),getHeight(smallCoin));
			
			batch.draw(line, flingpos.x,flingpos.y-getHeight(line)*175,getWidth(line), getHeight(line));
			
			
			 // Each level bar is drawn in three layers: back, segments from drawSeek, then the
			 // front frame over them. The bar's x is flingpos.x * 3.32.
			 batch.draw(barback, flingpos.x*3.32f, flingpos.y-getHeight(barback)*12.7f,  getWidth(barback), getHeight(barback));
			 
			
			drawSeek(batch,flingpos.y-getHeight(barfront)*12.7f,coinUpdate,GamePref.getcCoinUpdates());
			
			 batch.draw(barfront, flingpos.x*3.32f, flingpos.y-getHeight(barfront)*12.7f,
						getWidth(barfront), getHeight(barfront));
		    
			
			// Once the stored price reaches the last table entry the upgrade is maxed and its
			// button is not drawn.
			if(GamePref.getcCoinUpdates()<coinUpdate[5])
				drawButtons(isUpgradeCoins, upgradeRect[1], upgradeClick, batch, upgradenor);
			
			batch.draw(magnet, flingpos.x, flingpos.y-getHeight(magnet)*4.5f,
					getWidth(magnet), getHeight(magnet));
			game.font.draw(batch, "magnet", flingpos.x+width/4.0f, flingpos.y-height/1.35f);
			
			game.font.draw(batch, GamePref.getMagnetUpdate()+"", flingpos.x+width/3.5f,
					flingpos.y-height/1.22f);
			
			batch.draw(smallCoin, flingpos.x+width/2.5f, flingpos.y-height/1.14f, 
					getWidth(smallCoin),getHeight(smallCoin));
			
			batch.draw(line, flingpos.x,flingpos.y-getHeight(line)*237,getWidth(line), getHeight(line));
			
			batch.draw(barback, flingpos.x*3.32f, flingpos.y-getHeight(barback)*17.6f,  getWidth(barback), getHeight(barback));
			 
			drawSeek(batch,flingpos.y-getHeight(barfront)*17.6f,magnetUpdate,GamePref.getMagnetUpdate());
			 
			 
			batch.draw(barfront, flingpos.x*3.32f, flingpos.y-getHeight(barfront)*17.6f,
			    getWidth(barfront), getHeight(barfront));
			if(GamePref.getMagnetUpdate()<magnetUpdate[5])
				drawButtons(isUpgradeMagnet, upgradeRect[2], upgradeClick, batch, upgradenor);
			
			batch.draw(tornado, flingpos.x, flingpos.y-getHeight(magnet)*5.7f,
					getWidth(tornado), getHeight(tornado));
			
			game.font.draw(batch, "tornado", flingpos.x+width/4.0f, flingpos.y-height*1.01f);
			
			game.font.draw(batch, GamePref.getTornadoUpdate()+"", flingpos.x+width/3.5f,
					flingpos.y-height*1.08f);
			
			batch.draw(smallCoin, flingpos.x+width/2.5f, flingpos.y-height*1.14f, 
					getWidth(smallCoin),getHeight(smallCoin));
			
			batch.draw(line, flingpos.x,flingpos.y-getHeight(line)*300,getWidth(line), getHeight(line));
			
			batch.draw(barback, flingpos.x*3.32f, flingpos.y-getHeight(barback)*22.2f,  getWidth(barback), getHeight(barback));
			 
			
			
			drawSeek(batch,flingpos.y-getHeight(barfront)*22.2f,tornadoUpdate,GamePref.getTornadoUpdate());
			
			
			 batch.draw(barfront, flingpos.x*3.32f, flingpos.y-getHeight(barfront)*22.2f,
						getWidth(barfront), getHeight(barfront));
			if(GamePref.getTornadoUpdate()<tornadoUpdate[5])
				drawButtons(isUpgradeTornado, upgradeRect[3], upgradeClick, batch, upgradenor);
			
			
			batch.draw(doubleCoin, flingpos.x, flingpos.y-getHeight(magnet)*6.95f,
					getWidth(doubleCoin), getHeight(doubleCoin));
			
			game.font.draw(batch, "coin doubler", flingpos.x+width/4.5f, flingpos.y-height*1.27f);
			
			game.font.draw(batch, GamePref.getDoublecUpdate()+"", flingpos.x+width/3.5f,
					flingpos.y-height*1.35f);
			
			batch.draw(smallCoin, flingpos.x+width/2.4f, flingpos.y-height*1.4f, 
					getWidth(smallCoin),getHeight(smallCoin));
			
			batch.draw(line, flingpos.x,flingpos.y-getHeight(line)*365,getWidth(line), getHeight(line));
			
			
			batch.draw(barback, flingpos.x*3.32f, flingpos.y-getHeight(barback)*27.2f,  getWidth(barback), getHeight(barback));
			
			drawSeek(batch,flingpos.y-getHeight(barfront)*27.2f,doubleCoinUpdate,GamePref.getDoublecUpdate());
			
			 batch.draw(barfront, flingpos.x*3.32f, flingpos.y-getHeight(barfront)*27.2f,
						getWidth(barfront), getHeight(barfront));
			if(GamePref.getDoublecUpdate()<doubleCoinUpdate[5])
				drawButtons(isUpgradeDCoin, upgradeRect[4], upgradeClick, batch, upgradenor);
			
			batch.draw(fast, flingpos.x, flingpos.y-getHeight(magnet)*8.2f,
					getWidth(fast), getHeight(fast));
			
			game.font.draw(batch, "fast", flingpos.x+width/3.3f, flingpos.y-height*1.54f);
			
			game.font.draw(batch, GamePref.getFastUpdate()+"", flingpos.x+width/3.5f,
					flingpos.y-height*1.62f);
			
			batch.draw(smallCoin, flingpos.x+width/2.4f, flingpos.y-height*1.67f, 
					getWidth(smallCoin),getHeight(smallCoin));
			
			batch.draw(line, flingpos.x,flingpos.y-getHeight(line)*430,getWidth(line), getHeight(line));
			
			batch.draw(barback, flingpos.x*3.32f, flingpos.y-getHeight(barback)*32.2f,  getWidth(barback), getHeight(barback));
			
			
			drawSeek(batch,flingpos.y-getHeight(barfront)*32.2f,fastUpdate,GamePref.getFastUpdate());
			
			
			
			 batch.draw(barfront, flingpos.x*3.32f, flingpos.y-getHeight(barfront)*32.2f,
						getWidth(barfront), getHeight(barfront));
			
			
			
			if(GamePref.getFastUpdate()<fastUpdate[5])
				drawButtons(isUpgradeFast, upgradeRect[5], upgradeClick, batch, upgradenor);
		}else if(!isEarnScreen){
			
			// Adds the frame delta to a shared timer and uses it as the animation time. The frame
			// is drawn 50 units wider and taller than jum1.
			game.play.starttime += Gdx.graphics.getDeltaTime();
			batch.draw(jumboAnimation.getKeyFrame(game.play.starttime),
					width/2.5f, height/2f, 50+getWidth(jumbo[0]), 50+getHeight(jumbo[0]));

			game.font.draw(batch, coinValue+" Coins", width/2.6f, height/2.5f);
			game.font.draw(batch, "Tap to Continue", width/3f, height/3.5f);
		}
		
		
		
	
		// The tab buttons show their clicked image while their flag is false.
		if(isBoost){
				batch.draw(boostNor,boostRect.x,boostRect.y, getWidth(boostNor),getHeight(boostNor));
			}else{
				batch.draw(boostClick,boostRect.x,boostRect.y, getWidth(boostClick),getHeight(boostClick));
			}
			if(isEarn){
				batch.draw(earnNor,earnRect.x,earnRect.y, getWidth(earnNor),getHeight(earnNor));
			}else{
				batch.draw(earnClick,earnRect.x,earnRect.y, getWidth(earnClick),getHeight(earnClick));
			}
			
			
				// The balance is drawn in black over the header. Sections that draw white text set
				// the colour back themselves.
				batch.draw(header, width/480.0f, height/1.25f, getWidth(header), getHeight(header));
				game.font.setColor(Color.BLACK);
				game.font.draw(batch, GamePref.getCoins()+"", width/1.17f, height/1.07f);
			
			batch.draw(home, homeRect.x, homeRect.y, getWidth(home), getHeight(home));
			
			// While the boost tab is active, isEarnScreen is forced false every frame.
			if(isBoostScreen){
				batch.draw(boostFont, width/3.1f, height/1.15f, getWidth(boostFont), getHeight(boostFont));
				isEarnScreen = false;
			}
			
			// Earn view: the Facebook row with its 5000-coin reward and the like button.
			if(isEarnScreen && !isJumbo){
				batch.draw(earncoinFont, width/3.1f, height/1.15f, getWidth(earncoinFont), getHeight(earncoinFont));
				batch.draw(line, width/9.0f, height/1.5f, getWidth(line), getHeight(line));
				batch.draw(facebook, width/16.0f, height/2.5f, getWidth(facebook), getHeight(facebook));
				batch.draw(line, width/9.0f, height/3.0f, getWidth(line), getHeight(line));
				batch.draw(smallCoin, width/2.0f, height/1.8f, getWidth(smallCoin), getHeight(smallCoin));
				game.font.getData().setScale(.6f);
				game.font.setColor(Color.WHITE);
				game.font.draw(batch, "Facebook", width/4.0f, height/1.65f);
				game.font.draw(batch, "5000", width/1.75f, height/1.6f);
				// Shows likeClick while the reward can still be claimed and likeNor after it has
				// been used.
				if(GamePref.getisLike()){
				  batch.draw(likeClick,likeRect.x,likeRect.y, getWidth(likeNor),getHeight(likeNor));
				}else{
				  batch.draw(likeNor,likeRect.x,likeRect.y, getWidth(likeNor),getHeight(likeNor));
				}
			}
			
			
	}
	
	
	/**
	 * Draws the normal look while isUp is set and the pressed look otherwise. touchDown clears the
	 * flag and touchUp sets it again.
	 */
	private void drawButtons(boolean isUp,Rectangle rect,TextureAtlas.AtlasRegion pressed,SpriteBatch batch,TextureAtlas.AtlasRegion normal){
		if(isUp)
			batch.draw(normal, rect.x, rect.y, getWidth(pressed), getHeight(normal));
		else
			batch.draw(pressed, rect.x, rect.y, getWidth(pressed), getHeight(pressed));
	}
	
	/**
	 * Bar length is one more than the index of price in the cost table; a price not in the table
	 * draws nothing. Example: coinUpdate with price 3500 matches index 2, so ug1..ug3 are drawn.
	 * All segments use the same position and the size of ug1.
	 */
	private void drawSeek(SpriteBatch batch,float y,int[] cost,int price){
		int length = 0;
		
		if(price==cost[0]){
			length = 1;
		}else if(price==cost[1]){
			length = 2;
		}else if(price==cost[2]){
			length = 3;
		}else if(price==cost[3]){
			length = 4;
		}else if(price==cost[4]){
			length = 5;
		}else if(price==cost[5]){
			length = 6;
		}else{
			length = 0;
		}
		
		 for(int k =0;k<length;k++){
			 batch.draw(ug[k], flingpos.x+width/6.8f, y,
					 getWidth(ug[0]), getHeight(ug[0]));
			}
	}
	
	@Override
	protected void disposed() {
		unload("packStore");
	}

	
	

	@Override
	public void backKey() {
	
		
	}

	

	/**
	 * Turns fling speed into per-frame scroll. Example: a velocityY of 600 gives velY 4, which
	 * checkTouch then subtracts from y each frame.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		isfling = true;
		velY = velocityY/150;
		return false;
	}

	/**
	 * Each pan event moves the list 2 units: up when deltaY is negative, otherwise down. At or
	 * above the upper limit velX is zeroed, so the step is always downward there. Panning cancels
	 * any fling. A small deltaY is kept in velY but is applied only once a fling starts.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		velX = deltaY;
		
		if(flingpos.y>=(height+getHeight(fast)*4.5f)){
			velX = 0;
		}
		isfling = false;
		if(velX<0)
			flingpos.y+=2;
		else
			flingpos.y-=2;
		
		if(deltaY<=10 && flingpos.y<height+(getHeight(fast)*4.5f)){
			velY = deltaY;
		}
		

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back or Delete returns to the previous screen after resetting the game's deltaTime.
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.DEL){
			game.deltaTime = 0;
			setNew(screenPrev);
		}
		return false;
	}

	
	
	
	
	
	
	@Override
	protected void drawBounds() {
		
	}

	@Override
	protected void setNewScreen() {
		
	}

	@Override
	protected void paused() {
		
	}

	@Override
	protected void resumed() {
		
	}

	@Override
	protected void tweenStart() {
		
	}

	

	

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Reads the pointer from Gdx.input rather than the parameters and unprojects it into world
		// units with the game camera. touchUp reads the stored press point later.
		game.camera.unproject(upgradeDown.set(Gdx.input.getX(),Gdx.input.getY(),0));
		
		
		// Every upgrade rectangle that contains the press switches to the pressed look until
		// touchUp.
		if(upgradeRect[0].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeJumbo = false;
		
		if(upgradeRect[1].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeCoins = false;
		
		if(upgradeRect[2].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeMagnet = false;
		
		if(upgradeRect[3].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeTornado = false;
		
		
		if(upgradeRect[4].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeDCoin = false;
		
		if(upgradeRect[5].contains(upgradeDown.x, upgradeDown.y))
			isUpgradeFast = false;
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Unprojects the release the same way as touchDown so both points share world units.
		game.camera.unproject(upgradeUp.set(Gdx.input.getX(),Gdx.input.getY(),0));
		
		
		// Any touch dismisses the jumbo reward view, and buys nothing. Otherwise only a press that
		// moved less than 10 units vertically counts as a tap. Longer drags scroll without buying.
		if(isJumbo)
			isJumbo = false;
		else if( Math.abs(upgradeDown.y-upgradeUp.y)<10 ){
			// Jumbo purchase needs at least 1000 coins, charges the stored jumbo price, adds
			// coinValue and opens the reward view. Example: with a stored price of 1000 and a
			// coinValue of 400, the balance drops by 600 in total.
			if(upgradeRect[0].contains(upgradeUp.x, upgradeUp.y)){
				SoundAssets.playButton();
				isUpgradeJumbo = true;
				
				if(GamePref.getCoins()>=1000){
					GamePref.setCoin(GamePref.getCoins()-GamePref.getJumboUpdate());
					 isJumbo = true;
					 GamePref.setCoin(GamePref.getCoins()+coinValue);
				}else{
					 isUpgradeJumbo = true;
					 SubwayRun.showToast("Not Enough Coins");
				}
			}else if(upgradeRect[1].contains(upgradeUp.x, upgradeUp.y)){
				 // Coins upgrade needs the balance to cover the price and the price to be at most
				 // 5500. Example: price 5500 and 6000 coins leaves 500 coins, raises the price to
				 // 6500 and adds 2 to coinTime. At 6500 further buys are refused and drawImages
				 // hides the button.
				 if(GamePref.getCoins()>=GamePref.getcCoinUpdates() && GamePref.getcCoinUpdates()<=coinUpdate[4]){
					 SoundAssets.playButton();
					 isUpgradeCoins = true;
					 GamePref.setcoinTime(GamePref.getcoinTime()+2);
					 
					 GamePref.setCoin(GamePref.getCoins()-GamePref.getcCoinUpdates());
					 GamePref.setcCoinUpdates(GamePref.getcCoinUpdates()+1000);
					 SubwayRun.showToast("Increase the duration of the ColorCoins powerup");
				}else{
					isUpgradeCoins = true;
					SubwayRun.showToast("Not Enough Coins");
				}
				 
			}
			
			// Magnet follows the same rule as the coins upgrade, with a cap of 5500 and a step of
			// 1000.
			if(upgradeRect[2].contains(upgradeUp.x, upgradeUp.y)){
				 if(GamePref.getCoins()>=GamePref.getMagnetUpdate() && GamePref.getMagnetUpdate()<=magnetUpdate[4]){
					 SoundAssets.playButton();
					 isUpgradeMagnet = true;
					 GamePref.setMagnetTime(GamePref.getMagnetTime()+2);
					 
					 GamePref.setCoin(GamePref.getCoins()-GamePref.getMagnetUpdate());
					 GamePref.setMagnetUpdate(GamePref.getMagnetUpdate()+1000);
					 SubwayRun.showToast("Increase the duration of the Magnet powerup");
				}else{
					isUpgradeMagnet = true;
					SubwayRun.showToast("Not Enough Coins");
				}
			}
			
			
			// Tornado follows the same rule, with a cap of 5500 and a step of 1000.
			if(upgradeRect[3].contains(upgradeUp.x, upgradeUp.y)){
				 
				if(GamePref.getCoins()>=GamePref.getTornadoUpdate() && GamePref.getTornadoUpdate()<=tornadoUpdate[4]){
					SoundAssets.playButton();
					isUpgradeTornado = true;
					GamePref.setTornadoTime(GamePref.gettornadoTime()+2);
					GamePref.setCoin(GamePref.getCoins()-GamePref.getTornadoUpdate());
					GamePref.setTornadoUpdate(GamePref.getTornadoUpdate()+1000);
					SubwayRun.showToast("Increase the duration of the Tornado powerup");
				}else{
					isUpgradeTornado = true;
					SubwayRun.showToast("Not Enough Coins");
				}
			}
			
			if(upgradeRect[4].contains(upgradeUp.x, upgradeUp.y)){
				 // Double coin caps at 8500 and steps by 1500, so its last purchase moves the
				 // price from 8500 to 10000.
				 if(GamePref.getCoins()>=GamePref.getDoublecUpdate() && GamePref.getDoublecUpdate()<=doubleCoinUpdate[4] ){
					 SoundAssets.playButton();
					 isUpgradeDCoin = true;
					 GamePref.setdCoinTime(GamePref.getdCoinTime()+2);
					 GamePref.setCoin(GamePref.getCoins()-GamePref.getDoublecUpdate());
					 GamePref.setDoubleUpdate(GamePref.getDoublecUpdate()+1500);
					 SubwayRun.showToast("Increase the duration of the DoubleCoin powerup");
				}else{
					isUpgradeDCoin = true;
					SubwayRun.showToast("Not Enough Coins");
				}
			}
			
			if(upgradeRect[5].contains(upgradeUp.x, upgradeUp.y)){
				 // Fast uses the same cap of 8500 and step of 1500 as double coin.
				 if(GamePref.getCoins()>=GamePref.getFastUpdate() && GamePref.getFastUpdate()<=fastUpdate[4] ){
					 SoundAssets.playButton();
					 isUpgradeFast = true;
					 GamePref.setfastTime(GamePref.getfastTime()+2);
					 GamePref.setCoin(GamePref.getCoins()-GamePref.getFastUpdate());
					 GamePref.setFastUpdate(GamePref.getFastUpdate()+1500);
					 SubwayRun.showToast("Increase the duration of the Fast powerup");
				 }else{
					 isUpgradeFast = true;
					 SubwayRun.showToast("Not Enough Coins");
				 }
			}
		}
		// Returns false, so the touch stays unhandled for any later processor.
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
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

	@Override
	public void pinchStop() {
		
	}

	@Override
	public void slide(int x, int y, int pointer, int button) {
		
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

}
