/*
 * Immutable snapshot of three clock readings: wall-clock epoch time, elapsed realtime and uptime.
 * Equality compares all three readings against any TimeSnapshot, through its getters. The hash
 * folds the same three values, so snapshots that compare equal also hash alike.
 */
package unnamed;

public final class StartupTime extends TimeSnapshot {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public final long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public final long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof TimeSnapshot) {
        TimeSnapshot other = (TimeSnapshot) o;
        // All three readings must match exactly; two snapshots taken at different moments almost
        // never compare equal.
        if (epochMillis == other.getEpochMillis() && elapsedRealtime == other.getElapsedRealtime()
            && uptimeMillis == other.getUptimeMillis()) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long epoch = this.epochMillis;
    long elapsed = this.elapsedRealtime;
    long uptime = this.uptimeMillis;
    // Each long is folded to an int by XOR of its high and low 32 bits (a reading of 1 folds to
    // 1), then epoch, elapsed and uptime are chained with the 0xf4243 seed and the 1000003
    // multiplier.
    return (int) (uptime >>> 32 ^ uptime)
        ^ (((int) (epoch ^ epoch >>> 32) ^ 0xf4243) * 1000003 ^ (int) (elapsed ^ elapsed >>> 32)) * 1000003;
  }

  @Override
  public final String toString() {
    return BuilderUtils.appendAndBuild(new StringBuilder("StartupTime{epochMillis=").append(epochMillis)
        .append(", elapsedRealtime=").append(elapsedRealtime).append(", uptimeMillis="), uptimeMillis, "}");
  }
}
