/*
 * Empty singleton: a private constructor leaves only the shared instance.
 */
package analytics5;

public final class MatchDefaults {
    public static final MatchDefaults instance = new MatchDefaults();

    private MatchDefaults() {
    }
}
