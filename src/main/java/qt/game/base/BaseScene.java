/*
 * Abstract base for the game's scenes. Its constructor copies the engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton into protected fields, then calls
 * createScene, so a subclass builds its content with those fields already set; the other abstract
 * methods are hooks for the back key, scene type, disposal, music and display.
 */
package qt.game.base;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
 
    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;
     
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
     
    public BaseScene()
    {
        // ResourcesManager must already hold these four objects before any scene is constructed.
        // createScene runs inside this superclass constructor, so a subclass's own field
        // initializers have not run yet when it executes.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        createScene();
    }
     
    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
     
    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();
    public abstract void  resumeMusic();
    public abstract void  pauseMusic();
    public abstract void  displayScene();
}
