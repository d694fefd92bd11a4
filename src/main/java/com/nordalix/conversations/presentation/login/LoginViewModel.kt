/*
 * Drives a login screen by keeping one current LoginState and mirroring every change into LiveData
 * through emitState. initialize loads the domains and moves the screen into form entry.
 * registerEvents then folds the three text-field flows into a LoginForm and routes login clicks to
 * an authentication call. The result is mapped to a success, error or unchanged state. The form,
 * the chosen domain and the domain list are shared fields that later calls read. Because of that,
 * initialize should complete before a login is attempted.
 */
package com.nordalix.conversations.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordalix.conversations.R
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.extension.loginError
import com.nordalix.conversations.extension.loginSuccessful
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.RepositoryResponse
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.repository.authentication.Domain
import com.nordalix.conversations.repository.authentication.DomainRepository
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan

class LoginViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val stringLoader: StringLoader,
    private val telemetry: Telemetry,
    private val rxTransformers: RxTransformers,
    private val analytics: ActiveCampaignAnalytics,
    private val domainRepository: DomainRepository
) : AbstractViewModel(), StatefulModel<LoginState> {

    /**
     * Counts login attempts for telemetry, starting at 1, so the first trace gets "1" and the
     * second gets "2".
     */
    private val loginAttempt = AtomicInteger(1)

    private var currentState: LoginState = LoginState.Initial

    private val _state = MutableLiveData<LoginState>()
    override val state: LiveData<LoginState> = _state

    private var loginForm = LoginForm()
    private val availableDomains: MutableList<Domain> = mutableListOf()

    init {
        emitState(LoginState.Initial)
    }

    /**
     * Keeps the private copy and the LiveData in step, so that branching on currentState sees
     * exactly what observers were last given. LiveData.value must be set on the main thread.
     */
    private fun emitState(currentState: LoginState) {
        this.currentState = currentState
        _state.value = currentState
    }

    /**
     * Branch order matters: the specific Error subtypes are checked before the catch-all Error. A
     * Success, or any non-Error response, yields null.
     */
    private fun getErrorMessage(error: RepositoryResponse): String? {
        return when {
            error is RepositoryResponse.Error.InvalidRequest -> {
                stringLoader.getString(R.string.login_error_authentication)
            }
            error is RepositoryResponse.Error.Unauthorized.Permissions -> {
                stringLoader.getString(R.string.login_error_permissions)
            }
            error is RepositoryResponse.Error.Unauthorized.AccountExpired -> {
                stringLoader.getString(R.string.login_error_account_expired)
            }
            error is RepositoryResponse.Error -> {
                stringLoader.getString(R.string.generic_error_message)
            }
            else -> null
        }
    }

    /**
     * A response that is neither a Success nor mapped to a message emits nothing, so the state
     * stays as it was before the call.
     */
    private fun handleAuthenticationResponse(response: RepositoryResponse) {
        val loginSuccessful = response is RepositoryResponse.Success<*>
        val errorMessage = getErrorMessage(response)

        when {
            loginSuccessful -> {
                analytics.loginSuccessful()
                emitState(LoginState.LoginSucceeded)
            }
            !errorMessage.isNullOrEmpty() -> {
                analytics.loginError(errorMessage)
                setErrorState(errorMessage)
            }
        }
    }

    private fun loginFormScanner(loginForm: LoginForm, loginFieldTextValue: LoginFieldValue): LoginForm {
        return when (loginFieldTextValue) {
            is LoginFieldValue.Account -> loginForm.copy(account = loginFieldTextValue.text)
            is LoginFieldValue.Username -> loginForm.copy(username = loginFieldTextValue.text)
            is LoginFieldValue.Password -> loginForm.copy(password = loginFieldTextValue.text)
        }
    }

    /**
     * The scanned form was seeded when registerEvents ran and carries no later domain choice, so
     * the domain chosen since then is copied over.
     */
    private fun onFormChange(form: LoginForm) {
        loginForm = form.copy(domain = loginForm.domain)

        val currentState = this.currentState

        // acknowledgeError emits EnterFormInfo, but the local currentState still holds the Error,
        // so the next branch does not also fire. The acknowledged state already contains the new
        // form.
        if (currentState is LoginState.Error) {
            acknowledgeError()
        }

        if (currentState is LoginState.EnterFormInfo) {
            emitState(currentState.copy(loginForm = loginForm))
        }
    }

    /**
     * From an Error state a click only dismisses the error: the local snapshot is still Error, so
     * a second click is needed to log in. Login also requires isLoginEnabled.
     */
    private fun onLoginButtonClick() {
        val currentState = this.currentState

        if (currentState is LoginState.Error) {
            acknowledgeError()
        }

        if (currentState is LoginState.EnterFormInfo && currentState.isLoginEnabled) {
            emitState(LoginState.Loading)

            val trace = telemetry.startTrace("LoginViewModel#loginClick")
            putLoginAttempt(trace)

            // The trace is ended in both callbacks, so it closes whether the request succeeds or
            // fails.
            val disposable = authenticationRepository.authenticate(query = loginForm.toAuthQuery())
                .compose(rxTransformers.singleIoTransformer())
                .subscribe({
                    putResponse(trace, it)
                    handleAuthenticationResponse(it)
                    telemetry.endTrace(trace)
                }, {
                    telemetry.recordNonFatalException(it)
                    setErrorState(stringLoader.getString(R.string.generic_error_message))
                    telemetry.endTrace(trace)
                })

            addDisposable(disposable)
        }
    }

    private fun putLoginAttempt(trace: Trace) {
        trace.putAttribute("loginAttempt", loginAttempt.getAndIncrement().toString())
    }

    private fun putResponse(trace: Trace, response: RepositoryResponse) {
        // canonicalName is null for anonymous or local classes, and in that case an empty string
        // is recorded.
        trace.putAttribute("responseType", response::class.java.canonicalName ?: "")
    }

    private fun LoginForm.toAuthQuery(): AuthenticationRepository.Query {
        val domain = if ("null" == TESTING_BUILD) {
            Domain.Testing()
        } else {
            domain
        }

        // The resolved domain must be non-null here, or the !! throws. It is set by initialize or
        // onDomainUpdated.
        return AuthenticationRepository.Query(
            username = username,
            password = password,
            account = account,
            domain = domain!!
        )
    }

    /**
     * Does nothing unless the current state is Error. The dropdown labels are rebuilt from
     * availableDomains in the same order, with each one prefixed by a dot.
     */
    fun acknowledgeError() {
        if (currentState is LoginState.Error) {
            emitState(LoginState.EnterFormInfo(loginForm = loginForm, availableDomains = availableDomains.map { ".${it.value}" }))
        }
    }

    fun initialize() {
        val disposable = domainRepository.retrieve()
            .compose(rxTransformers.singleIoTransformer())
            .subscribe({
                // The list is replaced in place, so onDomainUpdated indices match the labels
                // emitted below. An empty result makes first() throw.
                availableDomains.clear()
                availableDomains.addAll(it)

                loginForm = loginForm.copy(domain = availableDomains.first())

                emitState(LoginState.EnterFormInfo(loginForm, availableDomains.map {
                    ".${it.value}"
                }))
            }, {
                telemetry.recordNonFatalException(it)
                setErrorState()
            })

        addDisposable(disposable)
    }

    /**
     * index refers to the position in the emitted label list, and an index outside
     * availableDomains throws.
     */
    fun onDomainUpdated(index: Int) {
        loginForm = loginForm.copy(domain = availableDomains[index])

        emitState(
            LoginState.EnterFormInfo(
                loginForm,
                availableDomains.map {
                    ".${it.value}"
                }
            )
        )
    }

    fun registerEvents(
        accountTextChanges: Flow<CharSequence>,
        usernameTextChanges: Flow<CharSequence>,
        passwordTextChanges: Flow<CharSequence>,
        loginClicks: Flow<Any>,
        coroutineScope: CoroutineScope
    ) {

        // scan emits its seed first, so onFormChange runs once right away with the current form.
        // distinctUntilChanged then drops keystrokes that leave the form equal to the previous
        // one.
        merge(
            accountTextChanges.map { LoginFieldValue.Account(it.toString()) },
            usernameTextChanges.map { LoginFieldValue.Username(it.toString()) },
            passwordTextChanges.map { LoginFieldValue.Password(it.toString()) }
        )
            .scan(loginForm, this::loginFormScanner)
            .distinctUntilChanged()
            .onEach(this::onFormChange)
            .launchIn(viewModelScope)

        // Clicks are collected in the caller's scope, unlike the form flow, so they stop when that
        // scope is cancelled.
        loginClicks.onEach {
            onLoginButtonClick()
        }.launchIn(coroutineScope)
    }

    /**
     * With no argument, this uses the generic error message.
     */
    fun setErrorState(
        errorMessage: String = stringLoader.getString(R.string.generic_error_message)
    ) {
        emitState(LoginState.Error(errorMessage = errorMessage))
    }

    /**
     * Tags each text value with the field it came from, so loginFormScanner can copy it into the
     * matching LoginForm property.
     */
    sealed class LoginFieldValue(val text: String) {
        class Account(text: String) : LoginFieldValue(text)
        class Username(text: String) : LoginFieldValue(text)
        class Password(text: String) : LoginFieldValue(text)
    }

    companion object {
        const val TESTING_BUILD = "testing"
    }
}
