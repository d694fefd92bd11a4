/*
 * Supplies the analytics on/off flag and binds the two event-tracking interfaces to their Real
 * implementations, so every consumer in the component shares one instance of each.
 */
package com.nordalix.conversations.di.modules

import com.nordalix.conversations.AppConfig
import com.nordalix.conversations.analytics.ac.AcEvents
import com.nordalix.conversations.analytics.ac.AcEventsReal
import com.nordalix.conversations.analytics.primary.PrimaryEvents
import com.nordalix.conversations.analytics.primary.PrimaryEventsReal
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class AnalyticsModule {

    companion object {
        /**
         * AppConfig is read once, on first request, and the result is then cached by the scope, so
         * consumers never see a later change to the config flag.
         */
        @[Provides Singleton]
        fun providesIsAnalyticsEnabled(appConfig: AppConfig): Boolean = appConfig.isAnalyticsEnabled
    }

    @[Binds Singleton]
    abstract fun providesAcEvents(real: AcEventsReal): AcEvents

    @[Binds Singleton]
    abstract fun providesPrimaryEvents(real: PrimaryEventsReal): PrimaryEvents
}
