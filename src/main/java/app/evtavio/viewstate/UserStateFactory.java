/*
 * Dagger factory with one shared INSTANCE whose get() calls the static createUserState, so each
 * request yields a newly constructed BetReportAmountResolver.
 */
package app.evtavio.viewstate;

public final class UserStateFactory implements dagger.internal.Factory {

    public static final UserStateFactory INSTANCE = new UserStateFactory();

    private UserStateFactory() {}

    public static final UserStateFactory getInstance() {
        return INSTANCE;
    }

    public static final BetReportAmountResolver createUserState() {
        return new BetReportAmountResolver();
    }

    @Override
    public BetReportAmountResolver get() {
        return createUserState();
    }
}
