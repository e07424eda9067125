/*
 * Feeds a RecyclerView with comment rows, plus either a trailing loading row or one placeholder
 * row instead of everything. The items list and the two display flags are set from outside, and
 * getItemCount and getItemViewType read them together to decide the rows. onCreateViewHolder picks
 * a cell from that type, and binding wires each comment cell's taps to the adapter's optional
 * callbacks.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.presentation.legacy.components.LoadingCell
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatItemCell
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatSimpleTextCell

class CommentsAdapter(
    private val cellBuilder: ChatMessageCellBuilder,
    private val config: CommentsScreen,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_COMMENT = 0
        private const val TYPE_LOADING = 1
        private const val TYPE_NO_ITEMS = 2
    }

    var items: List<Comment> = emptyList()
    var displayLoadingCell: Boolean = true
    /**
     * When true this overrides the other state: the list shows exactly one placeholder row and
     * ignores items and displayLoadingCell.
     */
    var displayNoItems: Boolean = false

    var onReplyPressed: ((Int) -> Unit)? = null
    var onMoreButtonTap: ((Int) -> Unit)? = null
    var onUsernamePressed: ((String, String?) -> Unit)? = null
    var onLinkPressed: ((Comment.CommentUrl) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOADING -> {
                val cell = LoadingCell(
                    context = parent.context,
                    bgColor = config.commentItem.bodyLabel.color.hexToColor()
                )

                LoadingViewHolder(cell)
            }
            TYPE_NO_ITEMS -> {
                val cell = ChatSimpleTextCell(parent.context)
                NoItemsViewHolder(cell)
            }
            else -> {
                val cell = cellBuilder.createCell(parent.context)
                CommentViewHolder(cell)
            }
        }
    }

    /**
     * With 3 items and the loading flag on, the count is 4 and position 3 is the loading row; with
     * the flag off it is 3.
     */
    override fun getItemCount(): Int {
        return if (!displayNoItems) {
            if (displayLoadingCell) items.size + 1 else items.size
        } else {
            1
        }
    }

    /**
     * Position indexes items directly; only comment holders read items, so the loading position,
     * equal to items.size, is never looked up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            val item = items[position]
            with(holder.cell) {
                setupWithItem(item)

                onLinkTap = { url ->
                    onLinkPressed?.invoke(url)
                }

                onAutorTap = {
                    onUsernamePressed?.invoke(item.author.name, item.author.authorUrl)
                }

                // The reply callback gets the adapter position captured at bind time, whereas the
                // more button passes the comment id.
                onReplyButtonTap = {
                    onReplyPressed?.invoke(position)
                }

                onMoreButtonTap = {
                    this@CommentsAdapter.onMoreButtonTap?.invoke(item.id)
                }
            }
        } else if (holder is NoItemsViewHolder) {
            holder.cell.setText("No comments yet", config.infoLabel)
        }
    }

    /**
     * A position equal to items.size is the loading row; when displayLoadingCell is off,
     * getItemCount stops before reaching it.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            displayNoItems -> TYPE_NO_ITEMS
            position == items.size -> TYPE_LOADING
            else -> TYPE_COMMENT
        }
    }

    fun isLoadingCell(position: Int) = getItemViewType(position) == TYPE_LOADING

    class CommentViewHolder(val cell: ChatItemCell) : RecyclerView.ViewHolder(cell)
    class LoadingViewHolder(val cell: LoadingCell) : RecyclerView.ViewHolder(cell)
    class NoItemsViewHolder(val cell: ChatSimpleTextCell) : RecyclerView.ViewHolder(cell)
}
