/*
 * Builds the tour tab entirely in code. The outer fragment puts a toolbar navigation fragment into
 * a bare FrameLayout and makes TourListFragment its root screen, and tapping an event row pushes
 * an event screen onto that same stack. The list fragment gets all of its data from
 * TourMasterViewModel through LiveData observers tied to its view lifecycle. Categories become a
 * horizontal row of tappable tabs, the selected index decides which tab is fully opaque, the
 * active category's events fill the RecyclerView, and network errors open a dialog. A boolean
 * feature flag chooses which of two event screens a tap opens.
 */
package com.jalverel.helpontour.presentation.legacy.modules.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.featureFlags.FeatureFlag
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.databinding.ItemTourBinding
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment
import com.jalverel.helpontour.presentation.legacy.modules.Tours.EventUIModel
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourMasterViewModel
import com.jalverel.helpontour.presentation.legacy.modules.event.EventFragmentLegacy
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The native "tour" tab: the tour's sections and their events; an event opens its detail screen.
@AndroidEntryPoint
class TourTabbarFragment : Hilt_TourTabbarFragment() {
    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    /**
     * The id is generated when the fragment is constructed, so the child transaction in
     * onViewCreated can find the container that onCreateView builds. View.generateViewId gives ids
     * that are unique within the process.
     */
    private val contentViewId = View.generateViewId()
    private val navFragment = ToolbarNavigation.NavigationFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = contentViewId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commit() only schedules the transaction, so navFragment receives its root screen on the
        // next line before the transaction has run.
        childFragmentManager.beginTransaction().replace(contentViewId, navFragment).commit()
        navFragment.pushRootFragment(TourListFragment())
    }

    class TourListFragment : ToolbarNavigation.NavigationChildFragment() {
        /**
         * ViewModelProviders.of(this) scopes the view model to this list fragment rather than to
         * the activity or the tab. The lazy delegate creates it on first use, which happens in
         * onCreateView.
         */
        private val viewModel by lazy { ViewModelProviders.of(this).get(TourMasterViewModel::class.java) }
        /**
         * This array is what the adapter reads. The events observer below replaces it as a whole,
         * and it starts empty, so the list shows no rows until the first value arrives.
         */
        private var events: Array<EventUIModel> = emptyArray()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Tour")
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            // Converts 8 dp to pixels and truncates the result. For example, at density 2.75 this
            // gives 22 px, and the tabs use twice that horizontally.
            val padding = (8 * resources.displayMetrics.density).toInt()
            val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
            // The row has no bottom padding because each tab adds its own vertical padding.
            val categoriesRow = LinearLayout(context).apply { setPadding(padding, padding, padding, 0) }
            val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // The count is read from the field on each call, so replacing the array and
                // calling notifyDataSetChanged is enough for the list to follow.
                override fun getItemCount() = events.size

                // Every row has the same type. An anonymous subclass is needed because
                // RecyclerView.ViewHolder is abstract.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(ItemTourBinding.inflate(inflater, parent, false).root) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The binding is not kept in the holder, so bind() looks up the row's child
                    // views again on every bind.
                    val binding = ItemTourBinding.bind(holder.itemView)
                    val event = events[position]
                    binding.locationTextView.text = event.title
                    binding.venueTextView.text = event.item
                    binding.monthTextView.text = event.month
                    binding.dateTextView.text = event.day
                    // A new listener is set on every bind, and it replaces the listener left from
                    // the row's previous position.
                    holder.itemView.setOnClickListener {
                        // The id is taken from the view model's active category at the holder's
                        // current position, not from the event captured at bind time. If there is
                        // no active category or no id is returned, the tap ends here and nothing
                        // is pushed.
                        val eventId = viewModel.activeCategory.value?.getEventId(holder.bindingAdapterPosition) ?: return@setOnClickListener
                        // The flag is false when parentFragment is not a TourTabbarFragment, and
                        // it is also false when the flag is off. In both cases the newer
                        // TourEventFragment opens.
                        val legacy = (parentFragment as? TourTabbarFragment)?.featureFlagsProvider?.get(FeatureFlag.Boolean.ShowLegacyEventScreen) == true
                        // If navigationFragment is null, or its get() returns null, nothing is
                        // pushed.
                        navigationFragment?.get()?.push(if (legacy) EventFragmentLegacy.create(eventId) else TourEventFragment.create(eventId))
                    }
                }
            }
            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                setPadding(padding, padding, padding, padding)
                // With clipToPadding off, rows scroll into the padding area instead of being cut
                // off at its edge.
                clipToPadding = false
            }

            // Each categories value clears the tab row and rebuilds it. With fewer than two
            // categories the row stays empty, so a tour with one category shows no tabs.
            viewModel.categories.observe(viewLifecycleOwner) { categories ->
                categoriesRow.removeAllViews()
                if (categories.size < 2) return@observe
                categories.forEachIndexed { index, title ->
                    categoriesRow.addView(TextView(context).apply {
                        text = title
                        setTextColor(textColor)
                        // This sets the starting alpha from the selected index at the moment the
                        // tab is built. Later selections reach the tab through the
                        // indexOfSelectedCategory observer.
                        alpha = if (index == viewModel.indexOfSelectedCategory.value) 1f else 0.5f
                        setPadding(padding * 2, padding, padding * 2, padding)
                        // A tap only asks the view model to switch. The tab alphas and the event
                        // list change when the observers receive the new values.
                        setOnClickListener { viewModel.switchCategory(index) }
                    })
                }
            }
            // Dims every tab except the selected one. For example, with three tabs and selected 1,
            // the alphas become 0.5, 1 and 0.5. A null index matches no tab, so every tab is
            // dimmed.
            viewModel.indexOfSelectedCategory.observe(viewLifecycleOwner) { selected ->
                for (index in 0 until categoriesRow.childCount) categoriesRow.getChildAt(index).alpha = if (index == selected) 1f else 0.5f
            }
            // switchMap follows the events LiveData of whichever category is currently active and
            // stops following the previous one. With no active category, an empty array is shown.
            viewModel.activeCategory.switchMap { it?.events ?: MutableLiveData(emptyArray()) }.observe(viewLifecycleOwner) {
                // A null events value also clears the list.
                events = it ?: emptyArray()
                adapter.notifyDataSetChanged()
            }
            // Only a non-null error opens a dialog. The callback handed to the dialog calls
            // dismissError on the view model.
            viewModel.networkError.observe(viewLifecycleOwner) { error ->
                if (error != null) Utils.displayDialog(context, error) { viewModel.dismissError() }
            }

            // The tab row sits on top inside a horizontal scroller at its natural height, and the
            // event list fills the rest.
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
                addView(HorizontalScrollView(context).apply { addView(categoriesRow) })
                // A height of 0 with weight 1 gives the list all of the height left under the tab
                // row.
                addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
        }
    }
}
