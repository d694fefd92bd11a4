/*
 * Supplies the navigation action from SSOWebViewFragment back to login. The private constructor
 * leaves only the companion factory.
 */
package com.nordalix.conversations.presentation.login.sso

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordalix.conversations.R

class SSOWebViewFragmentDirections private constructor() {
    companion object {
        fun navigateBackToLogin(): NavDirections = ActionOnlyNavDirections(R.id.navigate_back_to_login)
    }
}
