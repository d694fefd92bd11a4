package com.nordalix.conversations.presentation.common;

import java.util.Date;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DateFormatter_Factory implements Factory<DateFormatter> {
  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<Date> currentDateProvider;

  public DateFormatter_Factory(Provider<StringLoader> stringLoaderProvider,
      Provider<Date> currentDateProvider) {
    this.stringLoaderProvider = stringLoaderProvider;
    this.currentDateProvider = currentDateProvider;
  }

  @Override
  public DateFormatter get() {
    // The date Provider itself is passed, not its get() result, so no Date is read here. Only the
    // StringLoader is fetched now.
    return newInstance(stringLoaderProvider.get(), currentDateProvider);
  }

  public static DateFormatter_Factory create(Provider<StringLoader> stringLoaderProvider,
      Provider<Date> currentDateProvider) {
    return new DateFormatter_Factory(stringLoaderProvider, currentDateProvider);
  }

  /**
   * Like get(), this takes the date Provider rather than a Date.
   */
  public static DateFormatter newInstance(StringLoader stringLoader,
      Provider<Date> currentDateProvider) {
    return new DateFormatter(stringLoader, currentDateProvider);
  }
}
