/*
 * Displays a single content center card as a padded ConstraintLayout with a fixed background. The
 * image and video list items both embed it and call bindArticle with their card state and a click
 * handler. Each time it is bound, the badge image, the texts and the action button are filled from
 * that state. The title and text go through the same String-to-spannable pipeline before they are
 * shown.
 */
package com.jaldavex.contentcenter.ui.items

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.contentcenter.ui.ContentCenterCardViewState
import com.jaldavex.sdk.extension.appendFreebetIcon
import com.jaldavex.sdk.extension.emojify
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.extension.setOnClick
import com.jaldavex.sdk.extension.setVisible
import com.bumptech.glide.Glide
import app.contentcenter.binding.ContentCenterItemBinding
import designsystem.Colors
import designsystem.Dimens

class ContentCenterContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the item layout with this view as its parent, so the bound views live directly
     * inside this ConstraintLayout.
     */
    private val binding: ContentCenterItemBinding = ContentCenterItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // One dimension gives all four padding sides; inside run, this is that pixel size, and the
        // colour is resolved alongside it.
        resources.getDimensionPixelSize(Dimens.containerPadding).run {
            context.getColor(Colors.containerBackground).let { backgroundColorInt ->
                setPadding(this, this, this, this)
                setBackgroundColor(backgroundColorInt)
            }
        }
    }

    /**
     * The order matters: the entity is replaced on the plain String, the result is wrapped as a
     * SpannableString, the icon is appended, and emojify runs on that spannable last.
     */
    private fun String.toSpannedText() =
        this.replaceNbspEntity()
            .run { SpannableString.valueOf(this) }
            .run { appendFreebetIcon(context) }
            .emojify()

    fun bindArticle(
        articleViewState: ContentCenterCardViewState,
        onButonClick: () -> Unit
    ) {
        binding.run {
            // Glide loads into iconView, so when the view is reused the request for the earlier
            // card is replaced.
            Glide.with(context).load(articleViewState.badgeUrl).into(iconView)
            // A null title or text leaves that view's text null instead of showing stale or
            // placeholder content.
            labelView.text = articleViewState.title?.toSpannedText()
            subtitleView.text = articleViewState.startDate
            titleView.text = articleViewState.text?.toSpannedText()
            actionButton.run {
                setText(articleViewState.linkText)
                setVisible(articleViewState.linkVisible)
                // Each bind installs the latest handler, so a recycled card never keeps the
                // previous card's click.
                setOnClick(onButonClick)
            }
        }
    }
}
