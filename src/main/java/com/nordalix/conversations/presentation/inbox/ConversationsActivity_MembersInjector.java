/*
 * Sets the featureFlagManager field on an already built ConversationsActivity. injectMembers()
 * takes one FeatureFlagManager from the Provider on each call and delegates to the static
 * injectFeatureFlagManager(). That method can also be called directly with an object that is ready
 * to use.
 */
package com.nordalix.conversations.presentation.inbox;

import dagger.MembersInjector;

import featureflags.FeatureFlagManager;
import javax.inject.Provider;

/**
 * Fills ConversationsActivity.featureFlagManager from the Provider passed in.
 */
public final class ConversationsActivity_MembersInjector implements MembersInjector<ConversationsActivity> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ConversationsActivity_MembersInjector(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<ConversationsActivity> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ConversationsActivity_MembersInjector(featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(ConversationsActivity instance) {
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectFeatureFlagManager(ConversationsActivity instance,
      FeatureFlagManager featureFlagManager) {
    // A plain field write with no null check. Calling it again replaces the earlier value.
    instance.featureFlagManager = featureFlagManager;
  }
}
