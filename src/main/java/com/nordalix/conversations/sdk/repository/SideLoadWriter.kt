/*
 * Saves side-loaded API resources into the local database. write normalises each raw item to a
 * JsonObject, and writeJsonObject sends it by type to a persist method. That method decodes the
 * object with Gson, builds an entity through EntityFactory and inserts it through the matching
 * writer cache, keyed by the entity id. Messages go through persistApiMessage instead, which
 * writes only when messageReader does not report an existing message. For agents, bots,
 * connections and visitors, decoding failures are sent to telemetry and that item is skipped, so
 * the remaining items are still written.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.repository.bots.BotEntityQueries
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries
import com.nordalix.conversations.repository.networking.model.Agent
import com.nordalix.conversations.repository.networking.model.Bot
import com.nordalix.conversations.repository.networking.model.Connection
import com.nordalix.conversations.repository.networking.model.Message
import com.nordalix.conversations.repository.networking.model.Visitor
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries
import com.nordalix.conversations.sdk.repository.agents.AgentResponse
import com.nordalix.conversations.sdk.repository.exceptions.RepositoryWriteException
import com.nordalix.conversations.sdk.repository.extensions.isAgent
import com.nordalix.conversations.sdk.repository.extensions.isBot
import com.nordalix.conversations.sdk.repository.extensions.isConnection
import com.nordalix.conversations.sdk.repository.extensions.isMessage
import com.nordalix.conversations.sdk.repository.extensions.isVisitor
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.messages.MessageReader
import com.nordalix.conversations.sdk.repository.messages.MessageWriter
import com.nordalix.conversations.telemetry.Telemetry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import java.util.UUID

internal class SideLoadWriter(
    private val gson: Gson,
    private val visitorEntityQueries: VisitorEntityQueries,
    private val agentEntityQueries: AgentEntityQueries,
    private val botEntityQueries: BotEntityQueries,
    private val connectionEntityQueries: ConnectionEntityQueries,
    private val messageWriter : MessageWriter,
    private val messageReader : MessageReader,
    private val telemetry: Telemetry,
    conversationsAppCache: ConversationsAppCache,
) {

    /**
     * Writer caches shared through ConversationsAppCache. Each persist method passes the entity
     * id, the entity and the insert to run to execute on the matching cache.
     */
    private val visitorWriterCache = conversationsAppCache.visitorWriterCache
    private val agentWriterCache = conversationsAppCache.agentWriterCache
    private val botWriterCache = conversationsAppCache.botWriterCache
    private val connectionWriterCache = conversationsAppCache.connectionWriterCache

    /**
     * Unlike the other persist methods, this one catches nothing, so a Gson decoding failure here
     * propagates out of write.
     */
    private fun persistJsonMessage(jsonObject: JsonObject){
        val apiMessage = gson.fromJson(jsonObject, Message::class.java)
        persistApiMessage(apiMessage)
    }

    private fun persistAgent(jsonObject: JsonObject) {
        try {
            val agentEntity = EntityFactory.from(gson.fromJson(jsonObject, Agent::class.java))

            // The insert runs inside the cache's execute, keyed by the decoded agent id, and is
            // not called directly.
            agentWriterCache.execute(agentEntity.id, agentEntity){ agent->
                agentEntityQueries.insert(agent)
            }
        } catch (exception: NullPointerException) {
            telemetry.recordInfo("persistAgent NullPointerException")
            telemetry.recordNonFatalException(exception)
        }catch (exception: JsonSyntaxException) {
            telemetry.recordInfo("persistAgent JsonSyntaxException")
            telemetry.recordNonFatalException(exception)
        }catch (exception: IllegalArgumentException) {
            telemetry.recordInfo("persistAgent IllegalArgumentException")
            val agentResponseEntity =
                EntityFactory.from(gson.fromJson(jsonObject, AgentResponse::class.java))
            agentWriterCache.execute(agentResponseEntity.id, agentResponseEntity){ agent->
                agentEntityQueries.insert(agent)
            }
        }
    }

    private fun persistApiMessage(message: Message) {

        // blockingGet waits on the calling thread for the lookup. Both None and Error lead to a
        // write, so a failed lookup still attempts an insert. Any other result means the message
        // exists, and it is left untouched.
        when(messageReader.readForId(message.id.toString()).blockingGet()) {
            is MessageReader.ReadForIdResult.None, is MessageReader.ReadForIdResult.Error -> {
                // A message without a conversation relationship is recorded and skipped.
                val conversationRemote: UUID = message.relationships?.conversation?.data?.id ?: run {
                    telemetry.recordInfo("persistApiMessage missing conversation relationship")
                    return
                }

                // The API message is converted to the SDK message type together with the
                // conversation id resolved above.
                messageWriter.write(
                    message = com.nordalix.conversations.sdk.repository.messages.Message.from(message,conversationRemote)
                )
            }
            else -> {
                //If message already exists we should do nothing
            }
        }
    }

    /**
     * Only NullPointerException and JsonSyntaxException are caught here. An
     * IllegalArgumentException propagates, whereas persistAgent has a fallback for it.
     */
    private fun persistBot(jsonObject: JsonObject) {
        try {
            val botEntity = EntityFactory.from(gson.fromJson(jsonObject, Bot::class.java))

            botWriterCache.execute(botEntity.id, botEntity){ bot->
                botEntityQueries.insert(bot)
            }

        } catch (exception: NullPointerException) {
            telemetry.recordInfo("persistBot NullPointerException")
            telemetry.recordNonFatalException(exception)
        }catch (exception: JsonSyntaxException) {
            telemetry.recordInfo("persistBot JsonSyntaxException")
            telemetry.recordNonFatalException(exception)
        }

    }

    private fun persistConnection(jsonObject: JsonObject){
        try {
            val connectionEntity = EntityFactory.from(gson.fromJson(jsonObject, Connection::class.java))
            connectionWriterCache.execute(connectionEntity.id,connectionEntity){ connection->
                connectionEntityQueries.insert(connection)
            }
        } catch (exception: NullPointerException) {
            telemetry.recordInfo("persistConnection NullPointerException")
            telemetry.recordNonFatalException(exception)
        }catch (exception: JsonSyntaxException) {
            telemetry.recordInfo("persistConnection JsonSyntaxException")
            telemetry.recordNonFatalException(exception)
        }
    }

    private fun persistVisitor(jsonObject: JsonObject){
        try {
            val visitorEntity = EntityFactory.from(gson.fromJson(jsonObject, Visitor::class.java))
            visitorWriterCache.execute(visitorEntity.id,visitorEntity){ visitor->
                visitorEntityQueries.insert(visitor)
            }
        } catch (exception: NullPointerException) {
            telemetry.recordInfo("persistVisitor NullPointerException")
            telemetry.recordNonFatalException(exception)
        }catch (exception: JsonSyntaxException) {
            telemetry.recordInfo("persistVisitor JsonSyntaxException")
            telemetry.recordNonFatalException(exception)
        }
    }

    private fun writeJsonObject(jsonObject: JsonObject) {
        // The checks run in order and the first match wins. An object that satisfies several
        // predicates is handled as the earliest one, so reordering changes where such objects go.
        when {
            jsonObject.isMessage -> persistJsonMessage(jsonObject)
            jsonObject.isVisitor -> persistVisitor(jsonObject)
            jsonObject.isAgent -> persistAgent(jsonObject)
            jsonObject.isBot -> persistBot(jsonObject)
            jsonObject.isConnection -> persistConnection(jsonObject)

            else -> {
                telemetry.recordDebug("Unsupported include type found value=$jsonObject")

                // The type field is read only to build the error text. If it is absent, the text
                // shows "null".
                val type =jsonObject["type"]?.asString ?: "null"

                telemetry.recordNonFatalException(
                    RepositoryWriteException(
                        "Encountered an unsupported include type of $type"
                    )
                )
            }
        }
    }

    private fun writeJsonObjects(jsonObjects: List<JsonObject>) {
        jsonObjects.forEach { writeJsonObject(it) }
    }

    /**
     * Gson produces a LinkedTreeMap for untyped JSON objects, so those are turned back into a
     * JsonObject with toJsonTree. For example, [LinkedTreeMap, JsonObject, String] writes two
     * objects in their original order, and the String is reported once and dropped.
     */
    fun write(includedResponse: List<Any>) {
        val jsonObjects = includedResponse.mapNotNull { item ->
            when(item) {
                is LinkedTreeMap<*, *> -> gson.toJsonTree(item).asJsonObject
                is JsonObject -> item
                else -> {
                    telemetry.recordNonFatalException(
                        RepositoryWriteException("Unable to map included response: ${item::class}")
                    )
                    null
                }
            }
        }
        writeJsonObjects(jsonObjects)
    }

    /**
     * Takes already-typed messages, so no JSON mapping happens. Each message still goes through
     * the existence check, and repeats are skipped.
     */
    fun writeSideLoadedMessages(sideLoadedMessages: List<Message>){
        sideLoadedMessages.forEach {
            persistApiMessage(it)
        }
    }
}
