package com.nordalix.conversations.presentation.login

import com.nordalix.conversations.presentation.state.ViewState

/**
 * States of the login screen. isLoginEnabled tells whether the login button can be pressed.
 */
sealed class LoginState : ViewState {

    open val isLoginEnabled: Boolean
        get() = false

    object Initial : LoginState()

    object Loading : LoginState()

    object LoginSucceeded : LoginState()

    /**
     * The button stays enabled, so a press dismisses the error.
     */
    data class Error(val errorMessage: String) : LoginState() {
        override val isLoginEnabled: Boolean
            get() = true
    }

    /**
     * availableDomains holds the labels shown in the domain picker, in the repository's order.
     */
    data class EnterFormInfo(
        val loginForm: LoginForm,
        val availableDomains: List<String> = emptyList(),
    ) : LoginState() {
        override val isLoginEnabled: Boolean
            get() = loginForm.isComplete
    }
}
