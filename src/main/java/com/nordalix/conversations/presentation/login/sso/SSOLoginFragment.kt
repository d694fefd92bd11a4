/*
 * Hosts the SSO login screen as a Compose view, passing the parent login flow's state into the SSO
 * view model and turning user actions on the screen into SSO events. Both view models are
 * activity-scoped, so they are shared with other fragments of the same activity rather than
 * recreated for this one. The screen reads the SSO view model's state, and its callbacks send
 * events back to it.
 */
package com.nordalix.conversations.presentation.login.sso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.nordalix.conversations.presentation.login.LoginFragmentDirections
import com.nordalix.conversations.presentation.login.LoginState
import com.nordalix.conversations.presentation.login.LoginViewModel
import com.nordalix.conversations.presentation.login.sso.composable.SSOScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SSOLoginFragment : Hilt_SSOLoginFragment() {
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val ssoViewModel: SSOLoginViewModel by activityViewModels()

    private fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    private fun onTextChanged(value: String) {
        ssoViewModel.onEvent(SSOLoginEvent.AccountNameChanged(value))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and registered again on each onCreateView.
        loginViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is LoginState.EnterFormInfo -> {
                    // Only form states that carry a domain reach the SSO view model; any other
                    // LoginState, or a form state without a domain, is ignored.
                    if (it.loginForm.domain != null) {
                        ssoViewModel.onEvent(SSOLoginEvent.BaseLoginStateChanged(it))
                    }
                }
                else -> Unit
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Nothing is shown until the view model has emitted a state
                val state = ssoViewModel.state.observeAsState().value ?: return@setContent
                SSOScreen(
                    state = state,
                    onBackClick = { onBackPressed() },
                    onTextChanged = { value -> onTextChanged(value) },
                    onLoginClick = { ssoViewModel.onEvent(SSOLoginEvent.LoginWithSsoClicked) },
                    onNavigateToWebView = {
                        this.findNavController().navigate(
                            LoginFragmentDirections.navigateToSSOWebView(
                                (state as SSOLoginViewState.LoadWebView).uri.toString()
                            )
                        )
                        ssoViewModel.onEvent(SSOLoginEvent.ClearNavState)
                    }
                )
            }
        }
    }
}
