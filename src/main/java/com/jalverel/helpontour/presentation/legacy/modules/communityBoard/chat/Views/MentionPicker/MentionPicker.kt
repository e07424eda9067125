/*
 * Shows a bottom-aligned list of mention names whose visible height follows its content, capped at
 * 140dp. A bottom-pinned anchor is sized to the screen height plus the content height. The
 * recycler view spans from the anchor's top to the bottom but is padded down by one screen height,
 * so rows appear only in the bottom strip and touches above them pass through. Setting names or
 * the loading flag resizes the anchor.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalverel.helpontour.core.extensions.getScreenHeight
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.constraint.layout._ConstraintLayout

class MentionPicker(context: Context, private val config: CommentsScreen.UsernamePicker): _ConstraintLayout(context) {
    var onNameSelected: ((String) -> Unit)? = null
    private val screenHeight = context.getScreenHeight()
    private lateinit var adapter: MentionUsersAdapter
    private val recyclerView: MentionPickerRecyclerView
    private val anchorLayout: RelativeLayout

    init {
        anchorLayout = relativeLayout {
            id = View.generateViewId()
        }
        // Starts at exactly one screen height, so until content is set the padded rows sit below
        // the visible area.
        anchorLayout.lparams(width = matchParent, height = screenHeight) {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        recyclerView = MentionPickerRecyclerView(context).apply {
            clipToPadding = false
            clipChildren = false
            layoutManager = LinearLayoutManager(context)
            // Stored here because the selection callback below reads the lateinit field.
            adapter = MentionUsersAdapter(this, config).also {
                this@MentionPicker.adapter = it
            }
            // Matches the anchor's base height, so rows start content-height above the bottom
            // edge.
            topPadding = screenHeight
        }
        addView(recyclerView)
        recyclerView.lparams(width = matchParent, height = 0) {
            topToTop = anchorLayout.id
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Turns the row index back into its name from the current list.
        adapter.onItemSelection = {
            adapter.names[it].let {
                onNameSelected?.invoke(it)
            }
        }
    }

    fun setMentionNames(names: List<String>) {
        adapter.names = names
        updateAnchorHeight()
    }

    fun setLoadingMode(isLoading: Boolean) {
        adapter.isLoadingMode = isLoading
        updateAnchorHeight()
    }

    // The anchor spans the screen height plus the visible list content (capped at 140dp).
    private fun updateAnchorHeight() {
        val params = anchorLayout.layoutParams as ConstraintLayout.LayoutParams
        val contentHeight = context.dip(minOf(140f, adapter.getContentHeightDP))
        val height = contentHeight + screenHeight
        // Reassigning params requests a layout, so that step is skipped when the height is
        // unchanged.
        if (params.height != height) {
            params.height = height
            anchorLayout.layoutParams = params
        }
    }
}
