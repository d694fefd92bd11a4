/*
 * Drives SSO login. openSsoPanel switches the login screen to its SSO panel, and typeAccount fills
 * that panel's single Compose field. pressSsoAndPostThePage clicks the SSO button, finds the
 * WebView and fetches the URL it loaded over HTTPS. It then passes the page's response object,
 * re-serialized with Gson, to the WebView's Android interface on a separate thread. The tests wait
 * through LoginScreen.waitFor for either the next activity and a stored session, or an error
 * message on the SSO panel.
 */
package com.nordalix.conversations.login

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import host.Host
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Stubs

/**
 * Log in by SSO. Robolectric's WebView runs no JavaScript, so the test does the host's part: it fetches the page
 * the WebView was given from the stub and hands what the page's script posts to the `Android` interface.
 */
@RunWith(ManifestProvidersTestRunner::class)
class SsoLoginTest : WithStubs() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun accountNameOpensTheSsoPageAndItsPostedSuccessOpensTheInbox() {
        val login = openSsoPanel()
        typeAccount(login, "acme")
        val url = pressSsoAndPostThePage(login)
        // The expected URL has the typed account as its subdomain of the main domain and ends in
        // the platform query parameter.
        assertEquals(
            "https://acme.main-server.example/auth/mobile/saml2/YWNtZS5tYWluLXNlcnZlci5leGFtcGxl?platform=Android", url
        )

        // The posted message is handled asynchronously, so the test polls for the next started
        // activity.
        val next = LoginScreen.waitFor(login) { shadowOf(app).nextStartedActivity }
        assertEquals(ConversationsActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
        val prefs = app.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE)
        assertEquals("acme-key-ann", prefs.getString("pref_api_key", null))
        assertEquals("42", prefs.getString("pref_user_id", null))
    }

    @Test
    fun pageErrorsComeBackToTheSsoPanelWithTheirMessage() {
        val login = openSsoPanel()
        val cases = listOf(
            "acme" to R.string.login_error_authentication, // the identity provider signs no one in: 403
            "oldco" to R.string.login_error_account_expired, // 402
            "unknown" to R.string.generic_error_message, // no such account: 500
        )
        // Done once before the loop, and it affects only the acme case.
        Stubs.get().store.account("acme").ssoUser = null
        for ((account, message) in cases) {
            typeAccount(login, account)
            pressSsoAndPostThePage(login)
            val text = app.getString(message)
            LoginScreen.waitFor(login) { Host.visibleTexts(login).firstOrNull { it == text } }
            // After an error the SSO panel stays visible and the regular login container stays
            // hidden.
            assertEquals(View.VISIBLE, login.findViewById<View>(R.id.sso_fragment_container).visibility)
            assertEquals(View.GONE, login.findViewById<View>(R.id.login_container).visibility)
            assertNull(shadowOf(app).nextStartedActivity)
            // As a user reads it: the next message then does not wait in the queue behind this one
            // (Material's queue holds a waiting snackbar only weakly, so a collection can drop it).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Then waits until the message has left the screen, so the next case's wait cannot
            // match a message still shown from this one.
            LoginScreen.waitFor(login) { Unit.takeIf { text !in Host.visibleTexts(login) } }
        }
    }

    @Test
    fun anInvalidAccountNameKeepsTheSsoButtonDisabled() {
        val login = openSsoPanel()
        typeAccount(login, "acme-co")
        // The disabled state is read from the button's semantics config rather than from a view.
        assertTrue(ssoButton(login).config.contains(SemanticsProperties.Disabled))
        typeAccount(login, "acme")
        assertFalse(ssoButton(login).config.contains(SemanticsProperties.Disabled))
    }

    private fun openSsoPanel(): Activity {
        val login = LoginScreen.open()
        // Clicking the ssoButton view switches from the regular form to the SSO panel; draining
        // the looper lets the panel compose.
        login.findViewById<View>(R.id.ssoButton).performClick()
        LoginScreen.idle()
        return login
    }

    /**
     * single() fails unless the SSO panel has exactly one editable field.
     */
    private fun typeAccount(login: Activity, account: String) =
        LoginScreen.type(LoginScreen.textFields(login.findViewById(R.id.sso_fragment_container)).single(), account)

    private fun ssoButton(login: Activity): SemanticsNode {
        // The button text is matched in upper case, so the label resource is upper-cased before
        // comparing.
        val label = app.getString(R.string.login_with_sso).uppercase()
        // The SSO panel must hold exactly one Compose root, or single() fails.
        val root = views(login.findViewById(R.id.sso_fragment_container)).filterIsInstance<ViewRootForTest>().single()
        // Depth-first search for the first clickable node with a direct child whose Text equals
        // the label; matching on the child finds the button node rather than its label.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsActions.OnClick) &&
                node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ) node else node.children.firstNotNullOfOrNull(::find)
        return find(root.semanticsOwner.unmergedRootSemanticsNode)!!
    }

    /** Presses the SSO button, then plays the host: loads the WebView's URL from the stub and posts its script's JSON. */
    private fun pressSsoAndPostThePage(login: Activity): String {
        // Clicks through the semantics OnClick action, as the button is a Compose node and not a
        // view.
        ssoButton(login).config[SemanticsActions.OnClick].action!!.invoke()
        // The WebView appears only after the click is processed, so it is polled for anywhere in
        // the window.
        val webView = LoginScreen.waitFor(login) { views(login.window.decorView).filterIsInstance<WebView>().firstOrNull() }
        val shadow = shadowOf(webView)
        val url = shadow.lastLoadedUrl
        // Fetches the page directly from the stub, since Robolectric's WebView records the URL but
        // does not load it.
        val page = (URL(url).openConnection() as HttpsURLConnection).inputStream.use { it.readBytes().decodeToString() }
        // Takes the text between "var response = " and the next semicolon followed by a newline;
        // if the page is laid out differently, parsing below fails.
        val literal = page.substringAfter("var response = ").substringBefore(";\n")
        val posted = JsonParser.parseString(literal).toString() // JSON.stringify(response)
        val android = shadow.getJavascriptInterface("Android")
        // getJavascriptInterface returns a plain Object, so postMessage is called by reflection.
        // The call runs on a fresh thread that is joined at once, because a WebView calls
        // interface methods off the main thread.
        thread { android.javaClass.getMethod("postMessage", String::class.java).invoke(android, posted) }.join()
        return url
    }

    /**
     * Returns the view and all its descendants, parents first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
