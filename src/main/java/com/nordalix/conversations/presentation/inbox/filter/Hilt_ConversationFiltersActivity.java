/*
 * Base activity that injects ConversationFiltersActivity's members once a Context exists, and
 * makes Hilt the default view model factory. Each constructor adds a context-available listener
 * that calls inject(). inject() obtains the activity component from componentManagerInternal(),
 * casts it to ConversationFiltersActivity_GeneratedInjector, and injects this activity. A volatile
 * field with double-checked locking keeps the manager to one instance, and the injected flag keeps
 * injection to one pass.
 */
package com.nordalix.conversations.presentation.inbox.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConversationFiltersActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so the unlocked read in componentManagerInternal sees the manager only after it is
   * fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Checked and set in inject(). Setting it before the injector call makes any later call return
   * early.
   */
  private boolean injected = false;

  Hilt_ConversationFiltersActivity() {
    _initHiltInternal();
  }

  Hilt_ConversationFiltersActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this callback, which runs during onCreate. Members are therefore
    // available after super.onCreate, but not inside the constructor.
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
   * A subclass may override this to provide another manager. Here it is reached only under
   * componentManagerLock.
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
    // Hilt-bound view models, including ConversationFiltersViewModel, are built by their own
    // factories. All other classes use the default factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConversationFiltersActivity_GeneratedInjector) generatedComponent()).injectConversationFiltersActivity(UnsafeCasts.<ConversationFiltersActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The outer null check avoids taking the lock after the first creation. The inner check under
    // the lock ensures that threads racing past the outer check still create only one manager.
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
