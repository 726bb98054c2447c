/*
 * Takes an event with its context and a callback for the outcome.
 */
package sink.dispatch;

import vy.j_2;

import xy.p_2;

public interface EventSink {
    void send(p_2 context, xy.i_2 event, j_2 callback);
}
