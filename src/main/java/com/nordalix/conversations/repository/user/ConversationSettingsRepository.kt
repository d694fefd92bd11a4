/*
 * Declares one call that yields the user's conversation settings as an RxJava Single.
 */
package com.nordalix.conversations.repository.user

import com.nordalix.conversations.repository.data.ConversationSettings
import io.reactivex.Single

interface ConversationSettingsRepository {
    fun getUserSettings(): Single<ConversationSettings>
}
