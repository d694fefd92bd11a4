/*
 * Builds GetEmailSubject from a ConversationSettingsRepository provider. get() fetches the
 * repository and hands it to newInstance. newInstance can also build the object directly from a
 * repository the caller already holds.
 */
package com.nordalix.conversations.domain.usecase.messages;

import com.nordalix.conversations.repository.user.ConversationSettingsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetEmailSubject_Factory implements Factory<GetEmailSubject> {
  private final Provider<ConversationSettingsRepository> conversationSettingsRepositoryProvider;

  public GetEmailSubject_Factory(
      Provider<ConversationSettingsRepository> conversationSettingsRepositoryProvider) {
    this.conversationSettingsRepositoryProvider = conversationSettingsRepositoryProvider;
  }

  public static GetEmailSubject_Factory create(
      Provider<ConversationSettingsRepository> conversationSettingsRepositoryProvider) {
    return new GetEmailSubject_Factory(conversationSettingsRepositoryProvider);
  }

  public static GetEmailSubject newInstance(
      ConversationSettingsRepository conversationSettingsRepository) {
    // This class does no null check, and a constructor call cannot return null.
    return new GetEmailSubject(conversationSettingsRepository);
  }

  @Override
  public GetEmailSubject get() {
    // No caching happens here, so each call creates a new GetEmailSubject around the provider's
    // current repository.
    return newInstance(conversationSettingsRepositoryProvider.get());
  }
}
