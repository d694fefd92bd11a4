/*
 * Builds and holds the application's object graph for Dagger Hilt. A root container creates
 * app-wide objects through one provider class that switches on an integer id. Nested container
 * classes cover retained activity state, view models, activities, fragments, views and services.
 * Each keeps references to its parents and reads the root's provider fields for shared objects. A
 * caller gets the root through builder(), which needs an application context module, and Hilt then
 * asks it for child builders. Nothing is constructed until a provider's get() is first called;
 * objects behind DoubleCheck or SingleCheck are then reused, while plain factory methods build a
 * new instance on every call.
 */
package com.nordalix.conversations;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.analytics.ac.AcEvents;
import com.nordalix.conversations.analytics.ac.AcEventsReal;
import com.nordalix.conversations.analytics.primary.PrimaryEvents;
import com.nordalix.conversations.analytics.primary.PrimaryEventsReal;
import com.nordalix.conversations.di.modules.AnalyticsModule;
import com.nordalix.conversations.di.modules.AppModule;
import com.nordalix.conversations.di.modules.AppModule_Companion_ConversationsAppCacheFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvideActiveCampaignCacheLookupFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvideSharedPreferencesFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesComposeEmailStateFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesConversationsApiServiceFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesDateFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesGsonFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesLocalBroadcastManagerFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesMoshiFactory;
import com.nordalix.conversations.di.modules.AppModule_Companion_ProvidesOkHttpClientFactory;
import com.nordalix.conversations.di.modules.CoroutinesModule;
import com.nordalix.conversations.di.modules.CoroutinesModule_ProvidesIoDispatcherFactory;
import com.nordalix.conversations.di.modules.DatabaseModule;
import com.nordalix.conversations.di.modules.DatabaseModule_AgentEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_BotEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_ConnectionEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_ConversationEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_ConversationSummaryViewQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_ConversationsDatabaseFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_FormOptionEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessageEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartFormEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartMediaEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartQuestionEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartSubjectEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_MessagePartTextEntityQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_ProvidesSqlDriverFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_UserMeQueriesFactory;
import com.nordalix.conversations.di.modules.DatabaseModule_VisitorEntityQueriesFactory;
import com.nordalix.conversations.di.modules.FirebaseModule;
import com.nordalix.conversations.di.modules.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import com.nordalix.conversations.di.modules.FirebaseModule_ProvideFirebasePerformanceFactory;
import com.nordalix.conversations.di.modules.FirebaseModule_ProvideFirebaseRemoteConfigFactory;
import com.nordalix.conversations.di.modules.FirebaseModule_ProvidesFirebaseCrashlyticsFactory;
import com.nordalix.conversations.domain.usecase.GetConversationSettingsUseCase;
import com.nordalix.conversations.domain.usecase.GetSenderUseCase;
import com.nordalix.conversations.domain.usecase.agents.UpdateAgentStatusUseCase;
import com.nordalix.conversations.domain.usecase.inbox.ConversationUseCase;
import com.nordalix.conversations.domain.usecase.inbox.MarkConversationReadUseCase;
import com.nordalix.conversations.domain.usecase.inbox.SendMessageUseCase;
import com.nordalix.conversations.domain.usecase.inbox.UpdateConversationStatusUseCase;
import com.nordalix.conversations.domain.usecase.messages.GetEmailSubject;
import com.nordalix.conversations.domain.usecase.messages.SendEmail;
import com.nordalix.conversations.domain.usecase.messages.TypingUseCase;
import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase;
import com.nordalix.conversations.domain.usecase.sso.ProcessWebViewResponse;
import com.nordalix.conversations.domain.usecase.startup.ValidateVersionSupport;
import com.nordalix.conversations.presentation.common.DateFormatter;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.presentation.common.StringLoaderReal;
import com.nordalix.conversations.presentation.inbox.ConversationsActivity;
import com.nordalix.conversations.presentation.inbox.ConversationsActivity_MembersInjector;
import com.nordalix.conversations.presentation.inbox.ConversationsViewModel;
import com.nordalix.conversations.presentation.inbox.ConversationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity;
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity_MembersInjector;
import com.nordalix.conversations.presentation.inbox.conversation.ConversationViewModel;
import com.nordalix.conversations.presentation.inbox.conversation.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.conversation.MessageTypeConverter;
import com.nordalix.conversations.presentation.inbox.conversation.SendConversationViewModel;
import com.nordalix.conversations.presentation.inbox.conversation.SendConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignActivity;
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignViewModel;
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailActivity;
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailViewModel;
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersActivity;
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersViewModel;
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.inbox.list.ConversationListFragment;
import com.nordalix.conversations.presentation.inbox.list.ConversationListViewModel;
import com.nordalix.conversations.presentation.inbox.list.ConversationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.launch.LaunchActivity;
import com.nordalix.conversations.presentation.launch.LaunchViewModel;
import com.nordalix.conversations.presentation.launch.LaunchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.login.LoginActivity;
import com.nordalix.conversations.presentation.login.LoginFragment;
import com.nordalix.conversations.presentation.login.LoginFragment_MembersInjector;
import com.nordalix.conversations.presentation.login.LoginViewModel;
import com.nordalix.conversations.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.login.sso.SSOLoginEventHandler;
import com.nordalix.conversations.presentation.login.sso.SSOLoginFragment;
import com.nordalix.conversations.presentation.login.sso.SSOLoginViewModel;
import com.nordalix.conversations.presentation.login.sso.SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordalix.conversations.presentation.login.sso.SSOWebViewFragment;
import com.nordalix.conversations.reactive.RxSchedulersImpl;
import com.nordalix.conversations.reactive.RxTransformersImpl;
import com.nordalix.conversations.repository.ActiveCampaignServiceCreator;
import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.agents.AgentAvailabilityRepositoryReal;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.repository.agents.UserMeQueries;
import com.nordalix.conversations.repository.authentication.AuthenticationRepositoryReal;
import com.nordalix.conversations.repository.authentication.DeinitializeConversationsApp;
import com.nordalix.conversations.repository.authentication.DomainRepositoryReal;
import com.nordalix.conversations.repository.authentication.InitializeConversationsApp;
import com.nordalix.conversations.repository.bots.BotEntityQueries;
import com.nordalix.conversations.repository.caches.CacheLookup;
import com.nordalix.conversations.repository.configuration.ConfigurationRepository;
import com.nordalix.conversations.repository.configuration.ConfigurationRepositoryReal;
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries;
import com.nordalix.conversations.repository.conversations.ConversationEntityQueries;
import com.nordalix.conversations.repository.conversations.ConversationsRepository;
import com.nordalix.conversations.repository.conversations.ConversationsRepositoryReal;
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries;
import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.repository.internal.LocalUserReal;
import com.nordalix.conversations.repository.internal.NetworkRequestReal;
import com.nordalix.conversations.repository.internal.configuration.RefreshRemoteConfig;
import com.nordalix.conversations.repository.internal.users.GetUserConversationsPermission;
import com.nordalix.conversations.repository.mapper.ConversationUpdateStatusMapper;
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries;
import com.nordalix.conversations.repository.messages.MessageEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries;
import com.nordalix.conversations.repository.messages.MessagesRepositoryReal;
import com.nordalix.conversations.repository.sender.SenderRepository;
import com.nordalix.conversations.repository.sender.SenderRepositoryReal;
import com.nordalix.conversations.repository.user.ConversationSettingsRepositoryReal;
import com.nordalix.conversations.repository.visitor.VisitorPresenceRepository;
import com.nordalix.conversations.repository.visitor.VisitorPresenceRepositoryReal;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.SideLoadWriter;
import com.nordalix.conversations.sdk.repository.ably.AblyEventReactor;
import com.nordalix.conversations.sdk.repository.ably.AblyRepository;
import com.nordalix.conversations.sdk.repository.agents.AgentByIdRetrieval;
import com.nordalix.conversations.sdk.repository.agents.AgentReader;
import com.nordalix.conversations.sdk.repository.agents.AgentSelfRetrieval;
import com.nordalix.conversations.sdk.repository.agents.AgentStatusRepository;
import com.nordalix.conversations.sdk.repository.agents.AgentStatusUpdater;
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;
import com.nordalix.conversations.sdk.repository.agents.AgentsRetrieval;
import com.nordalix.conversations.sdk.repository.authentication.WebsocketTokenRepository;
import com.nordalix.conversations.sdk.repository.bots.BotByIdRetrieval;
import com.nordalix.conversations.sdk.repository.bots.BotsRepository;
import com.nordalix.conversations.sdk.repository.conversations.ConversationUpdater;
import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter;
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader;
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloaderReal;
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationSummariesRetrieval;
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationSummaryRetrieval;
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationsSummaryRepository;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.sdk.repository.messages.ConversationUpdateMapper;
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader;
import com.nordalix.conversations.sdk.repository.messages.MessagePartReader;
import com.nordalix.conversations.sdk.repository.messages.MessagePartWriter;
import com.nordalix.conversations.sdk.repository.messages.MessageReader;
import com.nordalix.conversations.sdk.repository.messages.MessageWriter;
import com.nordalix.conversations.sdk.repository.messages.MessagesByConversationIdRetrieval;
import com.nordalix.conversations.sdk.repository.messages.MessagesCreator;
import com.nordalix.conversations.sdk.repository.messages.MessagesRepository;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler;
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandlerReal;
import com.nordalix.conversations.sdk.repository.push.PushActivationReceiver;
import com.nordalix.conversations.sdk.repository.push.PushNotificationRegistration;
import com.nordalix.conversations.sdk.repository.push.PushNotificationService;
import com.nordalix.conversations.sdk.repository.visitors.VisitorByIdRetrieval;
import com.nordalix.conversations.sdk.repository.visitors.VisitorsRepository;
import com.nordalix.conversations.telemetry.TelemetryReal;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import featureflags.FeatureFlagManagerImpl;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root container. Its fields hold the provider for every app-wide object, and the nested container
 * classes receive this instance and read those fields directly. A field must therefore be assigned
 * in initialize before any child container or SwitchingProvider calls get() on it.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Supplies the application Context and Application to the SQL driver, shared preferences, push
   * registration, string loading and feature flags. It is the only module that Builder.build
   * refuses to create by default.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Read by SwitchingProvider cases 12, 13, 15, 17 to 25, 30 to 32, 38 and 39, which pass it to
   * the database factory methods. Builder.build fills it with a new DatabaseModule when none was
   * given.
   */
  private final DatabaseModule databaseModule;

  /**
   * Passed to the Firebase factory methods in SwitchingProvider cases 2, 4, 5 and 46.
   * Builder.build defaults it to a new FirebaseModule.
   */
  private final FirebaseModule firebaseModule;

  /**
   * Self reference handed to every SwitchingProvider and child builder, so that static nested
   * classes can reach the shared provider fields without an enclosing instance.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Cached by DoubleCheck (case 45). DeinitializeConversationsApp and InitializeConversationsApp
   * both receive this same instance.
   */
  private Provider<AblyRepository> ablyRepositoryProvider;

  private Provider<AcEventsReal> acEventsRealProvider;

  private Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  /**
   * One query object over the shared database, read by agent retrievals, the Ably event reactor
   * and SideLoadWriter alike.
   */
  private Provider<AgentEntityQueries> agentEntityQueriesProvider;

  private Provider<AuthenticationRepositoryReal> authenticationRepositoryRealProvider;

  private Provider<BotEntityQueries> botEntityQueriesProvider;

  private Provider<ConnectionEntityQueries> connectionEntityQueriesProvider;

  private Provider<ConversationEntityQueries> conversationEntityQueriesProvider;

  private Provider<ConversationSettingsRepositoryReal> conversationSettingsRepositoryRealProvider;

  private Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider;

  private Provider<ConversationWriter> conversationWriterProvider;

  /**
   * Single in-memory cache instance shared by MessageWriter, MessagePartWriter, SideLoadWriter,
   * ConversationWriter, SenderRepositoryReal and DeinitializeConversationsApp.
   */
  private Provider<ConversationsAppCache> conversationsAppCacheProvider;

  private Provider<ConversationsDatabase> conversationsDatabaseProvider;

  private Provider<DomainRepositoryReal> domainRepositoryRealProvider;

  private Provider<FormOptionEntityQueries> formOptionEntityQueriesProvider;

  private Provider<LocalUserReal> localUserRealProvider;

  private Provider<MessageContentDownloader> messageContentDownloaderProvider;

  private Provider<MessageEntityQueries> messageEntityQueriesProvider;

  private Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider;

  private Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider;

  private Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider;

  private Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider;

  private Provider<MessagePartReader> messagePartReaderProvider;

  private Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider;

  private Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider;

  private Provider<MessagePartWriter> messagePartWriterProvider;

  private Provider<MessageReader> messageReaderProvider;

  private Provider<MessageWriter> messageWriterProvider;

  private Provider<MessagesRepositoryReal> messagesRepositoryRealProvider;

  private Provider<NetworkRequestReal> networkRequestRealProvider;

  private Provider<PrimaryEventsReal> primaryEventsRealProvider;

  /**
   * FirebaseAnalytics, created once on the first get() from the Firebase module, the application
   * context and a fresh AppConfig.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebasePerformance> provideFirebasePerformanceProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AcEvents> providesAcEventsProvider;

  private Provider<ConversationsApiService> providesConversationsApiServiceProvider;

  /**
   * Not memoized: each get() calls providesDate again. DateFormatter is handed this provider
   * itself rather than one Date, so a value is fetched on each get() instead of being fixed when
   * the formatter is built.
   */
  private Provider<Date> providesDateProvider;

  private Provider<FirebaseCrashlytics> providesFirebaseCrashlyticsProvider;

  /**
   * Computed once from a fresh AppConfig and then cached. PrimaryEventsReal and AcEventsReal
   * therefore read the same flag for the whole life of this container.
   */
  private Provider<Boolean> providesIsAnalyticsEnabledProvider;

  /**
   * Computed once and cached; DomainRepositoryReal is its only reader.
   */
  private Provider<Boolean> providesIsReleaseBuildProvider;

  /**
   * Caching view of localUserRealProvider, typed as the LocalUser interface. Every consumer that
   * asks for LocalUser receives the cached LocalUserReal rather than a new one.
   */
  private Provider<LocalUser> providesLocalUserProvider;

  private Provider<Moshi> providesMoshiProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<PrimaryEvents> providesPrimaryEventsProvider;

  /**
   * Interface-typed, caching view of repositoryPaginationHandlerRealProvider. The message
   * retrieval and the content downloader share one pagination handler.
   */
  private Provider<RepositoryPaginationHandler> providesRepositoryPaginationHandlerProvider;

  /**
   * Interface-typed, caching view of senderRepositoryRealProvider. GetSenderUseCase instances are
   * new on each call, but they all wrap this one repository.
   */
  private Provider<SenderRepository> providesSenderRepositoryProvider;

  private Provider<SqlDriver> providesSqlDriverProvider;

  /**
   * Raw, uncached provider for case 33. It is read only through
   * providesRepositoryPaginationHandlerProvider, which caches its result.
   */
  private Provider<RepositoryPaginationHandlerReal> repositoryPaginationHandlerRealProvider;

  private Provider<RxTransactionAdapter> rxTransactionAdapterProvider;

  private Provider<SenderRepositoryReal> senderRepositoryRealProvider;

  private Provider<SideLoadWriter> sideLoadWriterProvider;

  private Provider<UserMeQueries> userMeQueriesProvider;

  private Provider<VisitorEntityQueries> visitorEntityQueriesProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures all three modules are
   * non-null. The module fields are set before initialize runs, so every provider created there
   * can read them once it is asked for a value.
   */
  private DaggerApp_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam,
      DatabaseModule databaseModuleParam, FirebaseModule firebaseModuleParam) {
    this.firebaseModule = firebaseModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.databaseModule = databaseModuleParam;
    initialize(applicationContextModuleParam, databaseModuleParam, firebaseModuleParam);
  }

  /**
   * Builds a new reactor on every call. It is wired to the shared message and conversation
   * writers, the visitor and agent query objects and the content downloader, plus a fresh Gson and
   * TelemetryReal. Case 45 is its only caller, and that result is cached, so one reactor normally
   * exists per container.
   */
  private AblyEventReactor ablyEventReactor() {
    return new AblyEventReactor(AppModule_Companion_ProvidesGsonFactory.providesGson(), messageWriterProvider.get(), conversationWriterProvider.get(), visitorEntityQueriesProvider.get(), agentEntityQueriesProvider.get(), messageContentDownloaderProvider.get(), telemetryReal());
  }

  /**
   * Creates a new creator on each call from the cached LocalUser and a fresh TelemetryReal.
   * AcEventsReal, GetUserConversationsPermission and ConversationSettingsRepositoryReal each end
   * up holding their own creator.
   */
  private ActiveCampaignServiceCreator activeCampaignServiceCreator() {
    return new ActiveCampaignServiceCreator(providesLocalUserProvider.get(), telemetryReal());
  }

  /**
   * Wraps a new AgentStatusRepository, which wraps a new AgentStatusUpdater. Each
   * UpdateAgentStatusUseCase built in the view model container therefore gets its own chain,
   * ending at the shared API service.
   */
  private AgentAvailabilityRepositoryReal agentAvailabilityRepositoryReal() {
    return new AgentAvailabilityRepositoryReal(agentStatusRepository());
  }

  /**
   * New by-id agent reader over the shared agent query object, with its own schedulers and
   * telemetry wrapper.
   */
  private AgentByIdRetrieval agentByIdRetrieval() {
    return new AgentByIdRetrieval(agentEntityQueriesProvider.get(), new RxSchedulersImpl(), telemetryReal());
  }

  /**
   * Uncached. AgentSelfRetrieval, AgentsRetrieval, MessagesCreator and
   * ConversationSummariesRetrieval each build their own AgentReader, all over the same
   * AgentEntityQueries singleton.
   */
  private AgentReader agentReader() {
    return new AgentReader(agentEntityQueriesProvider.get(), new RxSchedulersImpl());
  }

  /**
   * Combines the API service with both the agent and the user-me query objects, and builds a new
   * AgentReader alongside them.
   */
  private AgentSelfRetrieval agentSelfRetrieval() {
    return new AgentSelfRetrieval(providesConversationsApiServiceProvider.get(), agentEntityQueriesProvider.get(), userMeQueriesProvider.get(), agentReader(), new RxSchedulersImpl(), telemetryReal());
  }

  /**
   * New repository on each call, holding the new updater built below.
   */
  private AgentStatusRepository agentStatusRepository() {
    return new AgentStatusRepository(agentStatusUpdater());
  }

  /**
   * The updater needs only the shared API service and a telemetry wrapper.
   */
  private AgentStatusUpdater agentStatusUpdater() {
    return new AgentStatusUpdater(providesConversationsApiServiceProvider.get(), telemetryReal());
  }

  /**
   * Assembles the three agent retrieval objects into a new repository on each call. Its callers
   * are ConversationUpdateMapper, InitializeConversationsApp, SenderRepositoryReal and two view
   * models, so each holds distinct retrieval objects that share the singleton query and API
   * objects.
   */
  private AgentsRepository agentsRepository() {
    return new AgentsRepository(agentByIdRetrieval(), agentSelfRetrieval(), agentsRetrieval());
  }

  /**
   * Besides the API service and agent queries, this receives the shared RxTransactionAdapter,
   * which wraps the singleton ConversationsDatabase built in case 11.
   */
  private AgentsRetrieval agentsRetrieval() {
    return new AgentsRetrieval(providesConversationsApiServiceProvider.get(), agentEntityQueriesProvider.get(), rxTransactionAdapterProvider.get(), agentReader(), new RxSchedulersImpl(), telemetryReal());
  }

  /**
   * Bot reader over the shared bot query object; new per call.
   */
  private BotByIdRetrieval botByIdRetrieval() {
    return new BotByIdRetrieval(botEntityQueriesProvider.get(), new RxSchedulersImpl(), telemetryReal());
  }

  /**
   * New per call. SenderRepositoryReal (case 35) is its only user, and that result is cached.
   */
  private BotsRepository botsRepository() {
    return new BotsRepository(botByIdRetrieval());
  }

  /**
   * Entry point for the root container. The caller must set applicationContextModule before
   * build(), otherwise build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a String cache lookup tied to a LocalBroadcastManager for the application context. Case
   * 36 is its only caller, and that result is cached by DoubleCheck, so one lookup normally
   * exists.
   */
  private CacheLookup<String> cacheLookupOfString() {
    return AppModule_Companion_ProvideActiveCampaignCacheLookupFactory.provideActiveCampaignCacheLookup(localBroadcastManager());
  }

  /**
   * Each mapper gets a complete new AgentsRepository. Its only caller is MessageReader (case 14),
   * which is cached, so one mapper is built per container.
   */
  private ConversationUpdateMapper conversationUpdateMapper() {
    return new ConversationUpdateMapper(agentsRepository());
  }

  /**
   * Receives the same Ably repository, SQL driver and app cache singletons that the rest of the
   * graph holds, so any change it makes to them is seen by every other holder of those instances.
   */
  private DeinitializeConversationsApp deinitializeConversationsApp() {
    return new DeinitializeConversationsApp(ablyRepositoryProvider.get(), providesSqlDriverProvider.get(), conversationsAppCacheProvider.get());
  }

  /**
   * Builds a new manager from the application context on each call. ConversationsActivity
   * injection and LoginFragment injection each receive a separate instance.
   */
  private FeatureFlagManagerImpl featureFlagManagerImpl() {
    return new FeatureFlagManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Thin wrapper over the cached SenderRepository; a new use case on every call.
   */
  private GetSenderUseCase getSenderUseCase() {
    return new GetSenderUseCase(providesSenderRepositoryProvider.get());
  }

  /**
   * Uses its own ActiveCampaignServiceCreator; only case 41 calls it, while building
   * AuthenticationRepositoryReal.
   */
  private GetUserConversationsPermission getUserConversationsPermission() {
    return new GetUserConversationsPermission(activeCampaignServiceCreator(), telemetryReal());
  }

  /**
   * Assigns every root provider without building any object. Order matters only where
   * SingleCheck.provider wraps an existing field, because it captures that field's current value.
   * For example, primaryEventsRealProvider must be set before the line that wraps it, or the
   * wrapper would hold null. Other providers look up their dependencies through singletonC at
   * get() time, so their placement here does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final DatabaseModule databaseModuleParam, final FirebaseModule firebaseModuleParam) {
    // DoubleCheck gives one FirebaseAnalytics per container, created lazily on the first get()
    // with thread-safe locking.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonC, 2));
    this.providesIsAnalyticsEnabledProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonC, 3));
    this.provideFirebasePerformanceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonC, 4));
    this.providesFirebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonC, 5));
    // Left unwrapped because it is read only through providesPrimaryEventsProvider, which memoizes
    // it.
    this.primaryEventsRealProvider = new SwitchingProvider<PrimaryEventsReal>(singletonC, 1);
    // The raw Provider cast lets a PrimaryEventsReal provider stand in for the PrimaryEvents
    // interface type.
    this.providesPrimaryEventsProvider = SingleCheck.provider((Provider) primaryEventsRealProvider);
    // Shared preferences are cached here and read both by LocalUserReal (case 7) and by
    // AuthenticationRepositoryReal (case 41).
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 8));
    this.localUserRealProvider = new SwitchingProvider<LocalUserReal>(singletonC, 7);
    this.providesLocalUserProvider = SingleCheck.provider((Provider) localUserRealProvider);
    this.acEventsRealProvider = new SwitchingProvider<AcEventsReal>(singletonC, 6);
    this.providesAcEventsProvider = SingleCheck.provider((Provider) acEventsRealProvider);
    // Cached with SingleCheck rather than DoubleCheck. The value is reused after it is stored, but
    // creation is not locked, so concurrent first calls could each build one.
    this.activeCampaignAnalyticsProvider = SingleCheck.provider(new SwitchingProvider<ActiveCampaignAnalytics>(singletonC, 0));
    // The API service is built from activeCampaignAnalyticsProvider (case 10), so its first get()
    // also builds the whole analytics chain if that chain does not exist yet.
    this.providesConversationsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsApiService>(singletonC, 10));
    // Database chain: the SqlDriver (13) feeds ConversationsDatabase (12), which feeds the
    // transaction adapter (11) and every query object. Each is built once, on first use.
    this.providesSqlDriverProvider = DoubleCheck.provider(new SwitchingProvider<SqlDriver>(singletonC, 13));
    this.conversationsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsDatabase>(singletonC, 12));
    this.rxTransactionAdapterProvider = DoubleCheck.provider(new SwitchingProvider<RxTransactionAdapter>(singletonC, 11));
    // Each query object below is built once from the shared ConversationsDatabase, so every reader
    // and writer works against one database instance.
    this.messageEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessageEntityQueries>(singletonC, 15));
    this.messagePartTextEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartTextEntityQueries>(singletonC, 17));
    this.messagePartSubjectEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartSubjectEntityQueries>(singletonC, 18));
    this.messagePartFormEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartFormEntityQueries>(singletonC, 19));
    this.messagePartMediaEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartMediaEntityQueries>(singletonC, 20));
    this.messagePartQuestionEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartQuestionEntityQueries>(singletonC, 21));
    this.messagePartConversationUpdateEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartConversationUpdateEntityQueries>(singletonC, 22));
    this.formOptionEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<FormOptionEntityQueries>(singletonC, 23));
    // MessagePartReader (16) takes all seven part and form-option query objects assigned just
    // above it.
    this.messagePartReaderProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartReader>(singletonC, 16));
    this.agentEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<AgentEntityQueries>(singletonC, 24));
    this.userMeQueriesProvider = DoubleCheck.provider(new SwitchingProvider<UserMeQueries>(singletonC, 25));
    // MessageReader (14) needs the message queries, the part reader and a
    // ConversationUpdateMapper. Its first get() therefore also builds a complete AgentsRepository.
    this.messageReaderProvider = DoubleCheck.provider(new SwitchingProvider<MessageReader>(singletonC, 14));
    // One ConversationsAppCache (case 28) for the container; it is shared by all writers and by
    // the sender repository.
    this.conversationsAppCacheProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsAppCache>(singletonC, 28));
    // MessagePartWriter and MessageWriter both hold the same cache instance, and MessageWriter
    // holds this part writer.
    this.messagePartWriterProvider = DoubleCheck.provider(new SwitchingProvider<MessagePartWriter>(singletonC, 27));
    this.messageWriterProvider = DoubleCheck.provider(new SwitchingProvider<MessageWriter>(singletonC, 26));
    this.visitorEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<VisitorEntityQueries>(singletonC, 30));
    this.botEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<BotEntityQueries>(singletonC, 31));
    this.connectionEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionEntityQueries>(singletonC, 32));
    // SideLoadWriter (29) reaches the visitor, agent, bot and connection queries plus the cached
    // message writer and reader, so its first get() can build much of the message graph.
    this.sideLoadWriterProvider = DoubleCheck.provider(new SwitchingProvider<SideLoadWriter>(singletonC, 29));
    this.repositoryPaginationHandlerRealProvider = new SwitchingProvider<RepositoryPaginationHandlerReal>(singletonC, 33);
    this.providesRepositoryPaginationHandlerProvider = SingleCheck.provider((Provider) repositoryPaginationHandlerRealProvider);
    // One MessageContentDownloader, shared by the Ably reactor, message retrieval and the
    // per-view-model conversation content downloader.
    this.messageContentDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<MessageContentDownloader>(singletonC, 34));
    this.senderRepositoryRealProvider = new SwitchingProvider<SenderRepositoryReal>(singletonC, 35);
    this.providesSenderRepositoryProvider = SingleCheck.provider((Provider) senderRepositoryRealProvider);
    // Case 9 builds a new MessagesRepository, GetSenderUseCase and TelemetryReal on its first
    // get() and keeps them for its whole life, even though those factory methods are uncached.
    this.messagesRepositoryRealProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepositoryReal>(singletonC, 9));
    // ConversationSettingsRepositoryReal is shared by GetConversationSettingsUseCase and
    // GetEmailSubject in every view model container.
    this.conversationSettingsRepositoryRealProvider = DoubleCheck.provider(new SwitchingProvider<ConversationSettingsRepositoryReal>(singletonC, 36));
    this.conversationEntityQueriesProvider = DoubleCheck.provider(new SwitchingProvider<ConversationEntityQueries>(singletonC, 38));
    this.conversationWriterProvider = DoubleCheck.provider(new SwitchingProvider<ConversationWriter>(singletonC, 37));
    this.conversationSummaryViewQueriesProvider = DoubleCheck.provider(new SwitchingProvider<ConversationSummaryViewQueries>(singletonC, 39));
    // Plain SwitchingProvider with no caching wrapper, unlike its neighbours, so each get()
    // produces a new value from case 40.
    this.providesDateProvider = new SwitchingProvider<Date>(singletonC, 40);
    this.providesMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonC, 42));
    this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 44));
    // NetworkRequestReal (43) wraps the cached OkHttpClient (44).
    this.networkRequestRealProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRequestReal>(singletonC, 43));
    this.ablyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AblyRepository>(singletonC, 45));
    // AuthenticationRepositoryReal is cached here and shared by the launch, login, SSO and
    // conversations view models.
    this.authenticationRepositoryRealProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationRepositoryReal>(singletonC, 41));
    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonC, 46));
    // The release-build flag (48) is cached before DomainRepositoryReal (47) reads it on its first
    // get().
    this.providesIsReleaseBuildProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonC, 48));
    this.domainRepositoryRealProvider = DoubleCheck.provider(new SwitchingProvider<DomainRepositoryReal>(singletonC, 47));
  }

  /**
   * Built fresh only when case 41 creates AuthenticationRepositoryReal. It shares the Ably
   * repository singleton with DeinitializeConversationsApp, so both act on one instance.
   */
  private InitializeConversationsApp initializeConversationsApp() {
    return new InitializeConversationsApp(providesLocalUserProvider.get(), providesConversationsApiServiceProvider.get(), agentsRepository(), ablyRepositoryProvider.get(), telemetryReal());
  }

  /**
   * Sets the App's members in this order. First comes analytics, which on a cold container
   * triggers ActiveCampaignAnalytics, then PrimaryEventsReal (FirebaseAnalytics, the analytics
   * flag, telemetry), then AcEventsReal (LocalUser, then SharedPreferences). Next comes a fresh
   * AppConfig, and last the Crashlytics instance that the telemetry step already cached.
   */
  private App injectApp2(App app) {
    App_MembersInjector.injectAnalytics(app, activeCampaignAnalyticsProvider.get());
    // A new AppConfig, separate from the ones built inside cases 2 and 3 and for LaunchViewModel.
    App_MembersInjector.injectAppConfig(app, new AppConfig());
    App_MembersInjector.injectFirebaseCrashlytics(app, providesFirebaseCrashlyticsProvider.get());
    return app;
  }

  /**
   * Resolves a LocalBroadcastManager for the application context on each call.
   */
  private LocalBroadcastManager localBroadcastManager() {
    return AppModule_Companion_ProvidesLocalBroadcastManagerFactory.providesLocalBroadcastManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The widest assembly in the root: API service, transaction adapter, cached message reader and
   * writer, side-load writer, pagination handler and content downloader, plus a fresh Gson,
   * schedulers and telemetry. It is reached only through messagesRepository(), so it is built when
   * case 9 first runs.
   */
  private MessagesByConversationIdRetrieval messagesByConversationIdRetrieval() {
    return new MessagesByConversationIdRetrieval(providesConversationsApiServiceProvider.get(), rxTransactionAdapterProvider.get(), messageReaderProvider.get(), messageWriterProvider.get(), sideLoadWriterProvider.get(), new RxSchedulersImpl(), providesRepositoryPaginationHandlerProvider.get(), AppModule_Companion_ProvidesGsonFactory.providesGson(), messageContentDownloaderProvider.get(), telemetryReal());
  }

  /**
   * Message creation needs only the API service and its own AgentReader.
   */
  private MessagesCreator messagesCreator() {
    return new MessagesCreator(providesConversationsApiServiceProvider.get(), agentReader(), telemetryReal());
  }

  /**
   * Pairs retrieval by conversation id with message creation. Case 9 is its only caller.
   */
  private MessagesRepository messagesRepository() {
    return new MessagesRepository(messagesByConversationIdRetrieval(), messagesCreator());
  }

  /**
   * New receiver per call; pushNotificationRegistration() is its only caller.
   */
  private PushActivationReceiver pushActivationReceiver() {
    return new PushActivationReceiver(telemetryReal());
  }

  /**
   * Receives the application context directly. Case 45 is its only caller, so the registration
   * lives inside the cached AblyRepository.
   */
  private PushNotificationRegistration pushNotificationRegistration() {
    return new PushNotificationRegistration(pushActivationReceiver(), telemetryReal(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New transformers, each with its own RxSchedulersImpl. Every view model that takes transformers
   * gets a distinct instance.
   */
  private RxTransformersImpl rxTransformersImpl() {
    return new RxTransformersImpl(new RxSchedulersImpl());
  }

  /**
   * Cheap to call repeatedly. Each new TelemetryReal wraps the same cached FirebasePerformance and
   * FirebaseCrashlytics, so the telemetry objects differ but report through one pair of Firebase
   * instances.
   */
  private TelemetryReal telemetryReal() {
    return new TelemetryReal(provideFirebasePerformanceProvider.get(), providesFirebaseCrashlyticsProvider.get());
  }

  /**
   * Visitor reader over the shared visitor query object; new per call.
   */
  private VisitorByIdRetrieval visitorByIdRetrieval() {
    return new VisitorByIdRetrieval(visitorEntityQueriesProvider.get(), new RxSchedulersImpl(), telemetryReal());
  }

  /**
   * New per call. SenderRepositoryReal and VisitorPresenceRepositoryReal each receive their own
   * instance.
   */
  private VisitorsRepository visitorsRepository() {
    return new VisitorsRepository(visitorByIdRetrieval());
  }

  /**
   * Depends only on the API service; case 45 is its only caller.
   */
  private WebsocketTokenRepository websocketTokenRepository() {
    return new WebsocketTokenRepository(providesConversationsApiServiceProvider.get());
  }

  /**
   * Returns an empty set, so no binding in this container contributes a value for this flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Entry used to fill the application instance; the work is delegated to injectApp2.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Each call returns a builder for a new ActivityRetainedCImpl; this container does not reuse
   * retained children itself.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call returns a fresh builder, and that builder needs a Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Creates the singleton binding selected by id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction and selects one case in get(). Every value from 0 to 48 is assigned in
     * initialize; any other value ends in AssertionError.
     */
    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Builds a new object on every call. Caching comes only from the DoubleCheck or SingleCheck
      // wrapper around this provider, and id 40 has none. Dependencies are read through singletonC
      // when get() runs, so they resolve once initialize has returned.
      switch (id) {
        // Both event sinks are fetched through their caching wrappers, so analytics always holds
        // the one PrimaryEventsReal and the one AcEventsReal.
        case 0:
        return (T) new ActiveCampaignAnalytics(singletonC.providesPrimaryEventsProvider.get(), singletonC.providesAcEventsProvider.get());

        // Reads the cached analytics flag, so PrimaryEventsReal and AcEventsReal (case 6) see the
        // same value.
        case 1:
        return (T) new PrimaryEventsReal(singletonC.provideFirebaseAnalyticsProvider.get(), singletonC.providesIsAnalyticsEnabledProvider.get(), singletonC.telemetryReal());

        // Built from the Firebase module, the application context and a fresh AppConfig;
        // DoubleCheck keeps the result.
        case 2:
        return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonC.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new AppConfig());

        // Boolean.valueOf boxes the primitive result so that it fits Provider<Boolean>.
        case 3:
        return (T) Boolean.valueOf(AnalyticsModule.Companion.providesIsAnalyticsEnabled(new AppConfig()));

        case 4:
        return (T) FirebaseModule_ProvideFirebasePerformanceFactory.provideFirebasePerformance(singletonC.firebaseModule);

        case 5:
        return (T) FirebaseModule_ProvidesFirebaseCrashlyticsFactory.providesFirebaseCrashlytics(singletonC.firebaseModule);

        // Takes a new ActiveCampaignServiceCreator and telemetry wrapper, and the cached flag and
        // LocalUser.
        case 6:
        return (T) new AcEventsReal(singletonC.providesIsAnalyticsEnabledProvider.get(), singletonC.providesLocalUserProvider.get(), singletonC.activeCampaignServiceCreator(), singletonC.telemetryReal());

        // LocalUserReal and AuthenticationRepositoryReal (case 41) read and write the same
        // SharedPreferences instance.
        case 7:
        return (T) new LocalUserReal(singletonC.provideSharedPreferencesProvider.get());

        case 8:
        return (T) AppModule_Companion_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Composes the message repository from uncached parts that live as long as this cached
        // instance.
        case 9:
        return (T) new MessagesRepositoryReal(singletonC.messagesRepository(), singletonC.telemetryReal(), singletonC.getSenderUseCase());

        // Asking for the API service forces analytics into existence first, because the service is
        // built from the analytics singleton.
        case 10:
        return (T) AppModule_Companion_ProvidesConversationsApiServiceFactory.providesConversationsApiService(singletonC.activeCampaignAnalyticsProvider.get());

        // The adapter wraps the one ConversationsDatabase; AgentsRetrieval, message retrieval and
        // ConversationWriter share it.
        case 11:
        return (T) new RxTransactionAdapter(singletonC.conversationsDatabaseProvider.get());

        // The database needs the driver (13), and the driver needs the application context, giving
        // the chain driver, then database, then adapter and query objects.
        case 12:
        return (T) DatabaseModule_ConversationsDatabaseFactory.conversationsDatabase(singletonC.databaseModule, singletonC.providesSqlDriverProvider.get());

        case 13:
        return (T) DatabaseModule_ProvidesSqlDriverFactory.providesSqlDriver(singletonC.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Combines message queries, the part reader and a ConversationUpdateMapper, which brings
        // in an AgentsRepository.
        case 14:
        return (T) new MessageReader(singletonC.messageEntityQueriesProvider.get(), singletonC.messagePartReaderProvider.get(), singletonC.conversationUpdateMapper(), new RxSchedulersImpl());

        case 15:
        return (T) DatabaseModule_MessageEntityQueriesFactory.messageEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        // Takes seven query objects; MessagePartWriter (case 27) takes the same seven plus
        // telemetry and the cache.
        case 16:
        return (T) new MessagePartReader(singletonC.messagePartTextEntityQueriesProvider.get(), singletonC.messagePartSubjectEntityQueriesProvider.get(), singletonC.messagePartFormEntityQueriesProvider.get(), singletonC.messagePartMediaEntityQueriesProvider.get(), singletonC.messagePartQuestionEntityQueriesProvider.get(), singletonC.messagePartConversationUpdateEntityQueriesProvider.get(), singletonC.formOptionEntityQueriesProvider.get());

        // Cases 15, 17 to 25, 30 to 32, 38 and 39 each build one query object from the cached
        // database with the same module.
        case 17:
        return (T) DatabaseModule_MessagePartTextEntityQueriesFactory.messagePartTextEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 18:
        return (T) DatabaseModule_MessagePartSubjectEntityQueriesFactory.messagePartSubjectEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 19:
        return (T) DatabaseModule_MessagePartFormEntityQueriesFactory.messagePartFormEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 20:
        return (T) DatabaseModule_MessagePartMediaEntityQueriesFactory.messagePartMediaEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 21:
        return (T) DatabaseModule_MessagePartQuestionEntityQueriesFactory.messagePartQuestionEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 22:
        return (T) DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory.messagePartConversationUpdateEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 23:
        return (T) DatabaseModule_FormOptionEntityQueriesFactory.formOptionEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 24:
        return (T) DatabaseModule_AgentEntityQueriesFactory.agentEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 25:
        return (T) DatabaseModule_UserMeQueriesFactory.userMeQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        // The writer gets the cached part writer, so messages and their parts are written through
        // objects that share one cache.
        case 26:
        return (T) new MessageWriter(singletonC.messageEntityQueriesProvider.get(), singletonC.messagePartWriterProvider.get(), singletonC.telemetryReal(), singletonC.conversationsAppCacheProvider.get());

        case 27:
        return (T) new MessagePartWriter(singletonC.messagePartTextEntityQueriesProvider.get(), singletonC.messagePartSubjectEntityQueriesProvider.get(), singletonC.messagePartFormEntityQueriesProvider.get(), singletonC.formOptionEntityQueriesProvider.get(), singletonC.messagePartMediaEntityQueriesProvider.get(), singletonC.messagePartQuestionEntityQueriesProvider.get(), singletonC.messagePartConversationUpdateEntityQueriesProvider.get(), singletonC.telemetryReal(), singletonC.conversationsAppCacheProvider.get());

        // The cache needs no dependencies.
        case 28:
        return (T) AppModule_Companion_ConversationsAppCacheFactory.conversationsAppCache();

        // Reaches the cached MessageWriter and MessageReader, as well as the visitor, agent, bot
        // and connection queries and the shared cache.
        case 29:
        return (T) new SideLoadWriter(AppModule_Companion_ProvidesGsonFactory.providesGson(), singletonC.visitorEntityQueriesProvider.get(), singletonC.agentEntityQueriesProvider.get(), singletonC.botEntityQueriesProvider.get(), singletonC.connectionEntityQueriesProvider.get(), singletonC.messageWriterProvider.get(), singletonC.messageReaderProvider.get(), singletonC.telemetryReal(), singletonC.conversationsAppCacheProvider.get());

        case 30:
        return (T) DatabaseModule_VisitorEntityQueriesFactory.visitorEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 31:
        return (T) DatabaseModule_BotEntityQueriesFactory.botEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 32:
        return (T) DatabaseModule_ConnectionEntityQueriesFactory.connectionEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        // No dependencies. SingleCheck at the use site gives one shared handler.
        case 33:
        return (T) new RepositoryPaginationHandlerReal();

        // Cached by DoubleCheck and shared by several retrieval paths.
        case 34:
        return (T) new MessageContentDownloader(singletonC.providesConversationsApiServiceProvider.get(), singletonC.telemetryReal());

        // Each dependency here is a new repository built at this moment; they stay with the cached
        // SenderRepositoryReal.
        case 35:
        return (T) new SenderRepositoryReal(singletonC.visitorsRepository(), singletonC.botsRepository(), singletonC.agentsRepository(), singletonC.conversationsAppCacheProvider.get());

        // Gets its own service creator and telemetry, plus the String cache lookup, which is built
        // only here.
        case 36:
        return (T) new ConversationSettingsRepositoryReal(singletonC.activeCampaignServiceCreator(), singletonC.telemetryReal(), singletonC.cacheLookupOfString());

        // Combines the transaction adapter, side-load writer, conversation queries and the shared
        // cache.
        case 37:
        return (T) new ConversationWriter(singletonC.rxTransactionAdapterProvider.get(), singletonC.sideLoadWriterProvider.get(), singletonC.conversationEntityQueriesProvider.get(), singletonC.telemetryReal(), singletonC.conversationsAppCacheProvider.get());

        case 38:
        return (T) DatabaseModule_ConversationEntityQueriesFactory.conversationEntityQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        case 39:
        return (T) DatabaseModule_ConversationSummaryViewQueriesFactory.conversationSummaryViewQueries(singletonC.databaseModule, singletonC.conversationsDatabaseProvider.get());

        // Uncached: each get() on providesDateProvider reaches this case again.
        case 40:
        return (T) AppModule_Companion_ProvidesDateFactory.providesDate();

        // Collects the widest set of dependencies: Moshi, NetworkRequestReal over OkHttp,
        // LocalUser and SharedPreferences. It also takes new initialize, deinitialize and
        // permission helpers, which it keeps for its whole lifetime.
        case 41:
        return (T) new AuthenticationRepositoryReal(singletonC.providesMoshiProvider.get(), singletonC.networkRequestRealProvider.get(), singletonC.providesLocalUserProvider.get(), singletonC.initializeConversationsApp(), singletonC.deinitializeConversationsApp(), singletonC.getUserConversationsPermission(), singletonC.telemetryReal(), singletonC.provideSharedPreferencesProvider.get());

        case 42:
        return (T) AppModule_Companion_ProvidesMoshiFactory.providesMoshi();

        // NetworkRequestReal wraps the cached OkHttpClient.
        case 43:
        return (T) new NetworkRequestReal(singletonC.providesOkHttpClientProvider.get());

        case 44:
        return (T) AppModule_Companion_ProvidesOkHttpClientFactory.providesOkHttpClient();

        // Cached AblyRepository built from a new reactor, push registration and token repository,
        // plus the application context and the retry timeout value from AppModule.
        case 45:
        return (T) new AblyRepository(singletonC.ablyEventReactor(), singletonC.pushNotificationRegistration(), singletonC.websocketTokenRepository(), singletonC.telemetryReal(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), AppModule.Companion.providesRetryTimeoutSeconds());

        case 46:
        return (T) FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(singletonC.firebaseModule);

        // DomainRepositoryReal receives the cached release-build flag as a plain Boolean.
        case 47:
        return (T) new DomainRepositoryReal(singletonC.providesIsReleaseBuildProvider.get());

        case 48:
        return (T) Boolean.valueOf(AppModule.Companion.providesIsReleaseBuild());

        // Reached only if an id outside 0 to 48 was given.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Per-service child container. It keeps a link to the root but holds no providers of its own.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;
    }

    /**
     * Sets no members on the given service.
     */
    @Override
    public void injectPushNotificationService(PushNotificationService service) {
    }
  }

  /**
   * Child container that Hilt keeps across configuration changes. It holds the retained lifecycle
   * and is the parent passed to the activity and view model builders.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    /**
     * Cached by DoubleCheck, so each retained container hands out one ActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Runs only after singletonC is set, because the lifecycle provider captures it.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder each time; every activity container built from it shares this retained
      // container.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle on every call for this retained container.
      return lifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Only id 0 exists; any other id ends in AssertionError.
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Container built once per SavedStateHandle by ViewModelCBuilder. Its SingleCheck-wrapped
   * repositories and string loader are shared by every view model this instance creates. The view
   * model providers themselves are uncached, so each get() gives a new view model.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private Provider<AgentAssignViewModel> agentAssignViewModelProvider;

    private Provider<ComposeEmailViewModel> composeEmailViewModelProvider;

    private Provider<ConfigurationRepositoryReal> configurationRepositoryRealProvider;

    private Provider<ConversationContentDownloaderReal> conversationContentDownloaderRealProvider;

    private Provider<ConversationFiltersViewModel> conversationFiltersViewModelProvider;

    private Provider<ConversationListViewModel> conversationListViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    /**
     * Raw provider for id 2. It is read only through providesConversationsRepositoryProvider,
     * which caches it per view model container.
     */
    private Provider<ConversationsRepositoryReal> conversationsRepositoryRealProvider;

    private Provider<ConversationsViewModel> conversationsViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ConfigurationRepository> providesConfigurationRepositoryProvider;

    /**
     * Caching view of id 3, typed as the ConversationContentDownloader interface. Both summary
     * retrievals share it.
     */
    private Provider<ConversationContentDownloader> providesConversationContentDownloaderProvider;

    private Provider<ConversationsRepository> providesConversationsRepositoryProvider;

    private Provider<StringLoader> providesStringLoaderProvider;

    private Provider<VisitorPresenceRepository> providesVisitorPresenceRepositoryProvider;

    private Provider<SSOLoginViewModel> sSOLoginViewModelProvider;

    private Provider<SendConversationViewModel> sendConversationViewModelProvider;

    private Provider<StringLoaderReal> stringLoaderRealProvider;

    private Provider<VisitorPresenceRepositoryReal> visitorPresenceRepositoryRealProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stores the parent references before initialize, so that the providers created there can
     * reach them later.
     */
    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam);
    }

    /**
     * List-level summaries combine the shared content downloader, the summary view queries, a new
     * AgentReader and the cached MessageReader.
     */
    private ConversationSummariesRetrieval conversationSummariesRetrieval() {
      return new ConversationSummariesRetrieval(providesConversationContentDownloaderProvider.get(), singletonC.conversationSummaryViewQueriesProvider.get(), singletonC.agentReader(), singletonC.messageReaderProvider.get(), new RxSchedulersImpl(), singletonC.telemetryReal());
    }

    /**
     * Single-summary retrieval uses the same downloader and queries as the list version, but no
     * agent reader.
     */
    private ConversationSummaryRetrieval conversationSummaryRetrieval() {
      return new ConversationSummaryRetrieval(providesConversationContentDownloaderProvider.get(), singletonC.conversationSummaryViewQueriesProvider.get(), singletonC.messageReaderProvider.get(), new RxSchedulersImpl(), singletonC.telemetryReal());
    }

    /**
     * Takes a new DateFormatter and the container's cached string loader.
     */
    private ConversationUpdateStatusMapper conversationUpdateStatusMapper() {
      return new ConversationUpdateStatusMapper(dateFormatter(), providesStringLoaderProvider.get());
    }

    /**
     * Each updater needs only the API service and a telemetry wrapper.
     */
    private ConversationUpdater conversationUpdater() {
      return new ConversationUpdater(singletonC.providesConversationsApiServiceProvider.get(), singletonC.telemetryReal());
    }

    /**
     * New use case per call over the cached ConversationsRepository of this view model container.
     */
    private ConversationUseCase conversationUseCase() {
      return new ConversationUseCase(providesConversationsRepositoryProvider.get());
    }

    /**
     * Fully qualified because the imported ConversationsRepository names the repository interface
     * used by providesConversationsRepositoryProvider. This one is the class that wraps a
     * ConversationUpdater.
     */
    private com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository conversationsRepository() {
      return new com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository(conversationUpdater());
    }

    /**
     * Pairs the list and single summary retrievals; case 2 is its only caller.
     */
    private ConversationsSummaryRepository conversationsSummaryRepository() {
      return new ConversationsSummaryRepository(conversationSummariesRetrieval(), conversationSummaryRetrieval());
    }

    /**
     * Receives the date provider itself, so that each use can fetch a new Date rather than one
     * fixed at construction.
     */
    private DateFormatter dateFormatter() {
      return new DateFormatter(providesStringLoaderProvider.get(), singletonC.providesDateProvider);
    }

    /**
     * GetConversationSettingsUseCase and GetEmailSubject both read the one root settings
     * repository.
     */
    private GetConversationSettingsUseCase getConversationSettingsUseCase() {
      return new GetConversationSettingsUseCase(singletonC.conversationSettingsRepositoryRealProvider.get());
    }

    private GetEmailSubject getEmailSubject() {
      return new GetEmailSubject(singletonC.conversationSettingsRepositoryRealProvider.get());
    }

    /**
     * Same ordering rule as the root: each SingleCheck line wraps a field assigned just before it
     * (ids 3, 2, 4, 7 and 11), so moving a wrapper above its raw provider would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.agentAssignViewModelProvider = new SwitchingProvider<AgentAssignViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.conversationContentDownloaderRealProvider = new SwitchingProvider<ConversationContentDownloaderReal>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.providesConversationContentDownloaderProvider = SingleCheck.provider((Provider) conversationContentDownloaderRealProvider);
      this.conversationsRepositoryRealProvider = new SwitchingProvider<ConversationsRepositoryReal>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.providesConversationsRepositoryProvider = SingleCheck.provider((Provider) conversationsRepositoryRealProvider);
      this.stringLoaderRealProvider = new SwitchingProvider<StringLoaderReal>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.providesStringLoaderProvider = SingleCheck.provider((Provider) stringLoaderRealProvider);
      this.composeEmailViewModelProvider = new SwitchingProvider<ComposeEmailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.conversationFiltersViewModelProvider = new SwitchingProvider<ConversationFiltersViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.visitorPresenceRepositoryRealProvider = new SwitchingProvider<VisitorPresenceRepositoryReal>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.providesVisitorPresenceRepositoryProvider = SingleCheck.provider((Provider) visitorPresenceRepositoryRealProvider);
      this.conversationListViewModelProvider = new SwitchingProvider<ConversationListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.conversationViewModelProvider = new SwitchingProvider<ConversationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.conversationsViewModelProvider = new SwitchingProvider<ConversationsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.configurationRepositoryRealProvider = new SwitchingProvider<ConfigurationRepositoryReal>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.providesConfigurationRepositoryProvider = SingleCheck.provider((Provider) configurationRepositoryRealProvider);
      this.launchViewModelProvider = new SwitchingProvider<LaunchViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.sSOLoginViewModelProvider = new SwitchingProvider<SSOLoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.sendConversationViewModelProvider = new SwitchingProvider<SendConversationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Marks conversations read through this container's cached ConversationsRepository.
     */
    private MarkConversationReadUseCase markConversationReadUseCase() {
      return new MarkConversationReadUseCase(providesConversationsRepositoryProvider.get());
    }

    /**
     * Builds a new DateFormatter and a new ConversationUpdateStatusMapper, which builds yet
     * another DateFormatter. Both formatters share the cached string loader.
     */
    private MessageTypeConverter messageTypeConverter() {
      return new MessageTypeConverter(dateFormatter(), providesStringLoaderProvider.get(), conversationUpdateStatusMapper());
    }

    /**
     * Uses the container's cached VisitorPresenceRepositoryReal (id 7).
     */
    private ObserveVisitorPresenceUseCase observeVisitorPresenceUseCase() {
      return new ObserveVisitorPresenceUseCase(providesVisitorPresenceRepositoryProvider.get());
    }

    /**
     * Parses the SSO web view response with the shared Moshi instance and an IO dispatcher from
     * CoroutinesModule.
     */
    private ProcessWebViewResponse processWebViewResponse() {
      return new ProcessWebViewResponse(singletonC.providesMoshiProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Each refresh helper gets the cached FirebaseRemoteConfig and its own telemetry wrapper.
     */
    private RefreshRemoteConfig refreshRemoteConfig() {
      return new RefreshRemoteConfig(singletonC.provideFirebaseRemoteConfigProvider.get(), singletonC.telemetryReal());
    }

    /**
     * Ties response parsing to the shared authentication repository and the analytics singleton;
     * SSOLoginViewModel is its only user.
     */
    private SSOLoginEventHandler sSOLoginEventHandler() {
      return new SSOLoginEventHandler(processWebViewResponse(), singletonC.authenticationRepositoryRealProvider.get(), singletonC.activeCampaignAnalyticsProvider.get());
    }

    /**
     * Sends through the root's cached MessagesRepositoryReal.
     */
    private SendEmail sendEmail() {
      return new SendEmail(singletonC.messagesRepositoryRealProvider.get(), singletonC.telemetryReal());
    }

    /**
     * Sends through the same cached MessagesRepositoryReal as SendEmail and TypingUseCase.
     */
    private SendMessageUseCase sendMessageUseCase() {
      return new SendMessageUseCase(singletonC.messagesRepositoryRealProvider.get());
    }

    /**
     * Builds a new AgentAvailabilityRepositoryReal chain on every call.
     */
    private UpdateAgentStatusUseCase updateAgentStatusUseCase() {
      return new UpdateAgentStatusUseCase(singletonC.agentAvailabilityRepositoryReal());
    }

    /**
     * Status updates go through the cached ConversationsRepository.
     */
    private UpdateConversationStatusUseCase updateConversationStatusUseCase() {
      return new UpdateConversationStatusUseCase(providesConversationsRepositoryProvider.get());
    }

    /**
     * Validates against this container's cached ConfigurationRepositoryReal (id 11).
     */
    private ValidateVersionSupport validateVersionSupport() {
      return new ValidateVersionSupport(providesConfigurationRepositoryProvider.get(), singletonC.telemetryReal());
    }

    /**
     * Keys are fully qualified class names. The map and ActivityCImpl.getViewModelKeys list the
     * same ten classes, so a change to one needs the matching change in the other. The raw
     * Provider casts let typed providers sit in a Provider<ViewModel> map.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10)
          .put("com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignViewModel", (Provider) agentAssignViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailViewModel", (Provider) composeEmailViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersViewModel", (Provider) conversationFiltersViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.list.ConversationListViewModel", (Provider) conversationListViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.conversation.ConversationViewModel", (Provider) conversationViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.ConversationsViewModel", (Provider) conversationsViewModelProvider)
          .put("com.nordalix.conversations.presentation.launch.LaunchViewModel", (Provider) launchViewModelProvider)
          .put("com.nordalix.conversations.presentation.login.LoginViewModel", (Provider) loginViewModelProvider)
          .put("com.nordalix.conversations.presentation.login.sso.SSOLoginViewModel", (Provider) sSOLoginViewModelProvider)
          .put("com.nordalix.conversations.presentation.inbox.conversation.SendConversationViewModel", (Provider) sendConversationViewModelProvider)
          .build();
    }

    // Creates the view model scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects a case in get(). Ids 0 to 14 are assigned in initialize, and any other value
       * throws AssertionError.
       */
      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Builds a new object on each call. Ids 2, 3, 4, 7 and 11 are cached only through their
        // SingleCheck wrappers; the view model ids are never cached here.
        switch (id) {
          // AgentAssignViewModel combines a new sdk ConversationsRepository, a new
          // AgentsRepository and new transformers.
          case 0:
          return (T) new AgentAssignViewModel(viewModelCImpl.conversationsRepository(), singletonC.agentsRepository(), singletonC.rxTransformersImpl());

          // Takes a compose-email state from AppModule together with new send, subject and
          // conversation use cases, plus the cached string loader and the analytics singleton.
          case 1:
          return (T) new ComposeEmailViewModel(AppModule_Companion_ProvidesComposeEmailStateFactory.providesComposeEmailState(), viewModelCImpl.sendEmail(), viewModelCImpl.getEmailSubject(), viewModelCImpl.conversationUseCase(), viewModelCImpl.providesStringLoaderProvider.get(), singletonC.telemetryReal(), singletonC.activeCampaignAnalyticsProvider.get(), singletonC.rxTransformersImpl());

          // Uses a new GetSenderUseCase over the root sender repository, a new summary repository
          // and a new sdk repository, plus the cached LocalUser.
          case 2:
          return (T) new ConversationsRepositoryReal(singletonC.getSenderUseCase(), viewModelCImpl.conversationsSummaryRepository(), viewModelCImpl.conversationsRepository(), singletonC.telemetryReal(), singletonC.providesLocalUserProvider.get());

          // The content downloader writes through the root's cached ConversationWriter and shares
          // its pagination handler and message downloader.
          case 3:
          return (T) new ConversationContentDownloaderReal(singletonC.providesConversationsApiServiceProvider.get(), singletonC.conversationWriterProvider.get(), singletonC.providesRepositoryPaginationHandlerProvider.get(), singletonC.messageContentDownloaderProvider.get(), AppModule_Companion_ProvidesGsonFactory.providesGson());

          // The string loader is built from the application context and then cached per view model
          // container.
          case 4:
          return (T) new StringLoaderReal(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          // The filters view model needs only telemetry.
          case 5:
          return (T) new ConversationFiltersViewModel(singletonC.telemetryReal());

          // The list view model reads the cached ConversationsRepository and string loader, and
          // gets new presence, date and transformer objects.
          case 6:
          return (T) new ConversationListViewModel(viewModelCImpl.providesStringLoaderProvider.get(), viewModelCImpl.providesConversationsRepositoryProvider.get(), viewModelCImpl.observeVisitorPresenceUseCase(), viewModelCImpl.dateFormatter(), singletonC.rxTransformersImpl(), singletonC.telemetryReal());

          // Built from a new VisitorsRepository. The SingleCheck at id 7 shares it among the use
          // cases of this container.
          case 7:
          return (T) new VisitorPresenceRepositoryReal(singletonC.visitorsRepository(), singletonC.telemetryReal());

          // The widest view model here: conversation, settings, status, read and presence use
          // cases, the message repository singleton, a message type converter, analytics and
          // telemetry.
          case 8:
          return (T) new ConversationViewModel(viewModelCImpl.conversationUseCase(), singletonC.messagesRepositoryRealProvider.get(), viewModelCImpl.getConversationSettingsUseCase(), viewModelCImpl.updateConversationStatusUseCase(), viewModelCImpl.markConversationReadUseCase(), viewModelCImpl.observeVisitorPresenceUseCase(), singletonC.rxTransformersImpl(), viewModelCImpl.providesStringLoaderProvider.get(), viewModelCImpl.messageTypeConverter(), singletonC.activeCampaignAnalyticsProvider.get(), singletonC.telemetryReal());

          // Combines agents and authentication with a new agent status use case.
          case 9:
          return (T) new ConversationsViewModel(singletonC.agentsRepository(), singletonC.authenticationRepositoryRealProvider.get(), viewModelCImpl.updateAgentStatusUseCase(), singletonC.rxTransformersImpl(), viewModelCImpl.providesStringLoaderProvider.get(), singletonC.telemetryReal());

          // Gets a fresh AppConfig, a version check and the shared authentication repository.
          case 10:
          return (T) new LaunchViewModel(singletonC.authenticationRepositoryRealProvider.get(), viewModelCImpl.validateVersionSupport(), singletonC.telemetryReal(), singletonC.rxTransformersImpl(), new RxSchedulersImpl(), new AppConfig());

          // ConfigurationRepositoryReal pairs a new RefreshRemoteConfig with the cached
          // FirebaseRemoteConfig.
          case 11:
          return (T) new ConfigurationRepositoryReal(viewModelCImpl.refreshRemoteConfig(), singletonC.provideFirebaseRemoteConfigProvider.get(), singletonC.telemetryReal());

          // The login view model also reads the root's cached DomainRepositoryReal.
          case 12:
          return (T) new LoginViewModel(singletonC.authenticationRepositoryRealProvider.get(), viewModelCImpl.providesStringLoaderProvider.get(), singletonC.telemetryReal(), singletonC.rxTransformersImpl(), singletonC.activeCampaignAnalyticsProvider.get(), singletonC.domainRepositoryRealProvider.get());

          // The SSO view model gets its handler and an IO dispatcher from CoroutinesModule.
          case 13:
          return (T) new SSOLoginViewModel(singletonC.telemetryReal(), viewModelCImpl.sSOLoginEventHandler(), viewModelCImpl.providesStringLoaderProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          // Sends messages through a new SendMessageUseCase and reports to the analytics
          // singleton.
          case 14:
          return (T) new SendConversationViewModel(viewModelCImpl.sendMessageUseCase(), singletonC.activeCampaignAnalyticsProvider.get(), singletonC.telemetryReal(), singletonC.rxTransformersImpl());

          // Reached only for an id outside 0 to 14.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity container that links its parents and sets members on the two activities that take
   * any.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Sets one member, a new TypingUseCase.
     */
    private ConversationActivity injectConversationActivity2(ConversationActivity instance) {
      ConversationActivity_MembersInjector.injectTypingUseCase(instance, typingUseCase());
      return instance;
    }

    /**
     * Sets a new FeatureFlagManagerImpl on the activity.
     */
    private ConversationsActivity injectConversationsActivity2(ConversationsActivity instance) {
      ConversationsActivity_MembersInjector.injectFeatureFlagManager(instance, singletonC.featureFlagManagerImpl());
      return instance;
    }

    /**
     * New per call over the root message repository.
     */
    private TypingUseCase typingUseCase() {
      return new TypingUseCase(singletonC.messagesRepositoryRealProvider.get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call; fragments built from it see this activity container as their parent.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key set and a new ViewModelCBuilder for this retained container, so
      // view models requested through the factory belong to the retained parent rather than to
      // this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder tied to the same retained container as the factory above.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Presized to ten entries, matching the ten view model classes in getHiltViewModelMap.
      return SetBuilder.<String>newSetBuilder(10)
          .add(AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ConversationListViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ConversationsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(LaunchViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SendConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public void injectConversationActivity(ConversationActivity conversationActivity) {
      injectConversationActivity2(conversationActivity);
    }

    @Override
    public void injectConversationsActivity(ConversationsActivity conversationsActivity) {
      injectConversationsActivity2(conversationsActivity);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // The view builder holds references to the root, retained and activity containers.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAgentAssignActivity(AgentAssignActivity agentAssignActivity) {
    }

    @Override
    public void injectComposeEmailActivity(ComposeEmailActivity composeEmailActivity) {
    }

    @Override
    public void injectConversationFiltersActivity(
        ConversationFiltersActivity conversationFiltersActivity) {
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }
  }

  /**
   * Per-view container that keeps references to its parents and has no bindings of its own.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Per-fragment container. Only LoginFragment receives members from it.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Sets two members: a new TelemetryReal, then a new FeatureFlagManagerImpl.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectTelemetry(instance, singletonC.telemetryReal());
      LoginFragment_MembersInjector.injectFeatureFlagManager(instance, singletonC.featureFlagManagerImpl());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragment view models come from the same key set and retained
      // parent as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      // Delegates to injectLoginFragment2.
      injectLoginFragment2(loginFragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call; the view container it builds can reach the fragment container as
      // well as the activity container.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectConversationListFragment(ConversationListFragment conversationListFragment) {
    }

    @Override
    public void injectSSOLoginFragment(SSOLoginFragment sSOLoginFragment) {
    }

    @Override
    public void injectSSOWebViewFragment(SSOWebViewFragment sSOWebViewFragment) {
    }
  }

  /**
   * Container for views hosted inside a fragment; it stores all four parent references and nothing
   * else.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Collects the Service that ServiceCImpl requires before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private Service service;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once with NullPointerException, before build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Collects the SavedStateHandle for one ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // A ViewModelCImpl cannot be built without a handle; build() throws IllegalStateException
      // instead.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles fail here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }
  }

  /**
   * Collects the View for a ViewCImpl.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private View view;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Like ViewCBuilder, but it also carries the fragment container into the view container it
   * builds.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Requires a View, as ViewCBuilder does.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Collects the Fragment for a FragmentCImpl.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private Fragment fragment;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Collects the Activity for an ActivityCImpl.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private Activity activity;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities fail here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no input; each build() creates a new retained container over the root.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Holds the modules until build(). Setters can be called in any order and repeated; the last
   * non-null value wins.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private FirebaseModule firebaseModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here with NullPointerException, and build() rejects a module that was
      // never set.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * For example, a builder given only applicationContextModule yields a root with new
     * DatabaseModule and FirebaseModule instances. A builder missing applicationContextModule
     * throws IllegalStateException before any object is created.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaulting here lets callers skip these modules; a module passed in earlier is kept.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // The constructor stores the three modules and assigns the providers, but builds no
      // dependency yet.
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule, databaseModule, firebaseModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // Only checks for null; the module is not stored.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Replaces the default DatabaseModule used by every query-object case.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // Replaces the default FirebaseModule used by cases 2, 4, 5 and 46.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // Only checks for null; the argument is dropped.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }
  }
}
