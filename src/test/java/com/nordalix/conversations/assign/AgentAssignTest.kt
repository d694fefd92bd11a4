/*
 * Drives the agent-assignment screen and the inbox avatar's availability switch end to end against
 * the stub server, under the Robolectric runner with the signed-in application. Each test reaches
 * the inbox through LaunchActivity, then opens either a conversation's assign menu or the avatar
 * popup, and checks both the rendered rows and the stub store afterwards. The app answers on
 * background threads, so every check after an action goes through awaitTrue, which advances the
 * main looper in small steps until the condition holds. goOnline runs before each test so that
 * statuses start out known; the offline test then calls the registered network callbacks itself.
 */
package com.nordalix.conversations.assign

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.R
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.databinding.SingleAgentViewBinding
import com.nordalix.conversations.presentation.AvatarView
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignActivity
import com.nordalix.conversations.presentation.inbox.list.ConversationListFragment
import com.nordalix.conversations.presentation.launch.LaunchActivity
import com.nordalix.conversations.realtime.Drive
import host.Host
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import stubs.Stubs

/**
 * Assigning or unassigning an agent from the conversation menu, and setting yourself available or
 * away from the inbox avatar, against the stubs, with the session the launcher restores.
 */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class AgentAssignTest : WithStubs() {

    /**
     * A getter, so the application is looked up at each use rather than once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read from the stub store on each access, so assertions see what the app's requests changed.
     */
    private val acme get() = Stubs.get().store.account("acme")

    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun goOnline() {
        // The host is online: its default network has internet, as on a device.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are bound to the current active network; the offline test later passes
        // this same network object to onLost and onAvailable.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @Test
    fun assignScreenListsViewAndReplyAgentsWithAvailabilityAndChoosingOneAssignsAndCloses() {
        val assign = openAssignScreen(UNASSIGNED_CONVERSATION)

        // The logged-in agent first, then the others; Carl has view-only permission.
        assertEquals(listOf("Ann Archer", "Bob Baker"), rows(assign).map { it.agentNameTextView.text.toString() })
        // Statuses line up by index with the names above: the first row is available and the
        // second is away.
        assertEquals(listOf("Available", "Away"), rows(assign).map { it.agentNameStatus.text.toString() })
        // isAvailable is nullable: true or false here, while null is what the offline test treats
        // as an unknown status.
        assertEquals(listOf(true, false), rows(assign).map { it.agentAvatarView.isAvailable })
        assertTrue(Host.visibleTexts(assign).contains("Unassigned"))

        // Clicking the second row assigns BOB. The store is checked only after the screen
        // finishes, so the assertion does not race the request.
        rows(assign)[1].root.performClick()
        awaitTrue { assign.isFinishing }
        assertEquals(BOB, Stubs.get().store.conversation(acme, UNASSIGNED_CONVERSATION).assignee)
    }

    @Test
    fun unassignedClearsTheAssigneeAndCloses() {
        val assign = openAssignScreen(ANNS_CONVERSATION)

        // The "Unassigned" entry is a separate view outside the agent list, so it is clicked by id
        // rather than through rows().
        assign.findViewById<android.view.View>(R.id.unassignedView).performClick()
        awaitTrue { assign.isFinishing }
        assertNull(Stubs.get().store.conversation(acme, ANNS_CONVERSATION).assignee)
    }

    @Test
    fun offlineEveryStatusReadsUnknownUntilTheNetworkReturns() {
        val assign = openAssignScreen(UNASSIGNED_CONVERSATION)
        // Precondition for the null check below: while online, every row has a known status.
        assertTrue(rows(assign).all { it.agentAvatarView.isAvailable != null })

        // The host loses its network and tells the registered callbacks.
        val network = connectivity.activeNetwork
        // Calls onLost on every callback the app registered with the shadow ConnectivityManager,
        // standing in for the system's notification.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        awaitTrue { rows(assign).all { it.agentAvatarView.isAvailable == null } }
        assertFalse(Host.visibleTexts(assign).any { it == "Available" || it == "Away" })

        // Back online, the statuses return.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        awaitTrue { rows(assign).all { it.agentAvatarView.isAvailable != null } }
    }

    @Test
    fun avatarPopupSetsYourselfAwayAndAfterTheAgentEventAvailableAgain() {
        val inbox = openInbox()
        assertEquals(true, inbox.findViewById<AvatarView>(R.id.avatar_view).isAvailable)

        // Item 0's title names the opposite of the current status, so while available it offers
        // "away".
        val popup = openAvatarPopup(inbox)
        assertEquals("Set yourself as away", popup.menu.getItem(0).title)
        popup.menu.performIdentifierAction(R.id.agent, 0)
        awaitTrue { Stubs.get().store.agent(acme, ANN).status == "offline" }

        // The stub publishes the agent event; the app stores it and the avatar follows.
        awaitTrue { inbox.findViewById<AvatarView>(R.id.avatar_view).isAvailable == false }
        // The popup is opened again and the newest one is taken, so its title reflects the stored
        // away status.
        val again = openAvatarPopup(inbox)
        assertEquals("Set yourself as available", again.menu.getItem(0).title)
        again.menu.performIdentifierAction(R.id.agent, 0)
        awaitTrue { Stubs.get().store.agent(acme, ANN).status == "online" }
    }

    private fun openInbox(): Activity {
        // The launcher checks the version and restores the session, then starts the inbox.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Drive.startUntil runs from LaunchActivity until a ConversationsActivity is running, then
        // returns it.
        val inbox = Drive.startUntil(LaunchActivity::class.java, launcher, ConversationsActivity::class.java)
        // The avatar shows once the logged-in agent is stored.
        awaitTrue { inbox.findViewById<AvatarView>(R.id.avatar_view)?.isAvailable != null }
        return inbox
    }

    private fun openAssignScreen(conversationId: String): Activity {
        openInbox()
        val conversation = Host.run(
            ConversationActivity::class.java,
            ConversationActivity.startIntent(app, conversationId, ConversationListFragment::class.java)
        )
        // The menu click only records the start intent; it is read back through
        // nextStartedActivity and the screen is run by hand.
        shadowOf(conversation).clickMenuItem(R.id.assign_conversation)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AgentAssignActivity::class.java.name, next.component!!.className)
        val assign = Host.run(AgentAssignActivity::class.java, next)
        // Two rows are expected, the same two agents the first test names.
        awaitTrue { rows(assign).size == 2 }
        return assign
    }

    private fun rows(assign: Activity): List<SingleAgentViewBinding> {
        val list = assign.findViewById<RecyclerView>(R.id.agentsRecyclerView)
        // Only attached children are bound, which is enough while both rows fit on the screen.
        return (0 until list.childCount).map { SingleAgentViewBinding.bind(list.getChildAt(it)) }
    }

    private fun openAvatarPopup(inbox: Activity): PopupMenu {
        inbox.findViewById<AvatarView>(R.id.avatar_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /**
     * Each round advances the main looper by 50 ms and then checks. Once 30 seconds pass it fails
     * and lists the last 8 requests the stubs served; the 20 ms sleep gives background threads
     * time to run.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("not in time; served: " + Stubs.get().requests().takeLast(8), System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    companion object {
        // Ids from stubs/data.json: Ann (user 42, logged in) and Bob.
        private const val ANN = "a0000000-0000-4000-8000-000000000042"
        private const val BOB = "a0000000-0000-4000-8000-000000000043"
        private const val ANNS_CONVERSATION = "c0000000-0000-4000-8000-000000000001"
        private const val UNASSIGNED_CONVERSATION = "c0000000-0000-4000-8000-000000000002"
    }
}
