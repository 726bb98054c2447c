package app.providers2;

/**
 * Declares lookups that map an int key to text or to an int.
 */
public interface StringResolver {
    String getFormattedString(int res, Object... args);
    String getQuantityString2(int res, int count, Object... args);
    String getString(int res);
    int getPluralCount(int res);
}
