package com.jalverel.helpontour.presentation.features.main.loyalty.transactions;

/**
 * inject() casts the component to this type, so the component must implement it or that cast
 * throws ClassCastException.
 */
public interface LoyaltyTransactionsFragment_GeneratedInjector {
  void injectLoyaltyTransactionsFragment(LoyaltyTransactionsFragment loyaltyTransactionsFragment);
}
