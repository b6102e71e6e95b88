// Stand-in for AndEngine (no drawing): the engine's font manager.
package org.andengine.opengl.font;

public class FontManager {
}
