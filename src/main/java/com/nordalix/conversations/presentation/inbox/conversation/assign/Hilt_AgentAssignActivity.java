/*
 * Base activity that injects AgentAssignActivity's members once a Context exists, and sends
 * default view model creation through Hilt. Both constructors register a context-available
 * listener that calls inject(). inject() gets the activity component through
 * componentManagerInternal(), casts it to AgentAssignActivity_GeneratedInjector, and injects this
 * activity. The component manager is created lazily under double-checked locking, and the injected
 * flag limits injection to one pass.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AgentAssignActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so the unlocked null check in componentManagerInternal sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later call to inject() returns without injecting again.
   */
  private boolean injected = false;

  Hilt_AgentAssignActivity() {
    _initHiltInternal();
  }

  Hilt_AgentAssignActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches context availability during onCreate, so members are injected
    // by the time super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  /**
   * protected so a subclass can supply another manager. In this class it is called only inside the
   * lock in componentManagerInternal.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the normal default factory so view models bound through Hilt are built by their
    // factories. Other view models fall through to the wrapped default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AgentAssignActivity_GeneratedInjector) generatedComponent()).injectAgentAssignActivity(UnsafeCasts.<AgentAssignActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
