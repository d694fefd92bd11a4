/*
 * Shows one inbox page: conversations filtered by the agent-filter value in its arguments. It
 * switches between a loading view, the list and an empty view as ConversationListViewModel reports
 * progress. refreshConversations starts each load by passing the agent filter and a status filter
 * to the view model, whose state LiveData then drives the views. ConversationsViewModel is shared
 * with the activity: a refresh ending in error asks for a retry message, and a retry click reloads
 * open conversations. Tapping a row opens ConversationActivity through the host activity.
 */
package com.nordalix.conversations.presentation.inbox.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalix.conversations.databinding.FragmentConversationListBinding
import com.nordalix.conversations.domain.usecase.inbox.ConversationLoadingState
import com.nordalix.conversations.domain.usecase.inbox.StatusFilter
import com.nordalix.conversations.presentation.inbox.ConversationsViewModel
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.reactive.DisposableHandler
import com.nordalix.conversations.reactive.DisposableHandlerImpl
import dagger.hilt.android.AndroidEntryPoint
import snackbar.SnackbarHelper

@AndroidEntryPoint
class ConversationListFragment :
    Hilt_ConversationListFragment(),
    DisposableHandler by DisposableHandlerImpl() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConversationListBinding

    /**
     * Scoped to this fragment, so each pager page has its own list and loading state.
     */
    private val viewModel: ConversationListViewModel by viewModels()
    /**
     * Scoped to the host activity, so every page and the activity share the retry-message state.
     */
    private val conversationsViewModel: ConversationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentConversationListBinding.inflate(layoutInflater, container, false)
        .apply {
            binding = this
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // The adapter reads the view model directly, so each notifyDataSetChanged here re-reads
        // its count and rows.
        binding.conversationRecyclerView.adapter = ConversationListAdapter(
            viewModel
        ) {
            launchConversationDetails(it)
        }

        binding.conversationRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        conversationsViewModel.state.observe(viewLifecycleOwner) {
            // Reloads open conversations, then sets the state back to None so one click does not
            // cause another reload on a later emission.
            if (it.retryMessageState is ConversationsViewModel.RetryMessageState.RetryMessageButtonClicked) {
                refreshConversations(StatusFilter.Open.intValue)
                conversationsViewModel.setRetryMessageState(ConversationsViewModel.RetryMessageState.None)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // A snackbar appears only for a non-blank error, and the view-state handling below
            // runs either way.
            if (it?.error.isNullOrBlank().not()) {
                SnackbarHelper.make(
                    binding.conversationRecyclerView,
                    it?.error ?: ""
                ) {}.show()
            }

            handleViewStateChanged(it)
        }

        // Presence changes only redraw the rows; they leave the loading and empty views alone.
        viewModel.presenceUpdate.observe(viewLifecycleOwner) {
            binding.conversationRecyclerView.adapter?.notifyDataSetChanged()
        }

        // Starts a load with the Open status filter each time the view is created.
        refreshConversations(StatusFilter.Open.intValue)
    }

    /**
     * NotStarted leaves the views as the layout defines them.
     */
    private fun handleViewStateChanged(it: ConversationListViewModel.State) {
        when (it.conversationLoadingState) {
            is ConversationLoadingState.Loading -> {
                showLoadingState()
            }
            is ConversationLoadingState.Refreshed -> {
                updateUIBasedOnState(it)
            }
            is ConversationLoadingState.NotStarted -> {
                //do nothing
            }
        }
    }

    private fun launchConversationDetails(conversationId: String) {
        // Started on the activity, so ConversationsActivity.onActivityResult gets its request code.
        requireActivity().startActivityForResult(
            ConversationActivity.startIntent(
                requireContext(),
                conversationId,
                ConversationListFragment::class.java
            ),
            ConversationActivity.CONVERSATION_REQUEST_CODE
        )
    }

    /**
     * Each show method sets all three views, so exactly one of them is visible afterwards.
     */
    private fun showConversationList() {
        binding.initialLoadView.isVisible = false
        binding.conversationRecyclerView.isVisible = true
        binding.emptyView.root.isVisible = false
    }

    private fun showEmptyState() {
        binding.initialLoadView.isVisible = false
        binding.conversationRecyclerView.isVisible = false
        binding.emptyView.root.isVisible = true
    }

    private fun showLoadingState() {
        binding.initialLoadView.isVisible = true
        binding.conversationRecyclerView.isVisible = false
        binding.emptyView.root.isVisible = false
    }

    private fun updateUIBasedOnState(state: ConversationListViewModel.State) {
        binding.conversationRecyclerView.adapter?.notifyDataSetChanged()
        // A refresh that ended with an error still updates the list, and also asks the activity,
        // through the shared view model, to show its retry message.
        if ((state.conversationLoadingState as? ConversationLoadingState.Refreshed)?.hasErrorRefreshing == true) {
            conversationsViewModel.setRetryMessageState(ConversationsViewModel.RetryMessageState.ShowRetryMessage)
        }

        // isEmpty alone chooses between the empty view and the list; the loading view is hidden in
        // both cases.
        when (state.isEmpty) {
            true -> showEmptyState()
            false -> showConversationList()
        }
    }

    fun refreshConversations(statusFilter: Int) {
        // With no arguments set, nothing is loaded.
        arguments?.let {
            val agentFilter = it.getInt(AGENT_FILTER)
            viewModel.getConversations(agentFilter = agentFilter, messageFilter = statusFilter)
        }
    }

    companion object {

        private const val AGENT_FILTER = "agent_filter"

        /**
         * The filter goes into arguments because the system recreates fragments through the
         * no-argument constructor, and arguments are restored while constructor parameters would
         * be lost.
         */
        fun create(agentFilter: Int) = ConversationListFragment().apply {
            arguments = Bundle().apply {
                putInt(AGENT_FILTER, agentFilter)
            }
        }
    }
}
