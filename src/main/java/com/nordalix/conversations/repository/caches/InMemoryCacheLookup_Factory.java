/*
 * Creates InMemoryCacheLookup instances around a LocalBroadcastManager fetched from a stored
 * provider.
 */
package com.nordalix.conversations.repository.caches;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InMemoryCacheLookup_Factory implements Factory<InMemoryCacheLookup> {
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    public InMemoryCacheLookup_Factory(Provider<LocalBroadcastManager> provider) {
        this.localBroadcastManagerProvider = provider;
    }

    public static InMemoryCacheLookup_Factory create(Provider<LocalBroadcastManager> provider) {
        return new InMemoryCacheLookup_Factory(provider);
    }

    public static InMemoryCacheLookup newInstance(LocalBroadcastManager localBroadcastManager) {
        return new InMemoryCacheLookup(localBroadcastManager);
    }

    @Override // javax.inject.Provider
    public InMemoryCacheLookup get() {
        // The LocalBroadcastManager is requested anew on every get, and a new InMemoryCacheLookup
        // is built each time. Whether the manager is the same object across calls is up to the
        // provider.
        return newInstance(this.localBroadcastManagerProvider.get());
    }
}
