package com.nordalix.conversations.presentation.login

import com.nordalix.conversations.repository.authentication.Domain

/**
 * The values typed into the login form and the chosen domain.
 */
data class LoginForm(
    val domain: Domain? = null,
    val account: String = "",
    val username: String = "",
    val password: String = "",
) {
    /**
     * True once a domain is chosen and no field is blank.
     */
    val isComplete: Boolean
        get() = domain != null && account.isNotBlank() && username.isNotBlank() && password.isNotBlank()
}
