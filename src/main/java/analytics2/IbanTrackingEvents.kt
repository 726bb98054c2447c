/*
 * Declares four analytics events, each pairing a string key with a lambda that returns the
 * matching event from BankInfoEvents.INSTANCE.
 */
package analytics2

import com.jaldavex.analytics.rox.RoxAnalytics
import analytics6.EventTransformer

class IbanTrackingEvents : RoxAnalytics {

  override val events = listOf(
      EventTransformer("ibanError") { BankInfoEvents.INSTANCE.iban_error_event() },
      EventTransformer("ibanOcr") { BankInfoEvents.INSTANCE.ocr_camera_iban_event() },
      EventTransformer("ibanSuccess") { BankInfoEvents.INSTANCE.set_bank_info_event() },
      EventTransformer("ibanSkipped") { BankInfoEvents.INSTANCE.iban_skip_event() }
  )
}
