/*
 * Empty BaseSource subtype whose nested Scope is also a BaseSource.
 */
package app.sources;

public interface ScopedSource extends BaseSource {
   public interface Scope extends BaseSource {
   }

}
