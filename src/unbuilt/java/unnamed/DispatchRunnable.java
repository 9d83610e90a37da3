/*
 * Packs a deferred call into a Runnable: kind picks the action, and first and second are its two
 * arguments, cast to what that action needs only when run() executes. Many kinds forward straight
 * to a static helper of an ad or library class. The rest do small jobs inline: assigning a
 * provider's delegate once, collecting deferred values, running a task under a thread priority and
 * StrictMode policy, completing a future from a Callable, enqueuing onto a dispatch queue,
 * finishing a scheduled job, and running an upload that releases a latch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the action that kind chooses.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    /**
     * Their types depend on kind, and a mismatch fails with ClassCastException only when run()
     * executes, not at construction.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4, 13, 14, 16 to 19, 21 and 24 to 28 only cast the two arguments and pass
        // them to a static helper, so their behaviour lives in those helpers.
        switch (kind) {
            case 0:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) first, (com.applovin.impl.sdk.ad.b) second);
                break;
            case 1:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)first, (AppLovinAd) second);
                break;
            case 2:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity)first,(Long)second);
                break;
            case 3:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity)first, (com.applovin.impl.r2) second);
                break;
            case 4:
                ComponentActivity._access$addObserverForBackInvoker(
                        (ComponentActivity) first, (OnBackPressedDispatcher)second);
                break;
            case 5:
                Provider provider = (Provider)first;
                Deferred deferred = (Deferred) second;
                // A provider takes one delegate: once it holds anything other than EMPTY, a second
                // call is reported through Logger2.fail instead of replacing it.
                if (provider.delegate != Provider.EMPTY) {
                    Logger2.fail("provide() can be called only once.");
                    break;
                } else {
                    DeferredHandler handler;
                    // The handler is taken and cleared and the delegate set together under the
                    // provider's lock, and the handler is called only after the lock is released;
                    // clearing it keeps this provider from handing the same handler a delegate
                    // twice.
                    synchronized(provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = deferred;
                    }
                    handler.handle(deferred);
                    break;
                }
            case 6:
                Pending pending = (Pending) first;
                Deferred deferred2 = (Deferred) second;
                // While values is null the deferred waits in the waiting list; once values exists,
                // the deferred's value is read at once and collected. Both choices happen under
                // the pending object's lock.
                synchronized(pending) {
                    if (pending.values == null) {
                        pending.waiting.add(deferred2);
                    } else {
                        pending.values.add(deferred2.get());
                    }
                    break;
                }
            case 7:
                ((Listener) first).onValue((String) second);
                break;
            case 8:
                ((Reporter) first).report((String) second, Boolean.FALSE);
                break;
            case 9:
                Scheduler scheduler = (Scheduler) first;
                Runnable runnable = (Runnable) second;

                // The scheduler's priority and, when set, its StrictMode policy are applied to the
                // current thread before the task runs; a null policy leaves the thread's policy
                // unchanged.
                android.os.Process.setThreadPriority(scheduler.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = scheduler.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }

                runnable.run();
                break;
            case 10:
                Holder holder = (Holder) second;
                Callable callable = (Callable) first;
                AbstractResolvableFuture abstractResolvableFuture = (TaskFuture) holder.future;
                // The callable's result goes to the future through one method and any Exception
                // through another, so the future completes either way; an Error is not caught.
                try {
                    abstractResolvableFuture.o(callable.call());
                } catch (Exception e) {
                    abstractResolvableFuture.p(e);
                }
                break;
            case 11:
                DispatchQueue dispatchQueue = (DispatchQueue) first;
                Runnable queued = (Runnable) second;
                // offer returns false when the queue refuses the runnable; only an accepted
                // runnable is followed by the queue's a() call, and a refusal is reported through
                // Logger2.fail.
                if (dispatchQueue.c.offer(queued)) {
                    dispatchQueue.a();
                } else {
                    Logger2.fail("cannot enqueue any more runnables");
                }
                break;
            case 12:
                ((ContinuationBase) first).runHandler((Handler2) second);
                break;
            case 13:
                ImageDownload.a((ImageDownload) first, (TaskCompletionSource) second);
                break;
            case 14:
                ImageViewUtils.b((ImageView) first,(Bitmap) second);
                break;
            case 15:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int i = JobInfoSchedulerService.a;
                // Passing false tells JobScheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            case 16:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) first,(Long)second);
                break;
            case 17:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b)first, (MaxAd)second);
                break;
            case 18:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b)first, (com.applovin.impl.g3)second);
                break;
            case 19:
                MediationServiceImpl.b.a(
                        (MediationServiceImpl.b)first, (MaxAd)second);
                break;
            case 20:
                Worker worker = (Worker)first;
                CountDownLatch latch = (CountDownLatch)second;

                // The upload is sent at HIGHEST priority. Any exception is dropped so that the
                // latch is always counted down, and a thread waiting on it is released even when
                // the upload fails.
                try {
                    SendContext sendContext = ((SendContext) worker.contextHolder.context).withPriority(Priority.HIGHEST);
                    Engine.getInstance().uploader.upload(sendContext, 1);
                } catch (Exception ignored) {

                }
                latch.countDown();
                break;
            case 21:
                ((ResourcesCompat.FontCallback) first).c((Typeface)second);
                break;
            case 24:
                SdkProperties.c((InitializationListener) first, (String) second);
                break;
            case 25:
                SdkProperties.b((IUnityAdsInitializationListener) first, (String) second);
                break;
            case 26:
                UnityAdsImplementation.b((IUnityAdsLoadListener) first, (String) second);
                break;
            case 27:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) first, (MotionEvent) second);
                break;
            case 28:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) first, (WebView) second);
                break;
            // Kinds 22 and 23, any kind above 28 and any negative kind land here and need an
            // adview.a and an AppLovinAd.
            default:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) first, (AppLovinAd) second);
        }
    }
}
