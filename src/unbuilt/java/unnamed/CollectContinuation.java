/*
 * Keeps the suspended state of a flow collect call and resumes it by calling collect again with
 * itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object pending;
   public final FlowSource flow;

   public CollectContinuation(FlowSource flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
