/*
 * Decides at startup where the app should go. It first checks whether the configured version code
 * is supported. A supported version leads to authentication, with a successful response giving
 * INBOX and any other response giving LOGIN. An unsupported version logs the user out and gives
 * FORCE_UPDATE, and any error is recorded to telemetry and gives LOGIN_WITH_ERROR. The work starts
 * in init, its subscription is held as a disposable, and each result is published through
 * LiveData.
 */
package com.nordalix.conversations.presentation.launch

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.AppConfig
import com.nordalix.conversations.domain.usecase.startup.ValidateVersionSupport
import com.nordalix.conversations.domain.usecase.startup.VersionSupport
import com.nordalix.conversations.domain.usecase.startup.VersionSupportRequest
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.RepositoryResponse
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.telemetry.Telemetry
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single

@HiltViewModel
internal class LaunchViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    validateVersionSupport: ValidateVersionSupport,
    telemetry: Telemetry,
    rxTransformers: RxTransformers,
    private val rxSchedulers: RxSchedulers,
    appConfig: AppConfig
) : AbstractViewModel(), StatefulModel<LaunchViewModel.State> {

    private val _state = MutableLiveData<State>()
    override val state: LiveData<State> = _state

    /**
     * Single mutable source for every emission; each update copies it with new fields before
     * publishing.
     */
    private var currentState = State(isProcessing = true)

    init {
        // Publishes the initial processing state before the check runs, so observers see
        // isProcessing true first.
        emitState()
        validateVersionSupport.execute(VersionSupportRequest(appConfig.versionCode))
            .flatMap { versionSupported ->
                when(versionSupported) {
                    is VersionSupport.Supported -> authenticate()
                    // an unsupported app version logs the user out before forcing the update
                    is VersionSupport.Unsupported -> {
                        // Logout is awaited with blockingGet, so FORCE_UPDATE is produced only
                        // after it completes; if logout fails, the exception leaves the flatMap
                        // and reaches the error handler, giving LOGIN_WITH_ERROR.
                        authenticationRepository.logout().blockingGet()
                        Single.fromCallable { State.Destination.FORCE_UPDATE }
                    }
                }
            }
            .compose(rxTransformers.singleIoTransformer())
            .subscribe(
                { destination ->
                    currentState = currentState.copy(
                        isProcessing = false,
                        destination = destination
                    )
                    // For example, a supported version plus a Success response publishes
                    // State(destination = INBOX, isProcessing = false).
                    emitState()
                },
                { error ->
                    telemetry.recordNonFatalException(error)
                    // Reached by a failure in the version check, the logout or authentication; the
                    // user is still routed somewhere instead of staying in processing.
                    currentState =
                        currentState.copy(
                            isProcessing = false,
                            destination = State.Destination.LOGIN_WITH_ERROR
                        )
                    emitState()
                })
            .also { addDisposable(it) }
    }

    private fun authenticate(): Single<State.Destination> = authenticationRepository
        .authenticate()
        .map {
            // Only RepositoryResponse.Success counts as signed in; any other response type becomes
            // LOGIN rather than an error.
            when (it) {
                is RepositoryResponse.Success<*> -> State.Destination.INBOX
                else -> State.Destination.LOGIN
            }
        }
        .subscribeOn(rxSchedulers.io())

    private fun emitState() {
        // Uses LiveData's value setter, which is only allowed on the main thread, so both
        // subscription callbacks must be delivered there.
        _state.value = currentState
    }

    /**
     * Combines the chosen destination with the processing flag; defaults are NONE and true,
     * matching the initial state.
     */
    data class State(
        val destination: Destination = Destination.NONE,
        override val isProcessing: Boolean = true
    ) : ViewState {

        enum class Destination {
            /**
             * Only appears in the initial state; no startup outcome produces it.
             */
            NONE,
            LOGIN,
            INBOX,
            FORCE_UPDATE,
            LOGIN_WITH_ERROR
        }
    }
}
