/*
 * Builds DocumentsHomeViewModel instances from ten injected Providers plus a SavedStateHandle
 * supplied at creation time. The instance method calls get() on every Provider at the moment a
 * view model is requested, then passes the results together with the handle to the companion's
 * createViewModel, which calls the view model constructor. The static create method only stores
 * the Providers in a new creator. Because get() runs again on each request, whether two view
 * models share a dependency depends on what each Provider returns.
 */
package com.jaldavex.documents.ui.home

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.useCase.GetDocumentsUseCase
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.status.UserStatusMonitor
import javax.inject.Provider
import regulation3.AvailabilityChecker
import regulation3.ObservableFetcher
import app.documents2.RegulationDocumentTypes

/**
 * Keeps Providers rather than resolved values, so no dependency is obtained until a view model is
 * actually built.
 */
internal class DocumentsHomeViewModelCreator(
  private val appContext: Provider<Context>,
  private val analyticsManager: Provider<AnalyticsManager>,
  private val documentManager: Provider<DocumentManager>,
  private val userStatusManager: Provider<UserStatusMonitor>,
  private val documentsRegulationBehavior: Provider<RegulationDocumentTypes>,
  private val dateFormatter: Provider<DateFormatUtils>,
  private val fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
  private val canUpdateAddressUseCase: Provider<AvailabilityChecker>,
  private val getDocumentsUseCase: Provider<GetDocumentsUseCase>,
  private val cameraManager: Provider<DocumentUploadManager>,
) {
  /**
   * Each call resolves all ten Providers anew; savedStateHandle is the only argument passed
   * through exactly as received, and it fills the second constructor slot.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel =
      Companion.createViewModel(appContext.get(), savedStateHandle,
      analyticsManager.get(), documentManager.get(),
      userStatusManager.get(), documentsRegulationBehavior.get(),
      dateFormatter.get(), fetchPersonalInformationUseCase.get(),
      canUpdateAddressUseCase.get(), getDocumentsUseCase.get(),
      cameraManager.get())

  public companion object {
    // Does no work beyond the constructor call, so building a creator never touches any Provider.
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      analyticsManager: Provider<AnalyticsManager>,
      documentManager: Provider<DocumentManager>,
      userStatusManager: Provider<UserStatusMonitor>,
      documentsRegulationBehavior: Provider<RegulationDocumentTypes>,
      dateFormatter: Provider<DateFormatUtils>,
      fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
      canUpdateAddressUseCase: Provider<AvailabilityChecker>,
      getDocumentsUseCase: Provider<GetDocumentsUseCase>,
      cameraManager: Provider<DocumentUploadManager>,
    ): DocumentsHomeViewModelCreator = DocumentsHomeViewModelCreator(appContext,
        analyticsManager, documentManager, userStatusManager,
        documentsRegulationBehavior, dateFormatter, fetchPersonalInformationUseCase,
        canUpdateAddressUseCase, getDocumentsUseCase, cameraManager)

    // Takes already-resolved dependencies, so a view model can be built without Providers; lacking
    // @JvmStatic, Java callers reach it through the Companion instance.
    public fun createViewModel(
      appContext: Context,
      savedStateHandle: SavedStateHandle,
      analyticsManager: AnalyticsManager,
      documentManager: DocumentManager,
      userStatusManager: UserStatusMonitor,
      documentsRegulationBehavior: RegulationDocumentTypes,
      dateFormatter: DateFormatUtils,
      fetchPersonalInformationUseCase: ObservableFetcher,
      canUpdateAddressUseCase: AvailabilityChecker,
      getDocumentsUseCase: GetDocumentsUseCase,
      cameraManager: DocumentUploadManager,
    ): DocumentsHomeViewModel = DocumentsHomeViewModel(appContext, savedStateHandle,
        analyticsManager, documentManager, userStatusManager,
        documentsRegulationBehavior, dateFormatter, fetchPersonalInformationUseCase,
        canUpdateAddressUseCase, getDocumentsUseCase, cameraManager)
  }
}
