// Stand-in for AndEngine (no drawing): how a texture is filtered.
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT,
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA
}
