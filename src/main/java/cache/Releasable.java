package cache;

/**
 * Contract for objects that free what they hold when release() is called.
 */
public interface Releasable {
	void release();
}
