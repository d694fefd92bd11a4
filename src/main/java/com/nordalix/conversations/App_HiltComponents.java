/*
 * Defines one nested abstract class per scope, and with it the injector and entry-point interfaces
 * that each Hilt component exposes. Control passes down the scopes through builder entry points.
 * The singleton hands out the retained and service builders, and the retained component hands out
 * the activity builder. The activity component hands out the fragment and view builders, and the
 * fragment component hands out the view-with-fragment builder. A Hilt_* base class reaches its
 * injector by casting the component it is given. A class injected in a scope must therefore have
 * its injector interface listed on that scope's class, or the cast fails.
 */
package com.nordalix.conversations;

import com.nordalix.conversations.presentation.inbox.ConversationsActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.inbox.list.ConversationListFragment_GeneratedInjector;
import com.nordalix.conversations.presentation.launch.LaunchActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.login.LoginActivity_GeneratedInjector;
import com.nordalix.conversations.presentation.login.LoginFragment_GeneratedInjector;
import com.nordalix.conversations.presentation.login.sso.SSOLoginFragment_GeneratedInjector;
import com.nordalix.conversations.presentation.login.sso.SSOWebViewFragment_GeneratedInjector;
import com.nordalix.conversations.sdk.repository.push.PushNotificationService_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree for App: SingletonC, with ActivityRetainedC and ServiceC below it,
 * ActivityC and ViewModelC below the retained component, FragmentC and ViewC below ActivityC,
 * and ViewWithFragmentC below FragmentC. Each interface a component implements is an entry point
 * that a Hilt_* base class or the Hilt runtime casts the component to.
 */
public final class App_HiltComponents {
  /**
   * The private constructor stops anyone outside the class from creating an instance; the class
   * only groups the nested component types.
   */
  private App_HiltComponents() {
  }

  /**
   * Root scope. Hilt_App casts it to App_GeneratedInjector to inject App. Fragment bases read the
   * get-context flag through FragmentGetContextFixEntryPoint.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and the activity scope. It supplies the activity builder and the
   * retained lifecycle entry point.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Each nested Builder extends the matching Hilt builder type, so a component manager can build
     * this scope from its parent.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists the injectors of seven activities. It also gives activities the default ViewModel
   * factory and the builders for fragment and view components.
   */
  public abstract static class ActivityC implements AgentAssignActivity_GeneratedInjector,
      ComposeEmailActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      ConversationFiltersActivity_GeneratedInjector,
      ConversationsActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewModelFactoriesEntryPoint is the route by which HiltViewModelFactory reaches the view
   * models held in this scope.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No view injector is listed, so this scope injects no view class of its own.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Lists the injectors of four fragments; Hilt_LoginFragment and Hilt_SSOLoginFragment cast to
   * two of them in inject(). It also supplies the fragment ViewModel factory and the
   * ViewWithFragmentC builder.
   */
  public abstract static class FragmentC implements ConversationListFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      SSOLoginFragment_GeneratedInjector,
      SSOWebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no injector interface, so no view class is injected here.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * PushNotificationService is the only service with an injector listed in this scope.
   */
  public abstract static class ServiceC implements PushNotificationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
