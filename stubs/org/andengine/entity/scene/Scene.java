// Stand-in for AndEngine (no drawing): the root entity that the engine updates, with a
// background, touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private Background mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Background getBackground() {
		return mBackground;
	}

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Each touch area that holds the touch, last registered first, then the scene's listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Entity area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
