/*
 * Supplies ReportApi to Dagger by calling the module's companion provider. A null result throws a
 * NullPointerException instead of being injected.
 */
package com.jalverel.helpontour.data.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportDataModule_Companion_ProvideReportApiFactory implements Factory<ReportApi> {
  @Override
  public ReportApi get() {
    return provideReportApi();
  }

  public static ReportDataModule_Companion_ProvideReportApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportApi provideReportApi() {
    return Preconditions.checkNotNullFromProvides(ReportDataModule.Companion.provideReportApi());
  }

  private static final class InstanceHolder {
    /**
     * The shared instance is created on the first create() call; sharing works because the factory
     * has no fields.
     */
    private static final ReportDataModule_Companion_ProvideReportApiFactory INSTANCE = new ReportDataModule_Companion_ProvideReportApiFactory();
  }
}
