/*
 * Builds WebsocketTokenRepository objects for Dagger from a single ConversationsApiService
 * provider. The provider is only stored at construction and is read when get() runs, so creating
 * the factory does no work. Each get() call yields a fresh repository wrapping whatever service
 * instance the provider returns at that moment.
 */
package com.nordalix.conversations.sdk.repository.authentication;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WebsocketTokenRepository_Factory implements Factory<WebsocketTokenRepository> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  public WebsocketTokenRepository_Factory(
      Provider<ConversationsApiService> conversationsApiServiceProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
  }

  public static WebsocketTokenRepository_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider) {
    return new WebsocketTokenRepository_Factory(conversationsApiServiceProvider);
  }

  public static WebsocketTokenRepository newInstance(ConversationsApiService conversationsApiService) {
    return new WebsocketTokenRepository(conversationsApiService);
  }

  @Override
  public WebsocketTokenRepository get() {
    // Nothing is cached here, so two get() calls construct two separate repositories.
    return newInstance(conversationsApiServiceProvider.get());
  }
}
