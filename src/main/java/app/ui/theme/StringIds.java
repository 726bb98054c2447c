/*
 * Two int constants named as string resource ids, inlined into callers at compile time.
 */
package app.ui.theme;

public abstract class StringIds {
    public static final int bodyStringRes = 2132019763;
    public static final int titleStringRes = 2132019784;
}
