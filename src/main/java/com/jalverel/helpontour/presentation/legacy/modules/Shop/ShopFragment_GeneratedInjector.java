/*
 * Declares the injection entry point for a ShopFragment's dependencies.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
