package com.nordalix.conversations.presentation.inbox.list

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nordalix.conversations.domain.usecase.inbox.AgentFilter

class AgentAssignmentFragmentStateAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    private val pageFragmentManager = activity.supportFragmentManager

    /**
     * Holds the pages found in the fragment manager, so refreshConversations can reach each
     * page. The list is rebuilt on every refresh.
     */
    private val fragments = mutableListOf<ConversationListFragment>()

    fun refreshConversations(statusFilter: Int) {
        fragments.clear()
        (0 until itemCount).mapNotNullTo(fragments) { position ->
            pageFragmentManager.findFragmentByTag("f${getItemId(position)}") as? ConversationListFragment
        }
        fragments.filter { it.isAdded }.forEach {
            it.refreshConversations(statusFilter)
        }
    }

    /**
     * Position 0 is the Assigned page and 1 the Unassigned page. Any other position throws.
     */
    override fun createFragment(position: Int) =
        when (position) {
            ASSIGNED_PAGE_INDEX -> ConversationListFragment.create(AgentFilter.Assigned.intValue)
            UNASSIGNED_PAGE_INDEX -> ConversationListFragment.create(AgentFilter.Unassigned.intValue)
            else -> throw IllegalStateException("There should only be $AGENT_ASSIGNMENT_PAGE_SIZE fragments in pager")
        }.also {
            fragments += it
        }


    override fun getItemCount() = AGENT_ASSIGNMENT_PAGE_SIZE

    companion object {
        private const val AGENT_ASSIGNMENT_PAGE_SIZE = 2
        private const val ASSIGNED_PAGE_INDEX = 0
        private const val UNASSIGNED_PAGE_INDEX = 1
    }
}
