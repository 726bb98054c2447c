package analytics2;

import com.jaldavex.analytics.rox.RoxEvent;

/**
 * Every call builds a new RoxEvent, so callers never share an event object between sends.
 */
public final class BankInfoEvents {
	public static final BankInfoEvents INSTANCE = new BankInfoEvents();

	private BankInfoEvents() {}

	// Mask 6 leaves the second and third constructor parameters at their defaults.
	public final RoxEvent iban_error_event() { return new RoxEvent("iban_error", null, null, 6, null); }
	public final RoxEvent ocr_camera_iban_event() { return new RoxEvent("ocr_camera_iban", null, null, 6, null); }
	public final RoxEvent iban_skip_event() { return new RoxEvent("iban_skip", null, null, 6, null); }
	public final RoxEvent set_bank_info_event() { return new RoxEvent("set_bank_info", null, null, 6, null); }
}
