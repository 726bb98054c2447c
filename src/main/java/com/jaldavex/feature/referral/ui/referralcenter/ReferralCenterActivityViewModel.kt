/*
 * Drives the referral center screen. The first page of godchildren loads on creation and on each
 * refresh through a relay, and later pages load from the stored nextPage cursor. Each result is
 * folded into ReferralCenterViewState. The page and hasError fields link the streams to the user
 * actions: page decides whether loadNextPage does anything, and hasError turns retry into a finish
 * effect. An empty or failed first load shows a modal instead of a list.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import app.deposit.ReferralGodchildren
import immutable.toValidationMessages
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.referral.domain.usecase.GetReferralByCodeUseCase
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import logging.Logger
import referral.analytics.ReferralAnalyticsTracker
import resources.DocumentType2
import viewmodel.BaseViewModelFactory

class ReferralCenterActivityViewModel(
  context: Context,
  private val analyticsManager: ReferralAnalyticsTracker,
  private val stateConverter: ReferralCenterStateFactory,
  private val getReferralGodchildrenUseCase: GetReferralByCodeUseCase
) : ActivityBaseViewModel<ReferralCenterViewState, ReferralCenterEvent>(
  context,
  ReferralCenterViewState(
    isRefreshing = true
  )
) {

  interface Factory : BaseViewModelFactory<ReferralCenterActivityViewModel>

  /**
   * Each accepted value requests the first page again; switchMapSingle drops a response still in
   * flight from the previous trigger.
   */
  private val relay: PublishRelay<Unit?> = PublishRelay.create<Unit?>()

  private var page: String? = null
  /**
   * Holds the one pending next-page load, so a new page load or a refresh can cancel it.
   */
  private var pageSubscription: Disposable? = null
  /**
   * Set on an empty first page or on a fetch error and never cleared here, so from then on retry
   * always finishes the screen.
   */
  private var hasError = false

  override fun onCreated() {
    analyticsManager.trackOpenScreen("MyAccount/Sponsor/referralcenter")
    // startWith(Unit) fires the first load at once, without waiting for a refresh.
    addPauseDisposable(
      relay.startWith(Unit)
        .switchMapSingle {
          getReferralGodchildrenUseCase.getReferralByCode()
        }.doOnNext {
          page = it.nextPage
        }
        .subscribe(
          {
            updateViewState(it, false)
          }
        ) {
          showError(it)
        }
    )
  }

  fun loadNextPage() {
    // An empty cursor is treated like null and means there is no further page, so nothing loads.
    val page = page?.ifEmpty {
      null
    }
    page?.let {
      loadPage(it)
    }
  }

  private fun loadPage(page: String) {
    pageSubscription?.dispose()
    val disposable =
      getReferralGodchildrenUseCase.getReferralByCode(page)
        .doOnSuccess {
          this.page = it.nextPage
        }
        .subscribe(
          {
            updateViewState(it, true)
          },
          {
            // A failure is only logged, and the list keeps its current items.
            Logger.error(it, "failed to load more data")
          }
        )
    pageSubscription = disposable
    addPauseDisposable(disposable)
  }

  fun showEmptyState() {
    sendEffect(ReferralCenterEvent.Finish)
  }

  fun showHelpText() {
    updateViewState {
      it.copy(
        modalViewState = ReferralCenterModalViewState(
          titleRes = DocumentType2.helpTitle,
          message = String.format(
            "%s\n\n%s\n\n%s",
            getString(DocumentType2.helpFirstParagraph),
            getString(DocumentType2.helpSecondParagraph),
            getString(DocumentType2.helpThirdParagraph)
          ),
          ctaRes = DocumentType2.helpCta
        )
      )
    }
  }

  fun retry() {
    if (hasError) {
      sendEffect(ReferralCenterEvent.Finish)
    } else {
      updateViewState {
        it.copy(
          modalViewState = null
        )
      }
    }
  }

  fun refresh() {
    // Cancels any pending next page, so it cannot append onto the list rebuilt from the new first
    // page.
    pageSubscription?.dispose()
    relay.accept(Unit)
  }

  private fun updateViewState(model: ReferralGodchildren, shouldAppend: Boolean) {
    updateViewState {
      when {
        // An appended page came back empty, so the load-more row is removed and the list stops
        // asking for more.
        model.godchildren.isEmpty() && shouldAppend -> {
          it.copy(
            items = it.items.filter {
              it.second !is ReferralListItemState.LoadMoreItemState
            }.toValidationMessages()
          )
        }

        model.godchildren.isEmpty() && !shouldAppend -> {
          hasError = true
          it.copy(
            modalViewState = ReferralCenterModalViewState(
              titleRes = DocumentType2.emptyTitle,
              message = getString(DocumentType2.emptyMessage),
              ctaRes = DocumentType2.errorCta
            )
          )
        }

        !shouldAppend -> {
          stateConverter.buildState(model)
        }

        else -> {
          stateConverter.mergeModel(it, model)
        }
      }
    }
  }

  private fun showError(throwable: Throwable) {
    Logger.error(throwable, "referral center: cannot fetch godchildren")
    hasError = true
    updateViewState {
      it.copy(
        modalViewState = ReferralCenterModalViewState(
          titleRes = DocumentType2.errorTitle,
          message = getString(DocumentType2.errorMessage),
          ctaRes = DocumentType2.errorCta
        )
      )
    }
  }
}
