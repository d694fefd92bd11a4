/*
 * Turns each SSO login event into a flow of new view states. The handler copies the current state,
 * or an empty form if there is none, and routes each event to a private method. Name and domain
 * events update fields. The login click builds the SSO web address and asks for a web view. The
 * web view's JSON reply is parsed, handed to the authentication repository, and ends in navigation
 * to the main screen. Failures are thrown as the nested exception types from inside the flows, so
 * they reach whoever collects the flow instead of becoming a state.
 */
package com.nordalix.conversations.presentation.login.sso

import android.net.Uri
import android.util.Base64
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.analytics.AnalyticsEvent
import com.nordalix.conversations.domain.usecase.sso.ProcessWebViewResponse
import com.nordalix.conversations.presentation.login.LoginState
import com.nordalix.conversations.presentation.mvi.EventHandler
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.repository.authentication.Domain
import com.nordalix.conversations.sdk.repository.extensions.extractSubDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class SSOLoginEventHandler(
    private val processWebViewResponse: ProcessWebViewResponse,
    private val authenticationRepository: AuthenticationRepository,
    val activeCampaignAnalytics: ActiveCampaignAnalytics
) : EventHandler<SSOLoginEvent, SSOLoginViewState> {

    override fun process(event: SSOLoginEvent, currentState: SSOLoginViewState?): Flow<SSOLoginViewState> {
        // With no prior state, this starts from an empty-name form so every branch has a state to
        // copy from.
        val state = currentState ?: SSOLoginViewState.EnterFormInfo("")

        return when (event) {
            is SSOLoginEvent.AccountNameChanged -> onAccountNameChanged(event.accountName, state)
            is SSOLoginEvent.BaseLoginStateChanged -> onBaseLoginStateChanged(event.baseLoginState, state)
            SSOLoginEvent.LoginWithSsoClicked -> onLoginWithSsoClicked(state)
            // This and the error acknowledgement below both put the screen back on the form,
            // keeping the entered name, which drops the navigation or error view state.
            SSOLoginEvent.ClearNavState -> flowOf(
                state.copy(viewState = SSOLoginViewState.EnterFormInfo(state.accountName))
            )

            is SSOLoginEvent.OnWebViewResponse -> onWebViewResponse(event.responseJson, state)
            SSOLoginEvent.AcknowledgeWebViewError -> flowOf(
                state.copy(viewState = SSOLoginViewState.EnterFormInfo(state.accountName))
            )
        }
    }

    /**
     * The new name is stored trimmed, while the form view state built here still carries the name
     * held before this event.
     */
    private fun onAccountNameChanged(
        accountName: String,
        currentState: SSOLoginViewState
    ): Flow<SSOLoginViewState> = flowOf(
        currentState.copy(
            accountName = accountName.trim(),
            viewState = SSOLoginViewState.EnterFormInfo(currentState.accountName)
        )
    )

    /**
     * Only the domain is taken from the shared login form; its other fields are ignored.
     */
    private fun onBaseLoginStateChanged(
        baseLoginState: LoginState.EnterFormInfo,
        currentState: SSOLoginViewState
    ): Flow<SSOLoginViewState> = flowOf(
        currentState.copy(
            selectedDomain = baseLoginState.loginForm.domain,
            viewState = SSOLoginViewState.EnterFormInfo(currentState.accountName)
        )
    )

    private fun onLoginWithSsoClicked(state: SSOLoginViewState): Flow<SSOLoginViewState> = flow {
        // A blank name, or a domain that is null or blank, stops here; the exception is raised
        // when the flow is collected, not when this method returns.
        if (state.accountName.isBlank() || state.selectedDomain?.value.isNullOrBlank()) {
            throw GenerateSsoUrlException()
        } else {
            val accountSubDomain = state.accountName.trim().extractSubDomain()

            val fullDomain = "$accountSubDomain.${state.selectedDomain!!.value}"

            // base64 encode the full domain
            val encodedDomain = Base64.encodeToString(fullDomain.encodeToByteArray(), Base64.NO_WRAP)

            // We need to compile the SSO URL here
            val targetURL = Uri.Builder()
                .scheme("https")
                .authority(fullDomain)
                .appendEncodedPath("auth/mobile/saml2/")
                .appendEncodedPath(encodedDomain)
                .appendQueryParameter("platform", "Android")
                .build()

            // Sent only after the URL has been built, so failed validation records no event.
            activeCampaignAnalytics.sendEvent(
                AnalyticsEvent.PrimaryEvent(
                    eventName = "sso_webview_shown",
                )
            )

            // The web view state gets the stored, already trimmed name, not the extracted
            // subdomain.
            emit(state.copy(viewState = SSOLoginViewState.LoadWebView(targetURL, state.accountName)))
        }
    }

    private fun onWebViewResponse(
        json: String,
        state: SSOLoginViewState
    ): Flow<SSOLoginViewState.NavigateToMain> = flow {

        // Parses the JSON handed back by the web view into one of the response cases handled
        // below.
        val response = processWebViewResponse.execute(json)

        when (response) {
            is ProcessWebViewResponse.Response.Success -> {
                // Navigation is emitted only after this call returns; if it throws, nothing is
                // emitted and the error reaches the collector.
                authenticationRepository.authenticateSSO(
                    response.toSSORequest(state.accountName, state.selectedDomain!!)
                )
                emit(SSOLoginViewState.NavigateToMain(state.accountName))
            }

            is ProcessWebViewResponse.Response.ExpiredAccountError -> throw ExpiredAccountException()
            is ProcessWebViewResponse.Response.InvalidCredentialsError -> throw InvalidCredentialsException()
            is ProcessWebViewResponse.Response.UnknownHttpError -> throw UnknownHttpException()
            is ProcessWebViewResponse.Response.InvalidAccountNameError -> throw InvalidAccountNameException()
            is ProcessWebViewResponse.Response.Error -> throw SSOAuthenticationException(response.error.message)
        }
    }

    /**
     * Arguments are positional, so their order must match the request constructor; the numeric
     * user id is sent as text.
     */
    private fun ProcessWebViewResponse.Response.Success.toSSORequest(
        accountName: String,
        domain: Domain
    ) = AuthenticationRepository.SSOAuthRequest(
        this.apiKey,
        this.email,
        this.userName,
        this.userId.toString(),
        accountName,
        domain
    )

    /**
     * Only this type carries the message from the generic error response; the others carry a fixed
     * message or none, so callers tell failures apart by type.
     */
    class SSOAuthenticationException(override val message: String? = null) : Exception(message)
    class ExpiredAccountException : Exception()
    class InvalidCredentialsException : Exception()
    class UnknownHttpException : Exception()
    class GenerateSsoUrlException : Exception("Unable to create SSO URL")
    class InvalidAccountNameException : Exception("Invalid account name entered")
}
