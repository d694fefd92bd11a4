/*
 * Maps each repository and helper interface to its Real implementation, so consumers depend only
 * on the interface. Every binding is Singleton, so all consumers in the component share one
 * instance of each, along with any state that instance keeps. Dagger builds each implementation
 * itself, so each Real class must be constructible by Dagger, with its own dependencies available
 * in the graph.
 */
package com.nordalix.conversations.di.modules

import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository
import com.nordalix.conversations.repository.agents.AgentAvailabilityRepositoryReal
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.repository.authentication.AuthenticationRepositoryReal
import com.nordalix.conversations.repository.authentication.DomainRepository
import com.nordalix.conversations.repository.authentication.DomainRepositoryReal
import com.nordalix.conversations.repository.configuration.ConfigurationRepository
import com.nordalix.conversations.repository.configuration.ConfigurationRepositoryReal
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import com.nordalix.conversations.repository.conversations.ConversationsRepositoryReal
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.repository.internal.LocalUserReal
import com.nordalix.conversations.repository.internal.NetworkRequest
import com.nordalix.conversations.repository.internal.NetworkRequestReal
import com.nordalix.conversations.repository.messages.MessagesRepository
import com.nordalix.conversations.repository.messages.MessagesRepositoryReal
import com.nordalix.conversations.repository.notification.NotificationRepository
import com.nordalix.conversations.repository.notification.NotificationRepositoryReal
import com.nordalix.conversations.repository.sender.SenderRepository
import com.nordalix.conversations.repository.sender.SenderRepositoryReal
import com.nordalix.conversations.repository.user.ConversationSettingsRepository
import com.nordalix.conversations.repository.user.ConversationSettingsRepositoryReal
import com.nordalix.conversations.repository.visitor.VisitorPresenceRepository
import com.nordalix.conversations.repository.visitor.VisitorPresenceRepositoryReal
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloaderReal
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandlerReal
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class RepositoryModule {

    /**
     * The scope sits on the interface key. Injecting ConversationContentDownloaderReal directly is
     * a different key and yields a separate instance unless that class is scoped itself.
     */
    @[Binds Singleton]
    abstract fun providesConversationContentDownloader(
        repo: ConversationContentDownloaderReal
    ): ConversationContentDownloader

    /**
     * A dependency cycle between these bindings, such as one Real class needing an interface whose
     * implementation needs it back, fails at compile time unless one side injects Provider or
     * Lazy.
     */
    @[Binds Singleton]
    abstract fun providesLocalUser(real: LocalUserReal): LocalUser

    @[Binds Singleton]
    abstract fun providesDomainRepository(repo: DomainRepositoryReal): DomainRepository

    @[Binds Singleton]
    abstract fun providesVisitorPresenceRepository(repo: VisitorPresenceRepositoryReal): VisitorPresenceRepository

    /**
     * To swap an implementation, for instance in tests, replace this module or change the
     * parameter type; consumers of NetworkRequest stay unchanged.
     */
    @[Binds Singleton]
    abstract fun providesNetworkRequest(real: NetworkRequestReal): NetworkRequest

    @[Binds Singleton]
    abstract fun providesNotificationRepository(
        repo: NotificationRepositoryReal
    ): NotificationRepository

    @[Binds Singleton]
    abstract fun providesSenderRepository(repo: SenderRepositoryReal): SenderRepository

    @[Binds Singleton]
    abstract fun providesAuthenticationRepository(
        repo: AuthenticationRepositoryReal
    ): AuthenticationRepository

    @[Binds Singleton]
    abstract fun providesConfigurationRepository(
        repo: ConfigurationRepositoryReal
    ): ConfigurationRepository

    @[Binds Singleton]
    abstract fun providesConversationSettingsRepository(
        repo: ConversationSettingsRepositoryReal,
    ): ConversationSettingsRepository

    @[Binds Singleton]
    abstract fun providesRepositoryPaginationHandler(
        repo: RepositoryPaginationHandlerReal
    ): RepositoryPaginationHandler

    /**
     * Binding order here does not matter: Dagger resolves each interface by type, so these
     * repositories can depend on any other binding in the graph.
     */
    @[Binds Singleton]
    abstract fun providesConversationsRepository(repo: ConversationsRepositoryReal): ConversationsRepository

    @[Binds Singleton]
    abstract fun providesMessagesRepository(repo: MessagesRepositoryReal): MessagesRepository

    /**
     * Only one binding per interface key may exist in the component, so a second implementation of
     * AgentAvailabilityRepository would need a qualifier.
     */
    @[Binds Singleton]
    abstract fun providesAgentAvailabilityRepository(
        repo: AgentAvailabilityRepositoryReal
    ): AgentAvailabilityRepository
}
