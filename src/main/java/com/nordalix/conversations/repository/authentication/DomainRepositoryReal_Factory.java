/*
 * Creates DomainRepositoryReal from one boolean flag, which is held behind a provider of boxed
 * Boolean values.
 */
package com.nordalix.conversations.repository.authentication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DomainRepositoryReal_Factory implements Factory<DomainRepositoryReal> {
    private final Provider<Boolean> isReleaseBuildProvider;

    public DomainRepositoryReal_Factory(Provider<Boolean> provider) {
        this.isReleaseBuildProvider = provider;
    }

    public static DomainRepositoryReal_Factory create(Provider<Boolean> provider) {
        return new DomainRepositoryReal_Factory(provider);
    }

    public static DomainRepositoryReal newInstance(boolean isReleaseBuild) {
        return new DomainRepositoryReal(isReleaseBuild);
    }

    @Override // javax.inject.Provider
    public DomainRepositoryReal get() {
        // booleanValue unboxes the provider's result, so a null from the provider throws
        // NullPointerException here and never reaches the repository's constructor.
        return newInstance(this.isReleaseBuildProvider.get().booleanValue());
    }
}
