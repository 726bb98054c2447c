/*
 * Drives a document picture flow whose state lives in the SavedStateHandle under fixed keys:
 * upload type, origin, photo source, validation model and a back-side flag. An action sheet item
 * reaches handleAction, which starts a fresh validation model, stores camera or gallery as the
 * source and calls openUploadSource. That method reports the choice through listener.onResult and
 * emits an OpenCamera or DisplayFileProvider event. A captured path goes to showPreview, which
 * emits OpenPreview. uploadFile records a file, switches to the back side and reopens the source.
 */
package com.jaldavex.documents.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import account.verification.PhotoSource
import account.verification.UploadDocumentTypeWithCamera
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.compose.actionsheet.ActionSheetItemViewState
import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.domain.DocumentValidationModel
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import icons.Icons
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import resources.R

/**
 * The two tracking names go out with OpenPreview: the back one while the back-side flag is set,
 * and the front one otherwise.
 */
class PictureFlowPresenterImpl(private val appContext: Context,
    private val cameraManager: DocumentUploadManager,
    private val savedStateHandle: SavedStateHandle,
    private val listener: DocumentsView.DocumentsViewListener,
    private val trackingScreenNameBack: String,
    private val trackingScreenNameFront: String) : DocumentsView {

    private fun saveBackSideFlag(isBackSide: Boolean) {
        savedStateHandle["isDocumentBackSide"] = isBackSide
    }

    private fun saveValidationModel(model: DocumentValidationModel) {
        savedStateHandle["documentValidationModel"] = model
    }

    fun saveUploadType(value: DocumentUploadType) {
        savedStateHandle["documentUploadType"] = value
    }

    private fun saveUploadAction(action: PhotoSource) {
        savedStateHandle["documentUploadAction"] = action
    }

    /**
     * Does nothing when no validation model is stored. Otherwise the file joins the model and the
     * flow moves to the back side, so the next camera title carries the back label for two-sided
     * types.
     */
    override fun uploadFile(fileToUpload: String) {
        getValidationModel()?.let {
            it.addFile(fileToUpload)
            saveBackSideFlag(true)

            openUploadSource()
        }
    }

    /**
     * A document upload type must already be stored under this key, as saveUploadType does; if it
     * is missing, the non-null assertion throws.
     */
    fun getUploadType(): DocumentUploadType {
        return savedStateHandle["documentUploadType"]!!
    }

    internal fun getActionSheet(): ActionSheetViewState<DocumentsUiState> {
        return actionSheet
    }

    /**
     * Reopens the camera for the current type and side. Unlike openUploadSource, it reports
     * nothing through onResult and passes false as the second OpenCamera argument.
     */
    override fun refresh() {
        val data = createTakePictureData(getUploadType().id)

        listener.onActionSelected(DocumentsUiEvent2.OpenCamera(data, false))
    }

    private fun getValidationModel(): DocumentValidationModel? {
        return savedStateHandle["documentValidationModel"]
    }

    /**
     * Builds the camera screen texts. Identity cards, resident cards and attestations get a side
     * in the title; for example, IDENTITY_CARD with the back-side flag set gives "<identity card>
     * - <back>". Passport and driving licence titles have no side. ADDRESS and BANK have their own
     * titles but the generic description, and any other type gets generic texts for both.
     */
    private fun createTakePictureData(type: DocumentType): TakePictureData {
        val title = when (type) {
            DocumentType.IDENTITY_CARD -> {
                val identityCard = getString(R.string.type_identity_card)
                val side = if (isBackSide()) R.string.back else R.string.front
                "$identityCard - ${getString(side)}"
            }
            DocumentType.PASSPORT -> getString(R.string.type_passport)
            DocumentType.DRIVING_LICENCE -> getString(R.string.type_driving_licence)
            DocumentType.RESIDENT_CARD -> {
                val residentCard = getString(R.string.type_resident_card)
                val side = if (isBackSide()) R.string.back else R.string.front
                "$residentCard - ${getString(side)}"
            }
            DocumentType.ONECI_ATTESTATION -> {
                val onecyAttestation = getString(R.string.type_oneci_attestation)
                val side = if (isBackSide()) R.string.back else R.string.front
                "$onecyAttestation - ${getString(side)}"
            }
            DocumentType.ADDRESS -> getString(R.string.address)
            DocumentType.BANK -> getString(R.string.bank)
            else -> getString(R.string.documents)
        }

        val description = when (type) {
            DocumentType.IDENTITY_CARD -> getString(R.string.picture_identity_card_example)
            DocumentType.PASSPORT -> getString(R.string.picture_passport_example)
            DocumentType.DRIVING_LICENCE -> getString(R.string.picture_driving_licence_example)
            DocumentType.RESIDENT_CARD -> getString(R.string.picture_resident_card_example)
            DocumentType.ONECI_ATTESTATION -> getString(R.string.picture_oneci_attestation_example)
            else -> getString(R.string.picture_document_example)
        }

        return TakePictureData(title, description, isBackSide())
    }


    /**
     * Falls back to MY_ACCOUNT when no origin was stored.
     */
    private fun getUploadOrigin(): DocumentsUploadOrigin {
        return savedStateHandle["documentUploadOrigin"] ?: DocumentsUploadOrigin.MY_ACCOUNT
    }


    private fun createUploadIntent(): Intent? {
        return cameraManager.createUploadIntent(getUploadAction())
    }

    private fun getString(@StringRes id: Int): String {
        return appContext.getString(id)
    }

    /**
     * Camera is the default when no source has been chosen yet.
     */
    private fun getUploadAction(): PhotoSource {
        return savedStateHandle["documentUploadAction"] ?: PhotoSource.CAMERA
    }

    private fun isBackSide(): Boolean {
        return savedStateHandle["isDocumentBackSide"] ?: false
    }

    /**
     * The take-picture item (DocumentsUiStateEmpty) selects the camera and the select-image item
     * (DocumentsUiStateError) selects the gallery; any other state is ignored. Both start a new
     * validation model sized by whether the type has two sides, but they leave the back-side flag
     * unchanged.
     */
    fun handleAction(action: DocumentsUiState) {
        when (action) {
            DocumentsUiState.DocumentsUiStateEmpty.instance -> {
                saveValidationModel(DocumentValidationModel(getUploadType().id.hasTwoSides))
                saveUploadAction(PhotoSource.CAMERA)
                openUploadSource()
            }
            DocumentsUiState.DocumentsUiStateError.instance -> {
                saveValidationModel(DocumentValidationModel(getUploadType().id.hasTwoSides))
                saveUploadAction(PhotoSource.GALLERY)
                openUploadSource()
            }
            else -> {
            }
        }
    }

    /**
     * No preview opens without a stored validation model. The event bundles type, model, path,
     * source and side, plus the origin and a tracking name chosen by side.
     */
    override fun showPreview(filePath: String) {
        getValidationModel()?.let { validationModel ->
            listener.onActionSelected(
                DocumentsUiEvent2.OpenPreview(
                    PreviewPictureData(
                        getUploadType().id,
                        validationModel,
                        filePath,
                        getUploadAction(),
                        isBackSide()
                    ), getUploadOrigin(), if (isBackSide()) trackingScreenNameBack else trackingScreenNameFront
                )
            )
        }
    }

    /**
     * The choice is reported before the screen opens. For GALLERY, the event carries the intent
     * from cameraManager, which may be null; any other source value does nothing.
     */
    override fun openUploadSource() {
        when (getUploadAction()) {
            PhotoSource.CAMERA -> {
                listener.onResult(
                    UploadDocumentTypeWithCamera(
                        getUploadType().id,
                        true,
                        isBackSide()
                    )
                )

                val data = createTakePictureData(getUploadType().id)
                listener.onActionSelected(DocumentsUiEvent2.OpenCamera(data))
            }
            PhotoSource.GALLERY -> {
                listener.onResult(
                    UploadDocumentTypeWithCamera(
                        getUploadType().id,
                        false,
                        isBackSide()
                    )
                )

                listener.onActionSelected(DocumentsUiEvent2.DisplayFileProvider(createUploadIntent()))
            }
            else -> {
            }
        }
    }

    /**
     * The result is only handed to cameraManager; the picture is read back later in
     * resumeCachedUpload.
     */
    override fun handleActivityResult(intent: Intent?) {
        cameraManager.handleIntent(intent)
    }

    /**
     * Clears both sides and the identity number in place and returns to the front side, so the
     * next camera title shows the front label; without a model nothing changes.
     */
    override fun clearValidation() {
        getValidationModel()?.let {
            it.documentFront = null
            it.documentBack = null
            it.identityNumber = null
            saveBackSideFlag(false)
        }
    }

    /**
     * Returns null, and starts nothing, when cameraManager reports no received intent or has no
     * file path. Otherwise the file is compressed on the io scheduler, its path is shown as a
     * preview, and cameraManager.reset follows. Failures go to cameraManager.handleError.
     */
    fun resumeCachedUpload(): Disposable? {
        return if (cameraManager.isIntentReceived()) {
            cameraManager.getFilePath()?.let {
                Single.just(it)
                    .subscribeOn(Schedulers.io())
                    .map {
                        cameraManager.compressFile(it)
                    }
                    .subscribe({
                        showPreview(it.absolutePath)
                        cameraManager.reset()
                    }, {
                        cameraManager.handleError(it)
                    })
            }
        } else null
    }

    /**
     * Built when the presenter is constructed, after appContext is assigned, so the item texts are
     * resolved once. Each item's action is the state that handleAction later receives.
     */
    private val actionSheet: ActionSheetViewState<DocumentsUiState> =
        ActionSheetViewState(
            items = listOf(
                ActionSheetItemViewState(
                    icon = Icons.ic_camera,
                    text = getString(R.string.take_picture),
                    action = DocumentsUiState.DocumentsUiStateEmpty.instance,
                    automationTag = "DocumentsTakePictureItemView"
                ),
                ActionSheetItemViewState(
                    icon = Icons.ic_gallery,
                    text = getString(R.string.select_image),
                    action = DocumentsUiState.DocumentsUiStateError.instance,
                    automationTag = "DocumentsGetPictureItemView"
                )
            )
        )
}
