// Stand-in for AndEngine (no drawing): a thing in a scene with a position (top left, y downward),
// a size, children and update handlers, that can be touched and can overlap another.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.input.touch.TouchEvent;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mRotation;
	private float mScale = 1;
	private boolean mFlippedHorizontal;
	private boolean mFlippedVertical;
	private boolean mVisible = true;
	private boolean mDisposed;

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setFlipped(final boolean pFlippedHorizontal, final boolean pFlippedVertical) {
		mFlippedHorizontal = pFlippedHorizontal;
		mFlippedVertical = pFlippedVertical;
	}

	public void setFlippedVertical(final boolean pFlippedVertical) {
		mFlippedVertical = pFlippedVertical;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public Entity getLastChild() {
		return mChildren.get(mChildren.size() - 1);
	}

	public boolean hasParent() {
		return mParent != null;
	}

	/**
	 * Unlike AndEngine, which throws when the entity already has a parent, this adds it anyway;
	 * the old parent keeps it in its list but skips it on update, because the parent pointer has
	 * moved.
	 */
	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void dispose() {
		mDisposed = true;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs this entity's update handlers, then its children; a child detached meanwhile is skipped. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (final Entity child : mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Whether the two rectangles overlap. */
	public boolean collidesWith(final Entity pOther) {
		// Rotation and scale are ignored here, while AndEngine's shapes check overlap on their
		// turned and scaled corners.
		return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth
				&& mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
