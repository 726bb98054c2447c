/*
 * Abstract and without members, so it can only be used as a supertype.
 */
package reg.jaldavex.sport.di;

public abstract class BaseModule {
}
