/*
 * Assembles the in-app messaging objects by hand and keeps no state of its own, so every call
 * returns new instances. One function builds the repository with a single template mapper; the
 * other builds the lifecycle observer with a single message handler. The arguments pass straight
 * through to the constructors, where some are renamed.
 */
package app.inappmessage.factory

import app.abtest2.AbTestStorage
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import com.jaldavex.inappmessage.InAppMessageHandlerImpl
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.InAppMessageRepository
import com.jaldavex.inappmessage.InAppMessageTemplateMapper
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.offer.core.ui.inappcomm.InAppCommLifecycleObserver
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.user.SessionManager
import documents.DocumentTypeParser
import missions.MissionsTracker
import retrofit2.Retrofit

object InAppMessageFactory {
    /**
     * The parameter names do not match their types: systemWrapper is a Clock, documentMapper is a
     * DocumentTypeParser, and the result is an InAppMessageRepository despite the function's name.
     */
    fun createInAppMessageManager(
        retrofit: Retrofit,
        userManager: SessionManager,
        systemWrapper: Clock,
        documentMapper: DocumentTypeParser,
        dateApiFormat: IsoDateFormatter,
        missionRegulationBehavior: RegulationFeatures,
    ): InAppMessageRepository =
        InAppMessageRepository(
            retrofit = retrofit,
            templateFactories =
            listOf(
                InAppMessageTemplateMapper(
                    documentMapper = documentMapper,
                    dateApiFormat = dateApiFormat,
                    missionRegulationBehavior = missionRegulationBehavior,
                ),
            ),
            userManager = userManager,
            systemWrapper = systemWrapper,
        )

    /**
     * Marked internal, so it can be called only from inside this module. The MissionsTracker
     * argument is handed to the handler as its analyticsManager.
     */
    internal fun createInAppCommunication(
        communicationManager: InAppMessageManager,
        missionNavigator: MissionNavigator,
        lockManager: LockManager,
        userManager: SessionManager,
        analyticsManager: MissionsTracker,
        abTestRepository: AbTestStorage,
    ): InAppCommLifecycleObserver =
        InAppCommLifecycleObserver(
            communicationManager = communicationManager,
            executors =
            listOf(
                InAppMessageHandlerImpl(
                    navigator = missionNavigator,
                    analyticsManager = analyticsManager,
                    abTestRepository = abTestRepository,
                ),
            ),
            lockManager = lockManager,
            userManager = userManager,
        )
}
