/*
 * Shows a sign-in web page inside a fragment, passes each web view response to an activity-scoped
 * SSOLoginViewModel, and reacts to the state it publishes. The account URL comes in as a
 * navigation argument, is URI-decoded, and is loaded by WebViewScreen under a Scaffold whose top
 * bar has a close icon. The close icon, the system back button and an Error state all leave
 * through navigateBackToLogin. A NavigateToMain state opens the inbox and finishes the host
 * activity.
 */
package com.nordalix.conversations.presentation.login.sso

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.login.sso.composable.WebViewScreen
import dagger.hilt.android.AndroidEntryPoint
import app.menu.TopAppBarMenu
import snackbar.SnackbarHelper
import theme.setContentWithTheme

@AndroidEntryPoint
class SSOWebViewFragment : Hilt_SSOWebViewFragment() {

    private val args: SSOWebViewFragmentArgs by navArgs()

    /**
     * The view model belongs to the host activity, so the same instance and its state outlive this
     * fragment and its view.
     */
    internal val viewModel: SSOLoginViewModel by activityViewModels()

    // Return the Top App Bar of Compose View
    @Composable
    internal fun TopAppBar() {

        val icon = painterResource(id = R.drawable.ic_close)

        val iconColor = MaterialTheme.colors.onPrimary

        // Close icon navigates back to the login screen
        TopAppBarMenu(
            onNavigationClick = { navigateBackToLogin() },
            navigationIcon = icon,
            iconColor = iconColor,
        )
    }

    private fun buildURL(url: String): String {
        return Uri.decode(url)
    }

    private fun navigateBackToLogin() {

        with(findNavController()) {

            // Puts a flag in the previous back stack entry's saved state for the screen being
            // returned to. When there is no previous entry, the safe calls skip the flag, but
            // navigation still runs.
            previousBackStackEntry?.savedStateHandle?.set("isFromSSOWebViewRequest", true)
            navigate(SSOWebViewFragmentDirections.navigateBackToLogin())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as lifecycle owner ties the callback to the fragment.
        // Being enabled, it takes every back press while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBackToLogin()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The observer is tied to the view's lifecycle, so it is removed with the view and added
        // again when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is SSOLoginViewState.Error) {
                // Shown on the activity's content, so the message stays while the login screen returns.
                SnackbarHelper.showSnackbar(requireActivity().findViewById(android.R.id.content), it.message) {}
                navigateBackToLogin()
                // The Error is acknowledged only after the snackbar and navigation. LiveData hands
                // its latest value to each new observer, so this event lets the view model move
                // out of Error.
                viewModel.onEvent(SSOLoginEvent.AcknowledgeWebViewError)
            }
            // As after a password login: open the inbox and take login out of the task.
            if (it is SSOLoginViewState.NavigateToMain) {
                startActivity(ConversationsActivity.startIntent(requireActivity()))
                requireActivity().finish()
            }
        }


        // A null accountURL is decoded as an empty string.
        val urlString = buildURL(args.accountURL ?: "")

        return ComposeView(requireContext()).apply {

            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContentWithTheme {

                Scaffold(
                    topBar = { TopAppBar() }
                ) {
                    // Responses do not come back through a return value; the view model's reply
                    // arrives as a state in the observer above.
                    WebViewScreen(url = urlString) { response ->
                        viewModel.onEvent(SSOLoginEvent.OnWebViewResponse(response))
                    }
                }
            }
        }
    }

}
