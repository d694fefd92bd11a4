/*
 * Shows the inbox screen: a pager with tabs for assigned and unassigned conversations, and a
 * toolbar avatar that shows the logged-in agent's availability. In onCreate, the view model's
 * state is combined with network connectivity, and each emitted pair drives logout, a retry
 * snackbar and the avatar's availability indicator. The avatar view exists only once the options
 * menu is created, so the last availability is also cached in a field and reapplied then. Tapping
 * the avatar opens a popup whose items go through the same option handler as the toolbar, which
 * can toggle agent status, open filters or log out. Results from the filters and conversation
 * screens come back through onActivityResult.
 */
package com.nordalix.conversations.presentation.inbox

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.activity.viewModels
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ActivityConversationsBinding
import com.nordalix.conversations.presentation.AvatarView
import com.nordalix.conversations.presentation.common.LogoutUIHandler
import com.nordalix.conversations.presentation.common.LogoutUIHandlerReal
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersActivity
import com.nordalix.conversations.presentation.inbox.list.AgentAssignmentFragmentStateAdapter
import com.nordalix.conversations.repository.utils.NetworkUtils
import com.nordalix.conversations.repository.utils.combineLatest
import com.nordalix.conversations.sdk.repository.agents.Agent
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import featureflags.FeatureFlagManager
import snackbar.SnackbarHelper
import statusbar.setStatusBarColor
import timber.log.Timber

/**
 * Logout UI handling is delegated to LogoutUIHandlerReal through Kotlin's `by`, which is where
 * handleLogout comes from.
 */
