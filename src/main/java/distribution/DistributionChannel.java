package distribution;

import com.squareup.moshi.Json;

public enum DistributionChannel {
	@Json(name = "playstore") PlayStore,
	@Json(name = "ftp") Ftp,
	@Json(name = "huawei") Huawei;
	private static final r90.a_2 entries = r90.b_2.a(values());
}
