package com.nordalix.conversations.presentation.common;

import java.util.Date;

import lc.a_2;

public final class DateFormatter_Factory implements a_2 {
  private final a_2<StringLoader> stringLoaderProvider;

  private final a_2<Date> currentDateProvider;

  public DateFormatter_Factory(a_2<StringLoader> stringLoaderProvider,
      a_2<Date> currentDateProvider) {
    this.stringLoaderProvider = stringLoaderProvider;
    this.currentDateProvider = currentDateProvider;
  }

  @Override
  public DateFormatter get() {
    // The date a_2 itself is passed, not its get() result, so no Date is read here. Only the
    // StringLoader is fetched now.
    return newInstance(stringLoaderProvider.get(), currentDateProvider);
  }

  public static DateFormatter_Factory create(a_2<StringLoader> stringLoaderProvider,
      a_2<Date> currentDateProvider) {
    return new DateFormatter_Factory(stringLoaderProvider, currentDateProvider);
  }

  /**
   * Like get(), this takes the date a_2 rather than a Date.
   */
  public static DateFormatter newInstance(StringLoader stringLoader,
      a_2<Date> currentDateProvider) {
    return new DateFormatter(stringLoader, currentDateProvider);
  }
}
