/*
 * Bundles many background tasks into one Runnable: kind picks the task, and owner and payload
 * carry the objects it works on, cast in run(). Kind 11 is the startup of the measurement service,
 * which brings its components up in a fixed order, settles stored consent and the Google app ID,
 * registers receivers and schedules trigger fetches. Other kinds each finish one step, such as a
 * trigger result, a DMA consent update, a session ID request, a screen report, a binder
 * connection, app set ID creation or a job completion. Most tasks share the service's components
 * and prefs.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.utils.CodeEditText;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

import java.io.EOFException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Their types depend on kind and are checked only by the casts in run().
     */
    public final Object owner;
    public final Object payload;
    /**
     * Kinds 1, 2, 3 and any other value not handled in run() reach the default job-completion
     * branch.
     */
    public final int kind;

    /**
     * Kind 13, a session ID request; owner is checked for null here, so a missing context fails at
     * construction rather than when the task runs.
     */
    public TaskRunnable(MeasurementContext owner, SessionRequest payload) {
        this.kind = 13;

        this.payload = payload;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    /**
     * This constructor takes owner before payload, while the three-argument one takes payload
     * first; swapping them breaks the casts in run().
     */
    public TaskRunnable(int tag, Object owner, Object payload, boolean cond) {
        this.kind = tag;

        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Payload comes before owner here, the reverse of the four-argument constructor.
     */
    public TaskRunnable(int tag, Object payload, Object owner) {
        this.kind = tag;

        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Kind 16, a current-screen report; payload may be null, and run() then sends an empty screen
     * with ID 0.
     */
    public TaskRunnable(ScreenTracker owner, ScreenEvent payload) {
        this.kind = 16;

        this.payload = payload;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    /**
     * Kind 6: run() keeps reposting itself on the view for as long as the drag helper's g()
     * returns true.
     */
    public TaskRunnable(SwipeDismissBehavior owner, View payload, boolean cond) {
        this.kind = 6;

        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Only kind 0 has its own text: the owner is linked onto the tail of an AppSetIdStore
        // helper named after this class, and the helper's text is returned; every other kind uses
        // Object's default.
        switch (kind) {
            default: {
                return super.toString();
            }

            case 0: {
                AppSetIdStore helper = new AppSetIdStore(TaskRunnable.class.getSimpleName(), 14);

                BinderProxy binder = (BinderProxy) owner;
                ListenerHolder newEntry = new ListenerHolder(21);
                ((ListenerHolder) helper.tail).next = newEntry;
                helper.tail = newEntry;
                newEntry.value = binder;

                return helper.toString();
            }
        }
    }

    /**
     * Kind 11. Creates and starts the session, identity, upload scheduler and screen tracker, then
     * initializes the consent manager, preferences, app identity and job scheduler in that order,
     * each behind its initialized flag and each bumping service.counter. It then applies manifest
     * and stored consent, handles a changed Google app ID, sets up TCF and trigger fetching, and
     * marks startup complete. Finding any of the four already initialized reports "Can't
     * initialize twice" and stops.
     */
    private final void initializeMeasurement() {
        AppMeasurementService service = (AppMeasurementService) owner;
        RequestBundle request = (RequestBundle) payload;

        DatabaseHelper database = service.database;
        ServiceLogger logger = service.logger;
        PreferenceStore preferences = service.preferences;
        ConsentManager consentManager = service.consentManager;

        // The database must exist and the call must be on the worker thread before anything is
        // created.
        AppMeasurementService.verifyComponent(database);
        database.checkOnWorkerThread();
        AppConfig config = service.config;
        ((AppMeasurementService) config.host).getClass();
        // The new session is started and kept on the service before the identity is built.
        ClientSession session = new ClientSession(service);
        session.start();
        service.session = session;

        EventData eventData = request.eventData;
        // Without event data, the identity is created with a last event time of 0.
        long lastEventCreationTime = eventData == null ? 0L : eventData.creationTime;

        AppIdentity appIdentity = new AppIdentity(service, request.origin, lastEventCreationTime);
        appIdentity.initialize();
        service.identity = appIdentity;

        // The upload scheduler and screen tracker are set on the service here; later steps reach
        // the tracker through the service.
        UploadScheduler uploadScheduler = new UploadScheduler(service);
        uploadScheduler.initialize();
        service.uploader = uploadScheduler;

        ScreenTracker screenTracker = new ScreenTracker(service);
        screenTracker.initialize();
        service.screenTracker = screenTracker;

        boolean consentManagerInitialized = consentManager.initialized;
        AppMeasurementService consentHost = (AppMeasurementService) consentManager.host;
        if (!consentManagerInitialized) {
            consentManager.checkOnWorkerThread();
            // A random ID of zero is drawn again once; if the second draw is also zero, a warning
            // is logged and that draw is still stored.
            Random random = new SecureRandom();
            long nextLong = random.nextLong();
            if (nextLong == 0L) {
                nextLong = random.nextLong();
                if (nextLong == 0L) {
                    ServiceLogger randomLogger = ((AppMeasurementService) consentManager.host).logger;
                    AppMeasurementService.verifyComponent(randomLogger);
                    randomLogger.serviceWarning.log("Utils falling back to Random for random id");
                }
            }

            consentManager.randomId.set(nextLong);
            // Each component bumps the host's counter when it finishes initializing; the total is
            // compared with initCount later.
            consentHost.counter.incrementAndGet();
            consentManager.initialized = true;

            boolean preferencesInitialized = preferences.initialized;

            if (!preferencesInitialized) {
                // Opens the measurement prefs in private mode and reads has_been_opened; on a
                // first run it reads false, is written back as true, and hasBeenOpened stays false
                // for this run.
                preferences.hasBeenOpened = (preferences.prefs = ((AppMeasurementService) preferences.host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)).getBoolean("has_been_opened", false);
                if (!preferences.hasBeenOpened) {
                    SharedPreferences.Editor openedEditor = preferences.prefs.edit();
                    openedEditor.putBoolean("has_been_opened", true);
                    openedEditor.apply();
                }
                // A negative interval from the flag is raised to 0.
                long timerInterval = Math.max(0L, ((Long) MeasurementFlags.timerInterval.get(null)).longValue());
                preferences.timer = new MeasurementTimer(preferences, timerInterval);
                ((AppMeasurementService) preferences.host).counter.incrementAndGet();
                preferences.initialized = true;

                if (!appIdentity.initialized) {
                    AppMeasurementService identityHost = (AppMeasurementService) appIdentity.host;
                    ServiceLogger identityLogger = identityHost.logger;
                    AppMeasurementService.verifyComponent(identityLogger);
                    identityLogger.verbose.logValues("sdkVersion bundled with app, dynamiteVersion", appIdentity.sdkVersion, appIdentity.dynamiteVersion);
                    Context context = identityHost.context;
                    String packageName = context.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    String applicationLabel;
                    String versionName = "Unknown";
                    String installerPackage = "unknown";
                    int versionCode;

                    // Without a PackageManager the identity keeps placeholders: version code
                    // Integer.MIN_VALUE, version name and label "Unknown", installer "unknown".
                    if (packageManager == null) {
                        AppMeasurementService.verifyComponent(identityLogger);
                        identityLogger.error.logValue(ServiceLogger.safeAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
                        versionCode = Integer.MIN_VALUE;
                        applicationLabel = "Unknown";
                        versionName = "Unknown";
                    } else {
                        try {
                            installerPackage = packageManager.getInstallerPackageName(packageName);
                        } catch (IllegalArgumentException e) {
                            AppMeasurementService.verifyComponent(identityLogger);
                            identityLogger.error.logValue(ServiceLogger.safeAppId(packageName), "Error retrieving app installer package name. appId");
                        }

                        // A null installer becomes "manual_install", and the store's own package
                        // name becomes an empty string; a lookup that threw keeps "unknown".
                        if (installerPackage == null) {
                            installerPackage = "manual_install";
                        } else if ("com.android.vending".equals(installerPackage)) {
                            installerPackage = "";
                        }
                        try {
                            // A null package info gives the same placeholders; a
                            // NameNotFoundException does too but leaves versionName at its initial
                            // "Unknown".
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            if (packageInfo != null) {
                                CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                applicationLabel = !TextUtils.isEmpty(label)
                                        ? label.toString()
                                        : "Unknown";

                                versionName = packageInfo.versionName;
                                versionCode = packageInfo.versionCode;

                            } else {
                                versionCode = Integer.MIN_VALUE;
                                applicationLabel = "Unknown";
                                versionName = "Unknown";
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            applicationLabel = "Unknown";
                            AppMeasurementService.verifyComponent(identityLogger);
                            identityLogger.error.logValues("Error retrieving package info. appId, appName", ServiceLogger.safeAppId(packageName), applicationLabel);
                            versionCode = Integer.MIN_VALUE;
                        }
                    }

                    // The gathered values are copied into the identity, with the install timestamp
                    // fixed at 0.
                    appIdentity.packageName = packageName;
                    appIdentity.installerPackage = installerPackage;
                    appIdentity.versionName = versionName;
                    appIdentity.versionCode = versionCode;
                    appIdentity.appName = applicationLabel;
                    appIdentity.installTimestamp = 0L;
                    // Only state 0 counts as enabled and logs verbosely; states 1, 3, 4, 6, 7 and
                    // 8 each log their own reason, and any other non-zero state logs both "App
                    // measurement disabled" and an internal error. The state is tested again when
                    // the Google app ID is logged.
                    int state = identityHost.getState();
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 3) {
                                if (state != 4) {
                                    if (state != 6) {
                                        if (state != 7) {
                                            if (state != 8) {
                                                AppMeasurementService.verifyComponent(identityLogger);
                                                identityLogger.info.log("App measurement disabled");
                                                AppMeasurementService.verifyComponent(identityLogger);
                                                identityLogger.internalError.log("Invalid scion state in identity");
                                            } else {
                                                AppMeasurementService.verifyComponent(identityLogger);
                                                identityLogger.info.log("App measurement disabled due to denied storage consent");
                                            }
                                        } else {
                                            AppMeasurementService.verifyComponent(identityLogger);
                                            identityLogger.info.log("App measurement disabled via the global data collection setting");
                                        }
                                    } else {
                                        AppMeasurementService.verifyComponent(identityLogger);
                                        identityLogger.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                                    }
                                } else {
                                    AppMeasurementService.verifyComponent(identityLogger);
                                    identityLogger.info.log("App measurement disabled via the manifest");
                                }
                            } else {
                                AppMeasurementService.verifyComponent(identityLogger);
                                identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            }
                        } else {
                            AppMeasurementService.verifyComponent(identityLogger);
                            identityLogger.info.log("App measurement deactivated via the manifest");
                        }
                    } else {
                        AppMeasurementService.verifyComponent(identityLogger);
                        identityLogger.verbose.log("App measurement collection enabled");
                    }

                    // The Google app ID starts empty and stays empty when lookup returns nothing
                    // or throws IllegalStateException.
                    appIdentity.googleAppId = "";
                    try {
                        String googleAppId = StringUtils.getGoogleAppId(context, identityHost.appIdOverride);
                        appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                        if (state == 0) {
                            AppMeasurementService.verifyComponent(identityLogger);
                            identityLogger.verbose.logValues("App measurement enabled for app package, google app id", appIdentity.packageName, appIdentity.googleAppId);
                        }

                    } catch (IllegalStateException e) {
                        AppMeasurementService.verifyComponent(identityLogger);
                        identityLogger.error.logValues("Fetching Google App Id failed with exception. appId", ServiceLogger.safeAppId(packageName), e);
                    }

                    appIdentity.safelistedEvents = null;
                    AppConfig appConfig = identityHost.config;
                    AppMeasurementService configHost = (AppMeasurementService) appConfig.host;

                    StringUtils.checkNotEmpty("analytics.safelisted_events");

                    // The metadata entry holds the resource ID of a string array of safelisted
                    // event names; null metadata is logged as an error and, like a missing key,
                    // yields no list.
                    BaseBundle metadata = appConfig.getMetadata();
                    Integer safelistResource;
                    if (metadata == null) {
                        ServiceLogger metadataLogger = configHost.logger;
                        AppMeasurementService.verifyComponent(metadataLogger);
                        metadataLogger.error.log("Failed to load metadata: Metadata bundle is null");
                        safelistResource = null;
                    } else if (metadata.containsKey("analytics.safelisted_events")) {
                        safelistResource = metadata.getInt("analytics.safelisted_events");
                    } else {
                        safelistResource = null;
                    }

                    List list;

                    if (safelistResource != null) {
                        try {
                            String[] stringArray = configHost.context.getResources().getStringArray(safelistResource);
                            if (stringArray != null) {
                                list = Arrays.asList(stringArray);
                            } else {
                                list = null;
                            }
                        } catch (Resources.NotFoundException e) {
                            ServiceLogger resourceLogger = configHost.logger;
                            AppMeasurementService.verifyComponent(resourceLogger);
                            resourceLogger.error.logValue(e, "Failed to load string array from metadata: resource not found");
                            list = null;
                        }
                    } else {
                        list = null;
                    }

                    // The safelist, nulled earlier, stays null when no list loaded, when the list
                    // is empty (logged as a warning) or when any name fails validation. Only a
                    // fully valid list is stored; if the second name is rejected, checking stops
                    // there and nothing is stored.
                    if (list == null) {
                        appIdentity.safelistedEvents = list;
                    } else if (list.isEmpty()) {
                        AppMeasurementService.verifyComponent(identityLogger);
                        identityLogger.warning.log("Safelisted event list is empty. Ignoring");
                    } else {
                        boolean allValid = true;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            ConsentManager validator = identityHost.consentManager;
                            AppMeasurementService.verifyInitialized(validator);
                            if (!validator.isValidName("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }

                        if (allValid) {
                            appIdentity.safelistedEvents = list;
                        }
                    }

                    // Stored as 1 or 0; without a PackageManager the app counts as not instant.
                    if (packageManager != null) {
                        appIdentity.instantApp = InstantAppChecker.isInstantApp(context) ? 1 : 0;
                    } else {
                        appIdentity.instantApp = 0;
                    }

                    ((AppMeasurementService) appIdentity.host).counter.incrementAndGet();
                    appIdentity.initialized = true;
                    JobScheduleManager jobScheduleManager = new JobScheduleManager(service);
                    jobScheduleManager.initialize();
                    service.jobScheduleManager = jobScheduleManager;

                    if (!jobScheduleManager.initialized) {
                        Object schedulerHost = jobScheduleManager.host;
                        // Fetches the system JobScheduler, which the upload-mode check later
                        // relies on.
                        jobScheduleManager.jobScheduler = (JobScheduler) (
                                (AppMeasurementService) schedulerHost)
                                .context.getSystemService("jobscheduler");

                        ((AppMeasurementService) schedulerHost)
                                .counter.incrementAndGet();
                        jobScheduleManager.initialized = true;

                        AppMeasurementService.verifyComponent(logger);
                        LogChannel debug = logger.debug;
                        LogChannel info = logger.info;
                        LogChannel verbose = logger.verbose;
                        LogChannel error = logger.error;
                        config.getVersion();
                        info.logValue(130000L, "App measurement initialized, version");
                        AppMeasurementService.verifyComponent(logger);
                        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

                        String debugPackage = appIdentity.getAppPackageName();

                        // Logs how to turn on faster debug logging unless this package is already
                        // the configured debug app, in which case it logs how to turn it off.
                        if (!consentManager.isDebugApp(debugPackage, config.debugApp)) {

                            AppMeasurementService.verifyComponent(logger);
                            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(debugPackage)));

                        } else {
                            AppMeasurementService.verifyComponent(logger);
                            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        }

                        AppMeasurementService.verifyComponent(logger);
                        debug.log("Debug-level message logging enabled");
                        int initCount = service.initCount;
                        AtomicInteger counter = service.counter;
                        // A mismatch means some component did not bump the counter; it is logged
                        // and startup continues.
                        if (initCount != counter.get()) {
                            AppMeasurementService.verifyComponent(logger);
                            error.logValues("Not all components initialized", service.initCount, counter.get());
                        }

                        service.started = true;
                        long startTime = service.startTime;
                        // The service's start time is reused later as the first open time.
                        MeasurementContext eventManager = service.measurementContext;
                        DatabaseHelper workerDatabase = service.database;
                        AppMeasurementService.verifyComponent(workerDatabase);
                        workerDatabase.checkOnWorkerThread();
                        AppMeasurementService.verifyNotNull(service.jobScheduleManager);
                        int uploadMode = service.jobScheduleManager.getUploadMode();
                        FlagsLoader.load();
                        boolean triggerFetchEnabled = config.isEnabled(null, MeasurementFlags.triggerUriFetch);
                        // The app receiver is registered when uploads go through jobs (upload mode
                        // 2), or when trigger URI fetching is enabled and the trigger support
                        // value is 1.
                        boolean uploadViaJob = uploadMode == 2;
                        boolean registerReceiver = uploadViaJob;
                        if (triggerFetchEnabled) {
                            consentManager.checkOnWorkerThread();
                            if (consentManager.getTriggerSupport() == 1L) {
                                registerReceiver = true;
                            }
                        }

                        if (registerReceiver) {
                            consentManager.checkOnWorkerThread();
                            // Listens for the trigger and batch broadcasts; in job upload mode an
                            // upload job is also scheduled after the flag's delay.
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                            intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                            ClientReceiver triggerReceiver = new ClientReceiver(consentHost);
                            ContextCompat.b(consentHost.context, triggerReceiver, intentFilter, null);
                            ServiceLogger receiverLogger = consentHost.logger;
                            AppMeasurementService.verifyComponent(receiverLogger);
                            receiverLogger.debug.log("Registered app receiver");
                            if (uploadViaJob) {
                                AppMeasurementService.verifyNotNull(service.jobScheduleManager);
                                service.jobScheduleManager.scheduleUpload((Long) MeasurementFlags.uploadJobDelay.get(null));
                            }

                        }

                        // This state may be cleared later by an app ID change or missing analytics
                        // consent.
                        RemoteConfigState appInstanceIdState = preferences.appInstanceId;

                        ConsentSettings storedConsent = preferences.getConsentSettings();
                        int storedSource = storedConsent.source;

                        ConsentStatus adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                        ConsentStatus analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);

                        ConsentSettings consent;
                        // Manifest defaults win when either storage default is set and source -10
                        // may override the stored consent_source (100 when none is stored).
                        // Otherwise, with a Google app ID and a stored source of 0, 10, 30 or 40,
                        // a ConsentSettings with source -10 is set with false as its second
                        // argument, and the stored settings are used.
                        if ((adStorage != ConsentStatus.UNINITIALIZED || analyticsStorage != ConsentStatus.UNINITIALIZED) && ConsentSettings.canOverride(-10, preferences.getPreferences().getInt("consent_source", 100))) {
                            EnumMap consentMap = new EnumMap(ConsentType.class);
                            consentMap.put(ConsentType.AD_STORAGE, adStorage);
                            consentMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
                            consent = new ConsentSettings(consentMap, -10);

                        } else {
                            if (!TextUtils.isEmpty(service.getIdentity().getGoogleAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40)) {
                                AppMeasurementService.verifyStarted(eventManager);
                                eventManager.setConsent(new ConsentSettings(-10), false);
                            }
                            consent = null;
                        }

                        if (consent != null) {
                            AppMeasurementService.verifyStarted(eventManager);
                            eventManager.setConsent(consent, true);
                        } else {
                            consent = storedConsent;
                        }

                        // Whichever consent was chosen is applied to the event manager.
                        AppMeasurementService.verifyStarted(eventManager);
                        AppMeasurementService contextHost = (AppMeasurementService) eventManager.host;
                        eventManager.applyConsent(consent);
                        preferences.checkOnWorkerThread();

                        // The stored DMA policy's source decides later whether a manifest or
                        // bundle value may replace it.
                        int dmaSource = ConsentPolicy.parse(preferences.getPreferences().getString("dma_consent_settings", null)).source;
                        ConsentStatus adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);

                        // The ad personalization default is only logged, not applied.
                        if (adPersonalization != ConsentStatus.UNINITIALIZED) {
                            AppMeasurementService.verifyComponent(logger);
                            verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
                        }

                        ConsentStatus adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                        // A manifest ad user data default is applied with source -10 when allowed.
                        // Without a Google app ID, a policy built from the event extras with
                        // source 30 is applied when allowed and at least one status is set.
                        // Otherwise, a stored source of 0 or 30 is replaced by an empty policy
                        // with source -10.
                        if (adUserData != ConsentStatus.UNINITIALIZED && ConsentSettings.canOverride(-10, dmaSource)) {
                            AppMeasurementService.verifyStarted(eventManager);
                            EnumMap dmaMap = new EnumMap(ConsentType.class);
                            dmaMap.put(ConsentType.AD_USER_DATA, adUserData);
                            eventManager.setDmaConsent(new ConsentPolicy(dmaMap, -10, null, null), true);
                        } else if (TextUtils.isEmpty(service.getIdentity().getGoogleAppId())) {
                            if (eventData != null) {
                                Bundle extras = eventData.extras;
                                if (extras != null && ConsentSettings.canOverride(30, dmaSource)) {
                                    ConsentPolicy bundlePolicy = ConsentPolicy.fromBundle(30, extras);
                                    Iterator statusIterator = bundlePolicy.statuses.values().iterator();
                                    do {
                                        if (!statusIterator.hasNext()) {
                                            break;
                                        }
                                        if ((ConsentStatus) statusIterator.next() != ConsentStatus.UNINITIALIZED) {
                                            AppMeasurementService.verifyStarted(eventManager);
                                            eventManager.setDmaConsent(bundlePolicy, true);
                                            break;
                                        }
                                    } while (true);
                                }
                            }
                        } else {
                            if (dmaSource == 0 || dmaSource == 30) {
                                AppMeasurementService.verifyStarted(eventManager);
                                eventManager.setDmaConsent(new ConsentPolicy((Boolean) null, -10, (Boolean) null, (String) null), true);
                            }
                        }

                        Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
                        // TCF stays on unless the metadata flag is present and false; the listener
                        // and its task are created once, and the listener is registered on the
                        // default prefs before the data is refreshed.
                        if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                            AppMeasurementService.verifyComponent(logger);
                            debug.log("TCF client enabled.");
                            AppMeasurementService.verifyStarted(eventManager);
                            eventManager.checkOnWorkerThread();
                            ServiceLogger tcfLogger = contextHost.logger;
                            AppMeasurementService.verifyComponent(tcfLogger);
                            tcfLogger.debug.log("Register tcfPrefChangeListener.");
                            if (eventManager.tcfListener == null) {
                                eventManager.tcfTask = new PrefListener(eventManager, contextHost, 2);
                                eventManager.tcfListener = new TcfPrefListener(eventManager);
                            }

                            PreferenceStore tcfPreferences = contextHost.preferences;
                            AppMeasurementService.verifyInitialized(tcfPreferences);
                            tcfPreferences.getDefaultPreferences().registerOnSharedPreferenceChangeListener(eventManager.tcfListener);
                            AppMeasurementService.verifyStarted(eventManager);
                            eventManager.refreshTcfData();

                        }

                        FirstOpenTracker firstOpen = preferences.firstOpenTime;

                        // First open is written only when nothing is stored yet, so later starts
                        // keep the original time.
                        if (firstOpen.get() == 0L) {
                            AppMeasurementService.verifyComponent(logger);
                            verbose.logValue(startTime, "Persisting first open");
                            firstOpen.set(startTime);

                        }

                        AppMeasurementService.verifyStarted(eventManager);
                        NetworkMonitor netMon = eventManager.networkMonitor;
                        // A supported monitor with a pending state clears the deferred value in
                        // prefs.
                        if (netMon.isSupported() && netMon.isPending()) {
                            PreferenceStore monitorPreferences = netMon.host.preferences;
                            AppMeasurementService.verifyInitialized(monitorPreferences);
                            monitorPreferences.deferredValue.set(null);
                        }

                        // When upload is impossible, an enabled service logs each missing
                        // permission and, outside instant apps and the service process, any
                        // unregistered receiver or service, before the final error; a disabled
                        // service logs nothing here.
                        if (!service.isUploadEnabled()) {
                            if (service.isEnabled()) {
                                if (!consentManager.hasPermission("android.permission.INTERNET")) {
                                    AppMeasurementService.verifyComponent(logger);
                                    error.log("App is missing INTERNET permission");
                                }

                                if (!consentManager.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                    AppMeasurementService.verifyComponent(logger);
                                    error.log("App is missing ACCESS_NETWORK_STATE permission");
                                }

                                Context serviceContext = service.context;
                                if (!PackageWrapper.of(serviceContext).isInstantApp() && !config.isServiceProcess()) {
                                    if (!ConsentManager.isReceiverEnabled(serviceContext)) {
                                        AppMeasurementService.verifyComponent(logger);
                                        error.log("AppMeasurementReceiver not registered/enabled");
                                    }
                                    if (!ConsentManager.isServiceEnabled(serviceContext)) {
                                        AppMeasurementService.verifyComponent(logger);
                                        error.log("AppMeasurementService not registered/enabled");
                                    }
                                }
                                AppMeasurementService.verifyComponent(logger);
                                error.log("Uploading is not possible. App measurement disabled");
                            }
                        } else {
                            if (!TextUtils.isEmpty(service.getIdentity().getGoogleAppId())) {
                                String googleAppId = service.getIdentity().getGoogleAppId();
                                preferences.checkOnWorkerThread();
                                String storedAppId = preferences.getPreferences().getString("gmp_app_id", null);
                                boolean appIdEmpty = TextUtils.isEmpty(googleAppId);
                                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                                // A stored app ID that differs from the current one triggers a
                                // reset: prefs are cleared except measurement_enabled, local data
                                // is reset, the tracker reconnects, and first open and app
                                // instance ID are reset. Stored "A" with current "B" resets; an
                                // empty stored value skips the reset, and the current ID is then
                                // stored.
                                if (!appIdEmpty && !storedAppIdEmpty) {
                                    StringUtils.checkNotNull(googleAppId);
                                    if (!googleAppId.equals(storedAppId)) {
                                        AppMeasurementService.verifyComponent(logger);
                                        info.log("Rechecking which service to use due to a GMP App Id change");
                                        preferences.checkOnWorkerThread();
                                        preferences.checkOnWorkerThread();
                                        Boolean measurementEnabled = null;
                                        // measurement_enabled is read before clear() so it can be
                                        // written back afterwards; an absent key stays absent.
                                        if (preferences.getPreferences().contains("measurement_enabled")) {
                                            measurementEnabled = Boolean.valueOf(preferences.getPreferences().getBoolean("measurement_enabled", true));
                                        }

                                        SharedPreferences.Editor clearEditor = preferences.getPreferences().edit();
                                        clearEditor.clear();
                                        clearEditor.apply();
                                        if (measurementEnabled != null) {
                                            preferences.checkOnWorkerThread();
                                            SharedPreferences.Editor edit = preferences.getPreferences().edit();
                                            edit.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                            edit.apply();
                                        }

                                        service.getLocalStore().resetData();
                                        service.screenTracker.resetConnection();
                                        service.screenTracker.reconnect();
                                        firstOpen.set(startTime);
                                        appInstanceIdState.set(null);

                                    }
                                }

                                String currentAppId = service.getIdentity().getGoogleAppId();
                                preferences.checkOnWorkerThread();
                                SharedPreferences.Editor appIdEditor = preferences.getPreferences().edit();
                                appIdEditor.putString("gmp_app_id", currentAppId);
                                appIdEditor.apply();
                            }

                            // Without analytics storage consent, the app instance ID is cleared
                            // before it is copied to the event manager.
                            if (!preferences.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                appInstanceIdState.set(null);
                            }

                            AppMeasurementService.verifyStarted(eventManager);
                            String appInstanceId = appInstanceIdState.get();
                            eventManager.appInstanceId.set(appInstanceId);
                            try {
                                // Loading the remote config class only tests that it is present;
                                // when it is absent, any stored feature rollouts are cleared with
                                // a warning.
                                consentHost.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            } catch (ClassNotFoundException e) {
                                RemoteConfigState rollouts = preferences.rollouts;
                                if (!TextUtils.isEmpty(rollouts.get())) {
                                    AppMeasurementService.verifyComponent(logger);
                                    logger.serviceWarning.log("Remote config removed with active feature rollouts");
                                    rollouts.set(null);
                                }
                            }

                            if (!TextUtils.isEmpty(service.getIdentity().getGoogleAppId())) {
                                boolean measurementActive = service.isEnabled();
                                SharedPreferences storedPrefs = preferences.prefs;
                                // Deferred collection follows whether measurement is active, but
                                // only when neither prefs nor config already define it.
                                if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) && !config.hasDeferredCollectionSetting()) {
                                    preferences.setDeferredCollection(!measurementActive);

                                }

                                if (measurementActive) {
                                    AppMeasurementService.verifyStarted(eventManager);
                                    eventManager.enableCollection();
                                }

                                TriggerManager triggerManager = service.triggerManager;
                                AppMeasurementService.verifyStarted(triggerManager);
                                // With a Google app ID, the session timer is cancelled, and the
                                // tracker is asked for its state and given the stored default
                                // parameters.
                                triggerManager.sessionTimer.cancel();
                                service.getScreenTracker().requestState(new AtomicReference<>());
                                service.getScreenTracker().setDefaultParams(preferences.defaultParams.getBundle());
                            }
                        }

                        FlagsLoader.load();
                        if (config.isEnabled(null, MeasurementFlags.triggerUriFetch)) {
                            consentManager.checkOnWorkerThread();
                            if (consentManager.getTriggerSupport() == 1L) {
                                long bootDelaySeconds = ((Integer) MeasurementFlags.bootDelaySeconds.get(null)).intValue();
                                int jitter = new Random().nextInt(5000);
                                service.clock.getClass();
                                // Delay = boot delay seconds × 1000 + jitter of 0 to 4999 ms −
                                // time since boot, but at least 500 ms. For example, 90 s, jitter
                                // 2000 and an uptime of 60000 ms give 32000 ms, which is logged; a
                                // long uptime gives 500.
                                long max = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());

                                if (max > 500L) {
                                    AppMeasurementService.verifyComponent(logger);
                                    verbose.logValue(max, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");

                                }

                                AppMeasurementService.verifyStarted(eventManager);
                                eventManager.checkOnWorkerThread();
                                // The trigger task is created once and rescheduled with the new
                                // delay on each start.
                                if (eventManager.triggerTask == null) {
                                    eventManager.triggerTask = new PrefListener(eventManager, contextHost, 0);
                                }

                                eventManager.triggerTask.schedule(max);
                            }
                        }

                        // Set last, so it reads true only after every step above has run.
                        preferences.startupCompleted.set(true);
                        return;
                    }

                    // Reached when the job scheduler manager was already initialized.
                    Logger2.illegalState("Can't initialize twice");
                    return;
                }

                // Reached when the app identity was already initialized.
                Logger2.illegalState("Can't initialize twice");
                return;
            }
            // Reached when the preferences were already initialized.
            Logger2.illegalState("Can't initialize twice");

            return;
        }
        // Reached when the consent manager was already initialized.
        Logger2.illegalState("Can't initialize twice");
        return;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;

        // Each case casts owner and payload to the types its task expects; a mismatch fails with
        // ClassCastException.
        switch (currentKind) {
            case 0: {

                BinderProxy registration = (BinderProxy) owner;
                PendingResult result = (PendingResult) payload;
                // An ExecutionException passes its cause to onFailure, and a RuntimeException or
                // Error passes itself; either way the trigger queue is left as it was.
                try {
                    StringUtils.getDone(result);
                } catch (ExecutionException e) {
                    registration.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    registration.onFailure(e);
                    return;
                }

                // On success the finished trigger is dequeued, the in-flight flag cleared and
                // triggerState set to 1 before the remaining triggers are processed.
                MeasurementContext measurementContext = (MeasurementContext) registration.target;
                measurementContext.checkOnWorkerThread();
                registration.dequeue();
                measurementContext.triggerInFlight = false;
                measurementContext.triggerState = 1;
                ServiceLogger logger = ((AppMeasurementService) measurementContext.host).logger;
                AppMeasurementService.verifyComponent(logger);
                logger.debug.logValue(((TriggerUri) registration.request).uri, "Successfully registered trigger URI");
                measurementContext.processTriggers();
                return;
            }
            case 4: {

                ListLoader loader = ((LoaderHolder) owner).loader;
                LoadRequest request = (LoadRequest) payload;
                loader.getClass();
                DataType type = request.source.descriptor.getType();
                List list;
                // Requests whose type equals DataTypes.DEFAULT go to the primary runner; all
                // others, a null type included, go to the secondary one, and the result is handed
                // to the loader.
                if (type != null && type.equals(DataTypes.DEFAULT)) {
                    QueryRunner primary = loader.primaryQuery;
                    list = (List) primary.executor.submit(new QueryTask(0, primary, request));
                } else {
                    QueryRunner secondary = loader.secondaryQuery;
                    list = (List) secondary.executor.submit(new QueryTask(0, secondary, request));
                }
                loader.deliver(list);
                return;
            }
            // The pending task is cleared before it runs, so a task it schedules while running is
            // not wiped out afterwards.
            case 5: {

                ((ViewState) owner).pendingTask = null;
                ((DeferredTask) payload).run();

                return;
            }
            case 6: {

                ViewDragHelper dragHelper = ((SwipeDismissBehavior) owner)
                        .a;

                // While the helper's g() returns true, this same runnable is posted for the next
                // animation frame; a null helper or a false result ends the loop.
                if (dragHelper != null && dragHelper.g()) {
                    View view = (View) payload;
                    WeakHashMap viewCompatMap = ViewCompat.a;
                    view.postOnAnimation(this);
                }
                return;
            }
            case 7: {

                SocketSession session = (SocketSession) ((BinderProxy) owner).target;
                Throwable failure = (SocketFailure) payload;
                // An EOF cause is logged without the throwable, any other failure with it, and the
                // session is shut down either way.
                if (failure.getCause() != null && failure.getCause() instanceof EOFException) {
                    session.logger.report(null, "WebSocket reached EOF.");
                } else {
                    session.logger.report(failure, "WebSocket error.");
                }
                SocketSession.shutdown(session);
                return;
            }

            case 8: {

                ConnectionResult result = (ConnectionResult) payload;
                ConnectionTask task = (ConnectionTask) owner;

                ServiceBroker serviceBroker = (ServiceBroker) task.client;
                ClientRecord clientRecord = (ClientRecord) ((ApiManager) task.manager).clients.get((ApiKey) task.apiKey);
                if (clientRecord != null) {
                    // Code 0 marks success: clients needing an account fetch the remote service
                    // only once an account accessor is set, and others fetch it with the broker's
                    // scopes, where a SecurityException disconnects and reports code 10. A
                    // non-zero code goes to the client record; with no record nothing happens.
                    if (result.code == 0) {
                        task.connected = true;

                        if (serviceBroker.requiresAccount()) {
                            if (task.connected) {
                                ClientCallback accountAccessor = (ClientCallback) task.accountAccessor;
                                if (accountAccessor != null) {
                                    serviceBroker.getRemoteService(accountAccessor, (Set) task.scopes);
                                }
                            }
                        } else {
                            try {
                                serviceBroker.getRemoteService(null, serviceBroker.getScopes());

                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                serviceBroker.disconnect("Failed to get service from broker.");
                                clientRecord.onConnectionFailed(new ConnectionResult(10, null, null), null);

                            }
                        }

                    } else {
                        clientRecord.onConnectionFailed(result, null);

                    }

                }
                return;

            }
            case 9: {

                Context context = (Context) payload;
                TaskCompletionSource completion = (TaskCompletionSource) owner;
                // Completes the task with null on success, or with the exception initialization
                // threw.
                try {
                    ContextInitializer.initialize(context);
                    completion.setResult(null);
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 10: {

                AppSetIdStore store = (AppSetIdStore) payload;
                TaskCompletionSource source = (TaskCompletionSource) owner;

                Context context = (Context) store.context;
                // The ID and its last-used time come from AppSetIdStore's prefs; -1 marks a
                // missing time.
                String string = AppSetIdStore.getPreferences(context).getString("app_set_id", null);
                long time = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // the stored ID stays valid for 390 days after its last use
                long expiry = time != -1L ? time + 33696000000L : -1L;
                String uuid;

                // A stored ID is reused while now is at or before its expiry, and reuse only
                // records the usage time. A missing time gives an expiry of -1, which no real
                // current time meets, so a new ID is made.
                if (string != null && System.currentTimeMillis() <= expiry) {
                    try {
                        AppSetIdStore.recordUsage(context);
                        uuid = string;

                    } catch (AppSetIdException dn) {
                        source.setException(dn);
                        return;
                    }
                } else {
                    uuid = UUID.randomUUID().toString();

                    try {
                        // commit() writes synchronously and reports success, so a failed write of
                        // the ID or its creation time fails the task instead of returning an
                        // unsaved ID.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            String valueOf = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");

                        }

                        AppSetIdStore.recordUsage(context);

                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();

                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String valueOf = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");

                        }

                    } catch (AppSetIdException dn) {
                        source.setException(dn);
                        return;
                    }
                }

                // Both paths end here with the reused or new ID.
                source.setResult(new AppSetIdInfo(uuid, 1));
                return;
            }
            case 11: {

                initializeMeasurement();
                return;

            }
            case 12: {

                BinderConnection connection = (BinderConnection) payload;
                IBinder binder = (IBinder) owner;
                // Under the connection's lock, a null binder fails the connection, and a
                // RemoteException while wrapping it fails it with that message. Otherwise the
                // connection moves to state 2 and its queued requests run on the parent executor.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail("Null service connection");
                    } else {
                        try {
                            connection.service = new BinderProxy(binder);
                        } catch (RemoteException e) {
                            connection.fail(e.getMessage());
                            return;
                        }
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.parent.executor).execute(new PendingRequestRunner(connection, 0));
                    }
                }
                return;
            }

            case 13: {

                SessionRequest request = (SessionRequest) payload;
                MeasurementContext c = (MeasurementContext) owner;
                TriggerManager triggerManager = ((AppMeasurementService) c.host).triggerManager;
                AppMeasurementService.verifyStarted(triggerManager);

                AppMeasurementService triggerHost = (AppMeasurementService) triggerManager.host;
                PreferenceStore preferences = triggerHost.preferences;
                AppMeasurementService.verifyInitialized(preferences);
                Long sessionId;
                // No session ID is given without analytics storage consent, after the session
                // expired, or when none is stored (0); the request then receives null.
                if (!preferences.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {

                    ServiceLogger f = triggerHost.logger;
                    AppMeasurementService.verifyComponent(f);
                    f.warning.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;

                } else {
                    AppMeasurementService.verifyInitialized(preferences);
                    triggerHost.clock.getClass();
                    if (!preferences.isSessionExpired(System.currentTimeMillis())) {
                        AppMeasurementService.verifyInitialized(preferences);
                        if (preferences.sessionId.get() != 0L) {
                            AppMeasurementService.verifyInitialized(preferences);
                            sessionId = preferences.sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }

                if (sessionId != null) {
                    ConsentManager consentManager = ((AppMeasurementService) c.host).consentManager;
                    AppMeasurementService.verifyInitialized(consentManager);
                    // A stored ID goes out through the consent manager; a RemoteException while
                    // delivering null is logged.
                    consentManager.sendLong(request, sessionId);
                } else {
                    try {
                        request.deliver(null);
                    } catch (RemoteException remoteException) {
                        ServiceLogger f = ((AppMeasurementService) c.host).logger;
                        AppMeasurementService.verifyComponent(f);
                        f.error.logValue(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 14: {

                MeasurementContext c = (MeasurementContext) owner;
                AppMeasurementService contextHost = (AppMeasurementService) c.host;
                PreferenceStore preferences = contextHost.preferences;
                ServiceLogger f = contextHost.logger;
                AppMeasurementService.verifyInitialized(preferences);

                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();
                // The proposed DMA policy is stored only when its source may override the stored
                // one; otherwise it is logged as lower precedence and ignored.
                ConsentPolicy storedPolicy = ConsentPolicy.parse(preferences.getPreferences().getString("dma_consent_settings", null));
                ConsentPolicy proposedPolicy = (ConsentPolicy) payload;
                int proposedSource = proposedPolicy.source;

                if (ConsentSettings.canOverride(proposedSource, storedPolicy.source)) {

                    SharedPreferences.Editor edit = preferences.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposedPolicy.serialized);
                    edit.apply();

                    AppMeasurementService.verifyComponent(f);
                    f.verbose.logValue(proposedPolicy, "Setting DMA consent(FE)");

                    AppMeasurementService policyHost = (AppMeasurementService) c.host;
                    // After saving, the consent is pushed to the remote service when one is
                    // available; otherwise a request is built and sent only if the tracker can
                    // bind.
                    if (policyHost.getScreenTracker().isServiceAvailable()) {

                        ScreenTracker tracker = policyHost.getScreenTracker();
                        tracker.checkOnWorkerThread();
                        tracker.ensureInitialized();
                        tracker.runOnService(new ServiceTask(tracker, 1));

                    } else {
                        ScreenTracker tracker = policyHost.getScreenTracker();
                        tracker.checkOnWorkerThread();
                        tracker.ensureInitialized();
                        if (tracker.canBind()) {
                            CollectContinuation continuation = tracker.buildRequest(false);
                            tracker.runOnService(new ServiceTask2(tracker, continuation, 1));

                        }

                    }

                } else {
                    AppMeasurementService.verifyComponent(f);
                    f.info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source");

                }
                return;
            }
            case 15: {

                MeasurementContext m = ((AppMeasurementDynamiteService) owner).a.measurementContext;
                AppMeasurementService.verifyStarted(m);
                BinderProxy binder = (BinderProxy) payload;
                m.checkOnWorkerThread();
                m.ensureInitialized();

                BinderProxy current = m.eventInterceptor;
                // An interceptor may be set when none exists or replaced by the same one; a
                // different one over an existing one fails checkState. Current null or X with new
                // X is accepted, current X with new Y is not.
                if (binder != current) {
                    boolean z = true;
                    if (current != null) {
                        z = false;
                    }

                    StringUtils.checkState("EventInterceptor already set.", z);
                }
                m.eventInterceptor = binder;
                return;

            }
            case 16: {

                ScreenTracker tracker = (ScreenTracker) owner;
                IAnalyticsService analyticsService = tracker.remoteService;
                AppMeasurementService trackerHost = (AppMeasurementService) tracker.host;
                // Without a connected remote service the screen is dropped and an error logged; a
                // null event is sent as screen 0 with no name or class, and onServiceUsed runs
                // only after a successful call.
                if (analyticsService == null) {
                    ServiceLogger f2 = trackerHost.logger;
                    AppMeasurementService.verifyComponent(f2);
                    f2.error.log("Failed to send current screen to service");

                } else {
                    try {
                        ScreenEvent screenEvent = (ScreenEvent) payload;
                        if (screenEvent == null) {
                            analyticsService.setCurrentScreen(0L, null, null,
                                    trackerHost.context.getPackageName());
                        } else {
                            analyticsService.setCurrentScreen(screenEvent.screenId, screenEvent.screenName, screenEvent.screenClass, trackerHost.context.getPackageName());
                        }
                        tracker.onServiceUsed();
                    } catch (RemoteException remoteException) {
                        ServiceLogger f3 = ((AppMeasurementService) tracker.host).logger;
                        AppMeasurementService.verifyComponent(f3);
                        f3.error.logValue(remoteException, "Failed to send current screen to the service");

                    }
                }
                return;

            }
            case 17: {

                ((ScreenService) owner).tracker.onServiceDisconnected((ComponentName) payload);
                return;
            }
            case 18: {

                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) owner;
                ConsentManager consentManager = service.a.consentManager;
                AppMeasurementService.verifyInitialized(consentManager);
                AppMeasurementService service2 = service.a;
                boolean collectionEnabled = false;

                // Collection counts as enabled only when dataCollectionEnabled is set and true;
                // null counts as false.
                if (service2.dataCollectionEnabled != null && service2.dataCollectionEnabled.booleanValue()) {
                    collectionEnabled = true;
                }

                consentManager.sendBoolean((SessionRequest) payload, collectionEnabled);

                return;
            }
            case 19: {

                ScreenTracker tracker = ((ScreenService) owner).tracker;
                // The dead service reference is dropped first. Code 7777 schedules a reconnect
                // after the flag's delay on a one-thread scheduler created on first use; any other
                // code starts the service at once.
                tracker.remoteService = null;
                if (((ConnectionResult) payload).code == 7777) {
                    if (tracker.reconnectScheduler == null) {
                        tracker.reconnectScheduler = Executors.newScheduledThreadPool(1);
                    }

                    tracker.reconnectScheduler.schedule(new ServiceStarter(
                            this, 18), ((Long) MeasurementFlags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    tracker.startService();
                }
                return;

            }
            default: {
                // Kinds 1, 2, 3 and any other unhandled kind land here: the job's parameters are
                // handed back to the job service as finished.
                JobCallback callback = (JobCallback) payload;
                JobParameters params = (JobParameters) owner;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceCallback) (Service) callback.service).onJobFinished(params);
                return;
            }
        }
    }
}
