package distribution;

import com.squareup.moshi.Json;

/**
 * Distribution channels, each matched by Moshi to a lowercase JSON string such as "playstore".
 */
public enum DistributionChannel {
	@Json(name = "playstore") PlayStore,
	@Json(name = "ftp") Ftp,
	@Json(name = "huawei") Huawei;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
