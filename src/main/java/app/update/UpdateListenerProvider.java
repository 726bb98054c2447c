/*
 * Hands out the UpdateScreenListener that an implementer supplies.
 */
package app.update;

public interface UpdateListenerProvider {
    UpdateScreenListener getUpdateListener();
}
