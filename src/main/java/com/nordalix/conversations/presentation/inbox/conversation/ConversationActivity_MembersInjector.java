package com.nordalix.conversations.presentation.inbox.conversation;

import com.nordalix.conversations.domain.usecase.messages.TypingUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<TypingUseCase> typingUseCaseProvider;

  public ConversationActivity_MembersInjector(Provider<TypingUseCase> typingUseCaseProvider) {
    this.typingUseCaseProvider = typingUseCaseProvider;
  }

  public static MembersInjector<ConversationActivity> create(
      Provider<TypingUseCase> typingUseCaseProvider) {
    return new ConversationActivity_MembersInjector(typingUseCaseProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    injectTypingUseCase(instance, typingUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity.typingUseCase")
  public static void injectTypingUseCase(ConversationActivity instance, TypingUseCase back) {
    instance.typingUseCase = back;
  }
}
