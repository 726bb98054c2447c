/*
 * Empty interface extending BaseSource directly.
 */
package app.sources;

public interface WritableSource extends BaseSource {
}
