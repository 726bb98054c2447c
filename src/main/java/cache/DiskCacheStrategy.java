package cache;

/**
 * Each constant decides disk cache reads and writes from the data source.
 */
public abstract class DiskCacheStrategy {
	public abstract boolean canReadResourceFromCache();
	public abstract boolean canReadDataFromCache();
	public abstract boolean shouldStoreData(kv.a_2 dataSource);
	public abstract boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy);
	/**
	 * Stores source data only when fetched remotely, and decoded resources unless they came from a
	 * cache.
	 */
	public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		@Override
		public boolean shouldStoreData(kv.a_2 dataSource) { return dataSource == kv.a_2.REMOTE; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy) {
			return dataSource != kv.a_2.RESOURCE_DISK_CACHE && dataSource != kv.a_2.MEMORY_CACHE;
		}
	};
	public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return false; }
		@Override
		public boolean canReadDataFromCache() { return false; }
		@Override
		public boolean shouldStoreData(kv.a_2 dataSource) { return false; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy) { return false; }
	};
	public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return false; }
		// Data already read from the data disk cache or memory is not written back.
		@Override
		public boolean shouldStoreData(kv.a_2 dataSource) { return dataSource != kv.a_2.DATA_DISK_CACHE && dataSource != kv.a_2.MEMORY_CACHE; }
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy) { return false; }
	};
	public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return false; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		@Override
		public boolean shouldStoreData(kv.a_2 dataSource) { return false; }
		// Resources already loaded from the resource disk cache or memory are not stored again.
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy) {
			return dataSource != kv.a_2.RESOURCE_DISK_CACHE && dataSource != kv.a_2.MEMORY_CACHE;
		}
	};
	public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
		@Override
		public boolean canReadResourceFromCache() { return true; }
		@Override
		public boolean canReadDataFromCache() { return true; }
		@Override
		public boolean shouldStoreData(kv.a_2 dataSource) { return dataSource == kv.a_2.REMOTE; }
		// Stores only transformed resources that are local or the first decoded from cached data;
		// a transformed REMOTE load stores its data instead.
		@Override
		public boolean shouldStoreResource(boolean isFirstResource, kv.a_2 dataSource, kv.c_2 encodeStrategy) {
			return (isFirstResource && dataSource == kv.a_2.DATA_DISK_CACHE || dataSource == kv.a_2.LOCAL) && encodeStrategy == kv.c_2.TRANSFORMED;
		}
	};
}
