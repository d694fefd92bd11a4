/*
 * Shows one conversation's message history with a compose bar for replying. onCreate builds the
 * reversed message list, the toolbar and the observers. ConversationViewModel supplies the title,
 * channels, reply status, message refreshes, status changes and errors. SendConversationViewModel
 * sends replies and clears the input once a send stops processing. Each text change also reports
 * typing through TypingUseCase. The conversation URI and source class come from intent extras that
 * startIntent writes, and both must be present before setupViewModel runs.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ActivityConversationBinding
import com.nordalix.conversations.domain.usecase.messages.TypingRequest
import com.nordalix.conversations.domain.usecase.messages.TypingUseCase
import com.nordalix.conversations.extension.setMenuItemTextColor
import com.nordalix.conversations.extension.toggleMenuItem
import com.nordalix.conversations.presentation.inbox.conversation.assign.AgentAssignActivity
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailActivity
import com.nordalix.conversations.reactive.DisposableHandler
import com.nordalix.conversations.reactive.DisposableHandlerImpl
import com.nordalix.conversations.repository.data.Conversation
import app.dropdown.DropDownPopup
import snackbar.SnackbarHelper
import statusbar.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_ConversationActivity, which injects typingUseCase during super.onCreate, so
 * it is set before any listener below can use it; disposable bookkeeping is delegated to
 * DisposableHandlerImpl.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ConversationActivity :
    Hilt_ConversationActivity(),
    DisposableHandler by DisposableHandlerImpl() {

    companion object {
        /**
         * Result extra key for a Boolean that is true when the conversation is no longer Open
         * after a status update.
         */
        const val CONVERSATION_STATUS = "conversation_status"
        const val CONVERSATION_REQUEST_CODE = 2
        private const val EXTRA_CONVERSATION_URI = "extra_conversation_uri"
        private const val EXTRA_SOURCE = "extra_source"

        /**
         * Builds an intent to launch [ConversationActivity] from another component.
         *
         * @param conversationUri URI of the conversation to be launched
         * @param source class with class type of what we are launching from
         */
        fun startIntent(context: Context, conversationUri: String, source: Class<*>): Intent {
            return Intent(context, ConversationActivity::class.java).apply {
                putExtra(EXTRA_CONVERSATION_URI, conversationUri)
                // A Class is Serializable, so it travels as a serializable extra and is read back
                // by the source getter.
                putExtra(EXTRA_SOURCE, source)
            }
        }
    }

    internal val viewModel: ConversationViewModel by viewModels()
    private val sendViewModel: SendConversationViewModel by viewModels()
    @Inject
    internal lateinit var typingUseCase: TypingUseCase

    private lateinit var binding: ActivityConversationBinding
    private lateinit var conversationAdapter: ConversationAdapter

    /**
     * Read from the intent on every access rather than cached; a missing extra throws instead of
     * yielding null.
     */
    private val conversationUri: String
        get() = intent.getStringExtra(EXTRA_CONVERSATION_URI)
            ?: throw IllegalStateException("Conversation URI Was Null")

    /**
     * Casting a missing (null) extra to the non-null Class<*> throws, so this also fails fast when
     * the extra is absent.
     */
    private val source: Class<*>
        get() = intent.getSerializableExtra(EXTRA_SOURCE) as Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(this, getColor(R.color.background))

        setupRecyclerView()
        setupToolbar()
        setupViewModel()

        // The input starts empty, so the send action starts disabled until the listener sees
        // non-blank text.
        binding.composeMessage.disableAction()
        // Every change sends a TypingRequest, including the change that empties the field, and
        // then toggles the send action on whether the text is blank.
        binding.composeMessage.registerTextChangeListener { text ->
            typingUseCase.execute(TypingRequest(text.toString(), conversationUri)).subscribe()

            if (text.isNotBlank()) {
                binding.composeMessage.enableAction()
            } else {
                binding.composeMessage.disableAction()
            }
        }

        binding.composeMessage.registerActionClickListener {
            val replyContent = binding.composeMessage.binding.messageEditText.text.toString()
            // selectedChannel() is null when no state has been emitted, so the send view model
            // must accept a null channel.
            sendViewModel.sendConversation(replyContent, selectedChannel())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A null state or any status other than Open counts as not open, so only the reopen item
        // is shown.
        val isOpen = viewModel.state.value?.conversationStatus is Conversation.Status.Open

        menuInflater.inflate(R.menu.conversation_menu, menu)
        menu?.toggleMenuItem(R.id.complete_conversation, isOpen)
        menu?.toggleMenuItem(R.id.reopen_conversation, !isOpen)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.assign_conversation -> {
                launchConversationAssignScreen()
            }
            R.id.complete_conversation -> {
                viewModel.updateConversationStatus(Conversation.Status.Closed)
            }
            R.id.reopen_conversation -> {
                viewModel.updateConversationStatus(Conversation.Status.Open)
            }
            else -> {
                // Items not handled here, such as ones added by the framework, fall through to the
                // default handling.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Colors the complete item with the error color each time the menu is prepared, including
        // after invalidateOptionsMenu.
        setMenuItemTextColor(menu, R.id.complete_conversation, getColor(R.color.error))
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // For the email channel, tapping the field opens the email composer instead, so focus is
        // cleared to keep the keyboard from appearing on return.
        if (selectedChannel() is MessageChannel.Email) {
            binding.composeMessage.binding.messageEditText.clearFocus()
        }
    }

    /**
     * Null when no state has been emitted yet or there are no channels. Guarded against an empty
     * channel list before indexing.
     */
    private fun selectedChannel(): MessageChannel? = viewModel.state.value?.let { state ->
        if (state.messageChannels.isEmpty()) {
            return@let null
        }

        // Relies on selectedChannelIndex being inside messageChannels; only the empty case is
        // checked.
        state.messageChannels[state.selectedChannelIndex]
    }

    override fun onStop() {
        super.onStop()
        // Disposes whatever the delegated DisposableHandler holds each time the screen stops.
        clearDisposables()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Lays the list out from the bottom up, anchored there, so the newest messages (item 0) show first.
        linearLayoutManager.reverseLayout = true
        // The adapter receives a callback that opens a tapped URL in another app, plus the view
        // model's retry action and retry-indicator lookup.
        conversationAdapter = ConversationAdapter(
            { url ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            },
            viewModel::retryMessages,
            viewModel::getShowRetryIndicator
        )
        binding.conversationsRecyclerView.layoutManager = linearLayoutManager
        binding.conversationsRecyclerView.adapter = conversationAdapter
    }

    private fun setupViewModel() {
        // Both extras are read once here, so a missing one throws before any observer is
        // registered.
        val uri = conversationUri
        val currentSource = source

        viewModel.state.observe(this) { state ->
            state ?: return@observe

            binding.visitorNameTextView.text = state.conversationTitle
            setChannelsDropdown(state.messageChannels, state.selectedChannelIndex)
            when (state.replyStatus) {
                is ReplyStatus.Enabled -> {
                    binding.composeMessage.enableReply()
                }
                is ReplyStatus.Disabled -> {
                    binding.composeMessage.disableReply(state.replyStatus.stringResId)
                }
            }

            // The refresh flag is acknowledged right after rebinding, so later emissions for other
            // fields do not rebind the whole list.
            if (state.shouldRefreshMessages) {
                conversationAdapter.bindMessages(viewModel.getMessageTypes())
                viewModel.acknowledgeMessagesRefreshed()
            }

            if (state.conversationStatusUpdated) {
                // Any status except Open gives true; for example, after the complete item sets
                // Closed, the result carries true.
                val isClosed = viewModel.state.value?.conversationStatus != Conversation.Status.Open

                Intent().also { intent ->
                    intent.putExtra(CONVERSATION_STATUS, isClosed)
                    setResult(Activity.RESULT_OK, intent)
                }
                // The RESULT_OK intent with the status flag goes back to the launching screen, and
                // this screen closes.
                finish()
            }

            state.error?.let {
                // viewModel.acknowledgeMessage is passed as the snackbar's callback for this
                // error.
                SnackbarHelper.make(binding.conversationsRecyclerView, it) {
                    viewModel.acknowledgeMessage()
                }.show()
            }
            // Makes onCreateOptionsMenu run again, so the complete and reopen items follow the
            // latest status.
            invalidateOptionsMenu()
        }

        viewModel.getPresenceIndicator().observe(this) { isPresent ->
            binding.visitorPresenceView.setStatus(isPresent)
        }

        // Called after the state observer is attached, so the emissions it triggers reach the UI.
        viewModel.configureWith(uri, currentSource)

        sendViewModel.state.observe(this) { state ->
            state?.let { state ->
                if (state.isProcessing == false) {
                    binding.composeMessage.binding.messageEditText.text?.clear()
                }
            }
        }
        sendViewModel.conversationUri = uri
    }

    private fun setChannelsDropdown(messageChannels: List<MessageChannel>, selectedIndex: Int) {
        // With no channels the dropdown, hint, click handling and length limit all keep their
        // previous values.
        if (messageChannels.isEmpty()) {
            return
        }

        val currentChannel = messageChannels[selectedIndex]
        binding.composeMessage.binding.messageTypeDropdown.text = getString(currentChannel.stringId)
        binding.composeMessage.binding.messageTypeDropdown.icon = (
            ResourcesCompat.getDrawable(
                resources,
                currentChannel.resId,
                theme
            )
        )
        binding.composeMessage.binding.messageEditText.hint =
            getString(currentChannel.hintStringId)

        // The email channel turns the field into a button for the composer; any other channel
        // removes that listener so it does not stay on after switching away from email.
        when (currentChannel) {
            is MessageChannel.Email -> {
                binding.composeMessage.binding.messageEditText.setOnClickListener {
                    navigateToComposeEmailActivity()
                }
            }
            else -> {
                binding.composeMessage.binding.messageEditText.setOnClickListener(null)
            }
        }

        // Re-registered on every state, so the popup always opens with the current channel list
        // and selection.
        binding.composeMessage.registerMessageTypeDropdownClickListener {
            showChannelDropdown(messageChannels, selectedIndex)
        }

        setMessageCharacterLimit(messageChannels[selectedIndex].maxCharacterLength)
    }

    private fun setMessageCharacterLimit(limit: Int) {
        // LengthFilter only limits new input, so text already longer than the limit is cut below.
        // For example, with a limit of 160 and 200 typed characters, the first 160 are kept and
        // the cursor moves to position 160.
        binding.composeMessage.binding.messageEditText.filters = arrayOf(
            InputFilter.LengthFilter(limit)
        )

        binding.composeMessage.binding.messageEditText.text?.let {
            val stringText = it.toString()
            if (stringText.length > limit) {
                binding.composeMessage.binding.messageEditText.setText(
                    stringText.substring(0, limit)
                )
                binding.composeMessage.binding.messageEditText.setSelection(limit)
            }
        }
    }

    private fun showChannelDropdown(
        channels: List<MessageChannel>,
        selectedIndexIn: Int
    ) {
        val channelNames = channels.map { getString(it.stringId) }

        DropDownPopup(
            this,
            channelNames,
            binding.composeMessage,
            selectedIndexIn,
            { selectedIndex: Int ->
                viewModel.messageChannelUpdated(selectedIndex)

                val channel = channels[selectedIndex]
                if (channel is MessageChannel.Email) {
                    navigateToComposeEmailActivity()
                }
            }
        ).showCentered()
    }

    private fun launchConversationAssignScreen() {
        // Passes the view model's conversation id and current assignee to the assignment screen.
        startActivity(AgentAssignActivity.startIntent(this, viewModel.conversationId, viewModel.assignedAgentId))
    }

    private fun navigateToComposeEmailActivity() {
        // The composer gets the same conversation URI this screen was opened with.
        startActivity(ComposeEmailActivity.startIntent(this, conversationUri))
    }
}
