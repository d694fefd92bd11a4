/*
 * Drives the SSO login screen through the shared MVI base, which runs events on the IO dispatcher
 * and starts in EnterFormInfo with an empty account name. This class only decides what state an
 * error produces.
 */
package com.nordalix.conversations.presentation.login.sso

import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.mvi.AbstractMviViewModel
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.telemetry.Telemetry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class SSOLoginViewModel @Inject constructor(
    telemetry: Telemetry,
    eventHandler: SSOLoginEventHandler,
    private val stringLoader: StringLoader,
    private val ioDispatcher: CoroutineDispatcher
) : AbstractMviViewModel<SSOLoginViewState, SSOLoginEvent>(
    telemetry, eventHandler, ioDispatcher, SSOLoginViewState.EnterFormInfo("")
) {

    /**
     * Known exception types map to specific messages, and anything else maps to the generic one.
     * For example, an ExpiredAccountException gives the account-expired text. The account name
     * from the current state is kept, or it becomes empty if there is no state yet.
     */
    override fun errorState(
        currentState: SSOLoginViewState?,
        throwable: Throwable
    ): SSOLoginViewState {
        val errorMessageResourceId = when (throwable) {
            is SSOLoginEventHandler.InvalidCredentialsException -> R.string.login_error_authentication
            is AuthenticationRepository.NoViewAndReplyAccessException -> R.string.login_error_permissions
            is SSOLoginEventHandler.ExpiredAccountException -> R.string.login_error_account_expired
            else -> R.string.generic_error_message
        }

        return SSOLoginViewState.Error(
            stringLoader.getString(errorMessageResourceId),
            currentState?.accountName ?: ""
        )
    }
}
