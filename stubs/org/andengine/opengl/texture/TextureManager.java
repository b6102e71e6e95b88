// Stand-in for AndEngine (no drawing): the engine's texture manager.
package org.andengine.opengl.texture;

public class TextureManager {
}
