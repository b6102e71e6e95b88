// Stand-in for AndEngine: something that the engine, a scene or an entity updates each tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
