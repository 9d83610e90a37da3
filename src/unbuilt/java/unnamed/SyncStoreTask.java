/*
 * Runs one of three SyncStore updates when called and returns what that update yields. Kind 0
 * changes the store's tree, persistence, listens and tag maps in a fixed order: it drops
 * registrations, prunes empty points, deactivates queries, re-listens or stops listening, then
 * clears tags. The other kinds write the server cache before they apply an event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

// A store operation run as a Callable. kind 0 removes a query's registrations;
// the other kinds update the persisted cache and apply an event to the store.
public final
class SyncStoreTask implements Callable
{
	public final int kind;
	public final SyncStore store;
	/**
	 * Meaning depends on kind. For 0, input is a QuerySpec and extra a Request2, which may be
	 * null. For 1, input is a Path and extra a Listener. For any other kind, input is a HashMap
	 * and extra a Path.
	 */
	public final Object input, extra;
	
	public SyncStoreTask(SyncStore store, Object input, Object extra, int kind)
	{
		this.kind = kind;
		this.store = store;
		this.input = input;
		this.extra = extra;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object call()
	{
		switch (kind) {
			case 0: {
				SyncStore store = this.store;
				Request2 request = (Request2) extra;
				QuerySpec querySpec = (QuerySpec) input;
				Path path2 = querySpec.path;
				PathTree tree = store.syncPointTree;
				ListenProvider dispatcher = store.listenProvider;
				SyncPoint nodeO = (SyncPoint) tree.get(path2);
				ArrayList events = new ArrayList();
				// With no sync point at this exact path, or no view matching a non-default query,
				// the result is an empty event list.
				if (nodeO != null) {
					HashMap nodes = nodeO.views;
					if (querySpec.isDefault() || nodeO.viewForQuery(querySpec) != null) {
						ArrayList removed = new ArrayList();
						events = new ArrayList();
						
						boolean hadCompleteView = nodeO.hasCompleteView();
						boolean queryId = querySpec.isDefault();
						// A default query removes the registration from every view at this point;
						// any other query touches only the view keyed by its params.
						if (queryId) {
							Iterator iterator = nodes.entrySet().iterator();
							while (iterator.hasNext()) {
								Entry entry = (Entry) ((Map.Entry) iterator.next()).getValue();
								List entryEvents = entry.removeRegistration(request);
								QuerySpec entryQuery = entry.query;
								events.addAll(entryEvents);
								
								if (entry.registrations.isEmpty()) {
									iterator.remove();
									if (!entryQuery.params.loadsAllData()) {
										removed.add(entryQuery);
									}
								}
							}
						} else {
							Key queryId2 = querySpec.params;
							Entry maybeEntry = (Entry) nodes.get(queryId2);
							if (maybeEntry != null) {
								QuerySpec removedQuery2 = maybeEntry.query;
								events.addAll(maybeEntry.removeRegistration(request));
								if (maybeEntry.registrations.isEmpty()) {
									nodes.remove(queryId2);
									if (!removedQuery2.params.loadsAllData()) {
										removed.add(removedQuery2);
									}
								}
							}
						}
						if (hadCompleteView && !nodeO.hasCompleteView()) {
							// The point lost its last complete view, so the default query at this
							// path is no longer needed either.
							removed.add(QuerySpec.defaultAt(querySpec.path));
						}
						if (nodes.isEmpty()) {
							store.syncPointTree = store.syncPointTree.remove(path2);
						}
						// Every removed query is marked inactive in persistence; safeToRemove ends
						// up true if any of them loads all data.
						int listenId = removed.size();
						boolean safeToRemove = false;
						for (int eventID = 0; eventID < listenId; eventID++) {
							QuerySpec tree2 = (QuerySpec) removed.get(eventID);
							store.persistence.setQueryInactive(tree2);
							safeToRemove = safeToRemove || tree2.params.loadsAllData();
						}
						
						// Whether this path or one of its ancestors still has a complete view.
						PathTree currentTree = store.syncPointTree;
						Object rootPoint = currentTree.value;
						boolean removingDefault = rootPoint != null && ((SyncPoint) rootPoint).hasCompleteView();
						// Walks from the root along each path segment, for example root, then a,
						// then a/b for path a/b. It stops at the first complete view or at an
						// empty subtree.
						PathIterator segments = new PathIterator(path2);
						while (segments.hasNext()) {
							currentTree = currentTree.child((PathSegment) segments.next());
							if (!removingDefault) {
								Object point = currentTree.value;
								removingDefault = point != null && ((SyncPoint) point).hasCompleteView();
							}
							if (removingDefault || currentTree.isEmpty()) {
								break;
							}
						}
						
						// A removed full-data query that nothing above covers leaves the views
						// below without a listen, so each one gets its own listen through a fresh
						// SyncStatusCallback.
						if (safeToRemove && !removingDefault) {
							PathTree subtree = store.syncPointTree.subtree(path2);
							if (!subtree.isEmpty()) {
								ArrayList queriesToReaddOrPromote = new ArrayList();
								SyncStore.collectViews(subtree, queriesToReaddOrPromote);
								int queriesToReaddOrPromoteLen = queriesToReaddOrPromote.size();
								for (int mayNeedCallback1 = 0; mayNeedCallback1 < queriesToReaddOrPromoteLen; mayNeedCallback1++) {
									Entry view = (Entry) queriesToReaddOrPromote.get(mayNeedCallback1);
									SyncStatusCallback callback = new SyncStatusCallback(store, view);
									dispatcher.startListening(SyncStore.queryForListening(view.query), (Container) callback.tag, callback, callback);
								}
							}
						}
						// Listens stop only when no request was given. A removed full-data query
						// stops this query's single listen; otherwise each removed query stops its
						// own listen, and each must carry a tag.
						if (!removingDefault && !removed.isEmpty() && request == null) {
							if (safeToRemove) {
								dispatcher.stopListening(SyncStore.queryForListening(querySpec));
							} else {
								int removedEventKeysLen = removed.size();
								for (int removedQuery = 0; removedQuery < removedEventKeysLen; removedQuery++) {
									QuerySpec removedQuery1 = (QuerySpec) removed.get(removedQuery);
									Checks.check(store.tagForQuery(removedQuery1) != null);
									dispatcher.stopListening(SyncStore.queryForListening(removedQuery1));
								}
							}
						}
						
						int tag = removed.size();
						// Only queries that do not load all data are looked up by tag here. Each
						// must have a tag, and both directions of the mapping are dropped.
						for (int j = 0; j < tag; j++) {
							QuerySpec query = (QuerySpec) removed.get(j);
							if (!query.params.loadsAllData()) {
								Container container = store.tagForQuery(query);
								Checks.check(container != null);
								store.queryToTag.remove(query);
								store.tagToQuery.remove(container);
							}
						}
					}
				}
				return events;
			}
			case 1: {
				SyncStore store2 = this.store;
				QuerySpec query = QuerySpec.defaultAt((Path) input);
				Listener listener = (Listener) extra;
				store2.persistence.updateServerCache(query, listener);
				return SyncStore.applyOperation(store2, new Event(EventType.SERVER, (Path) input, listener));
			}
		}
		// Reached by any kind other than 0 and 1: the map is converted to a Config and merged at
		// the path in extra.
		SyncStore store3 = this.store;
		Config config = Config.fromMap((HashMap) input);
		store3.persistence.mergeServerCache((Path) extra, config);
		return SyncStore.applyOperation(store3, new Event2(EventType.SERVER, (Path) extra, config));
	}
}
