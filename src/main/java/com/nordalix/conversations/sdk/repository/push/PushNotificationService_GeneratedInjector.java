/*
 * Hook through which the Hilt component fills PushNotificationService's injected fields.
 */
package com.nordalix.conversations.sdk.repository.push;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
