package cache;

/**
 * Wrapper around a held object reporting its size and class, with a recycle hook.
 */
public interface Resource {
	int getSize();
	void recycle();
	Class getResourceClass();
	Object get();
}
