package resources;

/**
 * Plural ids of the challenge selection cards.
 */
public final class PluralsResources {
    public static final int guesses_won = R.plurals.guesses_won;
}
