/*
 * Holds one shared instance with the engine, activity, camera and vertex buffer manager, and loads
 * textures and fonts into static fields that scenes read directly. prepareManager has to run
 * first, because every load method takes its texture, font and asset managers from the stored
 * activity. Loading is split into three stages, for the splash, the loading screen and the game,
 * and each is called when its screen is needed. Each stage builds bitmap atlases, cuts a texture
 * region from an asset into each one, then uploads the atlas with load(). Calling a stage again
 * makes new atlases and overwrites the static regions.
 */
package qt.game.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import qt.game.diamondhug.MainActivity;

public class ResourcesManager {
	/**
	 * Returns the single instance, which is created eagerly when the class loads, so it is never
	 * null; its fields stay null until prepareManager runs.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
	
	private final static ResourcesManager INSTANCE = new ResourcesManager();
	
	/**
	 * engine, activity, camera and vbom are set only by prepareManager, and each is null before
	 * that call.
	 */
	public Engine engine;
	
	public MainActivity activity;
	
	public Camera camera;
	
	public VertexBufferObjectManager vbom;
	
	//Score
	public int curScore = 0;
	
	/**
	 * Private preferences opened by prepareManager under the fixed name passed there; null until
	 * then.
	 */
	public SharedPreferences sharedPreferences;
	
	/**
	 * Stores the four engine objects on the shared instance and opens the preferences file. It
	 * must be called before any load method, because those methods dereference activity.
	 */
	public static void prepareManager(final Engine _engine, final MainActivity _activity, 
			final Camera _camera, final VertexBufferObjectManager _vbom) 
	{
		getInstance().engine = _engine;
		getInstance().activity = _activity;
		getInstance().camera = _camera;
		getInstance().vbom = _vbom;
		// MODE_PRIVATE limits the file to this app, and later calls with the same name return the
		// same file, so stored values survive restarts.
		getInstance().sharedPreferences = _activity.getSharedPreferences("FLAPPYBIRD", Context.MODE_PRIVATE);
	}
	
	//---------------------------------------------
	// SPLASH SCREEN RESOURCES
	//---------------------------------------------
	
	public static ITextureRegion splash_region;
	/**
	 * The splash atlas is an instance field while its region is static, so the atlas is reachable
	 * only through the shared instance; the region stays usable while the atlas is loaded.
	 */
	private BitmapTextureAtlas splashTextureAtlas;
	
