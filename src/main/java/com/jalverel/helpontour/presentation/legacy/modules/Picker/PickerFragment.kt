/*
 * Builds the picker's view in code each time it is created: a tappable Close label, then either a
 * spinner in loading mode or a list of the items. The public properties are read only in
 * onCreateView, so they must be set before the view exists, and later changes take effect only
 * when the view is rebuilt. A tap updates selectedIndex, redraws the highlight, then calls
 * onItemSelected.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Picker

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// A list to pick one item from, with a close button; shows a spinner while in loading mode.
class PickerFragment : Fragment() {
    var items: List<String> = emptyList()
    var selectedIndex: Int? = null
    var loadingMode: Boolean = false
    var onClose: () -> Unit = {}
    var onItemSelected: (Int) -> Unit = {}

    private var listView: ListView? = null
    private var scrollIndex: Int? = null

    /**
     * The index is stored, so a call made before the list exists, or in loading mode where no list
     * is built, applies when a list is next created.
     */
    fun scrollToIndex(index: Int) {
        scrollIndex = index
        listView?.setSelection(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        // 16 dp in pixels; at density 2.0 this is 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
        }
        root.addView(TextView(context).apply {
            text = "Close"
            setTextColor(textColor)
            gravity = Gravity.END
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClose() }
        })
        // Returns early, so listView stays null and no item taps are possible while loading.
        if (loadingMode) {
            root.addView(ProgressBar(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            return root
        }
        val listView = ListView(context).apply {
            adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    (super.getView(position, convertView, parent) as TextView).apply {
                        setTextColor(textColor)
                        // The 0x33ffffff mask keeps the RGB and caps alpha at 0x33. For example,
                        // opaque 0xFF112233 gives 0x33112233.
                        setBackgroundColor(if (position == selectedIndex) textColor and 0x33ffffff else Color.TRANSPARENT)
                    }
            }
            setOnItemClickListener { _, _, position, _ ->
                selectedIndex = position
                (adapter as ArrayAdapter<*>).notifyDataSetChanged()
                onItemSelected(position)
            }
            scrollIndex?.let { setSelection(it) }
        }
        this.listView = listView
        // Height 0 with weight 1 makes the list fill the space below the Close label.
        root.addView(listView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference, so scrollToIndex only stores the index until a new view is made.
        listView = null
    }
}
