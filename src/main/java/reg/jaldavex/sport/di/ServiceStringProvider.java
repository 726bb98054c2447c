package reg.jaldavex.sport.di;

public abstract class ServiceStringProvider implements n80.c_2 {
    /**
     * Static only; AppModule.instance must be non-null when it is called.
     */
    public static String provideString() {
        return (String) n80.e_2.c(AppModule.instance.getProductCode());
    }
}
