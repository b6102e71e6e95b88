// Stand-in for AndEngine (no drawing): a texture that can be loaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
