/*
 * Lets the user choose between an all-conversations filter and an open-conversations filter, and
 * returns the choice to the screen that launched it. The launching intent seeds the view model on
 * first creation only. After that, every click goes to the view model, and its LiveData state
 * drives which control is checked. Done sends the chosen value back as an int extra with
 * RESULT_OK. The home button leaves without setting a result.
 */
package com.nordalix.conversations.presentation.inbox.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ActivityConversationFilterBinding
import com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersViewModel.ConversationFilter
import statusbar.setStatusBarColor

internal class ConversationFiltersActivity : Hilt_ConversationFiltersActivity() {

    private val viewModel by viewModels<ConversationFiltersViewModel>()

    private lateinit var binding: ActivityConversationFilterBinding

    /**
     * Falls back to FILTER_OPEN when the intent is null and also when it lacks the status extra.
     */
    private fun getFilterStatus(intent: Intent?): Int =
        intent?.getIntExtra(EXTRA_STATUS_FILTER, ConversationFiltersViewModel.FILTER_OPEN)
            ?: ConversationFiltersViewModel.FILTER_OPEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarLayout.toolbar)
        setStatusBarColor(this, getColor(R.color.background))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_round_close)
            setTitle(getString(R.string.conversations_filter_title))
        }

        // Each state checks one control and unchecks the other. The click listeners below only
        // call the view model, so every change to a control comes back through this observer.
        viewModel.state.observe(this) { state ->
            state ?: return@observe
            when (state.selectedFilter) {
                is ConversationFilter.All -> {
                    binding.filterByAllConversations.isChecked = true
                    binding.filterByOpenConversations.isChecked = false
                }
                is ConversationFilter.Open -> {
                    binding.filterByAllConversations.isChecked = false
                    binding.filterByOpenConversations.isChecked = true
                }
            }
        }

        // Only on first creation, because after recreation the view model from viewModels() still
        // holds the user's choice and reseeding would overwrite it. A status other than FILTER_ALL
        // or FILTER_OPEN, such as 5, is ignored, and the default Open stays selected.
        if (savedInstanceState == null) {
            viewModel.provideFilterStatus(getFilterStatus(intent))
        }

        binding.filterByAllConversations.setOnClickListener {
            viewModel.selectFilterAll()
        }

        binding.filterByOpenConversations.setOnClickListener {
            viewModel.selectFilterOpen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.conversation_filters_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.conversations_filter_done -> {
                val intent = Intent()
                // Puts FILTER_ALL (0) or FILTER_OPEN (1) under EXTRA_STATUS_FILTER for the caller
                // to read from the result intent.
                viewModel.recordFilterSelection()?.let {
                    intent.putExtra(EXTRA_STATUS_FILTER, it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
                true
            }
            // No setResult is called on this path, so the caller receives RESULT_CANCELED and no
            // filter extra.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**Static methods */

    companion object {
        const val EXTRA_STATUS_FILTER = "extra_status_filter"
        const val UPDATE_CONVERSATION_FILTERS_REQUEST_CODE = 1

        /**
         * The status placed here is what getFilterStatus reads back in onCreate. Leaving the
         * argument out sends FILTER_OPEN.
         */
        fun startIntent(context: Context, filterStatus: Int? = ConversationFiltersViewModel.FILTER_OPEN): Intent {
            val filterIntent = Intent(context, ConversationFiltersActivity::class.java)
            filterIntent.putExtra(EXTRA_STATUS_FILTER, filterStatus)
            return filterIntent

        }
    }
}
