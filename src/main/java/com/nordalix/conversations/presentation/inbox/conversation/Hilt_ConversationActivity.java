/*
 * Base class that ConversationActivity extends so the activity component can inject its fields.
 * Either constructor schedules injection, which runs when the activity's context becomes
 * available, before subclass code uses those fields. The component manager is created lazily and
 * is shared by every method that needs the component. The default view-model factory is routed
 * through Hilt so injected view models can be built.
 */
package com.nordalix.conversations.presentation.inbox.conversation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConversationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set only in inject() and never reset, so each instance is injected at most once.
   */
  private boolean injected = false;

  Hilt_ConversationActivity() {
    this._initHiltInternal();
  }

  Hilt_ConversationActivity(int contentLayoutId) {
    super(contentLayoutId);
    this._initHiltInternal();
  }

  private void _initHiltInternal() {
    // A listener is used because the component cannot be reached from the constructor; injection
    // waits until the context exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Only the first call injects; any later call, for example from an overriding subclass, does
    // nothing.
    if (!injected) {
      injected = true;
      // The activity component implements the entry-point interface, so this cast yields the
      // injector.
      ConversationActivity_GeneratedInjector injector = ((ConversationActivity_GeneratedInjector) generatedComponent());
      ConversationActivity _injectee = (ConversationActivity) UnsafeCasts.unsafeCast(this);
      injector.injectConversationActivity(_injectee);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Fast path
    if (componentManager == null) {
      // Double-checked locking: the volatile field plus the lock mean only one manager is created,
      // even if two threads reach this point together.
      synchronized (componentManagerLock) {
        // Check again
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
