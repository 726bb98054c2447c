/*
 * Declares start and stop calls for polling, plus a static helper that fills in the default for
 * the immediate flag before forwarding to startPolling.
 */
package com.jaldavex.sdk.polling;

public interface PollingController {

    void startPolling(boolean immediate);

    void stopPolling();

    public abstract class PollingControllerDefaults {

        // Bit 0 of the mask means "immediate" was omitted and defaults to true.
        public static void startPolling(PollingController controller, boolean immediate, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPolling");
            }
            // For example, mask 1 forces immediate to true whatever was passed, while mask 0 keeps
            // the caller's value.
            if ((mask & 1) != 0) {
                immediate = true;
            }
            controller.startPolling(immediate);
        }
    }
}
