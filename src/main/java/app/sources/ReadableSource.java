/*
 * Empty interface that extends WritableSource and adds no members.
 */
package app.sources;

public interface ReadableSource extends WritableSource {
}
