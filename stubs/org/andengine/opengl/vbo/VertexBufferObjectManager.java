// Stand-in for AndEngine (no drawing): the GL buffer manager that entities are made with.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
