/*
 * Declares the entry point Hilt uses to inject MenuBottomSheetFragment's fields.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu;

public interface MenuBottomSheetFragment_GeneratedInjector {
  void injectMenuBottomSheetFragment(MenuBottomSheetFragment menuBottomSheetFragment);
}
