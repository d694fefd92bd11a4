/*
 * Exposes the default Firebase crash, analytics, performance and remote config instances for
 * injection, and switches analytics collection on or off from AppConfig.
 */
package com.nordalix.conversations.di.modules

import android.content.Context
import com.nordalix.conversations.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class FirebaseModule {

    /**
     * getInstance already returns one shared object, so the scope only caches the reference.
     */
    @[Provides Singleton]
    fun providesFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @[Provides Singleton]
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context,
        appConfig: AppConfig,
    ): FirebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        // This is applied only when the singleton is first built, so this provider does not push a
        // later change of the AppConfig flag to Firebase.
        setAnalyticsCollectionEnabled(appConfig.isAnalyticsEnabled)
    }

    @[Provides Singleton]
    fun provideFirebasePerformance(): FirebasePerformance = FirebasePerformance.getInstance()

    @[Provides Singleton]
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
