package com.nordalix.conversations.di.modules;

import lc.a_2;

import md.j0_2;

import za.d_2;

public final class CoroutinesModule_ProvidesIoDispatcherFactory implements a_2<j0_2> {
  @Override
  public j0_2 get() {
    return providesIoDispatcher();
  }

  /**
   * Always returns the same shared instance, built once on first use and never rebuilt.
   */
  public static CoroutinesModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks CoroutinesModule.INSTANCE again on every call and passes the result through d_2.d; this
   * factory caches nothing.
   */
  public static j0_2 providesIoDispatcher() {
    return d_2.d(CoroutinesModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIoDispatcherFactory();
  }
}
