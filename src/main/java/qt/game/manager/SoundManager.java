/*
 * Loads the game's sound effects from assets into static Sound fields and sets their volumes.
 * prepareManager must run before loadSounds, which reads the engine's sound manager and the
 * activity from the shared instance.
 */
package qt.game.manager;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

import qt.game.diamondhug.MainActivity;

public class SoundManager {
    public static Sound soundJump;
    public static Sound soundLosing;
    public static Sound soundCoin;
    public static Sound soundScream;
    public static Sound soundExplode;
    public static Sound soundMissileWarning;
    public static Sound soundMissileLaunch;
    public static Sound soundThunder;
    
    public Engine engine;
    
    public MainActivity activity;

    private final static SoundManager INSTANCE = new SoundManager();
    
    /**
     * The shared volume for most effects; the jump sound is set separately to 0.7.
     */
    private final static float soundEffsVol = 0.5f;

    public void loadSounds() {
                // An IOException stops loading at the asset that failed and is only printed, so
                // every sound after it keeps its earlier value.
                try {
	        	soundJump = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
	        			activity, "music_jump.ogg");
	        	
	        	soundCoin = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
	        		        "coin_pickup_1.ogg");
	        	
	        	soundLosing = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "lose.ogg");
	        	
	        	soundScream = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "scream.ogg");

	        	soundExplode = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "rocket_explode.ogg");

	        	soundMissileWarning = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "missile_warning.ogg");

	        	soundMissileLaunch = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "missile_launch.ogg");

	        	soundThunder = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
        		        "marker_smash.ogg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        // Volumes are set only after all loads. setVolume takes a factor from 0 to 1, so the jump
        // plays louder than the effects set to 0.5.
        soundJump.setVolume(0.7f);
        soundCoin.setVolume(soundEffsVol);
        soundLosing.setVolume(soundEffsVol);
        soundExplode.setVolume(soundEffsVol);
        soundThunder.setVolume(soundEffsVol);
        soundMissileLaunch.setVolume(soundEffsVol);
        soundMissileWarning.setVolume(soundEffsVol);
    }

    /**
     * Stores only the engine and the activity; unlike ResourcesManager, it opens no preferences.
     */
    public static void prepareManager(final Engine _engine, final MainActivity _activity) 
	{
		getInstance().engine = _engine;
		getInstance().activity = _activity;
	}

    /**
     * Returns the eagerly created instance, whose fields stay null until prepareManager runs.
     */
    public static SoundManager getInstance() {
        return INSTANCE;
    }
}
