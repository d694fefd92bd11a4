package com.nordalix.conversations.presentation.inbox;

import pa.a_2;

import v3.FeatureFlagManager;

/**
 * Fills ConversationsActivity.featureFlagManager from the a_2 passed in.
 */
public final class ConversationsActivity_MembersInjector implements a_2<ConversationsActivity> {
  private final lc.a_2<FeatureFlagManager> featureFlagManagerProvider;

  public ConversationsActivity_MembersInjector(
      lc.a_2<FeatureFlagManager> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static a_2<ConversationsActivity> create(
      lc.a_2<FeatureFlagManager> featureFlagManagerProvider) {
    return new ConversationsActivity_MembersInjector(featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(ConversationsActivity instance) {
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectFeatureFlagManager(ConversationsActivity instance,
      FeatureFlagManager featureFlagManager) {
    // This writes the field directly, so the field must stay non-private and visible in this
    // package or this line no longer compiles.
    instance.featureFlagManager = featureFlagManager;
  }
}
