/*
 * Retrofit service whose paths are relative to the client's base URL; each request is sent only
 * when the returned Single or Completable is subscribed.
 */
package api

import com.jaldavex.feature.evretix.data.model.BettingIncidentDto
import com.jaldavex.feature.evretix.data.model.PaymentApprovalRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Betting incidents of the signed-in user and the answer to one payment approval.
 */
interface BettingIncidentApi {

    @GET("v1/me/incidents")
    fun fetchIncidents(): Single<List<BettingIncidentDto>>

    /**
     * approvalId fills the path segment, URL-encoded by Retrofit, and the request object goes as
     * the body; the Completable ends with no value on success.
     */
    @POST("v1/me/incidents/{approvalId}/approval")
    fun validatePaymentApproval(
        @Path("approvalId") approvalId: String,
        @Body request: PaymentApprovalRequestDto
    ): Completable
}
