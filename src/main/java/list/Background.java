/*
 * Draws a scrolling, layered backdrop from the packBackground atlas and switches layers on and off
 * as the run's distance grows. Callers run loadAssets, getAssets and init, then render every
 * frame; render draws back to front and ends by calling update. update sets layer flags from
 * game.play.distance, wraps tiles forward once the camera passes them, and spawns and culls the
 * TreeStone props that render draws in two passes.
 */
package list;

import base.Game1;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Background extends AbstractHandler {

	public TextureAtlas.AtlasRegion bgmid1, bg2, bgmid2,  mudgreel, track, mudsand, tree1, tree2, stone1,
			stone2, stone3, bg1, slidebg, mudbg, mudbg2;
	/**
	 * Layer visibility flags, written only by update from distance; init clears all of them except
	 * ismud2.
	 */
	private boolean isbg2, isbgmid1, ismud, ismud2, isbg1, isadd, isgreel, isbgmid2;
	private Vector2 posbgmid1, posbgmid2;
	public Vector2 pos;
	private Vector2 posmud2;
	public Vector2[] postrack = new Vector2[2];
	private Vector2[] posbg1 = new Vector2[2], posbg2 = new Vector2[2], posmud = new Vector2[3],
			posmudgreel = new Vector2[2], possand = new Vector2[2];
	/**
	 * The size check runs once before both spawn checks, so the list can reach six props.
	 */
	public ArrayList<TreeStone> treestone = new ArrayList<TreeStone>();
	private Vector2 treeposX, stonepos;

	public Background(Game1 game) {
		super(game);
		// Spawn cursors start half a screen right of the camera; with height 480 trees sit at y
		// 160 and stones at about 106.7.
		treeposX = new Vector2(game.width / 2 + game.camera.position.x, game.height / 3);
		stonepos = new Vector2(game.width / 2 + game.camera.position.x, game.height / 4.5f);
		pos = new Vector2(0, 0);
	}
	public void loadAssets() {
		load("packBackground");
	}

	public void getAssets() {
		get("packBackground");
		bg1 = image("bg1");
		// Field names differ from atlas keys here: bgmid1 holds bg2, bg2 holds bg3 and bgmid2
		// holds bg32.
		bgmid1 = image("bg2");
		bg2 = image("bg3");
		bgmid2 = image("bg32");
		mudbg = image("stage");
		mudbg2 = image("stage2");
		mudgreel = image("mudbggreel");
		track = image("traintrack");
		mudsand = image("mudbgsand");
		tree1 = image("tree1");
		tree2 = image("tree2");
		stone1 = image("rock1");
		stone2 = image("rock2");
		stone3 = image("rock3");
		slidebg = image("run1bg");
	}

	public void init() {

		// Lays each layer's tiles edge to edge, tile i at i times its scaled width; bg2 also
		// starts at the camera's x.
		for (int i = 0; i < 2; i++) {
			posbg1[i] = new Vector2(getWidth(bg1) * i, 0);
			posbg2[i] = new Vector2(getWidth(bg2) * i + game.camera.position.x, 0);
			posmud[i] = new Vector2(getWidth(mudbg) * i, 0);
			posmudgreel[i] = new Vector2(getWidth(mudgreel) * i, 0);
			postrack[i] = new Vector2(getWidth(track) * i, 0);
			possand[i] = new Vector2(getWidth(mudsand) * i, game.height / 47.5f);
		}
		posmud[2] = new Vector2(getWidth(mudbg) * 2, 0);
		posbgmid1 = new Vector2(game.camera.position.x + getWidth(bgmid1), 0);
		posbgmid2 = new Vector2(game.camera.position.x + getWidth(bgmid2), 0);
		posmud2 = new Vector2(game.camera.position.x + getWidth(mudbg2), 0);

		isadd = false;
		isgreel = false;
		ismud = false;
		isbgmid2 = false;
		isbgmid1 = false;
		isbg2 = false;
		isbg1 = false;
	}

	/**
	 * Checks run in order, so a later one overrides an earlier one, and a flag set inside a range
	 * stays on after it until some check clears it, e.g. isbgmid1 turns on at 51825 and stays on
	 * until distance passes 54115.
	 */
	private void update() {
		if (game.play.distance <= 50000) {
			ismud = true;
			isbg1 = true;
		}
		if (game.play.distance >= 51825 && game.play.distance <= 52750) {
			isbgmid1 = true;
		}
		// Net effect: ismud2 is on only from 51200 to below 51380, since the later check clears
		// it.
		if (game.play.distance >= 51200 && game.play.distance <= 52000)
			ismud2 = true;
		if (game.play.distance >= 51300)
			isadd = true;
		// From 51250 greel replaces mud until 104100 brings mud back; greel itself stays until
		// 104350.
		if (game.play.distance >= 51250) {
			isgreel = true;
			ismud = false;
		}
		if (game.play.distance >= 51380)
			ismud2 = false;
		if (game.play.distance >= 52925)
			isbg2 = true;
		if (game.play.distance > 54115) {
			isbg1 = false;
			isbgmid1 = false;
		}
		if (game.play.distance >= 102935 && game.play.distance <= 103661)
			isbgmid2 = true;
		if (game.play.distance >= 104236) {
			isbg1 = true;
			isadd = false;
			isbg2 = false;
		}
		if (game.play.distance >= 104100)
			ismud = true;
		if (game.play.distance >= 104350)
			isgreel = false;
		if (game.play.distance >= 105425)
			isbgmid2 = false;

		// A mud tile jumps three widths, to the end of the row, once the camera is 1.5 widths plus
		// half a screen past it; with width 800 and screen 800 the tile at 0 moves to 2400 when
		// the camera reaches 1600.
		for (int i = 0; i < 3; i++)
			if (game.camera.position.x >= posmud[i].x + getWidth(mudbg) * 1.5f + (game.width / 2))
				posmud[i].x += getWidth(mudbg) * 3;

		for (int i = 0; i < 2; i++) {

			// Far layers are drawn at x - 120 + camera.x / 2, so they move at half camera speed;
			// the test uses that drawn position, so a tile jumps two widths ahead once its drawn
			// right edge is half a screen behind the camera.
			if (game.camera.position.x >= posbg1[i].x - 120 + (game.camera.position.x / 2) + getWidth(bg1)
					+ (game.width / 2))
				posbg1[i].x += getWidth(bg1) * 2;

			if (game.camera.position.x >= posbg2[i].x - 120 + (game.camera.position.x / 2) + getWidth(bg2)
					+ (game.width / 2))
				posbg2[i].x += getWidth(bg2) * 2;

			if (game.camera.position.x >= posmudgreel[i].x + getWidth(mudgreel) + (game.width / 2))
				posmudgreel[i].x += getWidth(mudgreel) * 2;

			if (game.camera.position.x >= postrack[i].x + getWidth(track) + (game.width / 2))
				postrack[i].x += getWidth(track) * 2;

			if (game.camera.position.x >= possand[i].x + getWidth(mudsand) + (game.width / 2))
				possand[i].x += getWidth(mudsand) * 2;
		}

		if (game.camera.position.x >= posmud2.x + getWidth(mudbg2) + (game.width / 2))
			posmud2.x += getWidth(mudbg2) * 2;

		if (game.camera.position.x >= posbgmid1.x - 120 + (game.camera.position.x / 2) + getWidth(bgmid1)
				+ (game.width / 2))
			posbgmid1.x += getWidth(bgmid1) * 2;

		if (game.camera.position.x >= posbgmid2.x - 120 + (game.camera.position.x / 2) + getWidth(bgmid2)
				+ (game.width / 2))
			posbgmid2.x += getWidth(bgmid2) * 2;

		// Adds at most one tree and one stone per frame once the camera's right reach passes a
		// cursor; with width 800 trees come every 615.4 units and stones every 533.3, and the kind
		// is picked inclusively from its range.
		if (isadd) {
			if (treestone.size() < 5) {
				if (game.camera.position.x + game.width >= treeposX.x) {
					treestone.add(new TreeStone(treeposX, MathUtils.random(TreeStone.tree1, TreeStone.tree2), getWidth(tree1)));
					treeposX.x += game.width / 1.3f;
				}
				if (game.camera.position.x + game.width >= stonepos.x) {
					treestone.add(new TreeStone(stonepos, MathUtils.random(TreeStone.stone1, TreeStone.stone3), getWidth(tree1)));
					stonepos.x += game.width / 1.5f;
				}
			}
		}
		removeTreeStone();
	}

	/**
	 * Drops props whose treepos plus a track width lies left of camera x minus half a screen; i--
	 * keeps the next element from being skipped after a removal.
	 */
	private void removeTreeStone() {
		for (int i = 0; i < treestone.size(); i++) {
			if (treestone.get(i).treepos.x + getWidth(track) < game.camera.position.x - (game.width / 2))
				treestone.remove(i--);
		}
	}

	/**
	 * Draw order sets depth: far backgrounds, sand, trees, greel, mud, mud2, stones, then track in
	 * front; far tiles are drawn 10 units wider than their spacing so neighbours overlap.
	 */
	public void render(SpriteBatch batch) {

		if (isbg1)
			for (int i = 0; i < posbg1.length; i++)
				batch.draw(bg1, posbg1[i].x - 120 + (game.camera.position.x / 2), posbg1[i].y, getWidth(bg1) + 10,
						getHeight(bg1));

		if (isbg2)
			for (int i = 0; i < posbg2.length; i++)
				batch.draw(bg2, posbg2[i].x - 120 + (game.camera.position.x / 2), posbg2[i].y, getWidth(bg2) + 10,
						getHeight(bg2));

		if (isbgmid1)
			batch.draw(bgmid1, posbgmid1.x + 4 - 120 + (game.camera.position.x / 2), posbgmid1.y, getWidth(bgmid1) + 10,
					getHeight(bgmid1));

		if (isbgmid2)
			batch.draw(bgmid2, posbgmid2.x - 120 + (game.camera.position.x / 2), posbgmid2.y, getWidth(bgmid2) + 10,
					getHeight(bgmid2));

		for (int i = 0; i < possand.length; i++)
			batch.draw(mudsand, possand[i].x, possand[i].y, getWidth(mudsand) + 10, getHeight(mudsand));

		if (isadd) {
			// trees (states 1-2) are drawn behind the ground layers
			for (TreeStone treeStone : treestone) {
				switch (treeStone.state) {
				case TreeStone.tree1:
					batch.draw(tree1, treeStone.treepos.x, treeStone.treepos.y, getWidth(tree1), getHeight(tree1));
					break;
				case TreeStone.tree2:
					batch.draw(tree2, treeStone.treepos.x, treeStone.treepos.y, getWidth(tree2), getHeight(tree2));
					break;
				}
			}
		}

		if (isgreel) {
			for (int i = 0; i < posmudgreel.length; i++)
				batch.draw(mudgreel, posmudgreel[i].x, posmudgreel[i].y, getWidth(mudgreel), getHeight(mudgreel));
		}

		if (ismud)
			for (int i = 0; i < posmud.length; i++)
				batch.draw(mudbg, posmud[i].x, posmud[i].y, getWidth(mudbg), getHeight(mudbg));

		if (ismud2)
			batch.draw(mudbg2, posmud2.x, posmud2.y, getWidth(mudbg2), getHeight(mudbg2));

		if (isadd) {
			// stones (states 3-5) are drawn in front of the ground layers
			for (TreeStone treeStone : treestone) {
				switch (treeStone.state) {
				case TreeStone.stone1:
					batch.draw(stone1, treeStone.stonepos.x, treeStone.stonepos.y, getWidth(stone1), getHeight(stone1));
					break;
				case TreeStone.stone2:
					batch.draw(stone2, treeStone.stonepos.x, treeStone.stonepos.y, getWidth(stone2), getHeight(stone2));
					break;
				case TreeStone.stone3:
					batch.draw(stone3, treeStone.stonepos.x, treeStone.stonepos.y, getWidth(stone3), getHeight(stone3));
					break;
				}
			}
		}
		for (int i = 0; i < postrack.length; i++)
			batch.draw(track, postrack[i].x, postrack[i].y, getWidth(track), getHeight(track));

		// update runs after drawing, so flag and position changes show on the next frame.
		update();
	}
}
