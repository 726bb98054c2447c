/*
 * Builds gRPC metadata carrying the regulation header, whose value is the injected TelroTra's name
 * in lower case.
 */
package app.regulation8

import io.grpc.Metadata
import regulation6.TelroTra

class RegulationHeaderProvider(
    private val telroTra: TelroTra
) {

    fun buildHeaders(): Metadata {
        val headers = Metadata()
        val regulation = Metadata.Key.of("X-BG-REGULATION", Metadata.ASCII_STRING_MARSHALLER)
        headers.put(regulation, telroTra.name.lowercase())
        return headers
    }
}
