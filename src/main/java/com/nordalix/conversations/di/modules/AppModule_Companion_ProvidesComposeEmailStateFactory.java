/*
 * Supplies ComposeEmailState from AppModule.Companion. The factory takes no inputs and holds no
 * state, so create() returns one shared instance.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailState;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesComposeEmailStateFactory implements Factory<ComposeEmailState> {
  @Override
  public ComposeEmailState get() {
    return providesComposeEmailState();
  }

  public static AppModule_Companion_ProvidesComposeEmailStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComposeEmailState providesComposeEmailState() {
    // get() calls this on every request and stores nothing, so whether states are shared depends
    // on the module or on scoping outside this class.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesComposeEmailState());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesComposeEmailStateFactory INSTANCE = new AppModule_Companion_ProvidesComposeEmailStateFactory();
  }
}
