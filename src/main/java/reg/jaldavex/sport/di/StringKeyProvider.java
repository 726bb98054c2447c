package reg.jaldavex.sport.di;

public abstract class StringKeyProvider implements n80.c_2 {
    /**
     * Static only; it returns the widget URL and needs no input per call.
     */
    public static String provideString() {
        return (String) n80.e_2.c(ApiUrls.getWidgetUrl());
    }
}
