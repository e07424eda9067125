/*
 * Feeds comments into a RecyclerView, optionally followed by one empty 5dp-high row that marks the
 * loading position. Item count and view type both hinge on items.size: when displayLoadingCell is
 * true, the extra position equal to items.size becomes the loading row. Binding only touches
 * comment holders, so the loading row never reads from items.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.presentation.legacy.models.Comment
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class LivestreamCommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    private const val COMMENT_CELL_TYPE = 0
    private const val LOADING_CELL_TYPE = 1
  }
  /**
   * The setters do not notify the adapter, so callers must trigger a refresh after changing this
   * list or displayLoadingCell.
   */
  var items : List<Comment> = emptyList()
  var displayLoadingCell : Boolean = true

  fun isLoadingCell(position: Int): Boolean = getItemViewType(position) == LOADING_CELL_TYPE

  class LivestreamCommentViewHolder(val cell : LivestreamCommentViewCell) : RecyclerView.ViewHolder(cell)
  class LoadingViewHolder(val cell: ViewGroup) : RecyclerView.ViewHolder(cell)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == LOADING_CELL_TYPE) {
      LoadingViewHolder(
        RelativeLayout(parent.context).apply {
          layoutParams = ViewGroup.LayoutParams(matchParent, dip(5))
        }
      )
    } else {
      LivestreamCommentViewHolder(
        LivestreamCommentViewCell(parent.context)
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is LivestreamCommentViewHolder) {
      val comment = this.items[position]

      holder.cell.setupWithItem(comment)
    }
  }

  override fun getItemCount(): Int {
    return if (this.displayLoadingCell) items.size + 1 else this.items.count()
  }

  override fun getItemViewType(position: Int): Int {
    // Example: with 3 comments, position 3 is typed as loading even when displayLoadingCell is
    // false, but getItemCount then returns 3, so that position is never requested.
    return if (position == this.items.size) LOADING_CELL_TYPE else COMMENT_CELL_TYPE
  }
}