@AndroidEntryPoint
class ConversationsActivity : Hilt_ConversationsActivity(),
    LogoutUIHandler by LogoutUIHandlerReal() {

    companion object {

        /**
         * Tab positions used by the TabLayoutMediator below; any other position makes the title
         * lookup throw.
         */
        private const val ASSIGNED_CONVERSATIONS_INDEX = 0
        private const val UNASSIGNED_CONVERSATIONS_INDEX = 1
        /**
         * Position of the item in conversation_list_avatar_menu whose action view holds the
         * avatar, so it depends on the item order in that menu resource.
         */
        private const val AVATAR_MENU_ITEM_INDEX = 1
        /**
         * The first item of the avatar popup menu is the availability toggle whose title is set on
         * each tap.
         */
        private const val SET_STATUS_TITLE_INDEX = 0

        fun startIntent(context: Context): Intent {
            return Intent(context, ConversationsActivity::class.java)
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the state outlives configuration changes.
     */
    internal val viewModel: ConversationsViewModel by viewModels()
    lateinit var featureFlagManager: FeatureFlagManager

    private lateinit var binding: ActivityConversationsBinding
    /**
     * Null until setupViewPager runs, so filter results use a safe call on it.
     */
    private var pagerAdapter: AgentAssignmentFragmentStateAdapter? = null
    /**
     * Three states: true is online, false is offline, and null hides the indicator. It is cached
     * so a menu created after the first state emission, and the popup, can still read it.
     */
    private var isAgentAvailable: Boolean? = null
    /**
     * Found only in onCreateOptionsMenu, so every update goes through a safe call and is a no-op
     * before then.
     */
    private var avatarView: AvatarView? = null
    /**
     * Stops the indefinite retry snackbar from stacking on every state emission; only the snackbar
     * action resets it.
     */
    private var isRetrySnackbarDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConversationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Use the app bar's toolbar as the support action bar.
        setSupportActionBar(binding.appBarLayout.toolbar)

        // Update status bar color to match.
        setStatusBarColor(this, getColor(R.color.background))

        // The pager is set up before observing, so the tabs exist when the first state arrives.
        setupViewPager()

        viewModel.initializeAgentForAvatar()
        val stateLiveData = viewModel.state

        // Each combined value goes through toPair, and the observer is tied to this activity's
        // lifecycle.
        combineLatest(stateLiveData, NetworkUtils.getNetworkLiveData(applicationContext), ::toPair)
            .observe(this) { stateNetworkPair ->
                val (loadedState, isNetworkAvailable) = stateNetworkPair
                // There is no return after finish, so the rest of this emission still runs.
                if (!loadedState.isLoggedIn) {
                    handleLogout(this)
                    finish()
                }

                if (loadedState.retryMessageState is ConversationsViewModel.RetryMessageState.ShowRetryMessage) {
                    displayRetrySnackbarMessage()
                }

                // Runs on network changes too, so losing connectivity hides the indicator straight
                // away.
                handleAgentAvailability(loadedState, isNetworkAvailable)
            }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.conversation_list_avatar_menu, menu)
        // The avatar view can only be looked up after the menu is inflated.
        setAvatarView(menu)
        return true
    }

    /**
     * Toolbar items and avatar popup items share this handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        optionsWithAvatarSelected(item)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The filters request code is the filter screen launched from the options menu. The
        // conversation request code is the result of an opened conversation.
        when (requestCode) {
            // Result of the conversation filters screen
            ConversationFiltersActivity.UPDATE_CONVERSATION_FILTERS_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    Timber.wtf("Filter updated")
                    // Extras may be null, which skips the update. The status is both pushed to the
                    // pages and stored in the view model so the next filters screen opens with it.
                    data?.extras?.getInt("extra_status_filter")?.let {
                        pagerAdapter?.refreshConversations(it)
                        viewModel.conversationFilterStatus = it
                    }
                }
            }
            // Result of an opened conversation
            ConversationActivity.CONVERSATION_REQUEST_CODE -> handleCompletedConversation(resultCode, data)
            else -> Unit
        }
    }

    private fun handleCompletedConversation(resultCode: Int, data: Intent?) {
        // A snackbar is shown only for an OK result that carries the status extra, for example
        // true gives the "marked complete" message.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("conversation_status")) {
            // True means the conversation was marked complete (no longer open), false means it was reopened.
            val stringResId = if (data.getBooleanExtra("conversation_status", false))
                R.string.conversation_marked_complete
            else
                R.string.conversation_marked_open
            showSnackBar(stringResId)
        }
    }

    private fun displayRetrySnackbarMessage() {
        // Only show the retry snackbar if it isn't already displayed.
        if (!isRetrySnackbarDisplayed) {
            isRetrySnackbarDisplayed = true

            // LENGTH_INDEFINITE keeps the message up until the retry action is used.
            SnackbarHelper.makeWithAction(
                binding.conversationsViewPager,
                getString(R.string.error_loading_some_messages),
                Snackbar.LENGTH_INDEFINITE,
            ) {
                SnackbarHelper.setupAction(this) {
                    setActionText(R.string.retry_loading_messages)
                    setActionTextColor(R.color.snackbar_action_text)
                    setActionClick {
                        // The flag is cleared before reporting the click, so a later
                        // ShowRetryMessage state can show the snackbar again.
                        isRetrySnackbarDisplayed = false
                        viewModel.setRetryMessageState(ConversationsViewModel.RetryMessageState.RetryMessageButtonClicked)
                    }
                }
            }.show()
        }
    }

    private fun handleAgentAvailability(
        state: ConversationsViewModel.State,
        isNetworkAvailable: Boolean,
    ) {
        // A missing agent still loads an Avatar built from a null URL.
        avatarView?.load(AvatarView.Avatar(state.loggedInAgent?.avatarUrl))
        showAgentAvailability(state.loggedInAgent?.agentAvailability, isNetworkAvailable)
    }

    private fun optionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.conversations_filter_item -> {
                startActivityForResult(
                    ConversationFiltersActivity.startIntent(this, viewModel.conversationFilterStatus),
                    ConversationFiltersActivity.UPDATE_CONVERSATION_FILTERS_REQUEST_CODE
                )
                true
            }
            R.id.log_out -> {
                viewModel.logOut()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }

    private fun optionsWithAvatarSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.conversations_filter_item -> {
                startActivityForResult(
                    ConversationFiltersActivity.startIntent(this, viewModel.conversationFilterStatus),
                    ConversationFiltersActivity.UPDATE_CONVERSATION_FILTERS_REQUEST_CODE
                )
                true
            }
            R.id.log_out -> {
                viewModel.logOut()
                true
            }
            // Toggles status: ONLINE requests OFFLINE and OFFLINE requests ONLINE. For UNKNOWN or
            // no state, nothing is sent, but the trailing let still returns true, so the event
            // counts as handled.
            R.id.agent ->
                viewModel.state.value?.loggedInAgent?.agentAvailability?.statusToBeUpdated()?.let {
                    viewModel.updateAgentStatus(viewModel.state.value?.loggedInAgent?.agentId, it)
                }.let {
                    true
                }
            else ->
                super.onOptionsItemSelected(item)
        }

    private fun setupViewPager() {
        // Create the pages for the purpose of the viewPager.
        pagerAdapter = AgentAssignmentFragmentStateAdapter(this)

        // Link the pages to our viewPager.
        binding.conversationsViewPager.adapter = pagerAdapter
        // Keeps one page beside the visible one alive, which with two tabs keeps both pages.
        binding.conversationsViewPager.offscreenPageLimit = 1

        // Link the agentAssignmentTabLayout to our viewPager and manage the page title labels.
        TabLayoutMediator(
            binding.agentAssignmentTabLayout,
            binding.conversationsViewPager
        ) { tab, position ->
            tab.setText(
                when (position) {
                    ASSIGNED_CONVERSATIONS_INDEX -> getString(R.string.conversation_list_assigned)
                    UNASSIGNED_CONVERSATIONS_INDEX -> getString(R.string.conversation_list_unassigned)
                    else -> throw IllegalStateException("Invalid tab index")
                }
            )
        }.attach()
    }

    private fun setAvatarView(menu: Menu?) {
        // Walks from the menu item at AVATAR_MENU_ITEM_INDEX to its action view, then to the
        // avatar inside it.
        avatarView = menu
            ?.getItem(AVATAR_MENU_ITEM_INDEX)
            ?.actionView?.findViewById(R.id.avatar_view)
        // The menu can come after the first agent state: show what the observer last set.
        avatarView?.load(AvatarView.Avatar(viewModel.state.value?.loggedInAgent?.avatarUrl))
        // Reapplies the availability the observer last cached, since the view may not have existed
        // when it was set.
        avatarView?.isAvailable = isAgentAvailable

        avatarView?.setOnClickListener {
            // A new popup is built on each tap, so its toggle title reflects the current state.
            PopupMenu(applicationContext, it).apply {
                inflate(R.menu.conversation_list_log_out_menu)

                this.menu.getItem(SET_STATUS_TITLE_INDEX).displayIsAgentAvailableTitle()

                show()

                // Popup choices are routed through onOptionsItemSelected, so R.id.agent and log
                // out behave the same as from the toolbar.
                setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }
            }
        }
    }

    /**
     * Without network the indicator is always hidden. With network, ONLINE gives true, OFFLINE
     * gives false and UNKNOWN hides it, while a null availability leaves the display unchanged.
     */
    private fun showAgentAvailability(
        agentAvailability: ConversationsViewModel.AgentAvailability?,
        isNetworkAvailable: Boolean,
    ) = if (isNetworkAvailable) {
        when (agentAvailability) {
            ConversationsViewModel.AgentAvailability.ONLINE -> agentIsAvailable()
            ConversationsViewModel.AgentAvailability.OFFLINE -> agentIsUnavailable()
            ConversationsViewModel.AgentAvailability.UNKNOWN -> hideAgentAvailability()
            else -> Unit
        }
    } else {
        hideAgentAvailability()
    }

    private fun agentIsAvailable() = setAgentAvailable(true)

    private fun agentIsUnavailable() = setAgentAvailable(false)

    private fun hideAgentAvailability() = setAgentAvailable(null)

    /**
     * The cache is updated even when the avatar view does not exist yet.
     */
    private fun setAgentAvailable(value: Boolean?) = avatarView?.apply { isAvailable = value }.also {
        isAgentAvailable = value
    }

    private fun showSnackBar(stringResId: Int) {
        SnackbarHelper.make(
            binding.root,
            getString(stringResId),
            Snackbar.LENGTH_LONG) {
        }.show()
    }

    /**
     * Visible only when the cached availability is not null, then hidden again unless the state's
     * availability is ONLINE or OFFLINE. ONLINE offers "set yourself as away", and OFFLINE offers
     * "set yourself as available".
     */
    private fun MenuItem.displayIsAgentAvailableTitle() {
        isVisible = isAgentAvailable != null

        when (viewModel.state.value?.loggedInAgent?.agentAvailability) {
            ConversationsViewModel.AgentAvailability.ONLINE -> title =
                getString(R.string.set_yourself_as_away)
            ConversationsViewModel.AgentAvailability.OFFLINE -> title =
                getString(R.string.set_yourself_as_available)
            else -> isVisible = false
        }
    }

    /**
     * Maps the current availability to the opposite status to request; UNKNOWN and null give null,
     * which skips the update.
     */
    private fun ConversationsViewModel.AgentAvailability?.statusToBeUpdated() =
        when (this) {
            ConversationsViewModel.AgentAvailability.ONLINE -> Agent.AgentStatus.OFFLINE
            ConversationsViewModel.AgentAvailability.OFFLINE -> Agent.AgentStatus.ONLINE
            else -> null
        }

    /**
     * Unwraps both combined values into a non-null Pair for the observer's destructuring.
     */
    private fun toPair(state: ConversationsViewModel.State?, isInternetAvailable: Boolean?) =
        Pair(state!!, isInternetAvailable!!)
}
