/*
 * Shows an email compose screen for one conversation and keeps it in step with a view model. The
 * conversation URI comes from the launch intent built by startIntent, and it is handed to the view
 * model in onCreate. The subject and body edit streams are also passed in there. Each emitted
 * state writes the three text fields back, shows or hides a progress dialog and an error snackbar,
 * and may close the screen. The Send menu item asks the view model to send; the up arrow just
 * finishes.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ActivityComposeEmailBinding
import com.nordalix.conversations.extension.setTextIfChanged
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import snackbar.SnackbarHelper
import statusbar.setStatusBarColor
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges

@AndroidEntryPoint
class ComposeEmailActivity : Hilt_ComposeEmailActivity() {

    private val viewModel: ComposeEmailViewModel by viewModels()

    private lateinit var binding: ActivityComposeEmailBinding

    private var snackbar: Snackbar? = null
    private var progressDialog: AlertDialog? = null

    /**
     * Throws when the extra is missing, so the activity must be launched with an intent from
     * startIntent.
     */
    private fun getConversationUri(intent: Intent): String =
        intent.getStringExtra(EXTRA_CONVERSATION_URI)
            ?: throw IllegalStateException("Conversation URI Was Null")

    private fun handleErrorMessage(errorMessage: String?) {
        if (errorMessage != null) {
            // The reference is kept so that a later state with no error can dismiss it; tapping
            // the snackbar's action acknowledges the error in the view model.
            snackbar = SnackbarHelper.showSnackbar(binding.appBarLayout.toolbar, errorMessage) {
                viewModel.acknowledgeErrorMessage()
            }
        } else {
            snackbar?.dismiss()
            snackbar = null
        }
    }

    /**
     * A new dialog is built each time a state reports processing, and the field is cleared after
     * dismissal so a repeat false does nothing.
     */
    private fun handleIsProcessing(isProcessing: Boolean) {
        if (isProcessing) {
            progressDialog = AlertDialog.Builder(this)
                .setView(R.layout.view_sending_progress)
                .create().apply {
                    show()
                }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.title = getString(R.string.compose_email_title)
        setStatusBarColor(this, getColor(R.color.background))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeEmailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar()

        // State is applied in order: text, then progress, then error, and finishing comes last so
        // the other updates still run before the screen closes.
        viewModel.state.observe(this) { state ->
            if (state == null) return@observe

            with(binding) {
                recipientEmail.setTextIfChanged(state.recipientEmail)
                subjectEditText.setTextIfChanged(state.subjectEmail)
                bodyEditText.setTextIfChanged(state.bodyText)
            }

            handleIsProcessing(state.isProcessing)
            handleErrorMessage(state.errorMessage)
            if (state.shouldExit) finish()
        }

        // Set before the text streams are registered with the view model.
        viewModel.conversationUri = getConversationUri(intent)
        val subjectTextChanges = textChanges(binding.subjectEditText)
        val bodyTextChanges = textChanges(binding.bodyEditText)

        viewModel.registerObservers(subjectTextChanges, bodyTextChanges)
        binding.bodyEditText.requestFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_email_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.send -> viewModel.sendClicked()
            // Up navigation, enabled in setupToolbar, closes the screen without sending.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        private const val EXTRA_CONVERSATION_URI = "extra_conversation_uri"

        fun startIntent(context: Context, conversationUri: String): Intent =
            Intent(context, ComposeEmailActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_URI, conversationUri)
    }
}
