/*
 * Defers one measurement-service call as a task, keeping an integer mode and a payload whose type
 * depends on that mode. The two constructors differ in the flag passed to the base task. The error
 * constructor always uses mode 3 with a false flag; the general one passes true. execute reads the
 * owner's service when it runs, not when the task is built.
 */
package unnamed;

import android.os.Bundle;

public final class EventTask extends BaseTask
{
    public final int mode;
    public final Object payload;
    public final OwnerNode owner;

    public EventTask(OwnerNode owner, Exception error)
    {
        super(owner, false);
        this.mode = 3;
        this.payload = error;
        this.owner = owner;
    }

    public EventTask(OwnerNode owner, Object object, int mode)
    {
        super(owner, true);
        this.mode = mode;
        this.payload = object;
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        // The payload is cast according to mode, so a constructor caller must pass the type the
        // mode expects or execute throws ClassCastException.
        switch (this.mode)
        {
            case 0 -> {
                var service = this.owner.measurementService;
                wm1.D(service);
                // Sends empty strings for both name arguments and wraps the payload as the value,
                // stamped with the task's timestamp.
                service.setUserProperty("", "", new ValueWrapper(this.payload), true, timestamp);
            }
            case 1 -> {
                var service = this.owner.measurementService;
                wm1.D(service);
                service.setConditionalUserProperty((Bundle) this.payload, timestamp);
            }
            case 2 -> {
                var service = this.owner.measurementService;
                wm1.D(service);
                var runnable = (TaskRunnable)this.payload;
                // The callback gets both this task and the runnable, so the upload result can be
                // tied back to them.
                service.retrieveAndUploadBatches(new BatchUploadCallback(this, runnable));

            }
            case 3 -> {
                var service = this.owner.measurementService;
                wm1.D(service);
                var error = (Exception)this.payload;
                // Logs at level 5 with the exception as the first wrapped argument and two empty
                // wrappers filling the remaining slots.
                service.logHealthData(5, "Error with data collection. Data lost.", new ValueWrapper(error), new ValueWrapper(null), new ValueWrapper(null));
            }
            // Any mode other than 0 to 3 is treated as a listener registration.
            default -> {
                var service = this.owner.measurementService;
                wm1.D(service);
                service.registerOnMeasurementEventListener((MeasurementEventListener) this.payload);
            }
        }
    }
}
