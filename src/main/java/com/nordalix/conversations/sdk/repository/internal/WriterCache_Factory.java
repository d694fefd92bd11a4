/*
 * Supplies WriterCache instances to Dagger: one shared factory object serves every K and V, and
 * each get builds a fresh, empty cache rather than returning a stored one.
 */
package com.nordalix.conversations.sdk.repository.internal;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class WriterCache_Factory<K, V> implements Factory<WriterCache<K, V>> {
    public static <K, V> WriterCache_Factory<K, V> create() {
        return InstanceHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> WriterCache<K, V> newInstance() {
        return new WriterCache<>();
    }

    @Override
    public WriterCache<K, V> get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * Created on first use of this holder class, once per class load.
         */
        private static final WriterCache_Factory INSTANCE = new WriterCache_Factory();
    }
}
