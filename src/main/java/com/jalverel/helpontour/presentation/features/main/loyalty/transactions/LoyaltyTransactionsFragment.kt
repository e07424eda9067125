/*
 * Shows the loyalty balance, any error, and a growing list of transactions with amount and date.
 * When the last row is composed, it asks the view model for the next page. The appended rows
 * create a new last row, and that row makes the same request.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyItem
import com.jalverel.helpontour.presentation.components.LoadingItem
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyTransactionsFragment : Hilt_LoyaltyTransactionsFragment() {

    private val viewModel: LoyaltyTransactionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val state by viewModel.uiState.collectAsState()
            val config = state.config
            LazyColumn(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
                // Balance and error cards appear only once those values are set, so at first the
                // list holds just the spinner.
                state.balance?.let { balance ->
                    item { LoyaltyItem(balance, null, config.itemBackgroundColor, config.titleLabelParamsUI, config.textLabelParamsUI) }
                }
                state.error?.let { error ->
                    item { LoyaltyItem(error, null, config.itemBackgroundColor, config.textLabelParamsUI, config.textLabelParamsUI) }
                }
                // Keys are transaction ids, so LazyColumn throws if a page repeats an id that is
                // already loaded.
                itemsIndexed(state.transactions, key = { _, transaction -> transaction.id }) { index, transaction ->
                    if (index == state.transactions.lastIndex) {
                        // Keyed by the last row's id, the effect fires once for each new last row.
                        // With 20 rows, composing index 19 asks for page two; after 20 more
                        // arrive, index 39 asks for page three.
                        LaunchedEffect(transaction.id) { viewModel.loadNextPage() }
                    }
                    // The body puts the formatted amount on its first line and the date, in its
                    // string form, on the second.
                    LoyaltyItem(
                        title = transaction.description,
                        text = "${transaction.amount.formatted()}\n${transaction.date}",
                        backgroundColor = config.itemBackgroundColor,
                        titleConfig = config.titleLabelParamsUI,
                        textConfig = config.textLabelParamsUI,
                    )
                }
                if (state.isLoading) {
                    item { LoadingItem() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Transactions")
    }
}
