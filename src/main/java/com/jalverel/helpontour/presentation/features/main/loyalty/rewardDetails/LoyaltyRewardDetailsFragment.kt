/*
 * Shows one loyalty reward's image, title, price and description, and lets the user claim it. The
 * reward data comes only from the arguments written by create. The view model supplies the styling
 * config and the claim progress, code or error, and the Compose content recomposes on each state
 * change. onResume puts the reward title in the toolbar.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyReward
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyItem
import com.jalverel.helpontour.presentation.components.LoadingItem
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyRewardDetailsFragment : Hilt_LoyaltyRewardDetailsFragment() {

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE_URL = "imageUrl"
        private const val PRICE = "price"

        /**
         * Stores the price already formatted, so the screen draws from the Bundle alone and needs
         * no further lookup of the reward.
         */
        fun create(reward: LoyaltyReward) = LoyaltyRewardDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt(ID, reward.id)
                putString(TITLE, reward.title)
                putString(DESCRIPTION, reward.description)
                putString(IMAGE_URL, reward.imageUrl)
                putString(PRICE, reward.price.formatted())
            }
        }
    }

    private val viewModel: LoyaltyRewardDetailsViewModel by viewModels()

    @OptIn(ExperimentalGlideComposeApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // requireArguments throws if the fragment was built without create.
        val arguments = requireArguments()
        setContent {
            val state by viewModel.uiState.collectAsState()
            val config = state.config
            Column(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
                // The image is left out when no URL was passed, so the title card moves to the
                // top.
                arguments.getString(IMAGE_URL)?.let { imageUrl ->
                    GlideImage(
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    )
                }
                // Price and description go on separate lines, and a missing one is skipped; for
                // example, price "500 pts" with a null description gives just "500 pts".
                LoyaltyItem(
                    title = arguments.getString(TITLE).orEmpty(),
                    text = listOfNotNull(arguments.getString(PRICE), arguments.getString(DESCRIPTION)).joinToString("\n"),
                    backgroundColor = config.itemBackgroundColor,
                    titleConfig = config.titleLabelParamsUI,
                    textConfig = config.textLabelParamsUI,
                )
                // One status card shows the first of these that is present: error, claimed code,
                // or the word Claimed. A success with a null code therefore still reads Claimed.
                val message = state.error ?: state.claimedCode ?: if (state.isClaimed) "Claimed" else null
                message?.let {
                    LoyaltyItem(it, null, config.itemBackgroundColor, config.titleLabelParamsUI, config.textLabelParamsUI)
                }
                // A spinner replaces the button during a claim. Once isClaimed is set, nothing in
                // the view model clears it, so the button stays hidden.
                if (state.isClaiming) {
                    LoadingItem()
                } else if (!state.isClaimed) {
                    // The id is read from the arguments at click time, and the view model ignores
                    // taps while a claim is running.
                    Button(
                        onClick = { viewModel.onClaimClick(arguments.getInt(ID)) },
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                    ) {
                        Text("Claim")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // arguments can be null here, and then the toolbar gets a null title.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(arguments?.getString(TITLE))
    }
}
