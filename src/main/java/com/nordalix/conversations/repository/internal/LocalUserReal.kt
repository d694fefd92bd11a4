/*
 * Backs LocalUser with SharedPreferences. Each property reads its own key on every get and writes
 * it on every set, so the object caches nothing. Strings go through readString and writeString,
 * and the environment is stored as text. The two sync dates use the getDate and putDate
 * extensions. getExists reports whether all seven identity fields are present.
 */
package com.nordalix.conversations.repository.internal

import android.content.SharedPreferences

import com.nordalix.conversations.extension.getDate
import com.nordalix.conversations.extension.putDate

import java.util.Date

internal class LocalUserReal(private val sharedPreferences: SharedPreferences) : LocalUser {

    companion object {

        /**
         * Preference keys. Renaming any of them leaves values already saved under the old key
         * unread.
         */
        private const val API_KEY = "pref_api_key"
        private const val USERNAME = "pref_username"
        private const val EMAIL = "pref_email"
        private const val USER_ID = "pref_user_id"
        private const val ACCOUNT_NAME = "pref_account_name"
        private const val DOMAIN = "pref_domain"
        private const val ENVIRONMENT_TYPE = "pref_environment_type"
        private const val UNASSIGNED_CONVERSATION_LIST_DATE = "unassigned_conversation_list_last_update"
        private const val ASSIGNED_CONVERSATION_LIST_DATE = "assigned_conversation_list_last_update"
    }

    /**
     * Returns null when the key is absent, and the properties pass that null straight through.
     */
    private fun readString(key: String) = sharedPreferences.getString(key, null)

    // A null value removes the key instead of storing it
    private fun writeString(value: Pair<String, String?>) {
        with(sharedPreferences.edit()) {
            when (value.second != null) {
                true -> putString(value.first, value.second)
                else -> remove(value.first)
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a following get already sees the new value.
            apply()
        }
    }

    override var apiKey: String?
        get() = readString(API_KEY)
        set(value) = writeString(API_KEY to value)

    override var username: String?
        get() = readString(USERNAME)
        set(value) = writeString(USERNAME to value)

    override var email: String?
        get() = readString(EMAIL)
        set(value) = writeString(EMAIL to value)

    override var userId: String?
        get() = readString(USER_ID)
        set(value) = writeString(USER_ID to value)

    override var accountName: String?
        get() = readString(ACCOUNT_NAME)
        set(value) = writeString(ACCOUNT_NAME to value)

    override var domain: String?
        get() = readString(DOMAIN)
        set(value) = writeString(DOMAIN to value)

    /**
     * The value is stored via toString, which for this enum is the constant name such as
     * "STAGING". valueOf throws IllegalArgumentException if the stored text matches no constant.
     */
    override var environmentType: EnvironmentType?
        get() = readString(ENVIRONMENT_TYPE)?.let { EnvironmentType.valueOf(it) }
        set(value) = writeString(ENVIRONMENT_TYPE to value?.toString())

    override var unassignedConversationLastSync: Date?
        get() = sharedPreferences.getDate(key = UNASSIGNED_CONVERSATION_LIST_DATE)
        set(value) = sharedPreferences.putDate(UNASSIGNED_CONVERSATION_LIST_DATE, value)

    override var assignedConversationLastSync: Date?
        get() = sharedPreferences.getDate(key = ASSIGNED_CONVERSATION_LIST_DATE)
        set(value) = sharedPreferences.putDate(ASSIGNED_CONVERSATION_LIST_DATE, value)

    /**
     * The two sync dates are not checked, so a user with no sync history still exists. Clearing
     * any one of the seven fields makes this false.
     */
    override fun getExists(): Boolean {
        return apiKey != null
                && username != null
                && email != null
                && userId != null
                && accountName != null
                && domain != null
                && environmentType != null
    }

}
