/*
 * Mutable builder that collects the parts of a crash execution and turns them into a
 * CrashExecution, checking only that signal and binaries are set.
 */
package unnamed;

import java.util.List;

public final class CrashBuilder extends CrashReport.Session.Event.Application.Execution.Builder {
    public List threads;
    public CrashReport.Session.Event.Application.Execution.ExceptionInfo exception;
    public CrashReport.ApplicationInfo application;
    public CrashReport.Session.Event.Application.Execution.Signal signal;
    public List binaries;

    public CrashBuilder() {
    }

    public final CrashExecution build() {
        // Each missing property's name is appended with a leading space, giving " signal binaries"
        // when both are null. threads, exception and application are not checked and may stay
        // null.
        StringBuilder missing = new StringBuilder();
        if (this.signal == null) {
            missing.append(" signal");
        }
        if (this.binaries == null) {
            missing.append(" binaries");
        }
        if (missing.length() == 0) {
            return new CrashExecution(
                    this.threads,
                    this.exception,
                    this.application,
                    this.signal,
                    this.binaries
            );
        }
        StateErrors.throwIllegalState(StringUtils.prepend(missing, "Missing required properties:"));
        return null;
    }
}
