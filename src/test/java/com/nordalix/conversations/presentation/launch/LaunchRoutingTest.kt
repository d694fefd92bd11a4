/*
 * Checks which screen LaunchActivity leads to from a launcher intent. With no session, login opens
 * and no dialog shows; with a stored production session, the inbox opens. With the stubs stopped,
 * login opens with the login-again dialog. storeSession writes the session through LocalUserReal
 * into the same preferences the app reads, and launch runs LaunchActivity via Host with optional
 * intent extras.
 */
package com.nordalix.conversations.presentation.launch

import android.content.Context
import android.content.Intent
import android.app.AlertDialog
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.login.LoginActivity
import com.nordalix.conversations.repository.internal.EnvironmentType
import com.nordalix.conversations.repository.internal.LocalUserReal
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.Stubs

/** From the launcher, the version gate and the stored session decide the first screen. */
@RunWith(ManifestProvidersTestRunner::class)
class LaunchRoutingTest : WithStubs() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new LocalUserReal on each access, wrapping the app's session preferences.
     */
    private val localUser get() = LocalUserReal(app.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE))

    private fun storeSession() = localUser.apply {
        apiKey = "acme-key-ann"
        username = "ann"
        email = "ann@acme.example"
        userId = "42"
        accountName = "acme"
        domain = "main-server.example"
        environmentType = EnvironmentType.PRODUCTION
    }

    /**
     * Extras are applied to the launcher intent through a receiver lambda; no test here passes
     * any.
     */
    private fun launch(extras: Intent.() -> Unit = {}) =
        Host.run(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply(extras))

    @Test
    fun noStoredSessionOpensLoginAfterTheVersionGate() {
        val screen = launch()
        assertEquals(LoginActivity::class.java, screen.javaClass)
        // A null latest dialog means no dialog was shown at all.
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun storedSessionTheServerAcceptsOpensTheInbox() {
        storeSession()
        assertEquals(ConversationsActivity::class.java, launch().javaClass)
    }

    @Test
    fun unreachableRemoteConfigOpensLoginWithTheLoginAgainDialog() {
        // Stopping the stubs leaves this launch with nothing to reach.
        Stubs.stop()
        assertEquals(LoginActivity::class.java, launch().javaClass)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.login_again_dialog_text),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
