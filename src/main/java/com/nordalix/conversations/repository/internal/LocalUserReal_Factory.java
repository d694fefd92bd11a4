/*
 * Supplies LocalUserReal instances: get() reads a SharedPreferences from its provider and passes
 * it to newInstance, which calls the LocalUserReal constructor, while create and newInstance are
 * static shortcuts for building the factory or the object directly.
 */
package com.nordalix.conversations.repository.internal;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUserReal_Factory implements Factory<LocalUserReal> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalUserReal_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalUserReal get() {
    // A new LocalUserReal is built on every call; nothing is cached here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocalUserReal_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalUserReal_Factory(sharedPreferencesProvider);
  }

  public static LocalUserReal newInstance(SharedPreferences sharedPreferences) {
    return new LocalUserReal(sharedPreferences);
  }
}
