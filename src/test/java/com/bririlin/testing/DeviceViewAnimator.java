package com.bririlin.testing;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's flipper as a device has it: a child index past either end wraps round, so a flipper
 * that adds its pictures from index 0 shows the first one (Robolectric's own shadow hides them all),
 * and stepping an empty flipper does nothing (Robolectric's own shadow divides by the child count).
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewAnimator {

	@Implementation
	@Override
	protected void setDisplayedChild(int whichChild) {
		int count = ((ViewGroup) realView).getChildCount();
		// With 3 children, 3 wraps to 0 and -1 to 2.
		super.setDisplayedChild(whichChild >= count ? 0 : whichChild < 0 ? count - 1 : whichChild);
	}

	@Implementation
	@Override
	protected void showNext() {
		// Both steps go through the wrapping setDisplayedChild above.
		setDisplayedChild(getDisplayedChild() + 1);
	}

	@Implementation
	@Override
	protected void showPrevious() {
		setDisplayedChild(getDisplayedChild() - 1);
	}
}
