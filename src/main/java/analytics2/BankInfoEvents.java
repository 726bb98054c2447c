/*
 * Singleton whose methods each build a fresh RoxEvent with a fixed event name, a null second
 * argument and an empty list, so every call hands back a new event object.
 */
package analytics2;

import com.jaldavex.analytics.rox.RoxEvent;

public final class BankInfoEvents {
	/**
	 * The one shared instance; the private constructor keeps others from being made.
	 */
	public static final BankInfoEvents INSTANCE = new BankInfoEvents();

	private BankInfoEvents() {}

	// The second and third constructor parameters get their Kotlin defaults (no parameters, no consents).
	public final RoxEvent iban_error_event() { return new RoxEvent("iban_error", null, java.util.Collections.emptyList()); }
	public final RoxEvent ocr_camera_iban_event() { return new RoxEvent("ocr_camera_iban", null, java.util.Collections.emptyList()); }
	public final RoxEvent iban_skip_event() { return new RoxEvent("iban_skip", null, java.util.Collections.emptyList()); }
	public final RoxEvent set_bank_info_event() { return new RoxEvent("set_bank_info", null, java.util.Collections.emptyList()); }
}
