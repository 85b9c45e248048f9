/*
 * Base for asset handlers: load queues a TextureAtlas under assets/texture/ and blocks until it is
 * loaded, get publishes it as game.atlas, and image looks regions up there, so calls must run in
 * that order.
 */
package list;

import base.Game1;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AbstractHandler {
	protected Game1 game;
	protected float imageHeight, imageWidth;

	public AbstractHandler(Game1 game) {
		this.game = game;
	}
	
	protected void load(String pack)
	{
		game.manager.load("assets/texture/" + pack, TextureAtlas.class);
		game.manager.finishLoading();
	}
	
	protected void get(String pack)
	{
		game.atlas = game.manager.get("assets/texture/" + pack, TextureAtlas.class);
	}
	
	protected TextureAtlas.AtlasRegion image(String region)
	{
		return game.atlas.findRegion(region);
	}
	
	public float getHeight(TextureAtlas.AtlasRegion region) {
		imageHeight = (region.getRegionHeight() * game.height) / 480;
		return imageHeight;
	}

	/**
	 * Scales from an 800-wide reference screen, e.g. a 200-pixel region with game.width 1600 gives
	 * 400.
	 */
	public float getWidth(TextureAtlas.AtlasRegion region) {
		imageWidth = (region.getRegionWidth() * game.width) / 800;
		return imageWidth;
	}
}
