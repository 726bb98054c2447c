/*
 * Static helper that returns AppModule.getProductCode() as a String, throwing NullPointerException
 * on null.
 */
package reg.jaldavex.sport.di;

public abstract class ServiceStringProvider implements dagger.internal.Factory {
    public static String provideString() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getProductCode());
    }
}
