package com.nordalix.conversations.di.modules;

import lc.a_2;

import md.j0_2;

import za.d_2;

public final class CoroutinesModule_ProvidesMainDispatcherFactory implements a_2<j0_2> {
  @Override
  public j0_2 get() {
    return providesMainDispatcher();
  }

  public static CoroutinesModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 providesMainDispatcher() {
    return d_2.d(CoroutinesModule.INSTANCE.providesMainDispatcher());
  }

  /**
   * INSTANCE is created only when create() first touches this holder, and the JVM's
   * class-initialization rules make that happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainDispatcherFactory();
  }
}
