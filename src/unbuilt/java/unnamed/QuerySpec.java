/*
 * Identifies a query as a path Label plus QueryParameters. Equality and hashing use both, so two
 * specs match only if path and parameters both do. fromMap rebuilds the parameters from a map of
 * settings: limit, start and end bounds, view direction and index. isDefaultQuery reports whether
 * the parameters are the unbounded, priority-ordered kind.
 */
package unnamed;

import java.util.HashMap;

public final class QuerySpec {
    public final Label path;

    public final QueryParameters queryParams;

    public QuerySpec(Label label, QueryParameters parameters) {
        path = label;
        queryParams = parameters;
    }

    public static QuerySpec forPath(Label label) {
        return new QuerySpec(label, QueryParameters.DEFAULT);
    }

    public final boolean isDefaultQuery() {
        QueryParameters parameters = queryParams;
        // True only when the parameters load all data and the index equals PriorityIndex.INSTANCE.
        if (!parameters.loadsAllData() || !parameters.index.equals(PriorityIndex.INSTANCE)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QuerySpec querySpec = (QuerySpec) obj;
        if (!path.equals(querySpec.path)) {
            return false;
        }
        if (queryParams.equals(querySpec.queryParams)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 × path hash + parameters hash, matching equals.
        return queryParams.hashCode() + (path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return path + ":" + queryParams;
    }

    public static QuerySpec fromMap(Label label, HashMap hashMap) {
        Index index;
        QueryParameters parameters = new QueryParameters();
        // A missing limit leaves null; a non-Integer value throws ClassCastException.
        parameters.limit = (Integer) hashMap.get("");
        if (hashMap.containsKey("")) {
            // Bound values are parsed with Nodes.DEFAULT and then normalized; the bound name is
            // optional and parsed as a key only when present.
            parameters.indexStartValue = QueryParameters.normalizeValue(NodeParser.parse(hashMap.get(""), Nodes.DEFAULT));
            String startName = (String) hashMap.get("");
            if (startName != null) {
                parameters.indexStartName = KeyParser.parse(startName);
            }
        }
        if (hashMap.containsKey("")) {
            parameters.indexEndValue = QueryParameters.normalizeValue(NodeParser.parse(hashMap.get(""), Nodes.DEFAULT));
            String endName = (String) hashMap.get("");
            if (endName != null) {
                parameters.indexEndName = KeyParser.parse(endName);
            }
        }
        String viewFrom = (String) hashMap.get("");
        if (viewFrom != null) {
            // A present view setting becomes 1 or 2 by string comparison; without it the
            // parameters keep their own default.
            parameters.viewFrom = viewFrom.equals("") ? 1 : 2;
        }
        String indexName = (String) hashMap.get("");
        if (indexName != null) {
            // Only a priority index name is rejected: it raises an illegal-state report and
            // returns null. A name that is none of the three reserved ones becomes a PathIndex
            // over a Label of that name.
            if (indexName.equals(".value")) {
                index = ValueIndex.INSTANCE;
            } else if (indexName.equals(".key")) {
                index = KeyIndex.INSTANCE;
            } else if (indexName.equals(".priority")) {
                CrashReportHandler.throwIllegalState("queryDefinition shouldn't ever be .priority since it's the default");
                return null;
            } else {
                index = new PathIndex(new Label(indexName));
            }
            parameters.index = index;
        }
        return new QuerySpec(label, parameters);
    }
}
