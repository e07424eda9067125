/*
 * Builds a comments screen in code: a list of comments above a text input pinned to the bottom, a
 * mention picker laid over the list, and a loading spinner centered over the whole screen. The
 * list and the input are found through fixed ids. The picker and the top container are stored in
 * fields as they are built, so all four can be used only once init has returned. The colors of the
 * list background, dividers and spinner come from the CommentsScreen config passed to the
 * constructor.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.presentation.legacy.components.CommentsInputView
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker.MentionPicker

import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.recyclerview.v7.recyclerView

class ChatView(context: Context, private val uiConfig: CommentsScreen) : _RelativeLayout(context) {

    companion object Constants {
        @IdRes
        const val recyclerViewId = R.id.comments_recycler_view

        @IdRes
        const val inputViewId = R.id.comments_input_view
    }

    /* Children components */
    private val progressBar: ProgressBar
    /**
     * The builder block in init assigns this, so it is non-null once construction finishes.
     */
    private var mentionPicker: MentionPicker? = null

    /**
     * This relative layout is created empty above the list. Outside code reaches it only through
     * getContentTopContainer.
     */
    private var contentTopContainer: _RelativeLayout? = null

    init {
        // This is turned off here and on the inner ConstraintLayout so that children can draw past
        // their parent's bounds.
        clipChildren = false
        // Layout params
        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

        // Content
        // Middle content: recycler view
        constraintLayout {
            clipChildren = false

            // The top container takes only the height it needs, and the recycler view fills the
            // rest of the column.
            verticalLayout {

                relativeLayout {
                    contentTopContainer = this
                }.lparams(matchParent, wrapContent) {

                }
                addRecyclerView().lparams(matchParent, matchParent) {

                }
            }.lparams(matchParent, matchParent) {

                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                validate()

            }
            // Suggestions view
            mentionPicker = MentionPicker(context, uiConfig.inputField.usernamePicker).also {
                // The picker is added after the vertical layout, so it is drawn above the list.
                // The constraints below make it cover the same full area.
                addView(it)
            }.lparams(matchParent, matchParent) {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                validate()
            }
        }.lparams(matchParent, matchParent){
            // The content stops above the view with inputViewId. addInput assigns that id, and
            // this rule depends on it.
            addRule(RelativeLayout.ABOVE, inputViewId)
        }

        // Content: text input
        addInput().lparams(matchParent, wrapContent) {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        // Indicators
        // Loading indicator
        progressBar = progressBar {
            // The spinner stays hidden until isProgressBarVisible is set. It takes the color of
            // the comment body text.
            visibility = View.GONE
            setIndeterminateIndicatorTint(uiConfig.commentItem.bodyLabel.color.hexToColor())
        }.lparams(wrapContent, wrapContent) {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }

    fun getMentionPicker(): MentionPicker? {
        return mentionPicker
    }

    fun getContentTopContainer() : _RelativeLayout? {
        return contentTopContainer
    }

    /**
     * The view is looked up by id on every access instead of being kept in a field.
     */
    val recyclerView: RecyclerView
        get() = find<RecyclerView>(recyclerViewId)

    val inputView: CommentsInputView
        get() = find<CommentsInputView>(inputViewId)

    /**
     * Only VISIBLE counts as shown. Setting false uses GONE, so the hidden spinner takes no layout
     * space.
     */
    var isProgressBarVisible: Boolean
        get() = progressBar.visibility == View.VISIBLE
        set(value) {
            progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setFocusToInputView() {
        inputView.setFocus()
    }

    fun resignFocus() {
        inputView.resignFocus()
    }

    private fun ViewManager.addRecyclerView() : ViewGroup {
        return recyclerView {
            id = recyclerViewId
            backgroundColor = uiConfig.backgroundColor.hexToColor()
            val layoutManager = LinearLayoutManager(context)
            // With reverseLayout, adapter position 0 sits at the bottom and the list grows upward
            // from the input.
            layoutManager.reverseLayout = true
            // This tells RecyclerView that changes to the adapter do not resize it. That fits here
            // because the caller gives it match_parent in both directions.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // One pixel-per-dip divider in the separator color
                val divider = GradientDrawable()

                divider.setColor(uiConfig.separatorColor.hexToColor())
                divider.shape = GradientDrawable.RECTANGLE
                // setSize gives the drawable an intrinsic height of 1dp. DividerItemDecoration
                // uses that height as the divider thickness in a vertical list.
                divider.setSize(context.dip(1), context.dip(1))
                setDrawable(divider)
            })
        }
    }

    private fun ViewManager.addInput() : CommentsInputView {
        // The input gets the whole inputField config, and its replyBanner section is also passed
        // as a separate argument.
        val commentsInputView = CommentsInputView(context, uiConfig.inputField, uiConfig.inputField.replyBanner).apply {
            id = inputViewId
        }
        // The view is attached to the receiving ViewManager in the same way Anko's DSL builders
        // attach theirs, so callers can chain lparams on the result.
        AnkoInternals.addView(this, commentsInputView)
        return commentsInputView

    }
}
