/*
 * Supplies ConversationUpdateStatusMapper objects, each built from a DateFormatter and a
 * StringLoader. get() pulls one of each from the stored providers and passes them to newInstance,
 * the sole caller of the mapper constructor here, and create is the static twin of the public
 * constructor.
 */
package com.nordalix.conversations.repository.mapper;

import com.nordalix.conversations.presentation.common.DateFormatter;
import com.nordalix.conversations.presentation.common.StringLoader;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationUpdateStatusMapper_Factory implements Factory<ConversationUpdateStatusMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  public ConversationUpdateStatusMapper_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<StringLoader> stringLoaderProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringLoaderProvider = stringLoaderProvider;
  }

  @Override
  public ConversationUpdateStatusMapper get() {
    // A fresh mapper per call; the formatter and loader it receives are whatever the providers
    // return at that moment, formatter first.
    return newInstance(dateFormatterProvider.get(), stringLoaderProvider.get());
  }

  public static ConversationUpdateStatusMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<StringLoader> stringLoaderProvider) {
    return new ConversationUpdateStatusMapper_Factory(dateFormatterProvider, stringLoaderProvider);
  }

  public static ConversationUpdateStatusMapper newInstance(DateFormatter dateFormatter,
      StringLoader stringLoader) {
    return new ConversationUpdateStatusMapper(dateFormatter, stringLoader);
  }
}
