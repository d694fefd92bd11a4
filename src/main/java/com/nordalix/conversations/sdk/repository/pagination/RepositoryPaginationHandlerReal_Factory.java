/*
 * Dagger factory for RepositoryPaginationHandlerReal, which needs no dependencies. create always
 * returns one shared factory, while get and newInstance build a fresh handler on every call.
 */
package com.nordalix.conversations.sdk.repository.pagination;

import dagger.internal.Factory;

public final class RepositoryPaginationHandlerReal_Factory implements Factory<RepositoryPaginationHandlerReal> {
  @Override
  public RepositoryPaginationHandlerReal get() {
    return newInstance();
  }

  public static RepositoryPaginationHandlerReal_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepositoryPaginationHandlerReal newInstance() {
    return new RepositoryPaginationHandlerReal();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final RepositoryPaginationHandlerReal_Factory INSTANCE = new RepositoryPaginationHandlerReal_Factory();
  }
}
