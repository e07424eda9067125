/*
 * Lists the user's loyalty rewards under a balance card that opens the transactions screen. The
 * balance string passed to create fills that card until the view model loads a fresh one. Each
 * reward row shows its price, plus the latest claim code if there is one, and tapping it opens the
 * details screen. Data reloads on every onResume.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyItem
import com.jalverel.helpontour.presentation.components.LoadingItem
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyRewardsFragment : Hilt_LoyaltyRewardsFragment() {

    companion object {
        private const val FORMATTED_BALANCE = "formattedBalance"

        /**
         * formattedValue may be null; it only seeds the balance card before the first load
         * finishes.
         */
        fun create(formattedValue: String?) = LoyaltyRewardsFragment().apply {
            arguments = Bundle().apply { putString(FORMATTED_BALANCE, formattedValue) }
        }
    }

    private val viewModel: LoyaltyRewardsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val state by viewModel.uiState.collectAsState()
            val config = state.config
            LazyColumn(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
                item {
                    // The title is empty while no balance is known yet.
                    LoyaltyItem(
                        title = state.balance ?: "",
                        text = "Transactions",
                        backgroundColor = config.itemBackgroundColor,
                        titleConfig = config.titleLabelParamsUI,
                        textConfig = config.textLabelParamsUI,
                        onClick = { navigationFragment?.get()?.push(LoyaltyTransactionsFragment()) },
                    )
                }
                // The error card sits between the balance and the rewards, and disappears when the
                // next load clears error.
                state.error?.let { error ->
                    item {
                        LoyaltyItem(error, null, config.itemBackgroundColor, config.textLabelParamsUI, config.textLabelParamsUI)
                    }
                }
                // Rows are keyed by reward id, so each row stays tied to its reward across
                // reloads. LazyColumn throws on duplicate keys.
                items(state.rewards, key = { it.id }) { reward ->
                    val code = state.claims.lastOrNull { it.rewardId == reward.id }?.code
                    // lastOrNull takes the last matching claim in list order; for example, claims
                    // for rewards 3, 5, 3 give reward 3 the third claim's code. With no claim,
                    // only the price shows.
                    LoyaltyItem(
                        title = reward.title,
                        text = listOfNotNull(reward.price.formatted(), code).joinToString("\n"),
                        backgroundColor = config.itemBackgroundColor,
                        titleConfig = config.titleLabelParamsUI,
                        textConfig = config.textLabelParamsUI,
                        onClick = { navigationFragment?.get()?.push(LoyaltyRewardDetailsFragment.create(reward)) },
                    )
                }
                // The spinner sits at the bottom, below any rewards kept from an earlier load.
                if (state.isLoading) {
                    item { LoadingItem() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Rewards")
        // Reloading here refreshes rewards and claims each time the screen comes back into view,
        // for example on returning from the details screen.
        viewModel.load(arguments?.getString(FORMATTED_BALANCE))
    }
}