	/**
	 * Builds a 1024 by 1024 atlas, places splash.png at its top-left corner and uploads it; the
	 * image must fit within those bounds.
	 */
	public void loadSplashScreenResource() {
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// createFromAsset sizes the region to the image itself, so the atlas size only sets the
		// upper bound; offset 0,0 means this atlas holds nothing else.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png",
				0, 0);
		// The region can be created before load because it only records coordinates on the atlas;
		// load hands the atlas to the texture manager for upload to the GPU.
		splashTextureAtlas.load();
	}
	
	//---------------------------------------------
	// LOADING
	//---------------------------------------------
	
	public static Font font50;
	public static Font font32;
	
	/**
	 * Creates two stroked fonts from font/font.ttf at sizes 50 and 32, white with a black outline,
	 * each with its own 1024 by 1024 atlas that its glyphs are drawn into.
	 */
	public void loadLoadingScreenResource() {
		// Sets the asset directory that createStrokeFromAsset resolves font.ttf against. This is
		// static FontFactory state, so it also affects any font loaded later.
		FontFactory.setAssetBasePath("font/");

		// Premultiplied-alpha bilinear filtering suits the antialiased, outlined glyph edges drawn
		// into this atlas.
		final ITexture font50Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The true argument turns on antialiasing, 2 is the outline width, and Color.BLACK is the
		// outline color drawn around each white glyph.
		font50 = FontFactory.createStrokeFromAsset(activity.getFontManager(), font50Texture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		font50.load();
		// Renders the ten digits into the atlas right away, so text made only of digits needs no
		// new glyphs the first time it is drawn; any other character is still added when it is
		// first used.
		font50.prepareLetters("0123456789".toCharArray());
		
		final ITexture font32Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font32 = FontFactory.createStrokeFromAsset(activity.getFontManager(), font32Texture, activity.getAssets(), "font.ttf", 32, true, Color.WHITE, 2, Color.BLACK);
		font32.load();
		// Repeats the digit preparation for font32, because each font keeps its own glyph atlas.
		font32.prepareLetters("0123456789".toCharArray());
	}
	
	//---------------------------------------------
	// GAME
	//---------------------------------------------
	
	public static ITextureRegion background_region;
	/**
	 * Game-screen assets follow one pattern: a public static region that scenes read, plus an
	 * atlas field that owns the texture. Some atlases are private instance fields and others are
	 * public static, so only the static ones can be reached without the instance.
	 */
	private BitmapTextureAtlas bgTextureAtlas;

	public static ITextureRegion background_forest_region;
	private BitmapTextureAtlas bgForestTextureAtlas;

	public static ITextureRegion guide1_region;
	private BitmapTextureAtlas guide1TextureAtlas;
	
	public static ITextureRegion guide2_region;
	private BitmapTextureAtlas guide2TextureAtlas;
	
	public static ITextureRegion replay_region;
	private BitmapTextureAtlas replayTextureAtlas;
	
	/**
	 * A tiled region splits one image into equal frames for animated sprites, and the column and
	 * row arguments given at load time set the frame count.
	 */
	public static TiledTextureRegion playerRun_region;
	public static BitmapTextureAtlas playerRunTextureAtlas;
	
	public static BitmapTextureAtlas thunderTextureAtlas;
	public static TiledTextureRegion thunder_region;

	public static TiledTextureRegion playerFly_region;
	public static BitmapTextureAtlas playerFlyTextureAtlas;
	
	public static TiledTextureRegion enemy1_region;
	public static BitmapTextureAtlas enemy1TextureAtlas;

	public static TiledTextureRegion enemy2_region;
	public static BitmapTextureAtlas enemy2TextureAtlas;

	public static TiledTextureRegion enemy3_region;
	public static BitmapTextureAtlas enemy3TextureAtlas;	

	public static TiledTextureRegion enemy4_region;
	public static BitmapTextureAtlas enemy4TextureAtlas;

	public static TiledTextureRegion enemy5_region;
	public static BitmapTextureAtlas enemy5TextureAtlas;

	public static TiledTextureRegion enemy6_region;
	public static BitmapTextureAtlas enemy6TextureAtlas;

	public static TiledTextureRegion enemy7_region;
	public static BitmapTextureAtlas enemy7TextureAtlas;

	public static TiledTextureRegion enemy8_region;
	public static BitmapTextureAtlas enemy8TextureAtlas;
	
	public static TiledTextureRegion rocket1_region;
	public static BitmapTextureAtlas rocket1TextureAtlas;
	
	public static TiledTextureRegion rocket2_region;
	public static BitmapTextureAtlas rocket2TextureAtlas;
	
	public static TiledTextureRegion coin_region;
	public static BitmapTextureAtlas coinTextureAtlas;
	
	public static TiledTextureRegion item_treasure1_region;
	public static BitmapTextureAtlas itemTreasure1TextureAtlas;

	public static TiledTextureRegion item_treasure2_region;
	public static BitmapTextureAtlas itemTreasure2TextureAtlas;
	
	/**
	 * Loads every game-screen texture in turn on the calling thread. Each atlas holds a single
	 * image at 0,0 and must be at least as wide and as tall as that image. No block reads another
	 * block's result, so their order can change.
	 */
	public void loadGameScreenResource() {
		// DEFAULT options mean nearest-neighbour filtering, unlike the bilinear atlases used for
		// the splash and the fonts.
		bgTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTextureAtlas, activity, "bg1.png",
				0, 0);
		bgTextureAtlas.load();

		// A width of 2048 allows a background image up to four times as wide as the 512 of
		// bg1.png's atlas.
		bgForestTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 2048, 512, TextureOptions.DEFAULT);
		background_forest_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgForestTextureAtlas, activity, "bg.png",
				0, 0);
		bgForestTextureAtlas.load();
		
		guide1TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
		guide1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(guide1TextureAtlas, activity, "guide_1.png",
				0, 0);
		guide1TextureAtlas.load();
		
		guide2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
		guide2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(guide2TextureAtlas, activity, "guide_2.png",
				0, 0);
		guide2TextureAtlas.load();
		
		playerRunTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.DEFAULT);
		// Eight columns and one row: each frame is the image width divided by 8, so a
		// 256-pixel-wide strip gives 32-pixel frames, indexed 0 to 7.
		playerRun_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerRunTextureAtlas, activity, "hugo_run.png",
				0, 0, 8, 1);
		playerRunTextureAtlas.load();
		
		thunderTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		thunder_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(thunderTextureAtlas, activity, "thunder.png",
				0, 0, 4, 1);
		thunderTextureAtlas.load();		
		
		// The enemy field numbers and the asset file numbers differ: enemy1 loads enemy_3.png and
		// enemy3 loads enemy_1.png, so code that picks an enemy by field gets the image named
		// here.
		enemy1TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 32, TextureOptions.DEFAULT);
		// 16 frames in one row: a strip that fills the 1024-pixel width gives 64-pixel frames, and
		// the atlas height caps each frame at 32 pixels tall.
		enemy1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy1TextureAtlas, activity, "enemy_3.png",
				0, 0, 16, 1);
		enemy1TextureAtlas.load();
		
		enemy2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.DEFAULT);
		enemy2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy2TextureAtlas, activity, "enemy_4.png",
				0, 0, 6, 1);
		enemy2TextureAtlas.load();
		
		enemy3TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		enemy3_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy3TextureAtlas, activity, "enemy_1.png",
				0, 0, 14, 1);
		enemy3TextureAtlas.load();
		
		enemy4TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 32, TextureOptions.DEFAULT);
		enemy4_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy4TextureAtlas, activity, "enemy_2.png",
				0, 0, 9, 1);
		enemy4TextureAtlas.load();
		
		enemy5TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64, TextureOptions.DEFAULT);
		enemy5_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy5TextureAtlas, activity, "enemy_fly_1.png",
				0, 0, 10, 1);
		enemy5TextureAtlas.load();
		
		enemy6TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.DEFAULT);
		enemy6_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy6TextureAtlas, activity, "enemy_fly_2.png",
				0, 0, 6, 1);
		enemy6TextureAtlas.load();
		
		enemy7TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		enemy7_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy7TextureAtlas, activity, "enemy_run_1.png",
				0, 0, 16, 1);
		enemy7TextureAtlas.load();
		
		enemy8TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		enemy8_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(enemy8TextureAtlas, activity, "enemy_run_2.png",
				0, 0, 12, 1);
		enemy8TextureAtlas.load();
		
		// Both rocket atlases are 1024 by 64 with six frames each; they differ only in the image
		// file.
		rocket1TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		rocket1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rocket1TextureAtlas, activity, "rocket.png",
				0, 0, 6, 1);
		rocket1TextureAtlas.load();
	
		rocket2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		rocket2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rocket2TextureAtlas, activity, "rocket_2.png",
				0, 0, 6, 1);
		rocket2TextureAtlas.load();
		
		// The coin and both treasure atlases share the 256 by 32 size, with 8, 6 and 9 frames
		// respectively.
		coinTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 32, TextureOptions.DEFAULT);
		coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(coinTextureAtlas, activity, "coin.png",
				0, 0, 8, 1);
		coinTextureAtlas.load();
		
		itemTreasure1TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 32, TextureOptions.DEFAULT);
		item_treasure1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemTreasure1TextureAtlas, activity, "treasure_1.png",
				0, 0, 6, 1);
		itemTreasure1TextureAtlas.load();

		itemTreasure2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 32, TextureOptions.DEFAULT);
		item_treasure2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemTreasure2TextureAtlas, activity, "treasure_2.png",
				0, 0, 9, 1);
		itemTreasure2TextureAtlas.load();
		
		playerFlyTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64, TextureOptions.DEFAULT);
		// An eight-frame player strip in a 512 by 64 atlas, twice the width of the run strip's
		// atlas, so each frame can be up to 64 pixels wide.
		playerFly_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerFlyTextureAtlas, activity, "hugo_jump_rocket.png",
				0, 0, 8, 1);
		playerFlyTextureAtlas.load();
		
		replayTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		// A single-image region rather than a tiled one, like the backgrounds and guides.
		replay_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(replayTextureAtlas, activity, "replay.png",
				0, 0);
		replayTextureAtlas.load();
	}	
}
