/*
 * Builds the navigation action from the login screen to the SSO web view, with the page address in
 * the argument bundle.
 */
package com.nordalix.conversations.presentation.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nordalix.conversations.R

/**
 * The private constructor leaves the companion function as the only way to get a direction.
 */
class LoginFragmentDirections private constructor() {

    /**
     * Carries the SSO page address as the required, nullable accountURL argument.
     */
    private data class NavigateToSSOWebView(
        val accountURL: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.navigate_to_SSOWebView

        /**
         * Builds a new Bundle on each call. A null accountURL is stored under the key as null, not
         * left out.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("accountURL", this.accountURL)
            return result
        }
    }

    companion object {
        fun navigateToSSOWebView(accountURL: String?): NavDirections = NavigateToSSOWebView(accountURL)
    }
}
