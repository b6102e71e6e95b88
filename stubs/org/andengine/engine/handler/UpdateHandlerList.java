// Stand-in for AndEngine: update handlers that may register and unregister handlers, themselves
// included, while they run; a handler unregistered during a pass is not run in it.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : toArray(new IUpdateHandler[0])) {
			if (contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
		for (final IUpdateHandler updateHandler : toArray(new IUpdateHandler[0])) {
			updateHandler.reset();
		}
	}
}
