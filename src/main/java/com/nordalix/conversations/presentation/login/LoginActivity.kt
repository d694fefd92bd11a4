/*
 * Activity that sets its content from a view binding inflated in onCreate. Its two intent builders
 * each set one boolean extra that records how the screen was reached.
 */
package com.nordalix.conversations.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nordalix.conversations.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the login navigation graph (LoginFragment, then the SSO web view) in activity_login.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    companion object {
        /**
         * Read by LoginFragment: true shows the "login again" dialog.
         */
        private const val EXTRA_ERROR_MESSAGE = "error_message"
        /**
         * Every startIntent intent carries this extra, with false unless the caller passes true.
         */
        private const val EXTRA_FORCE_UPDATE = "force_update"

        fun startIntent(context: Context, forceUpdate: Boolean = false): Intent =
            Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_FORCE_UPDATE, forceUpdate)

        /**
         * Sets only the error flag. The force-update extra is absent here rather than set to
         * false.
         */
        fun startIntentFromError(context: Context): Intent =
            Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_ERROR_MESSAGE, true)
    }

    /**
     * Until onCreate assigns it, reading this property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with the activity's layoutInflater, then sets the binding's root as the content
        // view.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
