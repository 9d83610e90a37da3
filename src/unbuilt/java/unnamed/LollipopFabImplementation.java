/*
 * Drives a floating action button's shadow depth through a StateListAnimator. Each state gets an
 * animator that sets elevation at once and moves translationZ over 100 ms. applyElevation installs
 * that animator and keeps it, then lets the base class update padding.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final
class LollipopFabImplementation extends FabImplementation
{
	public StateListAnimator stateListAnimator;
	public LollipopFabImplementation(FloatingActionButton fab, ShadowViewDelegate shadowViewDelegate) {
		super(fab, shadowViewDelegate);
	}
	@Override
	public void applyElevation(float elevation, float hoverElevation, float pressedTranslationZ) {
		FloatingActionButton fab = this.fab;
		// Rebuilds only when the button's current animator is the same object as the stored one;
		// on the first call the field is still null. Any other animator set on the button is left
		// in place.
		if (fab.getStateListAnimator() == stateListAnimator) {
			StateListAnimator stateListAnimator = new StateListAnimator();
			// A StateListAnimator runs the first entry whose states match, so pressed wins over
			// focused and hovered, and enabled comes after them. For example, pressed gives a
			// depth of elevation plus pressedTranslationZ.
			stateListAnimator.addState(STATE_PRESSED,
					createElevationAnimator(elevation, pressedTranslationZ));
			stateListAnimator.addState(STATE_FOCUSED,
					createElevationAnimator(elevation, hoverElevation));
			stateListAnimator.addState(STATE_HOVERED,
					createElevationAnimator(elevation, hoverElevation));
			stateListAnimator.addState(STATE_ENABLED,
					createElevationAnimator(elevation, 0f));
			AnimatorSet set = new AnimatorSet();
			List<Animator> animators = new ArrayList<>();
			animators.add(
					ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0));
			// Up to API level 24, an extra 100 ms step holds translationZ at the value read when
			// this runs, before it drops to 0. All steps play in order.
			if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				animators.add(
						ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ())
						.setDuration(100));
			}
			animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0).setDuration(100));
			set.playSequentially(animators.toArray(new Animator[0]));
			set.setInterpolator(INTERPOLATOR);
			stateListAnimator.addState(STATE_DISABLED, set);
			stateListAnimator.addState(STATE_DEFAULT, createElevationAnimator(0, 0));
			this.stateListAnimator = stateListAnimator;
			fab.setStateListAnimator(stateListAnimator);
		}
		if (((FloatingActionButton) delegate.view).k || (ensureMinTouchTargetSize && fab.getSizeDimension() < minTouchTargetSize))
			updatePadding();
	}
	
	public AnimatorSet createElevationAnimator(float targetElevation, float targetTranslationZ) {
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(fab, "elevation", targetElevation).setDuration(0))
				.with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, targetTranslationZ).setDuration(100));
		set.setInterpolator(INTERPOLATOR);
		return set;
	}
}
