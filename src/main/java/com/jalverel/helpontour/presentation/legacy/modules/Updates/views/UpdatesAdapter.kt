/*
 * Maps adapter positions onto up to three header rows, then the posts array, then an optional
 * trailing loading row, and recomputes which headers exist on every call. Each setter replaces its
 * state and calls notifyDataSetChanged, so the whole list rebinds. Click listeners are stored as
 * nullable lambdas and called through safe calls, so a tap before a listener is set does nothing.
 * Post taps become callbacks that carry the tapped post's id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.components.LoadingCell
import com.jalverel.helpontour.presentation.legacy.components.PrimaryButton
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel

// The feed's cells: section picker, usage hint and new post button on top, then the posts and a loading cell.
class UpdatesAdapter(
    private val isCommunityBoardFeed: Boolean,
    private val viewReplisEnabled: Boolean,
    private val newPostButtonEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes, returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private companion object {
        const val TYPE_POST = 0
        const val TYPE_LOADING = 1
        const val TYPE_CATEGORIES = 2
        const val TYPE_USAGE_HINT = 3
        const val TYPE_NEW_POST = 4
    }

    /**
     * A plain holder: binding reads the item view directly, so no child references are cached.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: Array<PostUIModel> = emptyArray()
    private var showLoadingCell = false
    private var categories: List<String> = emptyList()
    /**
     * Null highlights no pill, and so does any index outside categories.
     */
    private var selectedCategoryIndex: Int? = null
    private var usageHint: String? = null

    private var onTap: ((Int, Int) -> Unit)? = null
    private var onLinkTap: ((String) -> Unit)? = null
    private var onLikeTap: ((Int) -> Unit)? = null
    private var onViewCommentButtonTap: ((Int) -> Unit)? = null
    private var onCreateNewPostTap: (() -> Unit)? = null
    private var onChangeSortOrder: ((Int) -> Unit)? = null
    private var onOpenProfile: ((String?) -> Unit)? = null
    private var onMoreButtonTap: ((Int) -> Unit)? = null
    private var onLockedTextImageTap: ((Int) -> Unit)? = null

    val posts: Array<PostUIModel>
        get() = items

    val displayLoadingCell: Boolean
        get() = showLoadingCell

    /**
     * Rebuilt on every read, in a fixed order. The categories row appears only with at least two
     * categories, the hint only when it is set, and the button only when it is enabled. Example:
     * two categories, no hint and the button on give [2, 4], so posts start at position 2.
     */
    private val headerTypes: List<Int>
        get() = listOfNotNull(
            TYPE_CATEGORIES.takeIf { categories.size > 1 },
            TYPE_USAGE_HINT.takeIf { usageHint != null },
            TYPE_NEW_POST.takeIf { newPostButtonEnabled },
        )

    fun setPosts(posts: Array<PostUIModel>) {
        items = posts
        notifyDataSetChanged()
    }

    fun setDisplayLoadingCell(displayLoadingCell: Boolean) {
        showLoadingCell = displayLoadingCell
        notifyDataSetChanged()
    }

    fun setCategories(categories: List<String>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    fun setSelectedCategoryIndex(index: Int?) {
        selectedCategoryIndex = index
        notifyDataSetChanged()
    }

    fun setUsageHint(usageHint: String?) {
        this.usageHint = usageHint
        notifyDataSetChanged()
    }

    fun setOnTap(listener: (postId: Int, mediaIndex: Int) -> Unit) { onTap = listener }
    fun setOnLinkTap(listener: (String) -> Unit) { onLinkTap = listener }
    fun setOnLikeTap(listener: (Int) -> Unit) { onLikeTap = listener }
    fun setOnViewCommentButtonTap(listener: (Int) -> Unit) { onViewCommentButtonTap = listener }
    fun setOnCreateNewPostTap(listener: () -> Unit) { onCreateNewPostTap = listener }
    fun setOnChangeSortOrder(listener: (Int) -> Unit) { onChangeSortOrder = listener }
    fun setOnOpenProfile(listener: (String?) -> Unit) { onOpenProfile = listener }
    fun setOnMoreButtonTap(listener: (Int) -> Unit) { onMoreButtonTap = listener }
    fun setOnLockedTextImageTap(listener: (Int) -> Unit) { onLockedTextImageTap = listener }

    /**
     * Example: headers [2, 4], 10 posts and the loading cell shown give 13 rows.
     */
    override fun getItemCount(): Int = headerTypes.size + items.size + if (showLoadingCell) 1 else 0

    /**
     * Positions past the headers and the posts fall to the loading type; this reaches only the
     * last row, and only when showLoadingCell is true.
     */
    override fun getItemViewType(position: Int): Int {
        val headers = headerTypes
        return when {
            position < headers.size -> headers[position]
            position < headers.size + items.size -> TYPE_POST
            else -> TYPE_LOADING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        // This is 16 dp in pixels; the category row, the hint and the button take their insets and
        // height from it.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view = when (viewType) {
            TYPE_POST -> PostCell(context)
            TYPE_LOADING -> LoadingCell(context, textColor)
            TYPE_CATEGORIES -> HorizontalScrollView(context).apply {
                addView(LinearLayout(context).apply { setPadding(padding / 2, padding / 2, padding / 2, 0) })
            }
            TYPE_USAGE_HINT -> TextView(context).apply {
                setTextColor(textColor)
                setPadding(padding, padding, padding, 0)
            }
            else -> LinearLayout(context).apply {
                setPadding(padding, padding, padding, 0)
                addView(PrimaryButton(context).apply {
                    fill("New post")
                    setOnClickListener { onCreateNewPostTap?.invoke() }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3))
            }
        }
        // Swaps in RecyclerView's own layout params type, keeping a height the view already set
        // and otherwise wrapping content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    /**
     * Dispatches on the item view's class rather than on the view type. The new post row is a
     * plain LinearLayout that matches none of the branches, so it is never rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val view = holder.itemView) {
            is PostCell -> {
                // Subtracting the header count maps the position into items; this agrees with
                // getItemViewType because both read the same header state.
                val post = items[position - headerTypes.size]
                view.setup(post, viewReplisEnabled, isCommunityBoardFeed)
                // Each lambda closes over this post and is replaced on every bind, so a recycled
                // cell reports the id of the post it now shows.
                view.onTap = { mediaIndex -> onTap?.invoke(post.id, mediaIndex) }
                view.onLockedTextImageTap = { onLockedTextImageTap?.invoke(post.id) }
                view.onLinkTap = { onLinkTap?.invoke(it) }
                view.onLikeTap = { onLikeTap?.invoke(post.id) }
                view.onCommentsTap = { onViewCommentButtonTap?.invoke(post.id) }
                view.onMoreTap = { onMoreButtonTap?.invoke(post.id) }
                view.onAuthorTap = { onOpenProfile?.invoke(post.authorPublicProfileUrl) }
            }
            is HorizontalScrollView -> bindCategories(view.getChildAt(0) as LinearLayout)
            is TextView -> view.text = usageHint
        }
    }

    /**
     * Rebuilds the pills from scratch on every bind, because both categories and the selection may
     * have changed.
     */
    private fun bindCategories(row: LinearLayout) {
        row.removeAllViews()
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        val padding = (8 * row.resources.displayMetrics.density).toInt()
        categories.forEachIndexed { index, title ->
            val isSelected = index == selectedCategoryIndex
            row.addView(TextView(row.context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(padding * 2, padding, padding * 2, padding)
                setTextColor(if (isSelected) ArtistConfig.shared.primaryBgColor.hexToColor() else textColor)
                setBackgroundColor(if (isSelected) textColor else Color.TRANSPARENT)
                // Reports the tapped index, not the title. The adapter does not move the highlight
                // itself, so the caller must call setSelectedCategoryIndex.
                setOnClickListener { onChangeSortOrder?.invoke(index) }
            })
        }
    }
}
