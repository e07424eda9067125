/*
 * Passes the postable sections in through fragment arguments, as three parallel arrays plus a
 * selected id. It copies them into the view model only when the view model has none yet, so a
 * recreated fragment keeps the user's choices. The view is built in code: each widget forwards
 * input to the view model and observes one LiveData for its state. On a posted event it publishes
 * the section id as a fragment result and pops itself off the navigation stack.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.models.FeedSection
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.components.PrimaryButton
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import dagger.hilt.android.AndroidEntryPoint

// Writes a new post; once posted, tells the feed which section to show and goes back.
@AndroidEntryPoint
class PostComposerFragment : Hilt_PostComposerFragment() {
    companion object {
        private const val idsKey = "sectionIds"
        private const val titlesKey = "sectionTitles"
        private const val urlsKey = "sectionUrls"
        private const val selectedKey = "selectedSectionId"

        /**
         * The three arrays share one index per section, and onCreate zips them back together by
         * position.
         */
        fun create(sections: List<FeedSection>, selectedSectionId: Int) = PostComposerFragment().apply {
            arguments = bundleOf(
                idsKey to sections.map { it.id }.toIntArray(),
                titlesKey to sections.map { it.title }.toTypedArray(),
                urlsKey to sections.map { it.postsUrl }.toTypedArray(),
                selectedKey to selectedSectionId,
            )
        }
    }

    private val viewModel: PostComposerViewModel by viewModels()
    /**
     * Registered as a field so it exists before the fragment starts, as the activity result API
     * requires; a cancelled pick yields null and adds nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(viewModel::onImageAdded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("New post")
        // A view model that already holds sections has outlived an earlier instance of this
        // fragment, so the arguments are not read again.
        if (viewModel.sections.isEmpty()) {
            val arguments = requireArguments()
            val ids = arguments.getIntArray(idsKey) ?: intArrayOf()
            val titles = arguments.getStringArray(titlesKey) ?: emptyArray()
            val urls = arguments.getStringArray(urlsKey) ?: emptyArray()
            // Titles and URLs are read at the ids' positions, so the three arrays must have equal
            // lengths; every section is built with true as its fourth argument.
            viewModel.setup(ids.indices.map { FeedSection(ids[it], titles[it], urls[it], true) }, arguments.getInt(selectedKey))
        }
        // Observed with the fragment as owner rather than its view, so the result is delivered
        // even when no view exists.
        viewModel.posted.observe(this) { sectionId ->
            setFragmentResult("postSectionKey", bundleOf("postSectionIdKey" to sectionId))
            navigationFragment?.get()?.pop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val dp = resources.displayMetrics.density
        val padding = (16 * dp).toInt()
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()

        val sectionsRow = LinearLayout(context)
        // One label per section. A tap sends its index, and the observer below dims every label
        // except the selected one.
        viewModel.sections.forEachIndexed { index, section ->
            sectionsRow.addView(TextView(context).apply {
                text = section.title
                setTextColor(textColor)
                setPadding(0, padding / 2, padding, padding / 2)
                setOnClickListener { viewModel.onSectionSelected(index) }
            })
        }
        // Example: with index 1 selected, labels 0 and 2 get alpha 0.5 and label 1 is fully
        // opaque.
        viewModel.selectedSectionIndex.observe(viewLifecycleOwner) { selected ->
            for (index in 0 until sectionsRow.childCount) sectionsRow.getChildAt(index).alpha = if (index == selected) 1f else 0.5f
        }

        val textET = EditText(context).apply {
            hint = "What's on your mind?"
            setTextColor(textColor)
            // Keeps the text color's RGB and sets its alpha to 0x80, so the hint shows at half
            // opacity; for example 0xFF112233 becomes 0x80112233.
            setHintTextColor(textColor and 0x00ffffff or 0x80000000.toInt())
            gravity = Gravity.TOP
            minLines = 4
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit pushes the full text, which recomputes whether Post is enabled.
                override fun afterTextChanged(s: Editable?) = viewModel.onTextChanged(s?.toString().orEmpty())
            })
        }

        val imagesRow = LinearLayout(context)
        // Rebuilds all thumbnails on every change; tapping a thumbnail removes that image.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            imagesRow.removeAllViews()
            images.forEach { uri ->
                imagesRow.addView(ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(this).load(uri).into(this)
                    setOnClickListener { viewModel.onImageRemoved(uri) }
                }, LinearLayout.LayoutParams((72 * dp).toInt(), (72 * dp).toInt()).apply { rightMargin = padding / 2 })
            }
        }

        val addImage = TextView(context).apply {
            text = "Add photo"
            setTextColor(textColor)
            setPadding(0, padding, 0, padding)
            setOnClickListener { pickImage.launch("image/*") }
        }
        val postButton = PrimaryButton(context).apply { fill("Post") }
        // Hides the keyboard, then asks the view model to post; after that the button's enabled
        // state comes only from isPostButtonEnabled.
        postButton.onSingleClick {
            Utils.hideKeyboard(context, textET)
            viewModel.post()
        }
        val progressBar = ProgressBar(context).apply { visibility = View.GONE }
        viewModel.isPostButtonEnabled.observe(viewLifecycleOwner) { postButton.isEnabled = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A non-null error opens a dialog whose dismissal clears the error, so a recreated view
        // does not show the same error again.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) Utils.displayDialog(context, error) { viewModel.dismissError() }
        }

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The section picker appears only with more than one section; with a single section,
            // posts go to it without a choice.
            if (viewModel.sections.size > 1) addView(HorizontalScrollView(context).apply { addView(sectionsRow) })
            addView(textET, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(HorizontalScrollView(context).apply { addView(imagesRow) })
            addView(addImage)
            // The button is 3.5 paddings tall, which is 56 dp.
            addView(postButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding * 7 / 2))
        }
        return FrameLayout(context).apply {
            setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
            addView(content)
            // The spinner overlays the form in the center rather than replacing it.
            addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
