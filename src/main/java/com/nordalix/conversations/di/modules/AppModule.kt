/*
 * Supplies app-wide infrastructure: preferences storage, an in-memory cache, JSON parsers, the
 * HTTP client and API service, coroutine and retry settings, plus interface bindings for strings,
 * Rx helpers, telemetry and feature flags. Singleton providers run once per component and their
 * result is reused. Unscoped ones run again on every injection, which matters for the Date and
 * ComposeEmailState objects. The cache lookup depends on the LocalBroadcastManager provided
 * further down.
 */
package com.nordalix.conversations.di.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nordalix.conversations.App
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.common.StringLoaderReal
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailState
import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.reactive.RxSchedulersImpl
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.reactive.RxTransformersImpl
import com.nordalix.conversations.repository.caches.CacheLookup
import com.nordalix.conversations.repository.caches.InMemoryCacheLookup
import com.nordalix.conversations.repository.networking.invoker.JSON
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import com.nordalix.conversations.telemetry.TelemetryReal
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import featureflags.FeatureFlagManager
import featureflags.FeatureFlagManagerImpl
import okhttp3.OkHttpClient
import java.util.Date
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Module
internal abstract class AppModule {
    companion object {

        /**
         * The file name is the key to the stored data on disk, so renaming it leaves existing
         * values behind under the old name; MODE_PRIVATE limits the file to this app.
         */
        @[Provides Singleton]
        fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE)

        @[Provides Singleton]
        fun provideActiveCampaignCacheLookup(localBroadcastManager: LocalBroadcastManager): CacheLookup<String> =
            InMemoryCacheLookup(localBroadcastManager)

        /**
         * ConversationsAppCache is used as a value, so it is a Kotlin object and every injection
         * gets the same instance without needing a scope.
         */
        @[Provides]
        fun conversationsAppCache(): ConversationsAppCache = ConversationsAppCache

        @[Provides Singleton]
        fun providesLocalBroadcastManager(@ApplicationContext context: Context): LocalBroadcastManager =
            LocalBroadcastManager.getInstance(context)

        /**
         * KotlinJsonAdapterFactory lets Moshi build reflective adapters for Kotlin classes that
         * respect constructor default values and non-null types.
         */
        @[Provides Singleton]
        fun providesMoshi(): Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        /**
         * Gson is taken from a JSON helper created once here, so injected consumers parse with the
         * same Gson setup that helper holds.
         */
        @[Provides Singleton]
        fun providesGson(): Gson = JSON().gson

        @[Provides Singleton]
        fun providesOkHttpClient(): OkHttpClient = OkHttpClient()

        @[Provides Singleton]
        fun providesConversationsApiService(
            activeCampaignAnalytics: ActiveCampaignAnalytics,
        ): ConversationsApiService = ConversationsApiService(activeCampaignAnalytics)

        /**
         * EmptyCoroutineContext adds nothing when combined with another context, so consumers keep
         * whatever dispatcher and job they already have.
         */
        @[Provides Singleton]
        fun providesCoroutineContext(): CoroutineContext = EmptyCoroutineContext

        /**
         * This is a plain Long with no qualifier, so a consumer asking for Long receives this
         * retry timeout of 5 seconds.
         */
        @[Provides]
        fun providesRetryTimeoutSeconds(): Long = 5

        @[Provides]
        fun providesIsReleaseBuild(): Boolean = com.nordalix.conversations.common.isReleaseBuild

        /**
         * Unscoped, so each injected object receives a Date captured when that object is built,
         * not when it later reads the value.
         */
        @[Provides]
        fun providesDate(): Date = Date()

        /**
         * Unscoped, so each class that injects it starts with its own separate ComposeEmailState
         * rather than a shared one.
         */
        @[Provides]
        fun providesComposeEmailState(): ComposeEmailState = ComposeEmailState()

        @[Provides]
        fun provideContext(app: App): Context = app
    }

    @[Binds Singleton]
    abstract fun providesStringLoader(real: StringLoaderReal): StringLoader

    @[Binds Singleton]
    abstract fun providesRxTransformer(impl: RxTransformersImpl): RxTransformers

    @[Binds Singleton]
    abstract fun provideRxSchedulers(impl: RxSchedulersImpl): RxSchedulers

    @[Binds Singleton]
    abstract fun providesTelemetry(telemetryReal: TelemetryReal): Telemetry

    @[Binds Singleton]
    abstract fun provideFeatureFlagManager(impl: FeatureFlagManagerImpl): FeatureFlagManager
}
