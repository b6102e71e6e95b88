// Stand-in for AndEngine (no drawing): a part of a texture, with its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
