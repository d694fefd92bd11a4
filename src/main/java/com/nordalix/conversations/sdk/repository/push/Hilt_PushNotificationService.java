/*
 * Base class that performs Hilt field injection for the push service. In onCreate it takes the
 * component from a lazily created ServiceComponentManager and passes this instance, cast to
 * PushNotificationService, to PushNotificationService_GeneratedInjector before the Firebase
 * superclass's own onCreate runs.
 */
package com.nordalix.conversations.sdk.repository.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * This class should be added as a superclass of a Hilt Service using field injection.
 */
public abstract class Hilt_PushNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in serviceComponentManager publishes a fully built
   * manager to every thread that reads it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after its first run, so fields are never injected twice.
   */
  private boolean injected = false;

  Hilt_PushNotificationService() {}

  @Override
  public final Object generatedComponent() {
    return serviceComponentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager serviceComponentManager() {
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
    if (!injected) {
      injected = true;
      ((PushNotificationService_GeneratedInjector) generatedComponent()).injectPushNotificationService((PushNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Injection comes before super.onCreate so injected fields are already set when the superclass's
   * setup runs.
   */
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    return serviceComponentManager();
  }
}
