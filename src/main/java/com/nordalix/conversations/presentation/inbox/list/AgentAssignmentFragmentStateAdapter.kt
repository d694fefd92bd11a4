/*
 * Builds a two-page pager of ConversationListFragment pages, one filtered by AgentFilter.Assigned
 * and one by AgentFilter.Unassigned. The base FragmentStateAdapter creates and restores the pages
 * itself. So refreshConversations looks each page up by the "f" plus item-id tag that the adapter
 * gives it, rather than keeping references.
 */
package com.nordalix.conversations.presentation.inbox.list

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nordalix.conversations.domain.usecase.inbox.AgentFilter

class AgentAssignmentFragmentStateAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    private val pageFragmentManager = activity.supportFragmentManager

    /**
     * Reaches each page through the fragment manager, so pages it restored or recreated are
     * refreshed too.
     */
    fun refreshConversations(statusFilter: Int) {
        (0 until itemCount).mapNotNull { position ->
            pageFragmentManager.findFragmentByTag("f${getItemId(position)}") as? ConversationListFragment
        }.filter { it.isAdded }.forEach {
            it.refreshConversations(statusFilter)
        }
    }

    /**
     * Position 0 is the assigned page and position 1 the unassigned page. Any other position
     * throws.
     */
    override fun createFragment(position: Int) =
        when (position) {
            ASSIGNED_PAGE_INDEX -> ConversationListFragment.create(AgentFilter.Assigned.intValue)
            UNASSIGNED_PAGE_INDEX -> ConversationListFragment.create(AgentFilter.Unassigned.intValue)
            else -> throw IllegalStateException("There should only be $AGENT_ASSIGNMENT_PAGE_SIZE fragments in pager")
        }


    override fun getItemCount() = AGENT_ASSIGNMENT_PAGE_SIZE

    companion object {
        private const val AGENT_ASSIGNMENT_PAGE_SIZE = 2
        private const val ASSIGNED_PAGE_INDEX = 0
        private const val UNASSIGNED_PAGE_INDEX = 1
    }
}
