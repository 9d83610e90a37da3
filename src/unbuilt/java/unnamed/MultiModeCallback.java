/*
 * Carries a mode number and two captured objects, and implements many single-method callback
 * interfaces so one class can stand in for each of them. Every callback method casts target and
 * argument to the types it expects, and some also branch on mode. Between them these methods cover
 * component factories, event-store loading, deletion and dropped-event recording, billing
 * product-detail responses, and ad library hooks. The casts are checked only when a method runs,
 * so whoever builds an instance must pair each mode with matching target and argument types.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// Shared callback: the mode selects the behaviour, target and argument are the captured values.
public final class MultiModeCallback implements ProductDetailsResponseListener, ComponentFactory, OnCompleteListener, CancellationSignal.OnCancelListener, Observer, DatabaseFunction, IUnityAdsTokenListener, CriticalSection, Function, com.applovin.impl.w2.a, com.applovin.impl.v0.c {
  /**
   * Read only by methods that switch on it; in each of them any value without an explicit case
   * falls into the default branch.
   */
  public final int mode;
  public final Object target;
  public final Object argument;

  public  MultiModeCallback(int mode, Object target, Object argument) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Both branches read target as a String tag. Mode 2 delegates to the wrapped component's factory
   * inside a trace section named by the tag; any other mode builds SdkInfo from the tag and a
   * value picked by the extractor's kind.
   */
  @Override
    public Object createSdkInfo(ComponentContainer container) {
        int mode = this.mode;
        Object argument = this.argument;
        String tag = (String) target;
        switch (mode) {
            case 2:
                Component2 proxy = (Component2) argument;
                try {
                    // endSection sits in finally so the trace section stays balanced even if the
                    // factory throws.
                    Trace.beginSection(tag);
                    Object instance = proxy.factory.createSdkInfo(container);
                    return instance;
                } finally {
                    Trace.endSection();
                }
            default:
                InfoExtractor self = (InfoExtractor) argument;
                Context ctx = (Context) container.get(Context.class);
                int tagId = self.kind;
                // Starts empty, so a kind that finds nothing, such as a device with none of the
                // four features, still yields SdkInfo with an empty value.
                String propertyName = "";
                switch (tagId) {
                    case 11:
                        ApplicationInfo info = ctx.getApplicationInfo();
                        // A null ApplicationInfo gives an empty string instead of a failure; the
                        // same holds for the minimum SDK below.
                        String v = info != null ? String.valueOf(info.targetSdkVersion) : "";
                        propertyName = v;
                        break;
                    case 12:
                        ApplicationInfo info2 = ctx.getApplicationInfo();
                        String v2 = info2 != null ? String.valueOf(info2.minSdkVersion) : "";
                        propertyName = v2;
                        break;
                    case 13:
                        // Features are tested in the order television, watch, automotive,
                        // embedded, and the first one present wins; the embedded test runs only on
                        // API 26 or higher.
                        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            propertyName = "tv";
                        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            propertyName = "watch";
                        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            propertyName = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            propertyName = "embedded";
                        }
                        break;
                    default:
                        // Any other kind reports the installing package, passed through
                        // FirebaseCommonRegistrar.a; when no installer is known the value stays
                        // empty.
                        String packageName = ctx.getPackageName();
                        String installer = ctx.getPackageManager().getInstallerPackageName(packageName);
                        if (installer != null) {
                            propertyName = FirebaseCommonRegistrar.a(installer);
                        }
                        break;
                }
                SdkInfo info3 = new SdkInfo(tag, propertyName);
                return info3;
        }
    }

  @Override
    public Object apply(Object input) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 8:
                EventStore owner = (EventStore) target;
                Call call = (Call) argument;
                SQLiteDatabase db = (SQLiteDatabase) input;
                StoreConfig config = owner.config;
                // The first query uses the call's own priority with the full batch size; the loop
                // below then tops up from the other priorities in enum order.
                ArrayList arrayList = owner.loadEvents(db, call, config.loadBatchSize);
                Priority[] priorities = Priority.values();
                int index = 0;
                int count = priorities.length;
                while (true) {
                    if (index >= count) {
                        break;
                    }
                    Priority priority = priorities[index];
                    // The call's own priority is skipped because its events are already loaded.
                    if (priority == call.getPriority()) {
                        index++;
                    } else {
                        // Remaining room in the batch: a batch size of 100 with 70 events loaded
                        // leaves 30 for the next priority, and once it reaches zero or below the
                        // loop stops early.
                        int querySize = config.loadBatchSize - arrayList.size();
                        if (querySize <= 0) {
                            break;
                        }
                        Call priorityCall = call.withPriority(priority);
                        arrayList.addAll(owner.loadEvents(db, priorityCall, querySize));
                        index++;
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds a comma-separated id list; ids 3, 7 and 9 give event_id IN (3,7,9), and
                // with no events the text is event_id IN ().
                StringBuilder ids = new StringBuilder("event_id IN (");
                for (int i = 0; i < arrayList.size(); i++) {
                    ids.append(((PersistedEvent) arrayList.get(i)).getId());
                    if (i < arrayList.size() - 1) {
                        ids.append(',');
                    }
                }
                ids.append(')');
                String table = "event_metadata";
                String[] columns = new String[]{"event_id", "name", "value"};
                String selection = ids.toString();
                // The ids are already written into the selection text, so no selection arguments
                // are bound.
                String[] selectionArgs = null;
                String groupBy = null;
                String having = null;
                String orderBy = null;
                Cursor query = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                try {
                    while (query.moveToNext()) {
                        long id = query.getLong(0);
                        // Metadata rows are grouped into one set per event id, created on the
                        // first row seen for that id.
                        Set ret = (Set) hashMap.get((Long) id);
                        if (ret == null) {
                            ret = new HashSet();
                            hashMap.put((Long) id, (Set) ret);
                        }
                        ret.add(new MetadataEntry(query.getString(1), query.getString(2)));
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    query.close();
                }
                ListIterator with = arrayList.listIterator();
                while (with.hasNext()) {
                    PersistedEvent partial = (PersistedEvent) with.next();
                    // Events with no metadata rows keep their original list entry.
                    if (!hashMap.containsKey(partial.getId())) {
                        continue;
                    }
                    EventBuilder builder = partial.getEvent().toBuilder();
                    for (MetadataEntry next : (Set<MetadataEntry>) hashMap.get(partial.getId())) {
                        String name = next.name;
                        String val = next.value;
                        builder.addMetadata(name, val);
                    }
                    long id2 = partial.getId();
                    Call partialCall = partial.getCall();
                    BuiltEvent built = builder.build();
                    StoredEvent instance = new StoredEvent(id2, partialCall, built);
                    // set replaces the current element in place, so the list keeps its order while
                    // events with metadata become StoredEvent copies that carry it.
                    with.set(instance);
                }
                return arrayList;
            default:
                com.applovin.impl.sdk.ad.b self = (com.applovin.impl.sdk.ad.b) target;
                MotionEvent ev = (MotionEvent) argument;
                com.applovin.impl.m5 adp = (com.applovin.impl.m5) input;
                return com.applovin.impl.sdk.ad.b.z(self, ev, adp);
        }
    }

  @Override
    public void dispatchEvent(Deferred event) {
        Observer target = (Observer) this.target;
        Observer argument = (Observer) this.argument;
        target.dispatchEvent(event);
        argument.dispatchEvent(event);
    }

  @Override
    public Object execute() {
        int mode = this.mode;
        Object argument = this.argument;
        Uploader target = (Uploader) this.target;
        switch (mode) {
            case 10:
                Iterable targetIterable = (Iterable) argument;
                EventStore pool = (EventStore) target.eventStore;
                // An empty id collection skips the statement, so no DELETE is compiled or run.
                if (targetIterable.iterator().hasNext()) {
                    String tmp = EventStore.toIdList(targetIterable);
                    String dropIndexQuery = "DELETE FROM events WHERE _id in ".concat(tmp);
                    SQLiteDatabase backend = pool.getDatabase();
                    SQLiteStatement backendStatement = backend.compileStatement(dropIndexQuery);
                    backendStatement.execute();
                    backendStatement.close();
                }
                return null;
            default:
                // argument maps a String key to an Integer count; each entry is recorded as a
                // dropped event with reason INVALID_PAYLOD and that key, its count widened to
                // long.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    MetricsStore appState = target.metricsStore;
                    int value = ((Integer) entry.getValue()).intValue();
                    EventStore backend = (EventStore) appState;
                    long droppedCount = value;
                    String msg = (String) entry.getKey();
                    backend.recordDroppedEvent(droppedCount, DropReason.INVALID_PAYLOD, msg);
                }
                return null;
        }
    }

  @Override
    public void onCancel() {
        Transition self = (Transition) target;
        Runnable callback = (Runnable) argument;
        self.cancel();
        callback.run();
    }

  @Override
    public void onComplete(Task task) {
        EnhancedIntentService self = (EnhancedIntentService) target;
        Intent intent = (Intent) argument;
        EnhancedIntentService.b(self, intent, task);
    }

  @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        int mode = this.mode;
        Object argument = this.argument;
        BillingHelper target = (BillingHelper) this.target;
        switch (mode) {
            case 0:
                ProductDetailsCallback callback = (ProductDetailsCallback) argument;
                if (billingResult.getResponseCode() == 0) {
                    int billingResponseCode = billingResult.getResponseCode();
                    Looper mainLooper2 = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper2);
                    // A drain task with the success flag and response code is posted to the main
                    // thread before the product search starts.
                    handler.post(new SinkDrainTask(target, true, billingResponseCode));
                    // Only product id "1" is sought; the loop leaves v as the first match, or null
                    // when nothing matches, and the callback gets that value either way.
                    String skuId = "1";
                    Iterable productDetailsListIt = queryResult.getProductDetailsList();
                    Iterator targetProduct = productDetailsListIt.iterator();
                    Object v;
                    boolean cond;
                    do {
                        if (!targetProduct.hasNext()) {
                            v = null;
                            break;
                        }
                        v = targetProduct.next();
                        ProductDetails target2 = (ProductDetails) v;
                        String targetPid = target2.getProductId();
                        cond = Checks.areEqual(targetPid, skuId);
                    } while (!cond);
                    ProductDetails productDetails = (ProductDetails) v;
                    callback.invoke(productDetails);
                } else {
                    // On failure the callback still runs, with null, so the caller receives a
                    // reply in both branches.
                    target.logError("launchBillingFlow. Failed to get details for sku: 1");
                    ProductDetails emptyProduct = null;
                    callback.invoke(emptyProduct);
                }
                return;
            default:
                QueryDoneCallback callback2 = (QueryDoneCallback) argument;
                // Results merge into the helper's shared productDetailsMap, so products from
                // earlier queries stay, and a repeated product id replaces the older details while
                // keeping its original insertion position.
                LinkedHashMap resultMap = target.productDetailsMap;
                if (billingResult.getResponseCode() == 0) {
                    int billingResponseCode2 = billingResult.getResponseCode();
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    handler.post(new SinkDrainTask(target, true, billingResponseCode2));
                    Iterable iter = queryResult.getProductDetailsList();
                    Iterator prodIter = iter.iterator();
                    while (prodIter.hasNext()) {
                        Object v2 = prodIter.next();
                        ProductDetails prod = (ProductDetails) v2;
                        String prodId = prod.getProductId();
                        resultMap.put(prodId, prod);
                    }
                    ArrayList detailEntries = new ArrayList();
                    // The whole cached map is converted, not only this response, so the posted
                    // result covers every product seen so far.
                    Iterator prodIter2 = resultMap.entrySet().iterator();
                    while (prodIter2.hasNext()) {
                        Object v3 = prodIter2.next();
                        Map.Entry entry = (Map.Entry) v3;
                        ProductDetails details = (ProductDetails) entry.getValue();
                        Pair compare = null;
                        // Null details produce no pair, so that entry is left out of the result.
                        if (details != null) {
                            String type = details.getProductType();
                            // Any type other than "subs" takes the one-time branch; the hash test
                            // is a quick check before equals, and both must match for the
                            // subscription branch.
                            if (type.hashCode() != 3541555 || !type.equals("subs")) {
                                Object skuId3 = entry.getKey();
                                String title2 = details.getTitle();
                                String description2 = details.getDescription();
                                ProductDetails.OneTimePurchaseOfferDetails optionalDetails = details.getOneTimePurchaseOfferDetails();
                                // Without a one-time offer the product keeps an empty plan list.
                                List pricingPlans = EmptyList.INSTANCE;
                                if (optionalDetails != null) {
                                    String priceCode = optionalDetails.getPriceCurrencyCode();
                                    String formattedPrice2 = optionalDetails.getFormattedPrice();
                                    // Micros become a Double amount, so 1990000 micros gives 1.99.
                                    Double microsAmount = optionalDetails.getPriceAmountMicros() / 1E06;
                                    // One-time prices carry no billing cycle count or period, so
                                    // those are null, and 3 fills the slot that the subscription
                                    // branch fills with the recurrence mode.
                                    PricingPhaseInfo firstPhase = new PricingPhaseInfo(formattedPrice2, microsAmount, priceCode, null, null, 3);
                                    List pricingPhases3 = ListUtils.singletonList(firstPhase);
                                    OfferInfo firstPlan = new OfferInfo(null, null, null, pricingPhases3);
                                    pricingPlans = ListUtils.singletonList(firstPlan);
                                }
                                List pricingPlansList2 = pricingPlans;
                                ProductInfo singlePurchaseOffer = new ProductInfo(title2, description2, pricingPlansList2);
                                compare = new Pair(skuId3, singlePurchaseOffer);
                            } else {
                                Object skuId2 = entry.getKey();
                                String title = details.getTitle();
                                String description = details.getDescription();
                                Iterable subscriptionIter = details.getSubscriptionOfferDetails();
                                ArrayList basePlansList;
                                // A null offer list gives a null plan list, unlike the empty list
                                // of the one-time branch.
                                if (subscriptionIter != null) {
                                    // The size hint only sets the initial capacity; the loop still
                                    // adds one OfferInfo per offer.
                                    int subCountHint = IterableUtil.sizeOrDefault(subscriptionIter);
                                    basePlansList = new ArrayList(subCountHint);
                                    Iterator subIt2 = subscriptionIter.iterator();
                                    while (subIt2.hasNext()) {
                                        ProductDetails.SubscriptionOfferDetails curSubscriptionDetails = (ProductDetails.SubscriptionOfferDetails) subIt2.next();
                                        String subOfferId = curSubscriptionDetails.getOfferId();
                                        String subOfferToken = curSubscriptionDetails.getOfferToken();
                                        List offerTags2 = curSubscriptionDetails.getOfferTags();
                                        Iterable subscriptionPricingPhases = curSubscriptionDetails.getPricingPhases().getPricingPhaseList();
                                        int phaseCountHint = IterableUtil.sizeOrDefault(subscriptionPricingPhases);
                                        ArrayList phaseTmp = new ArrayList(phaseCountHint);
                                        Iterator phaseIt = subscriptionPricingPhases.iterator();
                                        while (phaseIt.hasNext()) {
                                            ProductDetails.PricingPhase subDetails = (ProductDetails.PricingPhase) phaseIt.next();
                                            String subCurrencyCode = subDetails.getPriceCurrencyCode();
                                            String subFormattedPrice = subDetails.getFormattedPrice();
                                            Double subPriceDblVal = subDetails.getPriceAmountMicros() / 1E06;
                                            Integer subBillingCycleCountInt = subDetails.getBillingCycleCount();
                                            String subBillingPeriod = subDetails.getBillingPeriod();
                                            Integer subRecurrenceModeInt = subDetails.getRecurrenceMode();
                                            // Each phase keeps its cycle count, billing period and
                                            // recurrence mode, which the one-time branch leaves
                                            // unset.
                                            PricingPhaseInfo phaseObj = new PricingPhaseInfo(subFormattedPrice, subPriceDblVal, subCurrencyCode, subBillingCycleCountInt, subBillingPeriod, subRecurrenceModeInt);
                                            phaseTmp.add(phaseObj);
                                        }
                                        OfferInfo tmpSubProdContainer = new OfferInfo(subOfferId, subOfferToken, offerTags2, phaseTmp);
                                        basePlansList.add(tmpSubProdContainer);
                                    }
                                } else {
                                    basePlansList = null;
                                }
                                ProductInfo vmObject = new ProductInfo(title, description, basePlansList);
                                compare = new Pair(skuId2, vmObject);
                            }
                        }
                        if (compare != null) {
                            detailEntries.add(compare);
                        }
                    }
                    // The converted map goes to the main thread in its own task, separate from the
                    // earlier status drain task.
                    Map result = MapUtil.toMap(detailEntries);
                    Looper mainLooper_2 = Looper.getMainLooper();
                    Handler handler_2 = new Handler(mainLooper_2);
                    handler_2.post(new SinkDrainTask(target, result));
                }
                // callback2 runs directly on the calling thread whether or not the query
                // succeeded, while the converted results arrive through the main-thread handler.
                callback2.invoke();
                return;
        }
    }

  @Override
    public void onUnityAdsTokenReady(String token) {
        // Passes the token on, with the captured adapter and listener, to the adapter's static a.
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) target, (MaxSignalCollectionListener) argument, token);
    }

  @Override
    public void a(com.applovin.impl.v0.b event) {
        // Passes the event on, with the captured target and argument, to the static e.
        com.applovin.impl.v0.e((com.applovin.impl.v0) target, (com.applovin.impl.v0.c) argument, event);
    }

  @Override
    public void a(com.applovin.impl.n2 response, com.applovin.impl.v2 extraInfo) {
        // Mode 13 forwards to g0 with a captured List; any other mode forwards to j7 with the
        // captured argument.
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 13:
                com.applovin.impl.g0.a((com.applovin.impl.g0) target, (List) argument, response, extraInfo);
                return;
            default:
                com.applovin.impl.j7.a((com.applovin.impl.j7) target, (com.applovin.impl.sdk.l) argument, response, extraInfo);
        }
    }
}
