/*
 * Turns a color component's typed text into a value for the edit text's listener. Empty text sends
 * 0; otherwise the parsed integer is divided by the field's maxValue.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import coders.hub.android.master.utils.ColorSelector$ValueEditText;

public final class ColorValueWatcher implements TextWatcher {
    public final ColorSelector$ValueEditText valueEditText;

    public ColorValueWatcher(ColorSelector$ValueEditText colorSelectorValueEditText) {
        valueEditText = colorSelectorValueEditText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        float value;
        ColorSelector$ValueEditText editText = valueEditText;
        // While updating is true, edits are not passed to the listener.
        if (!editText.updating) {
            if (editable.toString().isEmpty()) {
                value = 0.0f;
            } else {
                // Non-numeric text makes Integer.parseInt throw NumberFormatException. Nothing
                // here limits the result to the range up to maxValue.
                value = Integer.parseInt(editable.toString()) / editText.maxValue;
            }
            editText.listener.onValueChanged(value);
        }
    }
}
