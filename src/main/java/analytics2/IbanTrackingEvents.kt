package analytics2

import com.jaldavex.analytics.rox.RoxAnalytics
import analytics6.EventTransformer

class IbanTrackingEvents : RoxAnalytics {

  /**
   * Each event object is built inside a lambda, so it exists only when that lambda runs.
   */
  override val events = listOf(
      EventTransformer("ibanError") { BankInfoEvents.iban_error_event() },
      EventTransformer("ibanOcr") { BankInfoEvents.ocr_camera_iban_event() },
      EventTransformer("ibanSuccess") { BankInfoEvents.set_bank_info_event() },
      EventTransformer("ibanSkipped") { BankInfoEvents.iban_skip_event() }
  )
}
