/*
 * Supplies a CacheLookup<String> that AppModule.Companion builds from a LocalBroadcastManager.
 * Each get() first resolves the broadcast manager from its provider, then calls the static
 * provision method, which rejects a null result.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.caches.CacheLookup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvideActiveCampaignCacheLookupFactory implements Factory<CacheLookup<String>> {
  /**
   * Source of the LocalBroadcastManager; it is queried on every get(), not at construction.
   */
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public AppModule_Companion_ProvideActiveCampaignCacheLookupFactory(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public CacheLookup<String> get() {
    return provideActiveCampaignCacheLookup(localBroadcastManagerProvider.get());
  }

  public static AppModule_Companion_ProvideActiveCampaignCacheLookupFactory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new AppModule_Companion_ProvideActiveCampaignCacheLookupFactory(localBroadcastManagerProvider);
  }

  public static CacheLookup<String> provideActiveCampaignCacheLookup(
      LocalBroadcastManager localBroadcastManager) {
    // Throws NullPointerException when the module returns null, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideActiveCampaignCacheLookup(localBroadcastManager));
  }
}
