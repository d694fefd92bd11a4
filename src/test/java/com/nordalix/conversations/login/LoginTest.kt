/*
 * Exercises the login screen end to end under Robolectric. LoginScreen opens LoginActivity through
 * Host, types into its Compose text fields through their SetText semantics actions, picks a domain
 * from the dropdown popup's RecyclerView, and clicks login. Login finishes off the main thread, so
 * after each click it drains the main looper and polls a caller-supplied condition for up to 30
 * seconds. The tests then read the session from the ACTIVE_CAMPAIGN_CONVERSATIONS preferences and
 * the next started activity from the application shadow. SsoLoginTest reuses open, idle, type,
 * textFields and waitFor.
 */
package com.nordalix.conversations.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.R
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.login.LoginActivity
import host.Host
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
 * Log in on the real login screen (Compose fields, domain dropdown, login button) against the stubs.
 */
@RunWith(ManifestProvidersTestRunner::class)
class LoginTest : WithStubs() {


    /**
     * A getter, so the application is fetched from Robolectric again on each access rather than
     * held in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences the app stores its session in; the tests read pref_api_key and the other
     * keys here to tell a stored session from none.
     */
    private val prefs get() = app.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE)

    @Test
    fun dataFileUserLogsInAndTheInboxOpensWithTheStoredSession() {
        val login = LoginScreen.open()
        // The dropdown label has a leading dot, yet the pref_domain checked below is expected
        // without it.
        LoginScreen.fill(login, "acme", "ann", "ann-password", ".main-server.example")

        // Waits until the app asks to start another activity; nextStartedActivity removes that
        // intent from Robolectric's queue, so it is read once and kept.
        val next = LoginScreen.clickLoginUntil(login) { shadowOf(app).nextStartedActivity }
        assertEquals(ConversationsActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
        assertEquals("acme-key-ann", prefs.getString("pref_api_key", null))
        assertEquals("42", prefs.getString("pref_user_id", null))
        assertEquals("acme", prefs.getString("pref_account_name", null))
        assertEquals("main-server.example", prefs.getString("pref_domain", null))

        // Robolectric does not start the requested activity itself, so Host.run builds the inbox
        // from the captured intent.
        val inbox = Host.run(ConversationsActivity::class.java, next)
        // The visible assigned-list label is taken as the sign that the inbox loaded with the
        // stored session.
        assertTrue(Host.visibleTexts(inbox).contains(app.getString(R.string.conversation_list_assigned)))
    }

    @Test
    fun wrongPasswordNoPermissionAndExpiredAccountShowTheirErrorsAndLeaveNoSession() {
        val login = LoginScreen.open()
        // Each case pairs account, email and password with its expected error string; one login
        // activity serves every case, so all fields are retyped on each pass.
        val cases = listOf(
            Triple("acme", "ann", "wrong-password") to R.string.login_error_authentication,
            Triple("acme", "carl", "carl-password") to R.string.login_error_permissions,
            Triple("oldco", "olga", "olga-password") to R.string.login_error_account_expired,
        )
        for ((fields, message) in cases) {
            LoginScreen.fill(login, fields.first, fields.second, fields.third, ".main-server.example")
            val text = app.getString(message)
            // The condition returns the matching text or null, so the wait ends once that exact
            // error is on screen.
            LoginScreen.clickLoginUntil(login) { Host.visibleTexts(login).firstOrNull { it == text } }
            // After each failure no API key is stored and no activity was requested;
            // nextStartedActivity gives null when nothing is queued.
            assertNull(prefs.getString("pref_api_key", null))
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun anEmptyFieldKeepsTheLoginButtonDisabled() {
        val login = LoginScreen.open()
        val button = login.findViewById<View>(R.id.loginButton)
        LoginScreen.fill(login, "acme", "ann", "", ".main-server.example")
        assertFalse(button.isEnabled)
        // An empty password, then an empty email, keeps the button disabled; a null domain leaves
        // the dropdown untouched, so the earlier pick stays.
        LoginScreen.fill(login, "acme", "", "ann-password", null)
        assertFalse(button.isEnabled)
        // With all three fields non-empty the button enables.
        LoginScreen.fill(login, "acme", "ann", "ann-password", null)
        assertTrue(button.isEnabled)
    }
}

/** Drives the login screen the way a user does: through its Compose semantics and views. */
object LoginScreen {
    fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return Host.run(LoginActivity::class.java, Intent(app, LoginActivity::class.java), settleMillis = 500)
    }

    /**
     * Runs every task queued on the paused main looper; each UI action is followed by it so
     * recomposition and click handlers take effect before the next step.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The editable Compose nodes under [root], in screen order. */
    fun textFields(root: View): List<SemanticsNode> {
        // Walks the view tree breadth-first, one level per sequence element: a level's children
        // form the next level, and an empty level becomes null, which ends the sequence. Only
        // shown views that are Compose roots (ViewRootForTest) are kept.
        val compose = generateSequence(listOf(root)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                .ifEmpty { null }
        }.flatten().filter { it is ViewRootForTest && it.isShown }.map { it as ViewRootForTest }
        val out = mutableListOf<SemanticsNode>()
        // Depth-first, parent before children, so fields come out in semantics-tree order; any
        // node with a SetText action counts as an editable field.
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.SetText)) out += node
            node.children.forEach(::walk)
        }
        // The unmerged tree is walked so each text field node is reached on its own rather than
        // merged into a parent.
        compose.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun type(node: SemanticsNode, text: String) {
        // Invokes the field's SetText action as a keyboard would, replacing its whole content, so
        // an empty string leaves the field empty; the !! fails the test if the action carries no
        // lambda.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Types account, email and password, and picks [domainLabel] (e.g. ".main-server.example") from the dropdown. */
    fun fill(activity: Activity, account: String, email: String, password: String, domainLabel: String?) {
        // Fields are addressed by position: index 0 account, 1 email, 2 password, in the order
        // textFields returns; if the screen reorders them, the wrong field gets typed into.
        val fields = textFields(activity.findViewById<ComposeView>(R.id.loginFields))
        type(fields[0], account)
        type(fields[1], email)
        type(fields[2], password)
        if (domainLabel != null) {
            // Opening the dropdown shows a popup, which is read back as the latest PopupWindow
            // Robolectric recorded.
            activity.findViewById<View>(R.id.domainButtonDropdown).performClick()
            idle()
            val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            val list = popup.contentView as RecyclerView
            // The popup's RecyclerView is measured and laid out by hand in a 1000 by 1000 box so
            // that it creates item views to search.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            // Picks the first item whose text views include the exact label; first throws if none
            // match, such as a label absent from the list or outside the laid-out area.
            val item = (0 until list.childCount).map(list::getChildAt)
                .first { v -> texts(v).contains(domainLabel) }
            item.performClick()
            idle()
        }
    }

    /**
     * Collects the text of every TextView under v, depth-first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks login, then lets the app work until [done] gives a value. */
    fun <T> clickLoginUntil(activity: Activity, done: () -> T?): T {
        activity.findViewById<View>(R.id.loginButton).performClick()
        return waitFor(activity, done)
    }

    /** Lets the app work until [done] gives a value. */
    fun <T> waitFor(activity: Activity, done: () -> T?): T {
        // Polls for up to 30 seconds of wall-clock time: drains the main looper, checks done, then
        // sleeps 50 ms so background work such as network calls can progress.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            // The first non-null result ends the wait and is returned to the caller.
            done()?.let { return it }
            Thread.sleep(50)
        }
        // On timeout the error lists the visible texts and the requests the stub received, to show
        // where login stopped.
        throw AssertionError("login did not finish; screen shows ${Host.visibleTexts(activity)}; requests ${Stubs.get().requests()}")
    }
}
