/*
 * Fluent contract that pairs a class with a TypeAdapter and returns a ClassBinder.
 */
package app.registry;

import app.adapter.TypeAdapter;

public interface ClassBinder {
    ClassBinder withAdapter(Class cls, TypeAdapter adapter);
}
