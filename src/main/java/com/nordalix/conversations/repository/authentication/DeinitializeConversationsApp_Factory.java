/*
 * Produces DeinitializeConversationsApp objects from an AblyRepository, a SqlDriver and a
 * ConversationsAppCache, each pulled from its own provider only when get runs. The constructor,
 * create and newInstance take them in the order Ably repository, SQL driver, cache, while the
 * fields are listed alphabetically.
 */
package com.nordalix.conversations.repository.authentication;

import com.nordalix.conversations.sdk.repository.ably.AblyRepository;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;

import com.squareup.sqldelight.db.SqlDriver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeinitializeConversationsApp_Factory implements Factory<DeinitializeConversationsApp> {
    private final Provider<AblyRepository> ablyRepositoryProvider;
    private final Provider<ConversationsAppCache> conversationsAppCacheProvider;
    private final Provider<SqlDriver> sqlDriverProvider;

    public DeinitializeConversationsApp_Factory(Provider<AblyRepository> provider, Provider<SqlDriver> provider2, Provider<ConversationsAppCache> provider3) {
        this.ablyRepositoryProvider = provider;
        this.sqlDriverProvider = provider2;
        this.conversationsAppCacheProvider = provider3;
    }

    public static DeinitializeConversationsApp_Factory create(Provider<AblyRepository> provider, Provider<SqlDriver> provider2, Provider<ConversationsAppCache> provider3) {
        return new DeinitializeConversationsApp_Factory(provider, provider2, provider3);
    }

    public static DeinitializeConversationsApp newInstance(AblyRepository ablyRepository, SqlDriver sqlDriver, ConversationsAppCache conversationsAppCache) {
        return new DeinitializeConversationsApp(ablyRepository, sqlDriver, conversationsAppCache);
    }

    @Override // javax.inject.Provider
    public DeinitializeConversationsApp get() {
        // The three providers are asked in argument order, left to right, and each call yields a
        // new DeinitializeConversationsApp. Any sharing of the SqlDriver or the cache comes from
        // those providers, not from this class.
        return newInstance(this.ablyRepositoryProvider.get(), this.sqlDriverProvider.get(), this.conversationsAppCacheProvider.get());
    }
}
