/*
 * Assembles the repository layer by hand over a named SQLite file, runs one two-conversation page
 * through it and checks each tab's summary rows field by field. The objects are built bottom up:
 * agents, then message parts, messages, side loads and the conversation writer, since each
 * constructor takes ones made before it. One database object backs all their queries. setUp opens
 * the driver before each test and tearDown closes it after. Non-fatal exceptions the chain reports
 * collect in RecordingTelemetry and must be empty before any row is read.
 */
package com.nordalix.conversations.sdk.repository.conversations

import android.app.Application

import com.google.firebase.perf.metrics.Trace
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.analytics.ac.AcEvents
import com.nordalix.conversations.analytics.primary.PrimaryEvents
import com.nordalix.conversations.reactive.RxSchedulersImpl
import com.nordalix.conversations.repository.ConversationsDatabase
import com.nordalix.conversations.repository.networking.invoker.JSON
import com.nordalix.conversations.repository.networking.model.GetConversationsResponse
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter
import com.nordalix.conversations.sdk.repository.SideLoadWriter
import com.nordalix.conversations.sdk.repository.agents.AgentByIdRetrieval
import com.nordalix.conversations.sdk.repository.agents.AgentReader
import com.nordalix.conversations.sdk.repository.agents.AgentSelfRetrieval
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.AgentsRetrieval
import com.nordalix.conversations.sdk.repository.extensions.splitMessagesFromIncluded
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.messages.ConversationUpdateMapper
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader
import com.nordalix.conversations.sdk.repository.messages.MessagePartReader
import com.nordalix.conversations.sdk.repository.messages.MessagePartWriter
import com.nordalix.conversations.sdk.repository.messages.MessageReader
import com.nordalix.conversations.sdk.repository.messages.MessageWriter
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The inbox's data chain: a JSON:API conversations page, parsed by the app's Gson, written by
 * ConversationWriter through the Android SQLite driver, read back through the summary view for the
 * assigned and the unassigned tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxDataChainTest {

    /** Collects what the writers report instead of sending it to Firebase. */
    private class RecordingTelemetry : Telemetry {
        /**
         * Both non-fatal calls fill this list, the second only for a non-null throwable. The test
         * prints it in its first assertion's message, so a recorded failure shows its cause.
         */
        val nonFatal = mutableListOf<Throwable>()
        override fun endTrace(trace: Trace) = Unit
        override fun recordDebug(message: String) = Unit
        override fun recordInfo(message: String) = Unit
        override fun recordNonFatalException(throwable: Throwable) { nonFatal += throwable }
        override fun recordNonFatalExceptionIfPresent(throwable: Throwable?) { throwable?.let { nonFatal += it } }
        override fun recordWarning(message: String) = Unit
        /**
         * Both trace calls throw UnsupportedOperationException carrying the trace name, so any
         * path under test that starts a trace fails the test and names the trace. The logging
         * calls above are simply dropped.
         */
        override fun startTrace(traceName: String): Trace = throw UnsupportedOperationException(traceName)
        override fun <T> withTrace(traceName: String, block: (Trace) -> T): T = throw UnsupportedOperationException(traceName)
    }

    private val telemetry = RecordingTelemetry()
    /**
     * Assigned in setUp and closed in tearDown; database wraps this driver, so every query object
     * the test builds goes through it.
     */
    private lateinit var driver: AndroidSqliteDriver
    private lateinit var database: ConversationsDatabase

    @Before
    fun setUp() {
        // The driver creates the tables from ConversationsDatabase.Schema when it opens a file
        // that has none yet.
        driver = AndroidSqliteDriver(ConversationsDatabase.Schema, RuntimeEnvironment.getApplication(), "conversations.db")
        database = ConversationsDatabase(driver)
    }

    @After
    fun tearDown() {
        driver.close()
    }

    @Test
    fun conversationsPageComesBackForAssignedAndUnassignedTabs() {
        // One Gson instance parses the page, splits the included records and goes into
        // SideLoadWriter, so all three use the same adapters.
        val gson = JSON().gson
        val schedulers = RxSchedulersImpl()
        // The API service gets analytics whose two event sinks discard every event. It is used
        // below by the agent retrievals and by the content downloader.
        val apiService = ConversationsApiService(
            ActiveCampaignAnalytics(
                object : PrimaryEvents { override fun sendEvent(eventName: String, params: Map<String, String>) = Unit },
                object : AcEvents { override fun sendAcEvent(eventName: String) = Unit }
            )
        )
        // The self and list retrievals share one AgentReader. The repository built from them feeds
        // ConversationUpdateMapper inside the message reader.
        val agentReader = AgentReader(database.agentEntityQueries, schedulers)
        val agentsRepository = AgentsRepository(
            AgentByIdRetrieval(database.agentEntityQueries, schedulers, telemetry),
            AgentSelfRetrieval(apiService, database.agentEntityQueries, database.userMeQueries, agentReader, schedulers, telemetry),
            AgentsRetrieval(apiService, database.agentEntityQueries, RxTransactionAdapter(database), agentReader, schedulers, telemetry)
        )
        // The part writer and the part reader below use the same seven part tables. This writer,
        // MessageWriter, SideLoadWriter and ConversationWriter all receive the
        // ConversationsAppCache object.
        val messagePartWriter = MessagePartWriter(
            database.messagePartTextEntityQueries, database.messagePartSubjectEntityQueries,
            database.messagePartFormEntityQueries, database.formOptionEntityQueries,
            database.messagePartMediaEntityQueries, database.messagePartQuestionEntityQueries,
            database.messagePartConversationUpdateEntityQueries, telemetry, ConversationsAppCache
        )
        val messageReader = MessageReader(
            database.messageEntityQueries,
            MessagePartReader(
                database.messagePartTextEntityQueries, database.messagePartSubjectEntityQueries,
                database.messagePartFormEntityQueries, database.messagePartMediaEntityQueries,
                database.messagePartQuestionEntityQueries, database.messagePartConversationUpdateEntityQueries,
                database.formOptionEntityQueries
            ),
            ConversationUpdateMapper(agentsRepository),
            schedulers
        )
        val messageWriter = MessageWriter(database.messageEntityQueries, messagePartWriter, telemetry, ConversationsAppCache)
        // SideLoadWriter is built from the visitor, agent, bot and connection queries plus the
        // message writer and reader, so the conversation writer reaches all of them through this
        // one object.
        val sideLoadWriter = SideLoadWriter(
            gson, database.visitorEntityQueries, database.agentEntityQueries, database.botEntityQueries,
            database.connectionEntityQueries, messageWriter, messageReader, telemetry, ConversationsAppCache
        )
        // ConversationWriter gets its own RxTransactionAdapter over the same database that the
        // agent list retrieval's adapter wraps.
        val conversationWriter = ConversationWriter(
            RxTransactionAdapter(database), sideLoadWriter, database.conversationEntityQueries, telemetry, ConversationsAppCache
        )

        // As ConversationContentDownloaderReal does with each page: split the included messages
        // off, fetch their content, then write the page.
        val response = gson.fromJson(PAGE, GetConversationsResponse::class.java)
        // The result is destructured as (included, messages): the first part goes straight to the
        // writer, and the second is downloaded first.
        val (included, messages) = response.included.splitMessagesFromIncluded(gson)
        // blockingGet waits on the test thread until the download finishes, so write runs only
        // once the messages' content is in hand.
        val downloaded = MessageContentDownloader(apiService, telemetry).download(messages).blockingGet()
        conversationWriter.write(response, included, downloaded)

        // This is checked before any row, so a failure the writers recorded appears in the message
        // ahead of the row assertions it would explain.
        assertTrue("non-fatal: ${telemetry.nonFatal}", telemetry.nonFatal.isEmpty())

        // The query is filtered by the agent id. Only the first conversation names AGENT as
        // assignee in the page, so exactly ASSIGNED is expected.
        val assigned = database.conversationSummaryViewQueries.selectAssignedConversationSummaries(AGENT).executeAsList()
        assertEquals(listOf(ASSIGNED), assigned.map { it.conversationId })
        with(assigned.single()) {
            assertEquals(AGENT, assignee)
            // lastMessageId follows the conversation's lastMessage relationship, which points at
            // MESSAGE_1.
            assertEquals(MESSAGE_1, lastMessageId)
            assertEquals("open", status)
            // The page's agent_unread_count of 2 is expected to show as hasUnread true. The second
            // conversation's count of 0 is expected to show as false.
            assertTrue(hasUnread)
            // Name and presence come from VISITOR_1's record: display_name Ann and a site channel
            // status of online. That status is expected as presenceStatus 1, against 0 for Bob's
            // offline.
            assertEquals("Ann", displayName)
            assertEquals(1L, presenceStatus)
            // The conversation refers to connection "7" as a string, while the included record's
            // id is the number 7. The test expects the two to join and give facebook and active.
            assertEquals("facebook", connectionChannel)
            assertEquals("active", connectionStatus)
        }

        val unassigned = database.conversationSummaryViewQueries.selectUnassignedConversationSummaries().executeAsList()
        assertEquals(listOf(UNASSIGNED), unassigned.map { it.conversationId })
        with(unassigned.single()) {
            // A null assignee follows from the page's assignee data being null, and a null
            // connectionChannel from its empty connections list.
            assertEquals(null, assignee)
            assertEquals("closed", status)
            assertEquals(false, hasUnread)
            assertEquals("Bob", displayName)
            assertEquals(0L, presenceStatus)
            assertEquals(null, connectionChannel)
        }
        // The status filter keeps the closed unassigned conversation. The assigned tab with status
        // closed comes back empty because ASSIGNED is open.
        assertEquals(
            listOf(UNASSIGNED),
            database.conversationSummaryViewQueries.selectUnassignedConversationSummariesWithStatus("closed").executeAsList().map { it.conversationId }
        )
        assertTrue(database.conversationSummaryViewQueries.selectAssignedConversationSummariesWithStatus(AGENT, "closed").executeAsList().isEmpty())
    }

    private companion object {
        const val ASSIGNED = "0b6f0d0e-1111-4a4a-8c8c-000000000001"
        const val UNASSIGNED = "0b6f0d0e-1111-4a4a-8c8c-000000000002"
        const val VISITOR_1 = "0b6f0d0e-2222-4a4a-8c8c-000000000001"
        const val VISITOR_2 = "0b6f0d0e-2222-4a4a-8c8c-000000000002"
        const val MESSAGE_1 = "0b6f0d0e-3333-4a4a-8c8c-000000000001"
        const val MESSAGE_2 = "0b6f0d0e-3333-4a4a-8c8c-000000000002"
        const val AGENT = "0b6f0d0e-4444-4a4a-8c8c-000000000001"

        /**
         * Builds one messages record with one text part whose html wraps the text in a paragraph.
         * Position and timestamps are the same for every message, and senderType picks visitors or
         * agents, so MESSAGE_2 is sent by AGENT.
         */
        fun message(id: String, conversation: String, sender: String, senderType: String, text: String) = """
            {"id":"$id","type":"messages",
             "attributes":{"source_channel":"site","destination_channel":"inbox","position":1,
                           "created_at":"2024-05-01T12:00:00Z","updated_at":"2024-05-01T12:05:00Z",
                           "parts":[{"type":"text","properties":{"text":"$text","html":"<p>$text</p>"}}]},
             "relationships":{"conversation":{"data":{"id":"$conversation","type":"conversations"}},
                              "sender":{"data":{"id":"$sender","type":"$senderType"}}}}"""

        /**
         * Email and avatar URL are built from the name, the email from its lowercased form. The
         * status goes under the site channel, which is where the summary's presence is expected to
         * come from.
         */
        fun visitor(id: String, name: String, status: String) = """
            {"id":"$id","type":"visitors",
             "attributes":{"display_name":"$name","email":"${name.lowercase()}@example.com","phone":"",
                           "avatar_url":"https://example.com/$name.png",
                           "channels":{"site":{"status":"$status","last_seen_at":"2024-05-01T12:00:00Z"}}}}"""

        /**
         * data holds two conversations. One is open, assigned to AGENT and has two unread; the
         * other is closed, unassigned and has no connections. included carries both visitors, both
         * messages, the agent and connection 7, and meta gives a total of 2.
         */
        val PAGE = """
            {"data":[
              {"id":"$ASSIGNED","type":"conversations",
               "attributes":{"status":"open","agent_unread_count":2,"created_at":"2024-05-01T12:00:00Z",
                             "last_message_updated_at":"2024-05-01T12:05:00Z","updated_at":"2024-05-01T12:05:00Z"},
               "relationships":{"visitor":{"data":{"id":"$VISITOR_1","type":"visitors"}},
                                "lastMessage":{"data":{"id":"$MESSAGE_1","type":"messages"}},
                                "assignee":{"data":{"id":"$AGENT","type":"agents"}},
                                "connections":{"data":[{"id":"7","type":"connections"}]}}},
              {"id":"$UNASSIGNED","type":"conversations",
               "attributes":{"status":"closed","agent_unread_count":0,"created_at":"2024-05-02T12:00:00Z",
                             "last_message_updated_at":"2024-05-02T12:05:00Z","updated_at":"2024-05-02T12:05:00Z"},
               "relationships":{"visitor":{"data":{"id":"$VISITOR_2","type":"visitors"}},
                                "lastMessage":{"data":{"id":"$MESSAGE_2","type":"messages"}},
                                "assignee":{"data":null},
                                "connections":{"data":[]}}}],
             "included":[
              ${visitor(VISITOR_1, "Ann", "online")},
              ${visitor(VISITOR_2, "Bob", "offline")},
              ${message(MESSAGE_1, ASSIGNED, VISITOR_1, "visitors", "hello")},
              ${message(MESSAGE_2, UNASSIGNED, AGENT, "agents", "bye")},
              {"id":"$AGENT","type":"agents",
               "attributes":{"user_id":42,"display_name":"Agent Smith","avatar_url":"https://example.com/a.png",
                             "permission":2,"status":"online","created_at":"2024-01-01T00:00:00Z","updated_at":"2024-01-01T00:00:00Z"}},
              {"id":7,"type":"connections","attributes":{"channel":"facebook","status":"active"}}],
             "meta":{"page":{"total":2}}}"""
    }
}
