/*
 * Drives the whole app under Robolectric against the objects Stubs.get() exposes. The logout test
 * starts signed in through AppStartTest.SignedInApp and hands the push service a new token. It
 * waits for the inbox rows and the push registration and fills the settings cache. It then logs
 * out through the toolbar avatar's popup menu. Finally it checks the login screen, preferences,
 * tables, cache, push device and real-time attachments. The login test types credentials into the
 * login form and checks the analytics event the stub API recorded.
 */
package com.nordalix.conversations.session

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.nordalix.conversations.App
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.R
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.launch.LaunchActivity
import com.nordalix.conversations.presentation.login.LoginActivity
import com.nordalix.conversations.realtime.Drive
import com.nordalix.conversations.repository.user.ConversationSettingsRepositoryReal
import com.nordalix.conversations.sdk.repository.push.PushNotificationService
import host.Host
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.Stubs

/** Log out from the inbox; the login event reaching the events endpoint. */
@RunWith(ManifestProvidersTestRunner::class)
class SessionTest : WithStubs() {


    /** The app's one settings repository, as the component hands it to the screens. */
    private fun settingsRepository(app: App): ConversationSettingsRepositoryReal {
        val component = app.generatedComponent()
        // If the generated field is renamed, getDeclaredField throws NoSuchFieldException and the
        // test fails here.
        val field = component.javaClass.getDeclaredField("conversationSettingsRepositoryRealProvider")
        field.isAccessible = true
        return (field.get(component) as Provider<*>).get() as ConversationSettingsRepositoryReal
    }

    @Test
    @Config(application = AppStartTest.SignedInApp::class)
    fun loggingOutFromTheInboxClearsTheSessionAndReturnsToLogin() {
        val app = RuntimeEnvironment.getApplication() as App
        val ably = Stubs.get().ably
        // The token is delivered before launch. The wait below passes once one of the stub's push
        // device registrations contains this token.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("fcm-token-logout")
        val inbox = Drive.startUntil(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN), ConversationsActivity::class.java)
        Drive.await("the inbox stored and push active") {
            Drive.tableRows()["conversationEntity"] == 4L && ably.pushDevices.values.any { "fcm-token-logout" in it.toString() }
        }
        Drive.awaitDatabaseSettled()
        val settings = settingsRepository(app)
        // Loading settings once fills the cache, so the checks after logout can show cacheKeys
        // going from this one key to none.
        settings.getUserSettings().blockingGet()
        assertEquals(listOf("ConversationSettings"), settings.cacheKeys)

        val avatar = inbox.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.agent).actionView!!
            .findViewById<View>(R.id.avatar_view)
        avatar.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The log-out item is chosen by calling the popup's click listener through its shadow
        // rather than by touching the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.log_out))

        val login = Drive.awaitActivity(LoginActivity::class.java)
        assertTrue(Host.visibleTexts(login).containsAll(listOf("Account", "Email", "Password", "Log in")))
        // Nothing is left but the sync dates, which logout resets to putDate's "no date" value (-1).
        assertEquals(emptyMap<String, Any>(),
            app.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE).all.filterValues { it != -1L })
        // Comparing against the same map with every value set to zero makes a failure list each
        // table with its remaining row count.
        Drive.tableRows().let { rows -> assertEquals(rows.mapValues { 0L }, rows) }
        assertEquals(emptyList<String>(), settings.cacheKeys)
        // These are polled rather than asserted once, since the device deletion and the socket
        // close reach the stub only when the app's requests arrive there.
        Drive.await("the device deregistered") { ably.pushDevices.values.none { "fcm-token-logout" in it.toString() } }
        Drive.await("the real-time connection closed") { ably.attachments().isEmpty() }

        // After logout, a fresh launch from the launcher intent has to end on the login screen,
        // not the inbox.
        Drive.startUntil(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN), LoginActivity::class.java)
    }

    @Test
    fun aLoginSendsTheLoginEventWithTheUsersEmail() {
        val login = Drive.startUntil(LoginActivity::class.java, Intent(), LoginActivity::class.java)
        Drive.typeIntoFields(login, "acme", "ann", "ann-password")
        login.findViewById<View>(R.id.loginButton).performClick()
        Drive.awaitActivity(ConversationsActivity::class.java)

        val events = Stubs.get().api.analyticsEvents
        // The event is polled for first, since it may arrive after the inbox shows. single then
        // also fails if the event was sent more than once.
        Drive.await("the login event") { events.any { it["event"].asString == "android_conversations_login" } }
        val event = events.single { it["event"].asString == "android_conversations_login" }
        assertEquals("{\"email\": \"ann@acme.example\"}", event["visit"].asString)
        assertEquals("acme-key-ann", event["token"].asString)
    }
}
