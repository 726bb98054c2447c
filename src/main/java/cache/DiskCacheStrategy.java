/*
 * Policies for a Glide image load that decide whether a transformed resource or the raw source
 * data may be read from disk cache, and whether a result should be written back. The read methods
 * take no input; the store methods decide from the DataSource the bytes came from, plus, for
 * resources, whether it is the first resource and its EncodeStrategy. Five shared stateless
 * instances cover all, none, data-only, resource-only and automatic behaviour.
 */
package cache;

public abstract class DiskCacheStrategy {
	public abstract boolean canReadResourceFromCache();
	public abstract boolean canReadDataFromCache();
	public abstract boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource);
	public abstract boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy);
	/**
	 * Reads both caches; writes raw data only when it came from REMOTE, and writes a resource
	 * unless it was itself served from the resource disk cache or memory, so cache hits are not
	 * stored again.
	 */
	public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		@Override
		public boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource) { return dataSource == com.bumptech.glide.load.DataSource.REMOTE; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
			return dataSource != com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE && dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE;
		}
	};
	/**
	 * Disables disk caching entirely: every method returns false whatever arguments it gets.
	 */
	public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return false; }
		@Override
		public boolean canReadDataFromCache() { return false; }
		@Override
		public boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource) { return false; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) { return false; }
	};
	/**
	 * Uses only the raw data cache; data from any source except the data disk cache or memory is
	 * stored, so both REMOTE and LOCAL loads are written.
	 */
	public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return false; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		@Override
		public boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource) { return dataSource != com.bumptech.glide.load.DataSource.DATA_DISK_CACHE && dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) { return false; }
	};
	/**
	 * Mirror of DATA for transformed resources: they are stored unless already from the resource
	 * disk cache or memory, while raw data is neither read nor stored.
	 */
	public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return false; }
		@Override
		public boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource) { return false; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
			return dataSource != com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE && dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE;
		}
	};
	public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		// Only REMOTE fetches write raw data, so a LOCAL source is never copied into the data
		// cache.
		@Override
		public boolean shouldStoreData(com.bumptech.glide.load.DataSource dataSource) { return dataSource == com.bumptech.glide.load.DataSource.REMOTE; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
			// && binds tighter than ||, so this is ((first resource and DATA_DISK_CACHE) or LOCAL)
			// and TRANSFORMED; for example, a first resource decoded from cached data with
			// TRANSFORMED is stored, a REMOTE one never is, and any other encode strategy is never
			// stored.
			return (isFirstResource && dataSource == com.bumptech.glide.load.DataSource.DATA_DISK_CACHE || dataSource == com.bumptech.glide.load.DataSource.LOCAL) && encodeStrategy == com.bumptech.glide.load.EncodeStrategy.TRANSFORMED;
		}
	};
}
