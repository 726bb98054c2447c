/*
 * Empty singleton: a private constructor leaves only the shared instance.
 */
package analytics5;

public final class MatchFormatter {
    public static final MatchFormatter instance = new MatchFormatter();

    private MatchFormatter() {
    }
}
