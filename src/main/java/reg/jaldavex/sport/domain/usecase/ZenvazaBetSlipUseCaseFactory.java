/*
 * Dagger factory that builds a new NotificationVisibilityUseCase on each get from one
 * ZenvazaNotificationUseCase and one BetSlipObserver taken from its two providers. The constructor
 * and create only store the providers. newInstance is the static path that skips them when both
 * values are already at hand.
 */
package reg.jaldavex.sport.domain.usecase;

import com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaNotificationUseCase;

/**
 * Supplies a NotificationVisibilityUseCase, not a Zenvaza use case, so injection points ask for that
 * type. It combines the Zenvaza notification use case with the betting-slip observer.
 */
public final class ZenvazaBetSlipUseCaseFactory implements dagger.internal.Factory<NotificationVisibilityUseCase> {
    private final javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider;

    /**
     * Supplies the BetSlipObserver, not a use case, which becomes the constructor's second
     * argument.
     */
    private final javax.inject.Provider<BetSlipObserver> betSlipUseCaseProvider;

    public ZenvazaBetSlipUseCaseFactory(javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider, javax.inject.Provider<BetSlipObserver> betSlipUseCaseProvider) {
        this.zenvazaUseCaseProvider = zenvazaUseCaseProvider;
        this.betSlipUseCaseProvider = betSlipUseCaseProvider;
    }

    public static ZenvazaBetSlipUseCaseFactory create(javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider, javax.inject.Provider<BetSlipObserver> betSlipUseCaseProvider) {
        return new ZenvazaBetSlipUseCaseFactory(zenvazaUseCaseProvider, betSlipUseCaseProvider);
    }

    public static NotificationVisibilityUseCase newInstance(ZenvazaNotificationUseCase zenvazaNotificationUseCase, BetSlipObserver betSlipObserver) {
        return new NotificationVisibilityUseCase(zenvazaNotificationUseCase, betSlipObserver);
    }

    @Override
    public NotificationVisibilityUseCase get() {
        // Both providers are asked on each call, the Zenvaza one first; whether they return shared
        // instances is up to them.
        return newInstance(zenvazaUseCaseProvider.get(), betSlipUseCaseProvider.get());
    }
}
