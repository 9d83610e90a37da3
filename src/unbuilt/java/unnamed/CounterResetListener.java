/*
 * A failure listener that writes its stored value into an AppSetIdStore's counter, treated as an
 * AtomicLong, when the watched task fails.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterResetListener implements OnFailureListener
{
    public final Object target;
    public long value;
    
    /**
     * Keeps the null-checked provider as the target and leaves value at 0.
     */
    public CounterResetListener(final StoreProvider provider) {
        Checks.checkNotNull(provider);
        this.target = provider;
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        ((AtomicLong)((AppSetIdStore)this.target).counter).set(this.value);
    }

    public CounterResetListener(final AppSetIdStore target, final long value) {
        this.target = target;
        this.value = value;
    }
}
