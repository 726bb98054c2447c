/*
 * Declares the partner acquisition operations. Most return RxJava Single or Completable. The
 * Continuation-taking methods return Object in the calling shape of a Kotlin suspend function, and
 * clearPartnerCache is a plain synchronous call. The return types are raw, so callers cast the
 * emitted values themselves.
 */
package acquisition.service;

import com.jaldavex.acquisition.domain.PartnerData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import registration.Affiliate;
import registration.DocumentSubType;
import registration.PartnerAccountSync;
import registration.PartnerOrder;
import registration.RegisterSteps;

public interface AcquisitionService {
    Single fetchPartnerData(String value);

    Single submitPartnerRequest(PartnerOrder partnerOrder);

    void clearPartnerCache();

    /**
     * Follows the suspend convention: the status comes back either as the return value or later
     * through the continuation.
     */
    Object fetchPartnerStatus(Continuation continuation);

    Completable createPartnerOrder(PartnerOrder partnerOrder, DocumentSubType documentSubType, List items, String value);

    Completable resetPartnerSession();

    Object syncPartnerAccount(PartnerAccountSync partnerAccountSync, Continuation continuation);

    Object loadPartnerConfig(Continuation continuation);

    Single fetchPartnerTerms(String value);

    Single submitPartnerDetails(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String firstValue, String secondValue);

    Object refreshPartnerData(Continuation continuation);
}
