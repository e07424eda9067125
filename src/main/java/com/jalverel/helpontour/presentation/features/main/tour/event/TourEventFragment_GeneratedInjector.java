/*
 * Declares the method Hilt uses to inject TourEventFragment's dependencies.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event;

public interface TourEventFragment_GeneratedInjector {
  void injectTourEventFragment(TourEventFragment tourEventFragment);
}
