/*
 * Handles logout by broadcasting the shared logout intent inside the app process, then opening the
 * login screen.
 */
package com.nordalix.conversations.presentation.common

import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.nordalix.conversations.presentation.login.LoginActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LogoutUIHandlerReal : LogoutUIHandler {

    override fun handleLogout(context: Context) {
        // The logout intent goes to LocalBroadcastManager before the login screen starts.
        LocalBroadcastManager.getInstance(context).sendBroadcast(LogoutUIHandler.logoutIntent())

        // The login intent starts together with its declared parent activities, so back navigation
        // follows that parent chain.
        TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(LoginActivity.startIntent(context))
            .startActivities()
    }
}
