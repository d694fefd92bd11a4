/*
 * Builds ConversationsRepositoryReal objects from five Providers: a sender use case, a summary
 * repository, the sdk conversations repository, telemetry and the local user. The constructor or
 * the static create stores the providers, and get() pulls one value from each and hands them to
 * newInstance, which calls the repository constructor. The class keeps no cache, so every get()
 * yields a new repository.
 */
package com.nordalix.conversations.repository.conversations;

import com.nordalix.conversations.domain.usecase.GetSenderUseCase;
import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationsSummaryRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationsRepositoryReal_Factory implements Factory<ConversationsRepositoryReal> {
  private final Provider<GetSenderUseCase> getSenderUseCaseProvider;

  private final Provider<ConversationsSummaryRepository> conversationsSummaryRepositoryProvider;

  // Spelled with its full package name so this field holds the sdk's ConversationsRepository
  // whatever the imports say; it is the third argument in the constructor, create, get and
  // newInstance alike.
  private final Provider<com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<LocalUser> localUserProvider;

  public ConversationsRepositoryReal_Factory(
      Provider<GetSenderUseCase> getSenderUseCaseProvider,
      Provider<ConversationsSummaryRepository> conversationsSummaryRepositoryProvider,
      Provider<com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository> conversationsRepositoryProvider,
      Provider<Telemetry> telemetryProvider, Provider<LocalUser> localUserProvider) {
    this.getSenderUseCaseProvider = getSenderUseCaseProvider;
    this.conversationsSummaryRepositoryProvider = conversationsSummaryRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public ConversationsRepositoryReal get() {
    // Providers are asked left to right in newInstance's parameter order; if one throws, no
    // repository is built and the exception reaches the caller.
    return newInstance(getSenderUseCaseProvider.get(), conversationsSummaryRepositoryProvider.get(), conversationsRepositoryProvider.get(), telemetryProvider.get(), localUserProvider.get());
  }

  public static ConversationsRepositoryReal_Factory create(
      Provider<GetSenderUseCase> getSenderUseCaseProvider,
      Provider<ConversationsSummaryRepository> conversationsSummaryRepositoryProvider,
      Provider<com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository> conversationsRepositoryProvider,
      Provider<Telemetry> telemetryProvider, Provider<LocalUser> localUserProvider) {
    return new ConversationsRepositoryReal_Factory(getSenderUseCaseProvider, conversationsSummaryRepositoryProvider, conversationsRepositoryProvider, telemetryProvider, localUserProvider);
  }

  // For callers that already hold all five dependencies; since every parameter type differs,
  // passing them in the wrong order fails to compile instead of mixing them up.
  public static ConversationsRepositoryReal newInstance(GetSenderUseCase getSenderUseCase,
      ConversationsSummaryRepository conversationsSummaryRepository,
      com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository conversationsRepository,
      Telemetry telemetry, LocalUser localUser) {
    return new ConversationsRepositoryReal(getSenderUseCase, conversationsSummaryRepository, conversationsRepository, telemetry, localUser);
  }
}
