/*
 * Builds one chat comment row in code with Anko. A 40dp rounded avatar sits on the left. To its
 * right is a column with the username and a more button on one row, then the linkified body, then
 * a time label followed by a Reply button. Styling comes from the shared artist configuration when
 * the cell is built. Callers set the tap callbacks and call setupWithItem for each comment; it
 * fills the labels, styles the link ranges and loads or clears the avatar. Views are stored in
 * lateinit fields during init, so setupWithItem can only reach them after construction, which is
 * always the case.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

import com.jalverel.helpontour.core.toDipFloat
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.toColorStateList
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.presentation.legacy.misc.RoundedFrameLayout
import com.jalverel.helpontour.presentation.legacy.misc.addLink
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.PostActionButton
import com.bumptech.glide.Glide

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ChatItemCell(context: Context): _RelativeLayout(context) {

    /**
     * Callbacks are optional; a tap with no handler set does nothing. Both the avatar container
     * and the username label call onAutorTap.
     */
    var onAutorTap: (()->Unit)? = null
    var onLinkTap: ((Comment.CommentUrl)->Unit)? = null
    var onMoreButtonTap: (()->Unit)? = null
    var onReplyButtonTap: (()->Unit)? = null
    /**
     * Read once at construction for building the views; setupWithItem reads the same section again
     * into its own local of the same name.
     */
    private val uiConfig = ArtistConfig.shared.communityBoardChat.commentItem

    private lateinit var bodyTV: TextView
    private lateinit var usernameTV: TextView
    private lateinit var avatarImageView: ImageView
    private lateinit var timeTV: TextView

    init {
        // The corner radius of 20dp is half the 40dp side set in the lparams below.
        ankoView({ RoundedFrameLayout(it) }, 0) {
            cornerRadius = 20.toDipFloat()
            imageView {
                this@ChatItemCell.avatarImageView = this
                backgroundColor = uiConfig.avatar.backgroundColor.hexToColor()
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(width = matchParent, height = matchParent)

            onSingleClick {
                this@ChatItemCell.onAutorTap?.invoke()
            }
        }.lparams(
            this@ChatItemCell.dip(40),
            this@ChatItemCell.dip(40)) {
            topMargin = dip(32)
            // The avatar spans 24 to 64dp from the left edge.
            leftMargin = dip(24)
        }

        verticalLayout {
            constraintLayout {
                // The height is the configured lineHeight in dp when one is set, otherwise
                // wrapContent.
                textView {
                    this@ChatItemCell.usernameTV = this
                    textColor = uiConfig.usernameLabel.color.hexToColor()
                    typeface = uiConfig.usernameLabel.font.toTypeface()
                    textSize = uiConfig.usernameLabel.fontSize
                    gravity = Gravity.CENTER_VERTICAL
                    onSingleClick { this@ChatItemCell.onAutorTap?.invoke() }
                }.lparams(
                    width = wrapContent,
                    height = uiConfig.usernameLabel.lineHeight?.let { dip(it) } ?: wrapContent
                ) {
                    topToTop = PARENT_ID
                    leftToLeft = PARENT_ID
                }

                // Constrained to the top and right of the same parent as the username, which puts
                // the two on one row at opposite ends.
                ankoView({ PostActionButton(it) }, 0) {
                    onSingleClick { onMoreButtonTap?.invoke() }
                }.lparams(wrapContent, wrapContent) {
                    topToTop = PARENT_ID
                    rightToRight = PARENT_ID
                }
            }

            textView {
                this@ChatItemCell.bodyTV = this
                // Needed so the clickable spans added in setupWithItem react to taps; without it
                // links would show but not respond.
                movementMethod = LinkMovementMethod.getInstance()
                setupConfig(uiConfig.bodyLabel)
            }.lparams(matchParent, wrapContent)

            relativeLayout {
                textView {
                    this@ChatItemCell.timeTV = this
                    // A generated id is required because the Reply label is placed RIGHT_OF this
                    // view by id; with no id the rule would have no anchor.
                    id = View.generateViewId()
                    uiConfig.timeLabel?.let { setupConfig(it) }
                    gravity = Gravity.CENTER_VERTICAL
                }.lparams(wrapContent, wrapContent) { addRule(RelativeLayout.CENTER_VERTICAL) }
                textView {
                    text = "Reply"
                    isClickable = true
                    isFocusable = true
                    uiConfig.replyButton?.let {
                        setTextColor(it.title.color.toColorStateList())
                        typeface = it.title.font.toTypeface()
                        textSize = it.title.fontSize.toFloat()
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    onSingleClick { onReplyButtonTap?.invoke() }
                    // GONE also removes the label from layout, so the time label stands alone.
                    visibility = if (uiConfig.isReplyButtonVisible) { VISIBLE } else { GONE }
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = dip(4)
                    addRule(RelativeLayout.RIGHT_OF, this@ChatItemCell.timeTV.id)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(3)
            }
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(32)
            rightMargin = dip(24)
            // The avatar ends at 64dp, so this 76dp margin leaves a 12dp gap between avatar and
            // text column.
            leftMargin = dip(76)
            bottomMargin = dip(32)
        }
    }

    fun setupWithItem(item: Comment) {
        usernameTV.text = item.author.name
        timeTV.text = item.dateText
        val text = SpannableString(item.body)
        val uiConfig = ArtistConfig.shared.communityBoardChat.commentItem
        item.links.forEach { link ->
            val range = IntRange(link.start, link.start + link.length)
            var typeface = uiConfig.bodyLabel.font.toTypeface()
            // Defaults to the body style; only mentions switch to the username font and color.
            var color = uiConfig.bodyLabel.color.hexToColor()
            // Mentions take the username style and are not underlined
            if (link.isMention) {
                typeface = uiConfig.usernameLabel.font.toTypeface()
                color = uiConfig.usernameLabel.color.hexToColor()
            }
            // Each lambda captures its own link, so a tap reports the exact link that was touched.
            text.addLink(
                range,
                color,
                typeface,
                !link.isMention) {
                this.onLinkTap?.invoke(link)
            }
        }
        bodyTV.text = text

        val avatarUrl = item.author.avatarUrl
        if (avatarUrl != null) {
            Glide.with(context).load(avatarUrl).into(avatarImageView)
        } else {
            // Clearing cancels any pending Glide load into this view, so an earlier request cannot
            // fill the avatar after it was meant to be empty.
            Glide.with(context).clear(avatarImageView)
            // Leaves only the configured avatar background color showing when the author has no
            // avatar URL.
            avatarImageView.setImageDrawable(null)
        }
    }
}
