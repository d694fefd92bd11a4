package com.nordalix.conversations.presentation.login;

import android.content.Context;

import androidx.lifecycle.i0_2;

import ya.b_2;

/**
 * Base for LoginActivity. It injects fields once, when the context first becomes available.
 */
public abstract class Hilt_LoginActivity extends androidx.appcompat.app.d_2 implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LoginActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_LoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor only registers this callback. Injection waits until the activity's context
    // becomes available.
    addOnContextAvailableListener(new b.b_2() {
		      @Override
		      public void onContextAvailable(Context context) {
		        inject();
		      }
		    });
  }

  @Override
  public i0_2.b_2 getDefaultViewModelProviderFactory() {
    return wa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component for ActivityComponentManager, which hold singletons for an Activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    // Double-checked locking on componentManagerLock creates the manager once, even with
    // concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Guards against a repeated context-available callback injecting twice.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) ya.d_2.a(this));
    }
  }
}
