package app.scroll;

public enum PagingDirection {
    NEXT,
    PREVIOUS;

    /**
     * Created once at class load from values(), which lists the constants in declaration order.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
