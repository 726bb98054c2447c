/*
 * Sends events off the caller's thread. send queues the work on the executor. There, dispatch
 * finds the backend registered under context.b(), lets it transform the event, and hands encoder.d
 * a write that calls sender.N1 and then writer.a. The callback gets null once encoder.d returns,
 * or gets the exception if a step fails.
 */
package sink.dispatch;

import ez.x_2;

import gz.a_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import vy.j_2;

import xy.p_2;
import xy.u_2;

import yy.m_2;

public class EventDispatcher implements EventSink {
    private static final Logger LOG = Logger.getLogger(u_2.class.getName());
    private final Executor executor;
    private final yy.e_2 transportRegistry;
    private final x_2 writer;
    private final fz.d_2 sender;
    private final a_2 encoder;

    public EventDispatcher(Executor executor,
                           yy.e_2 transportRegistry,
                           x_2 writer,
                           fz.d_2 sender,
                           a_2 encoder) {
        this.executor = executor;
        this.transportRegistry = transportRegistry;
        this.writer = writer;
        this.sender = sender;
        this.encoder = encoder;
    }

    private Object writeEvent(p_2 context, xy.i_2 event) {
        sender.N1(context, event);
        writer.a(context, 1);
        return null;
    }

    private void dispatch(p_2 context, j_2 callback, xy.i_2 event) {
        try {
            // A missing backend is reported through the callback as an IllegalArgumentException
            // rather than thrown, so the caller of send never sees it.
            m_2 backend = transportRegistry.a(context.b());
            if (backend != null) {
                final xy.i_2 encodedEvent = backend.b(event);

                encoder.d(() -> this.writeEvent(context, encodedEvent));
                callback.a(null);
            } else {
                String errorMessage = String.format("Transport backend '%s' is not registered", context.b());
                LOG.warning(errorMessage);
                callback.a(new IllegalArgumentException(errorMessage));
            }
        } catch (Exception ex) {
            // Any exception from the lookup, the transformation, encoder.d or the success callback
            // itself lands here and is passed to the callback.
            LOG.warning("Error scheduling event " + ex.getMessage());
            callback.a(ex);
        }
    }

    public void send(p_2 context, xy.i_2 event, j_2 callback) {
        executor.execute(() -> this.dispatch(context, callback, event));
    }
}
