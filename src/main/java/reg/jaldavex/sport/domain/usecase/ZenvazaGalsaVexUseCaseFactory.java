package reg.jaldavex.sport.domain.usecase;

import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexObserver;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaNotificationUseCase;

/**
 * Supplies a NotificationVisibilityUseCase, not a Zenvaza use case, so injection points ask for that
 * type. It combines the Zenvaza notification use case with the betting-slip observer.
 */
public final class ZenvazaGalsaVexUseCaseFactory implements dagger.internal.Factory<NotificationVisibilityUseCase> {
    private final javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider;

    private final javax.inject.Provider<GalsaVexObserver> galsaVexUseCaseProvider;

    public ZenvazaGalsaVexUseCaseFactory(javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider, javax.inject.Provider<GalsaVexObserver> galsaVexUseCaseProvider) {
        this.zenvazaUseCaseProvider = zenvazaUseCaseProvider;
        this.galsaVexUseCaseProvider = galsaVexUseCaseProvider;
    }

    public static ZenvazaGalsaVexUseCaseFactory create(javax.inject.Provider<ZenvazaNotificationUseCase> zenvazaUseCaseProvider, javax.inject.Provider<GalsaVexObserver> galsaVexUseCaseProvider) {
        return new ZenvazaGalsaVexUseCaseFactory(zenvazaUseCaseProvider, galsaVexUseCaseProvider);
    }

    public static NotificationVisibilityUseCase newInstance(ZenvazaNotificationUseCase zenvazaNotificationUseCase, GalsaVexObserver galsaVexObserver) {
        return new NotificationVisibilityUseCase(zenvazaNotificationUseCase, galsaVexObserver);
    }

    /**
     * Each get() reads both providers and builds a new use case, passing them in the constructor's
     * declared order.
     */
    @Override
    public NotificationVisibilityUseCase get() {
        return newInstance(zenvazaUseCaseProvider.get(), galsaVexUseCaseProvider.get());
    }
}
