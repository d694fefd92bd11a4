/*
 * Supplies a Date from AppModule.Companion through a shared factory that takes no arguments.
 */
package com.nordalix.conversations.di.modules;

import java.util.Date;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesDateFactory implements Factory<Date> {
  @Override
  public Date get() {
    return providesDate();
  }

  public static AppModule_Companion_ProvidesDateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Date providesDate() {
    // Each get() calls the module again and keeps nothing, so any reuse of one Date depends on
    // code outside this class. A null result throws.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDate());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesDateFactory INSTANCE = new AppModule_Companion_ProvidesDateFactory();
  }
}
