/*
 * Runs one of five end-of-animation actions on a target object, chosen by an integer kind fixed at
 * construction. The caller must pair each kind with the matching target type. A mismatched target
 * fails with a ClassCastException only when the animation ends, not when the listener is built.
 * Kinds 0 and 4+ also re-lay out the sheet's view if its reference is still alive.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;

public final class AnimationEndListener extends AnimatorListenerAdapter
{
    public final int kind;
    public final Object target;

    public AnimationEndListener(Object v, int k)
    {
        this.kind = k;
        this.target = v;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        View view;

        // Arrow cases do not fall through, so exactly one branch runs. Every kind other than 0 to
        // 3 lands in the side sheet branch.
        switch (this.kind)
        {
            case 0 -> {
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.target;
                bottomSheet.H(5);
                Reference reference = bottomSheet.U;
                // The view is held only through a Reference, so both a null reference and a
                // cleared referent skip the relayout.
                if (reference != null && reference.get() != null) {
                    view = (View) bottomSheet.U.get();
                    view.requestLayout();
                }
            }
            case 1 -> {
                ExpandableTransformationBehavior transformation = (ExpandableTransformationBehavior) this.target;
                transformation.b = null;
            }
            case 2 -> {
                HideBottomViewOnScrollBehavior hideBehavior = (HideBottomViewOnScrollBehavior) this.target;
                hideBehavior.h = null;
            }
            case 3 -> {
                // Resets the translated view to its rest position and zeroes the controller's own
                // offset so both agree.
                TranslationController controller = (TranslationController) this.target;
                controller.view.setTranslationY(0.0F);
                controller.setOffset(0.0F);
            }
            default -> {
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.target;
                sideSheet.x(5);
                Reference reference = sideSheet.p;
                if (reference != null && reference.get() != null) {
                    view = (View) sideSheet.p.get();
                    view.requestLayout();
                }
            }
        }
    }
}
