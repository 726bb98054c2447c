/*
 * Carries Unit signals: emit sends one into a MutableSharedFlow and getFlow exposes that same
 * stream read-only.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedFlowHolder {
   /**
    * With no replay and no buffer, emit waits for current collectors and the signal is dropped
    * when none exist.
    */
   private MutableSharedFlow signal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
   private final SharedFlow flow;

   public final Object emit(Continuation completion) {
      MutableSharedFlow currentSignal = this.signal;
      Unit unit = Unit.INSTANCE;
      Object result = currentSignal.emit(unit, completion);
      // Passes the suspension marker through so the caller suspends; otherwise returns Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
   }

   public final SharedFlow getFlow() {
      return this.flow;
   }

   public SharedFlowHolder() {
      this.flow = FlowKt.asSharedFlow(this.signal);
   }
}
