/*
 * Creates RegisterProofOfIdViewModel instances by combining seven injected dependencies with a
 * SavedStateHandle supplied on each call. The static create only stores the providers. The
 * instance createViewModel resolves them and forwards to the static createViewModel, which calls
 * the view model constructor. No dependency is fetched until a view model is requested.
 */
package com.jaldavex.feature.register.ui.proofofid

import analytics.RegisterAnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.identity.DocumentTypeLabelMapper
import com.jaldavex.documents.ui.identity.DocumentUploadTypeMapper
import com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase
import document.mapper.DocumentTypeMapper

/**
 * Builds [RegisterProofOfIdViewModel] instances from injected providers and a [SavedStateHandle].
 */
public class RegisterProofOfIdViewModelProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val identityOptionsProvider: javax.inject.Provider<DocumentUploadTypeMapper>,
    private val registerDocumentTypeMapper: javax.inject.Provider<DocumentTypeMapper>,
    private val documentsIdentityConverter: javax.inject.Provider<DocumentTypeLabelMapper>,
    private val checkDocumentsUseCase: javax.inject.Provider<FetchRegisterTypeUseCase>,
    private val cameraManager: javax.inject.Provider<DocumentUploadManager>,
    private val registerAnalyticsManager: javax.inject.Provider<RegisterAnalyticsManager>
) {
  /**
   * Calls get() on all seven providers for every view model, so the bindings decide whether
   * dependencies are shared or new on each call. The handle is passed through unchanged and is the
   * only argument that does not come from a provider.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle): RegisterProofOfIdViewModel =
      Companion.createViewModel(appContext = appContext.get(), identityOptionsProvider =
      identityOptionsProvider.get(), registerDocumentTypeMapper =
      registerDocumentTypeMapper.get(), documentsIdentityConverter =
      documentsIdentityConverter.get(), checkDocumentsUseCase =
      checkDocumentsUseCase.get(), savedStateHandle = savedStateHandle, cameraManager =
      cameraManager.get(), registerAnalyticsManager =
      registerAnalyticsManager.get())

  public companion object {
    // Only stores the providers; none of them is queried until createViewModel is called.
    @JvmStatic
    public fun create(appContext: javax.inject.Provider<Context>,
        identityOptionsProvider: javax.inject.Provider<DocumentUploadTypeMapper>,
        registerDocumentTypeMapper: javax.inject.Provider<DocumentTypeMapper>,
        documentsIdentityConverter: javax.inject.Provider<DocumentTypeLabelMapper>,
        checkDocumentsUseCase: javax.inject.Provider<FetchRegisterTypeUseCase>,
        cameraManager: javax.inject.Provider<DocumentUploadManager>,
        registerAnalyticsManager: javax.inject.Provider<RegisterAnalyticsManager>):
        RegisterProofOfIdViewModelProvider = RegisterProofOfIdViewModelProvider(appContext,
        identityOptionsProvider, registerDocumentTypeMapper,
        documentsIdentityConverter, checkDocumentsUseCase, cameraManager,
        registerAnalyticsManager)

    // Passes arguments by position, in the constructor's order. There savedStateHandle sits
    // between checkDocumentsUseCase and cameraManager, not in the place it takes in the named call
    // above, so any reordering must keep both sides aligned.
    public fun createViewModel(appContext: Context, identityOptionsProvider:
        DocumentUploadTypeMapper, registerDocumentTypeMapper: DocumentTypeMapper,
        documentsIdentityConverter: DocumentTypeLabelMapper, checkDocumentsUseCase:
        FetchRegisterTypeUseCase, savedStateHandle: SavedStateHandle, cameraManager: DocumentUploadManager,
        registerAnalyticsManager: RegisterAnalyticsManager): RegisterProofOfIdViewModel =
        RegisterProofOfIdViewModel(appContext, identityOptionsProvider, registerDocumentTypeMapper,
        documentsIdentityConverter, checkDocumentsUseCase, savedStateHandle, cameraManager,
        registerAnalyticsManager)
  }
}
