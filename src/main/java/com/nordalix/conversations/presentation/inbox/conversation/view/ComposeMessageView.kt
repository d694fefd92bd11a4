/*
 * Shows a message input with an action button and a dropdown, and can swap the input for an error
 * line while the action is off. The layout is inflated straight into this view, with bottom
 * padding added. Callers hook the action button, the dropdown and the text through the register
 * methods. Text changes go through at most one watcher: each registration removes the previous
 * watcher before it adds a new one.
 */
package com.nordalix.conversations.presentation.inbox.conversation.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ViewComposeMessageBinding

internal class ComposeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewComposeMessageBinding

    /**
     * Holds the last watcher added so that a new registration can detach it first.
     */
    private var textWatcher: TextWatcher? = null

    init {
        // The binding's inflate with this view as parent attaches the inflated layout directly to
        // this view, with no extra wrapper.
        binding = ViewComposeMessageBinding.inflate(LayoutInflater.from(context), this)
        setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.grid_2))
    }

    private fun unregisterTextChangeListener() {
        textWatcher?.also { binding.messageEditText.removeTextChangedListener(it) }
    }

    fun disableAction() {
        // Both flags change together here and in enableAction, so the button's clickability and
        // its enabled look stay in step.
        binding.actionButton.isEnabled = false
        binding.actionButton.buttonEnabled = false
    }

    fun disableReply(@StringRes stringRes: Int) {
        binding.messageEditText.visibility = View.GONE
        binding.replyErrorTextView.visibility = View.VISIBLE
        binding.replyErrorTextView.text = context.getString(stringRes)
        disableAction()
    }

    fun enableAction() {
        binding.actionButton.isEnabled = true
        binding.actionButton.buttonEnabled = true
    }

    fun enableReply() {
        binding.messageEditText.visibility = View.VISIBLE
        binding.replyErrorTextView.visibility = View.GONE
        // The action is turned on only when the field has text. With an empty field the button
        // keeps its current state, so after disableReply it stays disabled until enableAction is
        // called.
        if (binding.messageEditText?.text?.isNotEmpty() == true) {
            enableAction()
        }
    }

    fun registerActionClickListener(actionClicked: () -> Unit) {
        binding.actionButton.setOnClickListener {
            actionClicked.invoke()
        }
    }

    fun registerMessageTypeDropdownClickListener(dropdownClicked: () -> Unit) {
        binding.messageTypeDropdown.setOnClickListener {
            dropdownClicked.invoke()
        }
    }

    fun registerTextChangeListener(textChanged: (s: CharSequence) -> Unit) {
        unregisterTextChangeListener()
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is passed on as an empty string, so the callback always gets a
                // non-null value.
                textChanged.invoke(s ?: "")
            }
        }.also {
            textWatcher = it
            binding.messageEditText.addTextChangedListener(it)
        }
    }
}
