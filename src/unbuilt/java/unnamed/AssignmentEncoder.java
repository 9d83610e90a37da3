/*
 * Stateless encoder, shared through INSTANCE, that writes a rollouts state's assignments under the
 * single field key "assignments". Arguments of other types fail their casts with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentEncoder implements ValueEncoder {
  public static final AssignmentEncoder INSTANCE = new AssignmentEncoder();
  public static final FieldKey ASSIGNMENTS_KEY = FieldKey.of("assignments");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ((EncoderContext) obj2).add(ASSIGNMENTS_KEY, ((CrashReport.Session.Event.RolloutsState) obj).getAssignments());
  }
}
