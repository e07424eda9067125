/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * injects members into TourTabbarFragment.
 */
package com.jalverel.helpontour.presentation.legacy.modules.tour;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TourTabbarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TourTabbarFragment_GeneratedInjector {
  void injectTourTabbarFragment(TourTabbarFragment tourTabbarFragment);
}
