/*
 * Feeds a RecyclerView of mention suggestions with one row per name, plus a trailing spinner row
 * while loading is on. Setting names or isLoadingMode rebuilds the private cell list, and each
 * rebuild redraws the whole list. A tap on a name row reports that name's position in names
 * through onItemSelection. getContentHeightDP lets callers size the list from the fixed row
 * height.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.jalverel.helpontour.data.configuration.models.CommentsScreen

import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class MentionUsersAdapter(
    val recyclerView: RecyclerView,
    private val config: CommentsScreen.UsernamePicker,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val MENTION_CELL_TYPE = 0
        private const val LOADING_CELL_TYPE = 1
        /**
         * Every row uses this height, so the content height is rows times 40; for example, 3 names
         * while loading give 4 rows and 160 dp.
         */
        const val cellHeightDP = 40f
    }

    var isLoadingMode = false
        set(value) {
            field = value
            updateCells()
        }

    var names: List<String> = listOf()
        set(value) {
            field = value
            updateCells()
        }

    var onItemSelection: (index: Int) -> Unit = {}

    /**
     * This list is derived only from names and isLoadingMode, and there is no per-item diff.
     */
    private var cells: List<Cell> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private class Cell(
        val type: CellType,
        val value: String?,
        val index: Int? = null
    ) {
        enum class CellType {
            MENTION_CELL, LOADING_CELL
        }
    }
    class ItemViewHolder(val cell: MentionUserCell) : RecyclerView.ViewHolder (cell)
    class LoadingViewHolder(val cell: MentionUserLoadingCell) : RecyclerView.ViewHolder (cell)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            MENTION_CELL_TYPE -> {
                val cell = MentionUserCell(parent.context, config.item)
                cell.layoutParams = RelativeLayout.LayoutParams(matchParent, cell.dip(cellHeightDP))
                ItemViewHolder(cell)
            }
            else -> {
                val cell = MentionUserLoadingCell(parent.context, config.item)
                cell.layoutParams = RelativeLayout.LayoutParams(matchParent, cell.dip(cellHeightDP))
                LoadingViewHolder(cell)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Loading rows need no binding. Name rows get their text and a new click listener on each
        // bind, so a recycled view reports its current cell.
        when (holder) {
            is ItemViewHolder -> {
                val cell = cells[position]
                holder.cell.textView.text = cell.value
                holder.cell.setOnClickListener {
                    // Only loading cells lack an index, and they never bind as ItemViewHolder.
                    cell.index?.let { index -> onItemSelection(index) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cells.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (cells[position].type) {
            Cell.CellType.MENTION_CELL -> MENTION_CELL_TYPE
            Cell.CellType.LOADING_CELL -> LOADING_CELL_TYPE
        }
    }
    /**
     * Names keep their original order, so a cell's position equals its index in names, and any
     * spinner row always comes last.
     */
    private fun updateCells() {
        val newCells = mutableListOf<Cell>().also { list ->
            names.forEachIndexed { index, name ->
                list.add(Cell(Cell.CellType.MENTION_CELL, name, index))
            }
            if (isLoadingMode) {
                list.add(Cell(Cell.CellType.LOADING_CELL, null))
            }
        }
        cells = newCells
    }

    val getContentHeightDP: Float get() = (itemCount * cellHeightDP)
}
