package com.nordalix.conversations.presentation.inbox.conversation;

import com.nordalix.conversations.presentation.common.DateFormatter;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.repository.mapper.ConversationUpdateStatusMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
    "KotlinInternalInJava",
    "cast"
})
public final class MessageTypeConverter_Factory implements Factory<MessageTypeConverter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<ConversationUpdateStatusMapper> conversationUpdateStatusMapperProvider;

  public MessageTypeConverter_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<ConversationUpdateStatusMapper> conversationUpdateStatusMapperProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.conversationUpdateStatusMapperProvider = conversationUpdateStatusMapperProvider;
  }

  @Override
  public MessageTypeConverter get() {
    return newInstance(dateFormatterProvider.get(), stringLoaderProvider.get(), conversationUpdateStatusMapperProvider.get());
  }

  public static MessageTypeConverter_Factory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<ConversationUpdateStatusMapper> conversationUpdateStatusMapperProvider) {
    return new MessageTypeConverter_Factory(dateFormatterProvider, stringLoaderProvider, conversationUpdateStatusMapperProvider);
  }

  public static MessageTypeConverter newInstance(DateFormatter dateFormatter,
      StringLoader stringLoader,
      ConversationUpdateStatusMapper conversationUpdateStatusMapper) {
    return new MessageTypeConverter(dateFormatter, stringLoader, conversationUpdateStatusMapper);
  }
}
