package distribution;

import com.squareup.moshi.Json;

/**
 * Requirement levels read from JSON, where Moshi matches uppercase strings such as "MANDATORY".
 */
public enum RequirementLevel {
	@Json(name = "MANDATORY") Mandatory,
	@Json(name = "OPTIONAL") Optional,
	@Json(name = "NONE") None;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
