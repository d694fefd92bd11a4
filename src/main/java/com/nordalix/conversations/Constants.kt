/*
 * Holds the app's shared constant values, grouped into nested objects by concern: cache naming,
 * conversation status strings, hosts and sign-in path parts, durations in seconds, date patterns,
 * telemetry and analytics strings, and HTTP status codes. Everything except the lazy regex is a
 * compile-time constant, so each use is inlined where it appears and changing a value means
 * recompiling its callers. The enum at the end maps its entries onto private status numbers that
 * are declared after it.
 */
package com.nordalix.conversations

object Constants {
    /**
     * Compiled on first access only. Matches strings made solely of ASCII letters and digits, for
     * example "acme42"; "my-site" and "a.b" fail on the hyphen or the dot, and because of the *
     * the empty string also matches.
     */
    val isValidDomainRegEx by lazy { "^[a-zA-Z0-9]*$".toRegex(RegexOption.IGNORE_CASE) }

    object CacheNames {
        const val CONVERSATIONS_SETTINGS_CACHE = "ConversationSettingsRepositoryCache"
    }

    object CacheKeys {
        const val CONVERSATION_SETTINGS_CACHE_KEY = "ConversationSettings"
    }

    object ConversationStatus {
        const val STATUS_OPEN = "open"
        const val STATUS_CLOSED = "closed"
    }

    object Domain {
        /**
         * Bare host names with no scheme or path; the scheme is kept separately in
         * Sso.HTTPS_SCHEME.
         */
        const val PRODUCTION_URL = "main.example"
        const val LEGACY_PRODUCTION_URL = "legacy.example"
        const val STAGING_URL = "preprod.example"
    }

    object Sso {
        /**
         * Relative path that ends in a slash and has no leading one.
         */
        const val AUTH_PATH = "auth/mobile/saml2/"
        const val PLATFORM = "platform"
        const val ANDROID = "Android"
        const val HTTPS_SCHEME = "https"
    }

    object Seconds {
        /**
         * Durations are Long counts of seconds: 3 hours × 3600 s = 10800.
         */
        const val THREE_HOURS = 10800L
        const val ZERO_SECONDS = 0L
    }

    object DateFormat {
        /**
         * Patterns use the standard date-format letters: EEE and MMM give short day and month
         * names, h is the unpadded 12-hour hour and a is the AM/PM marker, so MESSAGE_TIME_FORMAT
         * renders 14:07 as "2:07 PM" in an English locale.
         */
        const val EMAIL_SUBJECT_TIMESTAMP = "EEE MMM d, yyyy"
        const val MESSAGE_WEEK_FORMAT = "EEE h:mm a"
        const val MESSAGE_DATE_TIME_FORMAT = "MMM d, h:mm a"
        const val MESSAGE_TIME_FORMAT = "h:mm a"
        const val MESSAGE_HEADER_DATE_FORMAT = "MMMM d, yyyy, h:mm a"
        const val LAST_MESSAGE_DATE_FORMAT = "M/d h:mm a"
    }

    object Telemetry {
        object Attribute {
            const val USER_ID = "userId"
            const val LOGIN_ATTEMPT = "loginAttempt"
            const val WAS_SUCCESSFUL = "wasSuccessful"
            const val WITH_PARAMETERS = "withParameters"
            const val CONVERSATION_IS_NULL = "conversationIsNull"
            const val RESPONSE = "response"
            const val RESPONSE_TYPE = "responseType"
            const val EXCEPTION = "exception"
        }

