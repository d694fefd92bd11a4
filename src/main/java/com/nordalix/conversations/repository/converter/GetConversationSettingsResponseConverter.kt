/*
 * Maps a settings response into ConversationSettings, using the email channel flag and subject and
 * the site logo.
 */
package com.nordalix.conversations.repository.converter

import com.nordalix.conversations.repository.data.ConversationSettings
import com.nordalix.conversations.repository.internal.settings.GetConversationSettingsResponse

internal object GetConversationSettingsResponseConverter {

  /**
   * A missing subject or logo becomes an empty string, and the email flag is copied unchanged.
   */
  fun from(conversationSettings: GetConversationSettingsResponse) = ConversationSettings(
      isEmailEnabled = conversationSettings.data.attributes.channels.email.enabled,
      defaultEmailSubjectLine = conversationSettings.data.attributes.channels.email.subject ?: "",
      agentAvatar = conversationSettings.data.attributes.channels.site.company_logo ?: "",
  )
}
