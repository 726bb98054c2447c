/*
 * Broadcasts a bare refresh event: emitSignal pushes Unit into a shared flow, and collectors
 * listen through getSharedSignal.
 */
package refresh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RefreshSignal {
    /**
     * With zero replay and zero extra buffer, emit suspends until every current subscriber has
     * taken the value, and a value emitted with no subscribers is dropped.
     */
    private MutableSharedFlow<Unit> signal = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * A read-only view, so collectors cannot emit through it.
     */
    private final SharedFlow<Unit> sharedSignal = FlowKt.asSharedFlow(this.signal);

    /**
     * Written in continuation-passing form: it returns the suspension marker while emit is
     * suspended and Unit once emit completes.
     */
    public final Object emitSignal(Continuation<? super Unit> continuation) {
        Object result = this.signal.emit(Unit.INSTANCE, continuation);
        // Propagate suspension to the caller
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final SharedFlow<Unit> getSharedSignal() {
        return this.sharedSignal;
    }
}
