/*
 * Dagger factory reached through one shared INSTANCE; get() delegates to the static
 * createSessionState, so every call builds a fresh SelectionResultViewStateConverter instead of
 * reusing one.
 */
package app.evtavio.viewstate;

public final class SessionStateFactory implements dagger.internal.Factory {

    public static final SessionStateFactory INSTANCE = new SessionStateFactory();

    private SessionStateFactory() {}

    public static final SessionStateFactory getInstance() {
        return INSTANCE;
    }

    public static final SelectionResultViewStateConverter createSessionState() {
        return new SelectionResultViewStateConverter();
    }

    @Override
    public SelectionResultViewStateConverter get() {
        return createSessionState();
    }
}
