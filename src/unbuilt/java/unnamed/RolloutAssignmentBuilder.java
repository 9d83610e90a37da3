/*
 * Builder for a rollout assignment that needs both a rollout id and a variant id.
 */
package unnamed;

public final class RolloutAssignmentBuilder extends CrashReport.Session.Event.RolloutsState.Assignment.Builder {
    public String rolloutId;
    public String variantId;

    public final RolloutAssignment build() {
        String variant;
        String rollout = this.rolloutId;
        if (rollout != null && (variant = this.variantId) != null) {
            return new RolloutAssignment(rollout, variant);
        }
        // When either id is missing, the message lists each missing property name, each with a
        // leading space, after the required-properties prefix.
        StringBuilder sb = new StringBuilder();
        if (this.rolloutId == null) {
            sb.append(" rolloutId");
        }
        if (this.variantId == null) {
            sb.append(" variantId");
        }
        CrashReportHandler.throwIllegalState(StringUtils.prefixed(sb, "Missing required properties:"));
        return null;
    }
}
