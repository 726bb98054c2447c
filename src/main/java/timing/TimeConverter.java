package timing;

import java.util.concurrent.TimeUnit;

public abstract class TimeConverter {
	public static final TimePoint fromMillis(long ms) {
		// Mask 3 leaves both constructor parameters at their defaults, giving the current base point.
		TimePoint timeBase = new TimePoint(0L, 0L, 3, null);
		// Offsets nanos by the distance from the base point; 5 ms later adds 5,000,000 ns.
		long diffMs = ms - timeBase.getMillis();
		return new TimePoint(ms, TimeUnit.MILLISECONDS.toNanos(diffMs) + timeBase.getNanos());
	}
}
