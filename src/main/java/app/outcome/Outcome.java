package app.outcome;

public enum Outcome {
    DEFAULT, ERROR;
    /**
     * Built once, when the class loads, from every constant in declaration order.
     */
    private static final r90.a_2 lookup = r90.b_2.a(Outcome.values());
}
