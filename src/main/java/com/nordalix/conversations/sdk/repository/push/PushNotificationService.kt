/*
 * Takes each new FCM registration token from Firebase and passes it to Ably's activation context,
 * so Ably can update this device's push registration.
 */
package com.nordalix.conversations.sdk.repository.push

import io.ably.lib.push.ActivationContext
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import io.ably.lib.types.RegistrationToken

@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Send the token to Ably
        ActivationContext.getActivationContext(applicationContext).onNewRegistrationToken(RegistrationToken.Type.FCM, token)
    }
}
