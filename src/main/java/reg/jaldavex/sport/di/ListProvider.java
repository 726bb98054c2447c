package reg.jaldavex.sport.di;

import java.util.List;
import regulation6.TelroTra;

public final class ListProvider implements n80.c_2 {
    private final n90.a_2 provider;

    public ListProvider(n90.a_2 provider) {
        this.provider = provider;
    }

    public static ListProvider create(n90.a_2 provider) {
        return new ListProvider(provider);
    }

    /**
     * The List is raw, so its element type is not checked here. get() fetches the regulation from
     * the provider each time.
     */
    public static List provideList(TelroTra telroTra) {
        return (List) n80.e_2.c(AppModule.instance.getTechnicalRestrictions(telroTra));
    }

    @Override
    public List get() {
        return provideList((TelroTra) this.provider.get());
    }
}
