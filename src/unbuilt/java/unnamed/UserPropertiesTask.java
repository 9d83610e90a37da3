/*
 * Task that asks the owner's MeasurementService for user properties by scope, filter and
 * includeAll, handing the callback on so the service delivers the answer. doWork passes the
 * service to StringUtils.checkNotNull before calling it; on failure the callback receives null
 * instead, so callers must accept a null result.
 */
package unnamed;

public final class UserPropertiesTask extends BaseTask {

  public final OwnerNode owner;
  public final String scope;
  public final String filter;
  public final boolean includeAll;
  public final ResultCallback callback;

  public UserPropertiesTask(OwnerNode owner, String scope, String filter, boolean includeAll, ResultCallback callback) {
    super(owner, true);
    this.scope = scope;
    this.filter = filter;
    this.includeAll = includeAll;
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void doWork() {
    MeasurementService measurementService = this.owner.service;
    StringUtils.checkNotNull(measurementService);
    measurementService.getUserProperties(this.scope, this.filter, this.includeAll, this.callback);
  }

  @Override
  public final void onFailure() {
    this.callback.onResult(null);
  }
}
