/*
 * Builds the content center list from a ContentCenterViewState. For each article it picks an image
 * model or a YouTube model by its media type. The lifecycle and the callbacks handed to the
 * constructor are passed into each model. Models are keyed by the article identifier.
 */
package com.jaldavex.contentcenter.ui.items

import androidx.lifecycle.Lifecycle
import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.contentcenter.ui.ContentCenterViewState
import app.media.MediaSourceType

class ContentCenterListController constructor(
    private val lifecycle: Lifecycle,
    private val onCardClicked: (identifier: String) -> Unit,
    private val onPlayerStateChanged: (identifier: String, isPlaying: Boolean) -> Unit
) :
    TypedEpoxyController<ContentCenterViewState>() {

    override fun buildModels(data: ContentCenterViewState) {
        data.articlesViewStates
            .forEach { articleViewState ->
                (articleViewState.type ?: return@forEach)
                    .run {
                        // The when is used as an expression, so each MediaSourceType branch must
                        // produce a model.
                        when (this) {
                            MediaSourceType.Picture ->
                                ContentCenterItemImageEpoxy(
                                    articleViewState,
                                    onCardClicked
                                )
                            MediaSourceType.Youtube ->
                                ContentCenterItemYoutubeEpoxy(
                                    articleViewState,
                                    lifecycle,
                                    onCardClicked,
                                    onPlayerStateChanged
                                )
                        }
                    }
                    .id(articleViewState.identifier)
                    .addTo(this)
            }
    }
}
