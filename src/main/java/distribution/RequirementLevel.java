package distribution;

import com.squareup.moshi.Json;

public enum RequirementLevel {
	@Json(name = "MANDATORY") Mandatory,
	@Json(name = "OPTIONAL") Optional,
	@Json(name = "NONE") None;
	private static final r90.a_2 entries = r90.b_2.a(values());
}
