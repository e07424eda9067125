package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.misc.RecyclerViewCellVisibilityManager
import java.lang.ref.WeakReference

// The feed screen: a banner for an ongoing livestream above the list of posts, with pull to refresh.
@SuppressLint("ViewConstructor")
class FeedView(
    context: Context,
    private val adapter: UpdatesAdapter,
    private val onRefresh: () -> Unit,
) : FrameLayout(context) {

    /**
     * Banner row: the title takes all the width left between the fixed "LIVE" and "Watch" labels.
     */
    class WatchLivestreamView(context: Context) : LinearLayout(context) {
        val titleTV = TextView(context)

        init {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#ff0000"))
            // 12 dp in pixels; at density 2.0 that is 24 px horizontally and 12 px vertically.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            titleTV.setTextColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "LIVE"
                setTextColor(Color.WHITE)
                setPadding(0, 0, padding, 0)
            })
            addView(titleTV, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply {
                text = "Watch"
                setTextColor(Color.WHITE)
            })
        }
    }

    /**
     * Hidden until setLivestreamBadgeVisible(true).
     */
    val watchLivestreamView = WatchLivestreamView(context)
    private val recyclerView = RecyclerView(context)
    private val progressBar = ProgressBar(context)
    private val noPostsLabel = TextView(context)
    private val cellVisibilityManager = RecyclerViewCellVisibilityManager(WeakReference(recyclerView))
    /**
     * Null when no pull is being tracked.
     */
    private var pullStartY: Float? = null

    init {
        setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        watchLivestreamView.visibility = View.GONE
        content.addView(watchLivestreamView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Height 0 with weight 1 makes the list fill the space below the banner.
        content.addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        noPostsLabel.apply {
            text = "No posts yet"
            setTextColor(textColor)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        // Added after the content, so the label and progress bar draw centred over the list.
        addView(noPostsLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.indeterminateTintList = ColorStateList.valueOf(textColor)
        progressBar.visibility = View.GONE
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    // A downward drag while the list is at its top asks for a refresh.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A pull is tracked only when the list cannot scroll further up, that is, when it is
            // at its top.
            MotionEvent.ACTION_DOWN -> pullStartY = if (recyclerView.canScrollVertically(-1)) null else event.y
            MotionEvent.ACTION_MOVE -> pullStartY?.let { startY ->
                if (event.y - startY > 120 * resources.displayMetrics.density) {
                    // Cleared so that one drag triggers at most one refresh.
                    pullStartY = null
                    onRefresh()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pullStartY = null
        }
        // The event still goes to the children, so the list scrolls normally during a pull.
        return super.dispatchTouchEvent(event)
    }

    fun setOnCellDisplayed(onCellDisplayed: (Int) -> Unit) {
        cellVisibilityManager.setOnCellDisplayed(onCellDisplayed)
    }

    fun setOnWatchLivestream(onWatchLivestream: () -> Unit) {
        watchLivestreamView.setOnClickListener { onWatchLivestream() }
    }

    fun setLivestreamBadgeVisible(isVisible: Boolean) {
        watchLivestreamView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setNoPostsLabelVisible(isVisible: Boolean) {
        noPostsLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    // Moves the list up by the loading cell's height when the loading cell is on screen, so it can appear again later.
    fun scrollToHideLoadingCellIfVisisble() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // View type 1 is treated as the loading cell; nothing happens if the last visible item is
        // not one.
        if (lastPosition == RecyclerView.NO_POSITION || adapter.getItemViewType(lastPosition) != 1) return
        val loadingCell = layoutManager.findViewByPosition(lastPosition) ?: return
        // A negative offset scrolls back toward the start, pushing the loading cell off the bottom
        // edge.
        recyclerView.scrollBy(0, -loadingCell.height)
    }
}