        object Trace {
            /**
             * Trace names follow the Class#method form.
             */
            const val LOGIN_CLICK = "LoginViewModel#loginClick"
            const val AUTHENTICATION_REPOSITORY_EXECUTE = "AuthenticationRepositoryReal#authenticate"
            const val GET_ACTIVECAMPAIGN_SERVICE = "ActiveCampaignServiceCreator#getService"
            const val GET_OK_HTTP_CLIENT = "ActiveCampaignServiceCreator#getOkHttpClient"
            const val GET_RETROFIT_CLIENT = "ActiveCampaignServiceCreator#getRetrofitInstance"
            const val GET_USER_CONVERSATIONS_PERMISSIONS = "GetUserConversationsPermission#execute"
            const val GET_CONVERSATION_SETTINGS = "ConversationSettingsRepositoryReal#getUserSettings"
            const val VALIDATE_VERSION_SUPPORT = "ValidateVersionSupport#execute"
            const val GET_CACHED_CONVERSATION = "MessagesRepositoryReal#getCachedConversation"
        }

        object Response {
            const val SUCCESS_CACHED_RESPONSE = "Success: Using cached response"
            const val SUCCESS_API_RESPONSE = "Success: Using api response"
        }

        object Errors {
            const val NULL_EMAIL_ADDRESS_ERROR = "Email address is null"
            const val EMAIL_LAST_SENT_DATE_ERROR = "Last sent date is null"
            const val EMAIL_RETRIEVE_ERROR = "Unable to retrieve email subject:"
            const val CONVERSATION_RETRIEVE_ERROR = "Unable to retrieve conversation:"
            const val AC_EVENT_ERROR = "Unable to send AC Event"
            const val CONVERSATION_NULL_ERROR = "Conversation is null"
            const val AGENT_NULL_ERROR = "Agent is null"
            const val SEND_EMAIL_ERROR = "Send email error:"
        }

        object Info {
            /**
             * Format templates: this one takes one %s argument and the next takes two in order, so
             * visitor "v1" and status "away" give "Presence change for visitor v1 to away".
             */
            const val CHANGE_EVENT_NOT_SUPPORTED = "changeEvent type of %s is not supported."
            const val PRESENCE_CHANGE_EVENT = "Presence change for visitor %s to %s"
            const val NO_ACTIVE_CAMPAIGN_SERVICE = "Failure: ActiveCampaignService Was Null"
        }
    }

    object Analytics {
        object Event {
            object Primary {
                const val LOGIN = "login"
                const val SEND_MESSAGE = "send_message"
                const val SSO_WEBVIEW_SHOWN = "sso_webview_shown"
                const val MARK_CONVERSATION = "mark_conversation"
                const val TAP_CONVERSATION = "tap_conversation_detail"
                const val APP_OPEN = "app_open"
                const val MISSING_API_KEY = "error_apiKeyMissing_forceLogout"
                const val ERROR_DESCRIPTION = "error_description"

                object Keys {
                    const val METHOD = "method"
                    const val SOURCE = "source"
                }

                object Values {
                    const val MESSAGE_EMAIL = "email"
                    const val MESSAGE_CHAT = "chat"
                    const val MESSAGE_FACEBOOK = "facebook"
                    const val MARK_COMPLETE = "complete"
                    const val MARK_REOPEN = "reopen"
                    const val FROM_LIST = "from_list"
                    const val FROM_NOTIFICATION = "from_notification"
                }
            }

            object AC {
                const val AC_APP_OPEN = "android_conversations_app_open"
                const val AC_LOGGED_IN = "android_conversations_login"
            }
        }
    }

    @Suppress("MaxLineLength")
    enum class HttpErrorCodes(val code: Int) {
        /**
         * Each entry carries its numeric HTTP status: 403, 402 and 500 in that order. The private
         * constants below can be used here before their declaration because const vals are
         * compile-time constants.
         */
        INVALID_REQUEST(INVALID_REQUEST_HTTP_ERROR),
        EXPIRED_ACCOUNT(EXPIRED_ACCOUNT_HTTP_ERROR),
        INTERNAL_SERVER_ERROR(INTERNAL_HTTP_ERROR)
    }

    private const val INVALID_REQUEST_HTTP_ERROR = 403
    private const val EXPIRED_ACCOUNT_HTTP_ERROR = 402
    private const val INTERNAL_HTTP_ERROR = 500
}
