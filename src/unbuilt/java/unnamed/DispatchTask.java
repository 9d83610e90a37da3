/*
 * Packs up to four untyped arguments and a selector so that one Runnable class can carry many
 * deferred calls. run switches on kind, casts the four slots to the types that branch expects and
 * forwards them. Most branches hand straight off to static helpers of the ad SDK, but two do their
 * own work. Kind 1 looks up a transport backend by name, lets it decorate the event and submits
 * persisting to the dispatcher's runner, reporting the outcome to a callback. Kind 6 writes a
 * session's user id, custom keys and rollout state to per-session files.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 15 falls to the default branch, so an
     * unknown kind is never rejected.
     */
    public final int kind;
    /**
     * Each slot's meaning and required type depend entirely on kind; a mismatch only surfaces as
     * ClassCastException once run executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind comes last in the argument list, and nothing checks the slots against the kind, so
     * callers must supply objects that match the chosen branch's casts.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 0 branch, forwarding the four slots in order to the consent-form static helper with the
     * form error taken from the second slot.
     */
    private final void dispatchConsentForm() {
        com.applovin.impl.privacy.cmp.a.a((com.applovin.impl.privacy.cmp.a) this.first, (FormError) this.second,
                (com.applovin.impl.m0) this.third, (com.applovin.impl.privacy.cmp.a.a_2) this.fourth);
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                dispatchConsentForm();
                return;
            case 1:
                TransportDispatcher dispatcher = (TransportDispatcher) this.first;
                TransportRequest request = (TransportRequest) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                TransportEvent event = (TransportEvent) this.fourth;
                // Throws NullPointerException here if the dispatcher slot is null, before any
                // lookup is attempted.
                dispatcher.getClass();
                Logger logger = TransportDispatcher.LOGGER;
                try {
                    // The backend is chosen by the request's backend name; an unregistered name
                    // yields null rather than an exception.
                    TransportBackend backend = dispatcher.backends.get(request.backendName());
                    String str;
                    // Unregistered backend: the warning and the IllegalArgumentException given to
                    // the callback carry the same message, and nothing is persisted.
                    if (backend == null) {
                        str = "Transport backend '" + request.backendName() + "' is not registered";
                        logger.warning(str);
                        callback.onComplete(new IllegalArgumentException(str));
                        return;
                    }
                    // The backend decorates the event first, and PersistTask variant 1 receives
                    // the decorated event, not the original.
                    PersistTask persistTask = new PersistTask(dispatcher, request,
                            ((DecoratingBackend) backend).decorate(event), 1);
                    ((StorageGuard) dispatcher.runner).execute(persistTask);
                    // Success is reported as soon as execute returns, so it confirms scheduling;
                    // whether the event is already stored at that point depends on the runner.
                    callback.onComplete(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onComplete(e);
                    return;
                }
            // Kinds 2 to 5 and 7 onward only cast the slots and forward them to a static helper,
            // so slot order must match each helper's parameter order.
            case 2:
                ImageViewUtils.c((String) this.first, (com.applovin.impl.sdk.l) this.second, (ImageView) this.third,
                        (Uri) this.fourth);
                return;
            case 3:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.first, (Activity) this.second, (Context) this.third,
                        (com.applovin.impl.i) this.fourth);
                return;
            case 4:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.first, (String) this.second, (String) this.third,
                        (Activity) this.fourth);
                return;
            case 5:
                MediationServiceImpl.d((MediationServiceImpl) this.first, (com.applovin.impl.g3) this.second,
                        (Long) this.third, (MaxAdListener) this.fourth);
                return;
            case 6:
                UserMetadata serializer = (UserMetadata) this.first;
                String sessionId = (String) this.second;
                Map fixedPairs = (Map) this.third;
                List rolloutsState = (List) this.fourth;
                MetadataStore fileStore = serializer.store;
                AtomicMarkableReference atomicMarkableReference = serializer.userId;
                // User data is written only when a user id is set; a null id leaves any existing
                // user-data file untouched.
                if (((String) atomicMarkableReference.getReference()) != null) {
                    String reference = (String) atomicMarkableReference.getReference();
                    File sessionFile = fileStore.files.sessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        try {
                            // The JSON holds only the userId field, and FileOutputStream truncates
                            // the file, so each write replaces its previous content.
                            JSONObject jSONObject = new MetadataJson();
                            jSONObject.put("userId", reference);
                            String userData = jSONObject.toString();
                            bufferedWriter = new BufferedWriter(
                                    new OutputStreamWriter(new FileOutputStream(sessionFile), MetadataStore.CHARSET));
                            bufferedWriter.write(userData);
                            bufferedWriter.flush();
                        } catch (Exception e2) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e2);
                        }
                    } finally {
                        // Runs even when opening the file failed, in which case the writer passed
                        // here is still null.
                        Closeables.closeQuietly(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                // Keys are written only when present; an empty map does not clear keys stored
                // earlier.
                if (!fixedPairs.isEmpty()) {
                    fileStore.writeKeys(sessionId, fixedPairs, false);
                }
                // Rollout state is written only for a non-empty list; an empty list leaves any
                // existing rollouts-state file in place.
                if (!rolloutsState.isEmpty()) {
                    File rolloutsStateFile = fileStore.files.sessionFile(sessionId, "rollouts-state");
                    if (rolloutsState.isEmpty()) {
                        MetadataStore.deleteWithMessage(rolloutsStateFile,
                                "Rollout state is empty for session: " + sessionId);
                    } else {
                        BufferedWriter bufferedWriter2 = null;
                        try {
                            try {
                                String rolloutsStateToString = MetadataStore.rolloutsToJson(rolloutsState);
                                bufferedWriter2 = new BufferedWriter(
                                        new OutputStreamWriter(new FileOutputStream(rolloutsStateFile),
                                                MetadataStore.CHARSET));
                                bufferedWriter2.write(rolloutsStateToString);
                                bufferedWriter2.flush();
                            } catch (Exception e2) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e2);
                                MetadataStore.deleteQuietly(rolloutsStateFile);
                            }
                        } finally {
                            Closeables.closeQuietly(bufferedWriter2, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            case 7:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.first, (File) this.second,
                        (com.applovin.impl.sdk.d.c) this.third, (com.applovin.impl.sdk.d.a) this.fourth);
                return;
            case 8:
                com.applovin.impl.g1.c((com.applovin.impl.g1) this.first, (AppLovinNativeAdImpl) this.second,
                        (Activity) this.third, (Uri) this.fourth);
                return;
            case 9:
                com.applovin.impl.g1.d((com.applovin.impl.g1) this.first, (com.applovin.impl.adview.a) this.second,
                        (Activity) this.third, (Uri) this.fourth);
                return;
            case 10:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.first,
                        (MaxAdapter.OnCompletionListener) this.second, (MaxAdapterInitializationParameters) this.third,
                        (Activity) this.fourth);
                return;
            case 11:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) this.first,
                        (MaxAdapterResponseParameters) this.second, (MaxAdFormat) this.third, (Activity) this.fourth);
                return;
            case 12:
                com.applovin.impl.i2.a((com.applovin.impl.i2) this.first, (String) this.second,
                        (com.applovin.impl.h2) this.third, (JSONObject) this.fourth);
                return;
            case 13:
                com.applovin.impl.j.a((com.applovin.impl.j) this.first, (com.applovin.impl.j.b) this.second,
                        (String) this.third, (String) this.fourth);
                return;
            case 14:
                // Unlike the other forwarding branches, the slots go out of order: the fourth
                // slot's observer precedes the second slot's ViewGroup, so callers must put the
                // ViewGroup second.
                com.applovin.impl.r2.c((com.applovin.impl.r2) this.first, (Activity) this.third,
                        (AppLovinFullscreenAdViewObserver) this.fourth, (ViewGroup) this.second);
                return;
            case 15:
                com.applovin.impl.s1.e((com.applovin.impl.s1) this.first, (String) this.second, (String) this.third,
                        (Throwable) this.fourth);
                return;
            // Covers kind 16 and every other unmatched value, forwarding the listener, ad, ad view
            // and display error code to the static helper.
            default:
                com.applovin.impl.x2.q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second,
                        (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth);
                return;
        }
    }
}
