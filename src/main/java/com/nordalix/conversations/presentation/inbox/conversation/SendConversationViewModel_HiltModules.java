/*
 * Makes SendConversationViewModel findable through Hilt's view-model lookup. One module places it
 * in the view-model component's map and the other adds its key to an application-wide set. Both
 * must use the same fully qualified class name, so editing one string without the other breaks the
 * lookup.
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
    topLevelClass = SendConversationViewModel.class
)
public final class SendConversationViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only holds the nested modules.
   */
  private SendConversationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = SendConversationViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the constructor-injected view model as a ViewModel entry under its class name, with no
     * method body required.
     */
    @Binds
    @IntoMap
    @StringKey("com.nordalix.conversations.presentation.inbox.conversation.SendConversationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SendConversationViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = SendConversationViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the key-set entry that matches the map key above, so the lookup knows this view
     * model is available.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.nordalix.conversations.presentation.inbox.conversation.SendConversationViewModel";
    }
  }
}
