/*
 * Screen for choosing which agent a conversation is assigned to, or for clearing its assignee.
 * When the conversation id extra is present, onCreate sets up a fixed unassigned row above the
 * agent list, passes both ids to the view model and observes its state to switch between spinner,
 * list and error toast. The activity closes once the state reports the conversation reassigned.
 * Network connectivity changes are forwarded into the view model for the activity's lifetime.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ActivityAgentAssignBinding
import com.nordalix.conversations.repository.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import statusbar.setStatusBarColor

@AndroidEntryPoint
class AgentAssignActivity : Hilt_AgentAssignActivity() {
    companion object {
        const val CONVERSATION_ID = "conversation_id"
        const val ASSIGNEE_ID = "assignee_id"

        /**
         * Either id may be null; without a conversation id the screen shows only the toolbar,
         * because onCreate builds the list only when that extra is present.
         */
        fun startIntent(context: Context, conversationId: String?, assigneeId: String?): Intent {
            val intent = Intent(
                context,
                AgentAssignActivity::class.java
            )
            intent.putExtra(CONVERSATION_ID, conversationId)
            intent.putExtra(ASSIGNEE_ID, assigneeId)
            return intent
        }
    }

    private val viewModel: AgentAssignViewModel by viewModels()

    private lateinit var binding: ActivityAgentAssignBinding
    private lateinit var agentsAdapter: AgentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAgentAssignBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)

        val statusBarColor = getColor(R.color.background)
        setStatusBarColor(
            this,
            statusBarColor
        )

        setSupportActionBar(binding.appBarLayout.toolbar)
        // The up button shows a close icon, and onOptionsItemSelected finishes the activity when
        // it is tapped.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_round_close)
        }

        intent.getStringExtra(CONVERSATION_ID)?.let { conversationId ->
            setUnassignedView()
            loadAgentsList(conversationId)
        }

        handleNetworkChanges()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun handleNetworkChanges() {
        // Every connectivity value from this LiveData goes to the view model's
        // connectivityObservable, and observing stops with this activity's lifecycle.
        NetworkUtils
            .getNetworkLiveData(applicationContext)
            .observe(this) { isConnected ->
                viewModel.connectivityObservable.onNext(isConnected)
            }
    }

    private fun loadAgentsList(conversationId: String) {
        // The adapter is created before the state observer below is registered, so the lateinit
        // field is set whenever showLoadedAgents calls notifyDataSetChanged.
        agentsAdapter = AgentsAdapter(viewModel)
        binding.agentsRecyclerView.adapter = agentsAdapter
        binding.agentsRecyclerView.layoutManager = LinearLayoutManager(this)

        intent.getStringExtra(CONVERSATION_ID)
        val assigneeId = intent.getStringExtra(ASSIGNEE_ID)
        viewModel.initialize(conversationId, assigneeId)

        // Initial and ConversationReassigned are matched by equality, AgentsLoaded and Error by
        // type; AgentsLoaded carries whether the unassigned row gets its check mark.
        viewModel.state.observe(this) {
            when {
                it == AgentAssignViewModel.State.Initial -> showLoadingState()
                it is AgentAssignViewModel.State.AgentsLoaded -> showLoadedAgents(it.unassigned)
                it is AgentAssignViewModel.State.Error -> showErrorState()
                it == AgentAssignViewModel.State.ConversationReassigned -> finish()
            }
        }
    }

    private fun showLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * The scroll view keeps whatever visibility it had, so after the loading state the user sees
     * only the toast.
     */
    private fun showErrorState() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show()
    }

    private fun showLoadedAgents(markUnassignedVisible: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.unassignedView.root.visibility = View.VISIBLE
        // The check mark is only switched on here; setUnassignedView hides it first, so once shown
        // it stays for this activity.
        if (markUnassignedVisible) {
            binding.unassignedView.checkImageView.visibility = View.VISIBLE
        }
        binding.agentsRecyclerView.visibility = View.VISIBLE
        agentsAdapter.notifyDataSetChanged()
    }

    private fun setUnassignedView() {
        val view = binding.unassignedView
        view.agentNameTextView.text = getString(R.string.agent_assign_unassigned)
        view.agentAvatarView.setDefaultView()
        view.agentNameStatus.visibility = View.GONE
        view.divider.visibility = View.GONE

        // Tapping the row only asks the view model to unassign; the screen closes when the state
        // becomes ConversationReassigned.
        view.root.setOnClickListener {
            viewModel.unassignConversation()
        }

        view.agentAvatarView.isAvailable = null
        view.checkImageView.visibility = View.GONE
    }
}
