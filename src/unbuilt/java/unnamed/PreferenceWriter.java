/*
 * Suspend block that edits DataStore mutable preferences for one fixed key and value, then passes
 * the edited preferences to the store's applyChanges. Create builds a new block with the same key,
 * value and store, bound to the preferences it is given, and invoke runs that new block at once
 * with a unit value and returns unit, so the edit finishes inside the invoke call.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class PreferenceWriter
extends SuspendBlock
implements BinaryFunction {
    public final Preferences.Key key;
    public final Object value;
    public final PreferenceStore store;
    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences, so it must be set before
     * the block runs.
     */
    public Object preferences;

    public PreferenceWriter(Object object, Preferences.Key key, PreferenceStore store, Continuation continuation) {
        super(2, continuation);
        this.value = object;
        this.key = key;
        this.store = store;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        Preferences.Key key = this.key;
        PreferenceStore store = this.store;
        PreferenceWriter preferenceWriter = new PreferenceWriter(this.value, key, store, continuation);
        preferenceWriter.preferences = object;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation)object2;
        // The edit runs on the new copy, so this object's own preferences field is left unset.
        PreferenceWriter preferenceWriter = (PreferenceWriter)this.create((MutablePreferences)object, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        preferenceWriter.invokeSuspend(unitValue);
        return unitValue;
    }

    // Stores the value under the key, or removes the key when the value is null.
    @Override
    public final Object invokeSuspend(Object object) {
        ResultChecks.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences)this.preferences;
        Object value = this.value;
        Preferences.Key key = this.key;
        if (value != null) {
            mutablePreferences.d(key, value);
        } else {
            mutablePreferences.c();
            mutablePreferences.a.remove(key);
        }
        PreferenceStore.applyChanges(this.store, mutablePreferences);
        return UnitValue.INSTANCE;
    }
}
