/*
 * Turns message parts from two sources, network Message attributes and stored entity rows, into
 * one sealed set of immutable part values. On the network path, from(Message) maps each attribute
 * part through the single-part from. That function casts the part's properties to a string map,
 * then dispatches on its type to the matching subclass factory. Form parts re-read their
 * properties as Map<String, Any> so the nested options list can be reached. On the entity path,
 * each entity overload copies fields across and converts the stored messageId with the uuid
 * extension.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.FormOptionEntity
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntity
import com.nordalix.conversations.repository.messages.MessagePartFormEntity
import com.nordalix.conversations.repository.messages.MessagePartMediaEntity
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntity
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntity
import com.nordalix.conversations.repository.messages.MessagePartTextEntity
import com.nordalix.conversations.repository.networking.model.Message
import com.nordalix.conversations.repository.networking.model.MessageAttributesParts
import com.nordalix.conversations.repository.networking.model.MessageAttributesParts.TypeEnum.*
import com.nordalix.conversations.sdk.repository.exceptions.InvalidMessagePartException
import com.nordalix.conversations.sdk.repository.extensions.getOrBlank
import com.nordalix.conversations.sdk.repository.extensions.getOrNull
import com.nordalix.conversations.sdk.repository.extensions.uuid

import java.util.UUID

sealed class MessagePart {
    /**
     * Every part carries the id of its owning message. On the network path this is message.id; on
     * the entity path it is the entity's stored id converted with uuid.
     */
    abstract val messageId: UUID
    /**
     * False by default; only Text overrides it, deriving it from its own text.
     */
    open val hasMessageError: Boolean = false

    companion object {
        /**
         * Keys looked up in a network part's properties map by the subclass factories.
         */
        const val MESSAGE_PROPERTY_TEXT = "text"
        const val MESSAGE_PROPERTY_HTML = "html"
        const val MESSAGE_PROPERTY_FIELD = "field_"
        const val MESSAGE_PROPERTY_REASON = "reason"
        const val MESSAGE_PROPERTY_CURRENT_VALUE = "current_value"
        const val MESSAGE_PROPERTY_PREVIOUS_VALUE = "previous_value"
        const val MESSAGE_PROPERTY_QUESTION = "question"
        const val MESSAGE_PROPERTY_FIELD_TITLE = "field_title"
        const val MESSAGE_PROPERTY_DISPLAY_RESPONSE = "display_response"
        const val MESSAGE_PROPERTY_URL = "url"
        const val MESSAGE_PROPERTY_MIME_TYPE = "mime_type"
        const val MESSAGE_PROPERTY_DOWNLOAD_URL = "download_url"
        const val MESSAGE_PROPERTY_ERROR = "error"
        /**
         * Text value that marks a Text part as an error placeholder; Text.hasMessageError compares
         * against it.
         */
        const val DOWNLOAD_ERROR_CODE_TEXT = "android_conversation_download_error"
        private const val MESSAGE_OPTION_ID = "id"
        private const val MESSAGE_OPTION_TYPE = "type"
        private const val MESSAGE_OPTION_LABEL = "label"
        private const val MESSAGE_OPTION_RESPONSE = "response"
        private const val MESSAGE_PROPERTY_OPTIONS = "options"
        const val MESSAGE_PROPERTY_ERROR_VALUE = "error_loading_message"
        /**
         * Its text value equals DOWNLOAD_ERROR_CODE_TEXT, so a Text built from these properties
         * reports hasMessageError as true.
         */
        val errorMessageJson = """{"html":"","text":"android_conversation_download_error","download_url":null}"""

        /**
         * Entry point for network messages: passes the message's parts together with its id, so
         * every resulting part shares that id.
         */
        internal fun from(message: Message): List<MessagePart> = from(message.attributes.parts, message.id)

        private fun parseProperties(messageAttributePart: MessageAttributesParts): Map<String, String?> {
            // Because of type erasure this cast only checks that properties is a Map. Non-string
            // values are not checked here and surface only when a factory reads them.
            return try {
                @Suppress("UNCHECKED_CAST")
                messageAttributePart.properties as Map<String, String?>
            } catch (cCE: ClassCastException) {
                // A properties object that is not a Map is rethrown as
                // InvalidMessagePartException, with the original cast failure attached.
                throw InvalidMessagePartException.invalidProperties(
                    messageAttributePart.properties,
                    cCE
                )
            }
        }

        /**
         * Same cast as parseProperties but with Any values, since form properties hold a nested
         * list rather than plain strings.
         */
        private fun parseFormProperties(messageAttributePart: MessageAttributesParts): Map<String, Any> {
            return try {
                @Suppress("UNCHECKED_CAST")
                messageAttributePart.properties as Map<String, Any>
            }  catch (cCE: ClassCastException) {
                throw InvalidMessagePartException.invalidProperties(
                    messageAttributePart.properties,
                    cCE
                )
            }
        }

        /**
         * Each entry in options must be a map holding id, type and label as strings; response is
         * optional. For example, {"id":"a","type":"t","label":"L"} gives
         * FormOption("a","t","L",null).
         */
        private fun parseFormOptions(properties: Map<String, Any>): List<FormOption> {
            // getValue throws NoSuchElementException when options or a required key is absent, and
            // a wrong value type throws ClassCastException. Neither is caught or wrapped here.
            @Suppress("UNCHECKED_CAST")
            return (properties.getValue(MESSAGE_PROPERTY_OPTIONS) as List<Map<String, Any>>).map {
                FormOption(
                    it.getValue(MESSAGE_OPTION_ID) as String,
                    it.getValue(MESSAGE_OPTION_TYPE) as String,
                    it.getValue(MESSAGE_OPTION_LABEL) as String,
                    it[MESSAGE_OPTION_RESPONSE] as String?
                )
            }
        }

        private fun from(
            messageAttributeParts: List<MessageAttributesParts>,
            messageId: UUID
        ): List<MessagePart> {
            // Keeps the original part order. The first part that fails to parse throws, which
            // aborts conversion of the whole message.
            return messageAttributeParts.map { from(it, messageId) }
        }

        private fun from(messageAttributePart: MessageAttributesParts, messageId: UUID): MessagePart {
            // Parsed before dispatch for every type, including FORM, so a form's properties are
            // cast twice.
            val properties = parseProperties(messageAttributePart)
            return when (messageAttributePart.type) {
                TEXT -> Text.from(properties, messageId)
                SUBJECT -> Subject.from(properties, messageId)
                FORM -> Form.from(messageAttributePart, messageId)
                // All five media types share one factory. The enum's value string is stored as
                // Media.type, so the kind stays distinguishable afterwards.
                GIF, IMAGE, VIDEO, FILE, AUDIO -> Media.from(properties, messageId, messageAttributePart.type.value)
                QUESTION -> Question.from(properties, messageId)
                CONVERSATION_UPDATE -> ConversationUpdate.from(properties, messageId)
                else -> throw InvalidMessagePartException.unexpectedMessagePart(messageAttributePart)
            }
        }

        /**
         * Entity overloads below each delegate to the matching subclass factory and return the
         * base type.
         */
        internal fun from(messagePartTextEntity: MessagePartTextEntity): MessagePart = Text.from(messagePartTextEntity)
        internal fun from(messagePartSubjectEntity: MessagePartSubjectEntity): MessagePart =
            Subject.from(messagePartSubjectEntity)

        /**
         * Returns FormOption, which is not a MessagePart, for use when building a Form from stored
         * option rows.
         */
        internal fun from(formOptionEntity: FormOptionEntity): FormOption = FormOption.from(formOptionEntity)
        internal fun from(messagePartMediaEntity: MessagePartMediaEntity): MessagePart =
            Media.from(messagePartMediaEntity)

        internal fun from(messagePartQuestionEntity: MessagePartQuestionEntity): MessagePart =
            Question.from(messagePartQuestionEntity)

        internal fun from(messagePartConversationUpdateEntity: MessagePartConversationUpdateEntity): MessagePart =
            ConversationUpdate.from(messagePartConversationUpdateEntity)
    }

    /**
     * Plain text part holding both a text and an html rendering.
     */
    data class Text(
        override val messageId: UUID,
        val text: String,
        val html: String
    ) : MessagePart() {
        companion object {
            internal fun from(properties: Map<String, String?>, messageId: UUID): Text {
                return Text(
                    messageId,
                    properties.getOrBlank(MESSAGE_PROPERTY_TEXT),
                    properties.getOrBlank(MESSAGE_PROPERTY_HTML)
                )
            }
            internal fun from(messagePartTextEntity: MessagePartTextEntity): Text {
                return Text(
                    messagePartTextEntity.messageId.uuid,
                    messagePartTextEntity.text,
                    messagePartTextEntity.html
                )
            }
        }

        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and toString. It is recomputed from text on every construction, including copy.
         */
        override val hasMessageError = text == DOWNLOAD_ERROR_CODE_TEXT
    }

    /**
     * Subject line part that holds only text.
     */
    data class Subject(
        override val messageId: UUID,
        val text: String,
    ) : MessagePart() {
        companion object {
            internal fun from(properties: Map<String, String?>, messageId: UUID): Subject {
                return Subject(
                    messageId,
                    properties.getOrBlank(MESSAGE_PROPERTY_TEXT)
                )
            }
            internal fun from(messagePartSubjectEntity: MessagePartSubjectEntity): Subject {
                return Subject(
                    messagePartSubjectEntity.messageId.uuid,
                    messagePartSubjectEntity.text
                )
            }
        }
    }

    /**
     * Form part whose options keep the order in which they appear in the source list.
     */
    data class Form(
        override val messageId: UUID,
        val formOptions: List<FormOption>
    ) : MessagePart() {
        companion object {
            internal fun from(
                messageAttributePart: MessageAttributesParts,
                messageId: UUID
            ): Form {
                val properties = parseFormProperties(messageAttributePart)
                return Form(
                    messageId,
                    parseFormOptions(properties)
                )
            }
            /**
             * Stored form options arrive as a separate list, not inside the form entity. Each one
             * is converted through MessagePart.from(FormOptionEntity).
             */
            internal fun from(
                messagePartFormEntity: MessagePartFormEntity,
                options: List<FormOptionEntity>
            ): Form {
                return Form(
                    messagePartFormEntity.messageId.uuid,
                    options.map { MessagePart.from(it) }
                )
            }
        }
    }

    /**
     * type holds the media kind string; mimeType and url come from properties on the network path.
     */
    data class Media(
        override val messageId: UUID,
        val url: String,
        val type: String,
        val mimeType: String
    ) : MessagePart() {
        companion object {
            internal fun from(
                properties: Map<String, String?>,
                messageId: UUID,
                type: String
            ): Media {
                return Media(
                    messageId,
                    properties.getOrBlank(MESSAGE_PROPERTY_URL),
                    type,
                    properties.getOrBlank(MESSAGE_PROPERTY_MIME_TYPE)
                )
            }
            internal fun from(messagePartMediaEntity: MessagePartMediaEntity): Media {
                return Media(
                    messagePartMediaEntity.messageId.uuid,
                    messagePartMediaEntity.url,
                    messagePartMediaEntity.type,
                    messagePartMediaEntity.mimeType
                )
            }
        }
    }

    data class Question(
        override val messageId: UUID,
        val question: String,
        val fieldTitle: String,
        val response: String?
    ) : MessagePart() {
        companion object {
            /**
             * display_response is read with getOrBlank, unlike the optional ConversationUpdate
             * fields, which use getOrNull. The entity path copies response as stored, and that
             * value may be null.
             */
            internal fun from(properties: Map<String, String?>, messageId: UUID): Question {
                return Question(
                    messageId,
                    properties.getOrBlank(MESSAGE_PROPERTY_QUESTION),
                    properties.getOrBlank(MESSAGE_PROPERTY_FIELD_TITLE),
                    properties.getOrBlank(MESSAGE_PROPERTY_DISPLAY_RESPONSE)
                )
            }
            internal fun from(messagePartQuestionEntity: MessagePartQuestionEntity): Question {
                return Question(
                    messagePartQuestionEntity.messageId.uuid,
                    messagePartQuestionEntity.question,
                    messagePartQuestionEntity.fieldTitle,
                    messagePartQuestionEntity.response
                )
            }
        }
    }

    /**
     * Records a change to a field, with optional reason and before and after values.
     */
    data class ConversationUpdate(
        override val messageId: UUID,
        val field: String,
        val reason: String?,
        val currentValue: String?,
        val previousValue: String?,
        val statusMessage: StatusMessage?
    ) : MessagePart() {
        companion object {
            /**
             * field is read from the "field_" key. statusMessage is always null when built here
             * and in the entity factory below.
             */
            internal fun from(properties: Map<String, String?>, messageId: UUID): ConversationUpdate {
                return ConversationUpdate(
                    messageId,
                    properties.getOrBlank(MESSAGE_PROPERTY_FIELD),
                    properties.getOrNull(MESSAGE_PROPERTY_REASON),
                    properties.getOrNull(MESSAGE_PROPERTY_CURRENT_VALUE),
                    properties.getOrNull(MESSAGE_PROPERTY_PREVIOUS_VALUE),
                    null
                )
            }
            /**
             * Maps the entity's field_ property to field and leaves statusMessage null, matching
             * the network factory.
             */
            internal fun from(messagePartConversationUpdateEntity: MessagePartConversationUpdateEntity): ConversationUpdate {
                return ConversationUpdate(
                    messagePartConversationUpdateEntity.messageId.uuid,
                    messagePartConversationUpdateEntity.field_,
                    messagePartConversationUpdateEntity.reason,
                    messagePartConversationUpdateEntity.currentValue,
                    messagePartConversationUpdateEntity.previousValue,
                    null
                )
            }
        }
    }

    /**
     * One selectable option within a Form. It is not itself a MessagePart and carries no
     * messageId.
     */
    data class FormOption(
        val id: String,
        val type: String,
        val label: String,
        val response: String?
    ) {
        companion object {
            internal fun from(formOptionEntity: FormOptionEntity): FormOption {
                return FormOption(
                    formOptionEntity.id,
                    formOptionEntity.type,
                    formOptionEntity.label,
                    formOptionEntity.response
                )
            }
        }
    }
}
