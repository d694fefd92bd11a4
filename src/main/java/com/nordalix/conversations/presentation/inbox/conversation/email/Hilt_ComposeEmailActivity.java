/*
 * Base activity that injects ComposeEmailActivity's members once a Context exists, and routes
 * default view model creation through Hilt. A listener registered by either constructor calls
 * inject() when the context becomes available. inject() reaches the activity component through
 * componentManagerInternal(), casts it to ComposeEmailActivity_GeneratedInjector, and injects this
 * activity. The manager is created at most once per activity under double-checked locking, and the
 * injected flag prevents a second injection.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ComposeEmailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so a thread that reads it outside the lock never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector runs, so any later call to inject() does nothing.
   */
  private boolean injected = false;

  Hilt_ComposeEmailActivity() {
    _initHiltInternal();
  }

  Hilt_ComposeEmailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor but only run from onCreate, when context availability is
    // dispatched. At that point the activity has a Context and the component can be built.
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
   * Overridable hook that supplies the manager. It is called only from the locked section of
   * componentManagerInternal.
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
    // Hilt view models such as ComposeEmailViewModel are created through their bound factories.
    // Any other view model class goes to the factory returned by super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComposeEmailActivity_GeneratedInjector) generatedComponent()).injectComposeEmailActivity(UnsafeCasts.<ComposeEmailActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Two checks: the outer one avoids locking once the manager exists, and the inner one keeps
    // racing threads from each creating a manager.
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
