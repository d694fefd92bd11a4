/*
 * Builds GetConversationSettingsUseCase around a ConversationSettingsRepository taken from a
 * provider. The static create builds the factory, and the static newInstance builds the use case
 * directly from a repository. get() joins the two by fetching a repository and then calling
 * newInstance.
 */
package com.nordalix.conversations.domain.usecase;

import com.nordalix.conversations.repository.user.ConversationSettingsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetConversationSettingsUseCase_Factory implements Factory<GetConversationSettingsUseCase> {
  private final Provider<ConversationSettingsRepository> repositoryProvider;

  public GetConversationSettingsUseCase_Factory(
      Provider<ConversationSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetConversationSettingsUseCase_Factory create(
      Provider<ConversationSettingsRepository> repositoryProvider) {
    return new GetConversationSettingsUseCase_Factory(repositoryProvider);
  }

  public static GetConversationSettingsUseCase newInstance(
      ConversationSettingsRepository repository) {
    // There is no null check here, unlike the module-backed factories, because a constructor call
    // cannot return null.
    return new GetConversationSettingsUseCase(repository);
  }

  @Override
  public GetConversationSettingsUseCase get() {
    // Each call builds a new use case around whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }
}
