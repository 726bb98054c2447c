/*
 * Static helper that returns ApiUrls.getWidgetUrl(), throwing NullPointerException if it is null.
 */
package reg.jaldavex.sport.di;

public abstract class StringKeyProvider implements dagger.internal.Factory {
    public static String provideString() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getWidgetUrl());
    }
}
