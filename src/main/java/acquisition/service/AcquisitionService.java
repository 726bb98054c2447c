package acquisition.service;

import com.jaldavex.acquisition.domain.PartnerData;

import io.reactivex.b_2;
import io.reactivex.x_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import registration.Affiliate;
import registration.DocumentSubType;
import registration.PartnerAccountSync;
import registration.PartnerOrder;
import registration.RegisterSteps;

/**
 * Mixes RxJava return types with Kotlin suspend functions. Methods taking a Continuation return
 * either their result or a suspension marker.
 */
public interface AcquisitionService {
    x_2 fetchPartnerData(String value);

    x_2 submitPartnerRequest(PartnerOrder partnerOrder);

    /**
     * Synchronous and returns nothing to wait on.
     */
    void clearPartnerCache();

    Object fetchPartnerStatus(Continuation continuation);

    b_2 createPartnerOrder(PartnerOrder partnerOrder, DocumentSubType documentSubType, List items, String value);

    b_2 resetPartnerSession();

    Object syncPartnerAccount(PartnerAccountSync partnerAccountSync, Continuation continuation);

    Object loadPartnerConfig(Continuation continuation);

    x_2 fetchPartnerTerms(String value);

    /**
     * The two strings are positional, so callers must keep their order.
     */
    x_2 submitPartnerDetails(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String firstValue, String secondValue);

    Object refreshPartnerData(Continuation continuation);
}
