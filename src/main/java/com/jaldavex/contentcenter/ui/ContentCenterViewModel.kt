/*
 * Drives the content center screen: on every resume it logs the screen, clears the count held by
 * ContentCenterManager and reloads articles from the repository, mapping each one to a card view
 * state. The loaded list is cached so card clicks and video callbacks can find the article by id,
 * record analytics and send a navigation effect. A refresh sets the refreshing flag before
 * reloading, and every load clears it again on success or error.
 */
package com.jaldavex.contentcenter.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.media.ContentCenterArticle
import app.media.LinkType
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.contentcenter.ContentCenterManager
import com.jaldavex.contentcenter.ContentCenterRepository
import com.jaldavex.contentcenter.ui.items.ContentCenterListController
import viewmodel.BaseViewModelFactory
import analytics6.AnalyticsManager

class ContentCenterViewModel(
    appContext: Context,
    private val manager: ContentCenterRepository,
    private val countManager: ContentCenterManager,
    private val analyticsManager: AnalyticsManager
) :
    ActivityBaseViewModel<ContentCenterViewState, ContentCenterEffect>(
        appContext,
        ContentCenterViewState()
    ) {

    /**
     * Last loaded list; null until the first load succeeds, so click and video callbacks arriving
     * before then do nothing.
     */
    private var articles: List<ContentCenterArticle>? = null
    private var videoStarted = false

    override fun onResumed() {
        super.onResumed()
        analyticsManager.trackOpenScreen("MyAccount/ContentCenter")
        countManager.clearCount()
        loadArticles()
    }

    private fun loadArticles() {
        // The error consumer is empty, so a failed load only clears the refreshing flag through
        // doOnError and leaves the previous list on screen.
        manager.articles.doOnError { updateViewState { it.copy(isRefreshing = false) } }
            .subscribe({ articles ->
                this.articles = articles
                updateViewState {
                    it.copy(
                        isRefreshing = false,
                        displayEmptyScreen = articles.isEmpty(),
                        displayArticleList = articles.isNotEmpty(),
                        articlesViewStates = articles.map { it.toCardState() }
                    )
                }
            }, { }).addPauseDisposable()
    }

    /**
     * Positional mapping: imageUrl becomes badgeUrl and videoUrl becomes bannerUrl. The link shows
     * only when both action and route are non-null, e.g. action "Read" with a null route gives
     * linkText "Read" but linkVisible false.
     */
    private fun ContentCenterArticle.toCardState() = ContentCenterCardViewState(
        id, mediaType, startDate, title, text, imageUrl, videoUrl, linkType,
        linkAction ?: "", linkRoute, linkAction != null && linkRoute != null
    )

    private fun applyToArticle(id: String, block: (ContentCenterArticle) -> Unit) {
        articles?.find { it.id == id }?.let {
            block(it)
        }
    }

    fun refresh() {
        updateViewState { it.copy(isRefreshing = true) }
        loadArticles()
    }

    fun createListController(lifecycle: Lifecycle) =
        ContentCenterListController(lifecycle, ::onCardClicked, ::onVideoStateChanged)

    fun onRetryClicked() = sendEffect(ContentCenterEffect.Retry)

    fun onCardClicked(id: String) {
        applyToArticle(id) {
            analyticsManager.trackContentCenterArticle(it, false)
            // The click is tracked before this check, so articles without a route are still
            // recorded; a route whose linkType is neither Internal nor External opens nothing.
            val linkRoute = it.linkRoute ?: return@applyToArticle
            when (it.linkType) {
                LinkType.Internal -> sendEffect(ContentCenterEffect.OpenInternalLink(linkRoute))
                LinkType.External -> sendEffect(ContentCenterEffect.OpenExternalLink(linkRoute))
                else -> {
                    // No link to open
                }
            }
        }
    }

    fun onBackClicked() = sendEffect(ContentCenterEffect.Back)

    fun onVideoStateChanged(id: String, isPlaying: Boolean) {
        // Only the first video start is tracked
        if (!videoStarted && isPlaying) {
            applyToArticle(id) {
                videoStarted = true
                analyticsManager.trackContentCenterArticle(it, true)
            }
        }
    }

    interface ContentCenterViewModelFactory: BaseViewModelFactory<ContentCenterViewModel>
}
