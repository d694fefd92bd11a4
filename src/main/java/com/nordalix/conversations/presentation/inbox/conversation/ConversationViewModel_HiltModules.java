/*
 * Registers ConversationViewModel with Hilt's view-model lookup in two halves: one module binds it
 * into the view-model component's map, and the other adds a key to an application-wide set. Both
 * halves use the class's fully qualified name, so the two string literals must stay identical.
 * Renaming or moving the class means updating both.
 */
package com.nordalix.conversations.presentation.inbox.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = ConversationViewModel.class
)
public final class ConversationViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules and is never instantiated.
   */
  private ConversationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = ConversationViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the constructor-injected view model as a plain ViewModel map entry, so no method
     * body is needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.nordalix.conversations.presentation.inbox.conversation.ConversationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConversationViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = ConversationViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name used as the map key above, which lets the lookup know this view model
     * exists.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.nordalix.conversations.presentation.inbox.conversation.ConversationViewModel";
    }
  }
}
