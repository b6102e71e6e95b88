// Stand-in for AndEngine (no drawing): the scene that the camera shows over the game.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
