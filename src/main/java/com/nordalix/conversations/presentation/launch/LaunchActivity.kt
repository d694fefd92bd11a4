/*
 * Routes the user from app launch to the next screen. It observes the view model's state and waits
 * until processing has finished. It then maps the destination to a conversation, the conversation
 * list, login, a forced update or login after an error. Each route ends with this screen
 * finishing, so a single final state decides where the app opens.
 */
package com.nordalix.conversations.presentation.launch

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.login.LoginActivity

class LaunchActivity : Hilt_LaunchActivity() {

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversationID"
    }

    private val viewModel: LaunchViewModel by viewModels()

    /**
     * Applies the app theme before starting the next screen, then finishes so this routing screen
     * leaves the back stack.
     */
    private fun goToActivity(intent: Intent) {
        setTheme(R.style.AppTheme)
        startActivity(intent)
        finish()
    }

    /**
     * Passes this class as the third argument to the conversation screen's intent builder, along
     * with the id.
     */
    private fun goToConversationDetails(conversationId: String) =
        goToActivity(ConversationActivity.startIntent(this, conversationId, LaunchActivity::class.java))

    private fun goToConversationList() =
        goToActivity(ConversationsActivity.startIntent(this))

    private fun goToLogin(forceUpdate: Boolean = false) =
        goToActivity(LoginActivity.startIntent(this, forceUpdate))

    private fun goToLoginFromError() =
        goToActivity(LoginActivity.startIntentFromError(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        viewModel.state.observe(
            this,
            {
                // Null states and states still marked as processing are skipped, so no navigation
                // happens until the view model reports a final destination.
                it?.takeUnless { state -> state.isProcessing }?.run {
                    // NONE and LOGIN both fall to the else branch and open the plain login screen.
                    when (destination) {
                        LaunchViewModel.State.Destination.INBOX ->
                            if (intent.hasExtra(EXTRA_CONVERSATION_ID)) {
                                // The extra's presence has been checked, but the !! still throws
                                // if its value is null or not a string.
                                val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)!!
                                goToConversationDetails(conversationId)
                            } else {
                                goToConversationList()
                            }
                        LaunchViewModel.State.Destination.FORCE_UPDATE -> goToLogin(forceUpdate = true)
                        LaunchViewModel.State.Destination.LOGIN_WITH_ERROR -> goToLoginFromError()
                        else -> goToLogin()
                    }
                }
            }
        )
    }
}
