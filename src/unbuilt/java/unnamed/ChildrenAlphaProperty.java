/*
 * Animates the alpha of all direct children of a ViewGroup as one float property. It keeps the
 * last value in a view tag so that get can read it back.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import coders.hub.android.master.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public final Object get(final Object object) {
        Float tag = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        Object alpha;
        // A group whose alpha was never set has no tag and reports fully opaque, 1.0.
        if (tag != null) {
            alpha = tag;
        } else {
            alpha = 1.0F;
        }

        return (Float) alpha;
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup group = (ViewGroup) object;
        float alpha = (Float) value;
        // The tag is written before the loop so get returns the new value even for a group with no
        // children. Only children present now are changed; children added later keep their own
        // alpha.
        group.setTag(R.id.mtrl_internal_children_alpha_tag, (Float) value);
        int index = 0;

        for (int count = group.getChildCount(); index < count; ++index) {
            View child = group.getChildAt(index);
            child.setAlpha(alpha);
        }

    }

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
