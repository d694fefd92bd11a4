/*
 * Runs the login screen: account, username and password text live in three state flows that the
 * Compose fields display and that are handed, with login button clicks, to the activity-scoped
 * view model. The view model's state drives the screen. A form state copies values back into the
 * flows and rebinds the domain dropdown, loading hides the keyboard, an error shows a snackbar,
 * and success opens the conversations screen and finishes the activity. The SSO container and the
 * login container swap visibility, and back press reverses that swap before leaving. Field values
 * are seeded from the current state before anything is bound, and initialize is called only after
 * the state observer is attached.
 */
package com.nordalix.conversations.presentation.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.FragmentLoginBinding
import com.nordalix.conversations.presentation.AbstractViewBindingFragment
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.telemetry.Telemetry
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.dropdown.DropDownPopup
import featureflags.FeatureFlagManager
import javax.inject.Inject
import keyboard.KeyboardObserver
import kotlinx.coroutines.flow.MutableStateFlow
import menu.PasswordTextField
import app.menu.labeledTextField
import reactivecircus.flowbinding.android.view.clicks
import snackbar.SnackbarHelper
import theme.setContentWithTheme

/**
 * Fragment for the login view.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    companion object {
        /**
         * Key in the current back stack entry's saved state handle; a true value shows the SSO
         * view and is then removed so it acts only once.
         */
        const val FROM_SSO_REQUEST_KEY = "isFromSSOWebViewRequest"
    }

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var telemetry: Telemetry

    /**
     * Scoped to the activity, so its state outlives this fragment's view and can refill the fields
     * when the view is rebuilt.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Created in onViewCreated for the current root layout and disposed in onDestroyView, so it is
     * null while no view exists.
     */
    private var keyboardObserver: KeyboardObserver? = null
    /**
     * Holds the shown error snackbar so a later non-error state or its own action can dismiss it.
     */
    private var snackbarReference: Snackbar? = null

    /**
     * These flows are the single store of field text: the Compose fields read and write them, and
     * registerObservers passes them to the view model as text change streams.
     */
    private val accountValue = MutableStateFlow("")
    private val usernameValue = MutableStateFlow("")
    private val passwordValue = MutableStateFlow("")

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override val onSystemBackPressed: () -> Unit = {
        onBackTapped()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing and clearing here drops the observer bound to the old root layout before a new
        // view is built.
        keyboardObserver?.dispose()
        keyboardObserver = null
    }

    override fun onViewCreated() {
        // Only an EnterFormInfo state supplies values; Initial, Loading, Error and success states
        // seed empty strings.
        accountValue.value = (viewModel.state.value as? LoginState.EnterFormInfo)?.loginForm?.account
            ?: ""
        usernameValue.value = (viewModel.state.value as? LoginState.EnterFormInfo)?.loginForm?.username
            ?: ""
        passwordValue.value = (viewModel.state.value as? LoginState.EnterFormInfo)?.loginForm?.password
            ?: ""
        bindUI()
        registerObservers()
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // A false value does nothing; a true value shows SSO and the key is removed so the same
        // flag is not handled twice.
        savedStateHandle?.getLiveData<Boolean>(FROM_SSO_REQUEST_KEY)?.observe(viewLifecycleOwner) {
            if (it) {
                showSSOLogin()
                savedStateHandle.remove<Boolean>(FROM_SSO_REQUEST_KEY)
            }
        }
        keyboardObserver = KeyboardObserver(binding.fragmentRootLayout)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginState.Initial -> {
                    // Not to render anything;
                }

                is LoginState.EnterFormInfo -> onEnterFormInfoState(state)
                is LoginState.Loading -> onLoadingState()
                is LoginState.LoginSucceeded -> onLoginSuccessState()
                is LoginState.Error -> onErrorState(state)
            }

            // Applied for every state, Initial included, so the button always follows the view
            // model's rule.
            binding.loginButton.isEnabled = state.isLoginEnabled

            // Any non-error state clears a leftover snackbar, e.g. Error then EnterFormInfo
            // removes the message.
            if (state !is LoginState.Error) {
                snackbarReference?.dismiss()
                snackbarReference = null
            }
        }
        // Called last so the first state it emits reaches an observer that is already attached.
        viewModel.initialize()
    }

    //region - LOGIN FRAGMENT UI
    private fun bindUI() {
        val startIntent: Intent = requireActivity().intent
        // The extra is read as a boolean defaulting to false, so a missing extra shows no dialog.
        if (true == startIntent.isForceLogoutFromError) {
            showLogoutFromErrorDialog()
        }
        // The SSO container starts hidden each time the view is built.
        binding.ssoFragmentContainer.visibility = View.GONE
        // Ties the composition to the view's lifecycle, not the fragment's, so it is released with
        // the view.
        binding.loginFields.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        binding.loginFields.setContentWithTheme {
            Column {
                labeledTextField(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = getString(R.string.login_account_label),
                    initialValue = accountValue.collectAsState().value,
                    onValueChange = { accountValue.value = it },
                    enabled = true,
                    keyboardOptions = KeyboardOptions.Default,
                    showBottomDivider = false,
                )
                labeledTextField(
                    labelText = getString(R.string.login_email),
                    initialValue = usernameValue.collectAsState().value,
                    onValueChange = { usernameValue.value = it },
                    enabled = true,
                    keyboardOptions = KeyboardOptions.Default,
                    showBottomDivider = false,
                )
                PasswordTextField(
                    passwordValue.value,
                    getString(R.string.login_password_label),
                    KeyboardType.Password,
                ) { passwordValue.value = it }
            }
        }
        binding.ssoButton.setOnClickListener { showSSOLogin() }
    }

    /**
     * Nothing happens when no view has focus; otherwise the keyboard is hidden using the focused
     * view's window token.
     */
    private fun dismissKeyboard() {
        val focusedView: View? = requireActivity().currentFocus
        if (focusedView != null) {
            val keyboard: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    private val Intent.isForceLogoutFromError: Boolean
        get() = getBooleanExtra("error_message", false)

    /**
     * A hidden login container means SSO is showing, so back restores the form; otherwise back
     * dispatch is disabled and the press goes to the activity.
     */
    private fun onBackTapped() {
        if (binding.loginContainer.visibility == View.GONE) {
            binding.loginContainer.visibility = View.VISIBLE
            binding.ssoFragmentContainer.visibility = View.GONE
        } else {
            setBackPressDispatcherEnabled(false)
            requireActivity().onBackPressed()
        }
    }

    private fun onEnterFormInfoState(state: LoginState.EnterFormInfo) {
        // A null domain shows empty text.
        binding.domainButtonDropdown.text = state.loginForm.domain?.value ?: ""

        // The listener is replaced on each form state, so the popup lists the latest
        // availableDomains and reports a choice to onDomainUpdated.
        binding.domainButtonDropdown.setOnClickListener {
            DropDownPopup(
                requireActivity(),
                state.availableDomains,
                binding.domainButtonDropdown,
                null,
                viewModel::onDomainUpdated,
            ).showCentered()
        }

        // Keeps the text fields in step with the form held by the view model.
        accountValue.value = state.loginForm.account
        usernameValue.value = state.loginForm.username
        passwordValue.value = state.loginForm.password
    }

    private fun onErrorState(state: LoginState.Error) {
        // The snackbar action acknowledges the error to the view model, then dismisses and clears
        // the reference.
        snackbarReference = SnackbarHelper.make(
            binding.fragmentRootLayout,
            state.errorMessage,
        ) {
            viewModel.acknowledgeError()
            snackbarReference?.dismiss()
            snackbarReference = null
        }
        snackbarReference?.show()
    }

    private fun onLoadingState() {
        dismissKeyboard()
    }

    private fun onLoginSuccessState() {
        // Finishing the activity removes the login screen, so back from conversations does not
        // return to it.
        startActivity(ConversationsActivity.startIntent(requireActivity()))
        requireActivity().finish()
    }

    //endregion
    //region - LOGIN PRE REQUISITE
    private fun registerObservers() {
        // Passes the flows, the login click stream and the view lifecycle's scope to the view
        // model in a single call.
        viewModel.registerEvents(
            accountTextChanges = accountValue,
            usernameTextChanges = usernameValue,
            passwordTextChanges = passwordValue,
            loginClicks = binding.loginButton.clicks(),
            coroutineScope = viewLifecycleOwner.lifecycleScope,
        )
    }

    private fun showLogoutFromErrorDialog() {
        // Not cancelable, so only its dismiss button closes it.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.login_again_dialog_text))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.dismiss), null)
        builder.create().show()
    }
    // endregion

    //region - SSO
    private fun showSSOLogin() {
        // onBackTapped reverses this swap.
        binding.ssoFragmentContainer.visibility = View.VISIBLE
        binding.loginContainer.visibility = View.GONE
    }
    // endregion
}
