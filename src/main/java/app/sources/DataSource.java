/*
 * Empty interface; its chain runs from ReadableSource to WritableSource to BaseSource.
 */
package app.sources;

public interface DataSource extends ReadableSource {
}
