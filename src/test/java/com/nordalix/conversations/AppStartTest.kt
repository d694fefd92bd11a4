package com.nordalix.conversations

import android.app.NotificationManager
import android.content.Context
import com.nordalix.conversations.repository.internal.EnvironmentType
import com.nordalix.conversations.repository.internal.LocalUserReal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stubs
import timber.log.Timber

/**
 * The real App, started by Robolectric with the checked-in Hilt component, plants its logging
 * tree, creates the message notification channel and sends the app-open event.
 */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class AppStartTest : WithStubs() {

    /** App with a session already stored, as after an earlier login; App.onCreate runs unchanged. */
    class SignedInApp : App() {
        override fun onCreate() {
            LocalUserReal(getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE)).apply {
                apiKey = "acme-key-ann"
                username = "ann"
                email = "ann@acme.example"
                userId = "42"
                accountName = "acme"
                domain = "main-server.example"
                environmentType = EnvironmentType.PRODUCTION
            }
            super.onCreate()
        }
    }

    @Test
    fun startPlantsTheReleaseTreeCreatesTheMessageChannelAndSendsAppOpen() {
        val app = RuntimeEnvironment.getApplication() as App

        // AppConfig.isDebugEnabled is false, so the tree planted last is the Crashlytics one.
        val tree = Timber.forest().last()
        assertTrue(tree is App.CrashReportingTree)
        assertSame(app.firebaseCrashlytics, (tree as App.CrashReportingTree).firebaseCrashlytics)

        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(app.getString(R.string.push_new_message_channel_id))
        assertNotNull(channel)
        assertEquals(app.getString(R.string.push_new_message_channel_name), channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        // The AC half of the app-open event goes out asynchronously to the events server.
        val events = Stubs.get().api.analyticsEvents
        val deadline = System.currentTimeMillis() + 15_000
        while (events.none { it["event"].asString == "android_conversations_app_open" } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        val appOpen = events.single { it["event"].asString == "android_conversations_app_open" }
        assertEquals("{\"email\": \"ann@acme.example\"}", appOpen["visit"].asString)
        assertEquals("acme-key-ann", appOpen["token"].asString)
    }
}
