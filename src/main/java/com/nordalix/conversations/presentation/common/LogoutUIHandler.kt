/*
 * Declares logout handling and the logout intent whose action string broadcast receivers must
 * match.
 */
package com.nordalix.conversations.presentation.common

import android.content.Context
import android.content.Intent

interface LogoutUIHandler {

    fun handleLogout(context: Context)

    companion object {

        const val LOGOUT_INTENT_ACTION = "Logout"

        fun logoutIntent(): Intent {
            return Intent(LOGOUT_INTENT_ACTION)
        }
    }
}
