/*
 * Packs many unrelated deferred actions into one Runnable type: the constructor records a target
 * object and a kind, and run casts the target to the type that kind expects and calls into it.
 * Most kinds forward to a single method on the target. A few carry their logic inline: a recompute
 * loop guarded by two atomic flags, a two-token fetch for a realtime connection, lifecycle event
 * dispatch, side-sheet settling and a snapshot-and-write of pending keys. The caller must pair
 * each kind with a target of the matching type, or run fails with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions on its target, selected by kind.
 */
public final class DispatchTask2 implements Runnable{

	public final Object target;
	public final int kind;

public DispatchTask2(Object target, int kind) {
	this.kind = kind;
	this.target = target;
}

/**
 * Always creates kind 9; both boolean arguments are ignored.
 */
public DispatchTask2(RealtimeConnection target, boolean unused, boolean unused2) {
	this.kind = 9;
	this.target = target;
}

@Override
public final void run() {
	// Values above 28 or below 0 reach the default branch.
	switch (this.kind) {
		case 0:
			AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.target);
			break;
		case 1:
			AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) this.target);
			break;
		case 2:
			((CarouselLayoutManager) this.target).r0();
			break;
		case 3:
			ComponentDialog.a((ComponentDialog) this.target);
			break;
		case 4: {
			ComputableLiveData liveData = (ComputableLiveData)(this.target);
			AtomicBoolean invalid = liveData.c;
			AtomicBoolean computing = liveData.d;
			boolean computed;
			do {
				// compareAndSet on computing lets a single run proceed. If another run already
				// holds it, this one leaves at once with computed false, and the holder's outer
				// loop picks up any later invalidation.
				if (computing.compareAndSet(false, true)) {
					Object value = null;
					computed = false;
					try {
						// Each successful true-to-false swap of invalid triggers one recompute.
						// Invalidations that arrive during the loop collapse, so only the last
						// value is passed to b.g.
						while (invalid.compareAndSet(true, false)) {
							value = liveData.a();
							computed = true;
						}
						if (computed) {
							liveData.b.g(value);
						}
					} finally {
						// Releasing the flag in finally keeps a throwing a() from blocking every
						// later run.
						computing.set(false);
					}
				} else {
					computed = false;
				}
			} while (computed && invalid.get());
			break;
		}
		case 5:
			MaxAdPlacer.c((MaxAdPlacer) this.target);
			break;
		case 6:
			MaxNativeAdView.c((MaxNativeAdView) this.target);
			break;
		case 7:
			MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
			break;
		case 8: {
			DeferredCall call = (DeferredCall)(this.target);
			CallListener listener = call.listener;
			// Nothing happens without a listener; the call passes the stored pair and true.
			if (listener != null) {
				listener.onCall(call.first, call.second, true);
			}
			break;
		}
		case 9: {
			RealtimeConnection connection = (RealtimeConnection)(this.target);
			ScheduledExecutorService executorService = connection.executor;
			AppSetIdStore appSetIdStore = connection.logger;
			ConnectionState state = connection.connectionState;
			boolean disconnected = state == ConnectionState.Disconnected;
			// Precondition: the connection must be Disconnected; the current state is passed for
			// the check's message.
			ListFormatter.check(disconnected, "Not in disconnected state: %s", state);
			connection.connectionState = ConnectionState.GettingToken;
			// The incremented request id is handed to both result listeners, tying their outcome
			// to this fetch.
			long requestId = connection.tokenRequestId + 1;
			connection.tokenRequestId = requestId;
			Task[] tasks = new Task[2];
			TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
			appSetIdStore.debug(null, "Trying to fetch auth token");
			MultiModeCallback multiModeCallback = connection.authTokenProvider;
			// Each token provider receives, through whenAvailable, a holder with the executor from
			// its argument and a callback wrapping one completion source.
			CompletionCallback authCallback = new CompletionCallback(taskCompletionSource, 13);
			((DeferredProvider)multiModeCallback.target).whenAvailable(new ListenerHolder(5, (ScheduledExecutorService)multiModeCallback.argument, authCallback));
			Task authTask = tasks[0] = taskCompletionSource.getTask();
			TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
			appSetIdStore.debug(null, "Trying to fetch app check token");
			MultiModeCallback multiModeCallback2 = connection.appCheckTokenProvider;
			Holder holder = new Holder(taskCompletionSource2, 13);
			((DeferredProvider)multiModeCallback2.target).whenAvailable(new ListenerHolder(5, (ScheduledExecutorService)multiModeCallback2.argument, holder));
			Task appCheckTask = tasks[1] = taskCompletionSource2.getTask();
			// Tasks.whenAll succeeds only after both tasks succeed and fails if either fails; both
			// listeners run on the connection's executor.
			Tasks.whenAll(tasks).addOnSuccessListener(executorService, new TokensReadyListener(connection, requestId, authTask, appCheckTask)).addOnFailureListener(executorService, new TokenFetchFailureListener(connection, requestId));
			break;
		}
		case 10: {
			ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner)(this.target);
			LifecycleRegistry lifecycleRegistry = processLifecycleOwner.f;
			// The b check runs first, so setting c here lets the ON_STOP branch fire in the same
			// run when a is also 0.
			if (processLifecycleOwner.b == 0) {
				processLifecycleOwner.c = true;
				lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE);
			}
			if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
				lifecycleRegistry.f(Lifecycle.Event.ON_STOP);
				processLifecycleOwner.d = true;
			}
			break;
		}
		case 11:
			SdkProperties.e((InitializationListener)(this.target));
			break;
		case 12: {
			SettlingTracker tracker = (SettlingTracker)(this.target);
			// Cleared at the start of each run, whichever branch follows.
			tracker.settlePosted = false;
			SideSheetBehavior behavior = (SideSheetBehavior)tracker.behavior;
			ViewDragHelper dragHelper = behavior.i;
			// While the drag helper's g() returns true, settling continues toward targetState;
			// otherwise x is called only when behavior.h is 2.
			if (dragHelper != null && dragHelper.g()) {
				tracker.continueSettling(tracker.targetState);
			} else if (behavior.h == 2) {
				behavior.x(tracker.targetState);
			}
			break;
		}
		case 13:
			((Toolbar) this.target).o();
			break;
		case 14:
			UnityAdsImplementation.a((InternalLoadListener) this.target);
			break;
		case 15: {
			RemoteConfigState state = (RemoteConfigState)(this.target);
			((AtomicReference)state.queuedTask).set(null);
			Map map = null;
			synchronized (state) {
				// Keys are copied only when the reference is marked. The copy is taken under the
				// map's own lock and wrapped as unmodifiable, then the mark is cleared while the
				// same map is kept.
				if (((AtomicMarkableReference)state.pendingKeys).isMarked()) {
					KeyValueMap keys = (KeyValueMap)((AtomicMarkableReference)state.pendingKeys).getReference();
					synchronized (keys) {
						map = Collections.unmodifiableMap(new HashMap<>(keys.entries));
					}
					((AtomicMarkableReference)state.pendingKeys).set((KeyValueMap)((AtomicMarkableReference)state.pendingKeys).getReference(), false);
				}
			}
			// The write runs outside both locks and is skipped when nothing was marked.
			if (map != null) {
				MetadataOwner owner = (MetadataOwner)state.owner;
				owner.writer.writeKeys(owner.sessionId, map, state.internal);
			}
			break;
		}
		case 16: {
			PendingWork pubScope = (PendingWork)(this.target);
			WorkExecutor credentialsProvider = (WorkExecutor)pubScope.executor;
			GenericIdpKt cb = new GenericIdpKt(pubScope, 15);
			// The executor must be a SerialExecutor, or this cast throws ClassCastException.
			SerialExecutor serialExecutor = (SerialExecutor)credentialsProvider;
			serialExecutor.enqueue(cb);
			break;
		}
		case 17:
			com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b)(this.target));
			break;
		case 18:
			com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b)(this.target));
			break;
		case 19:
			((com.applovin.impl.a) this.target).b();
			break;
		case 20:
			((com.applovin.impl.e1) this.target).notifyDataSetChanged();
			break;
		case 21:
			((SharedPreferences.Editor)(this.target)).commit();
			break;
		case 22:
			com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g)(this.target));
			break;
		case 23:
			com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h)(this.target));
			break;
		case 24:
			com.applovin.impl.h6.f((com.applovin.impl.h6)(this.target));
			break;
		case 25:
			com.applovin.impl.j5.b((com.applovin.impl.j5)(this.target));
			break;
		case 26:
			com.applovin.impl.k6.g((com.applovin.impl.k6)(this.target));
			break;
		case 27:
			com.applovin.impl.l6.p((com.applovin.impl.l6)(this.target));
			break;
		case 28:
			((com.applovin.impl.r5) this.target).e();
			break;
		default:
			com.applovin.impl.r8.c((com.applovin.impl.r8)(this.target));
		}
	}
}
