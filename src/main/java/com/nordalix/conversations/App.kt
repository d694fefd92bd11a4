/*
 * Application entry point for Hilt, whose generated base class injects the three fields during
 * super.onCreate(), so they can be used only after it returns. onCreate then initialises
 * ThreeTenABP time zone data, plants one Timber tree chosen by the debug flag, registers the
 * high-importance channel for new-message pushes and reports an app-open event. The nested tree
 * forwards messages at INFO and above to Crashlytics as log lines and records any attached
 * throwable as a non-fatal exception.
 */
package com.nordalix.conversations

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.extension.appOpen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
open class App : Hilt_App() {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var analytics: ActiveCampaignAnalytics

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    override fun onCreate() {
        super.onCreate()
        initAndroidThreeTen()
        initLogging()
        createMessageNotificationChannel()
        analytics.appOpen()
    }

    private fun createMessageNotificationChannel() {
        // Notification channels exist only from API 26 (O); earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.push_new_message_channel_name)
            val channelId = getString(R.string.push_new_message_channel_id)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Runs on every launch; for a channel id that already exists Android keeps the
            // importance the user chose.
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initAndroidThreeTen() {
        AndroidThreeTen.init(this)
    }

    private fun initLogging() {
        if (appConfig.isDebugEnabled) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(CrashReportingTree(firebaseCrashlytics))
        }
    }

    /** A tree which logs crashes to Crashlytics for release builds */
    class CrashReportingTree(val firebaseCrashlytics: FirebaseCrashlytics) : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // only log info, warnings and errors in release versions of the app
            if (isLoggable(tag, priority)) {
                firebaseCrashlytics.log(message)
                if (t != null) {
                    firebaseCrashlytics.recordException(t)
                }
            }
        }

        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // With VERBOSE 2, DEBUG 3 and INFO 4, a debug message at 3 is dropped while INFO,
            // WARN, ERROR and ASSERT pass.
            return priority >= Log.INFO
        }
    }
}
