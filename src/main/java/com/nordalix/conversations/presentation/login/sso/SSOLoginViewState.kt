package com.nordalix.conversations.presentation.login.sso

import android.net.Uri
import com.nordalix.conversations.domain.usecase.sso.ProcessWebViewResponse
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.repository.authentication.Domain

/**
 * Represents the possible states of the SSO (Single Sign-On) login screen.
 *
 * @property accountName The user-entered account name
 * @property selectedDomain The domain selected by the user
 */
internal sealed class SSOLoginViewState : ViewState {

    /**
     * Every state carries the account name and domain, so copy can keep the form input across
     * state changes.
     */
    abstract val accountName: String
    abstract val selectedDomain: Domain?

    /**
     * State where the user enters their account information.
     *
     * @property accountName The account name entered by the user
     * @property selectedDomain Optional selected domain
     */
    data class EnterFormInfo(
        override val accountName: String,
        override val selectedDomain: Domain? = null,
    ) : SSOLoginViewState()


    /**
     * State indicating the SSO authentication web view should be loaded.
     *
     * @property uri The URL to load in the web view
     * @property accountName The account name entered by the user
     * @property selectedDomain The selected domain information
     */
    data class LoadWebView(
        val uri: Uri,
        override val accountName: String,
        override val selectedDomain: Domain? = null,
    ) : SSOLoginViewState()


    /**
     * State indicating successful SSO authentication.
     *
     * @property response The successful web view response
     * @property accountName The account name entered by the user
     * @property selectedDomain The selected domain information
     */
    data class Authenticated(
        val response: ProcessWebViewResponse.Response.Success,
        override val accountName: String,
        override val selectedDomain: Domain? = null,
    ) : SSOLoginViewState()


    /**
     * State indicating the app should navigate to the main screen.
     *
     * @property accountName The account name entered by the user
     * @property selectedDomain The selected domain information
     */
    data class NavigateToMain(
        override val accountName: String,
        override val selectedDomain: Domain? = null,
    ) : SSOLoginViewState()


    /**
     * State representing an error during the SSO login process.
     *
     * @property message Error message describing what went wrong
     * @property accountName The account name entered by the user
     * @property selectedDomain The selected domain information
     */
    data class Error(
        val message: String,
        override val accountName: String,
        override val selectedDomain: Domain? = null,
    ) : SSOLoginViewState()


    /**
     * True only when the account name passes isValidAccountName and a domain with a non-blank
     * value is selected. A null domain gives false.
     */
    val isLoginEnabled: Boolean
        get() = accountName.isValidAccountName() && selectedDomain?.value?.isNotBlank() ?: false


    /**
     * Creates a state of the same kind as [viewState] carrying the given account name and domain.
     */
    fun copy(
        accountName: String = this.accountName,
        selectedDomain: Domain? = this.selectedDomain,
        viewState: SSOLoginViewState = this
    ) : SSOLoginViewState  {

        // The when has no else branch, so adding a subclass will not compile until it gets a
        // branch here. Fields that belong to one kind of state (response, message, uri) come from
        // viewState, but the account name and domain default to this state's values. So Error("x",
        // "a").copy(viewState = EnterFormInfo("b")) gives EnterFormInfo("a", null).
        return when(viewState){
            is Authenticated -> Authenticated(viewState.response,accountName, selectedDomain)
            is Error -> Error(viewState.message, accountName, selectedDomain)
            is LoadWebView -> LoadWebView(viewState.uri, accountName, selectedDomain)
            is NavigateToMain -> NavigateToMain(accountName, selectedDomain)
            is EnterFormInfo -> EnterFormInfo(accountName, selectedDomain)
        }
    }
}
