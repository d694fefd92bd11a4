/*
 * Supplies fragments with a ViewBinding and an optional handler for the system back button. The
 * subclass provides the inflater. onCreateView stores the binding, and onDestroyView clears it
 * again, so `binding` throws if it is read outside that window. After the view exists, the
 * subclass's no-argument onViewCreated runs first. The back callback is then registered only if
 * onSystemBackPressed is non-null.
 */
package com.nordalix.conversations.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AbstractViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open val onSystemBackPressed: (() -> Unit)? = null

    /**
     * Starts out enabled. It is registered against viewLifecycleOwner, so it is removed when the
     * view is destroyed and added again on the next onViewCreated.
     */
    private val backPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onSystemBackPressed?.invoke()
        }
    }

    private fun maybeAddBackPressDispatcherCallback() {
        // apply serves only as a null check; the lambda itself is invoked later by the callback.
        onSystemBackPressed?.apply {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressDispatcher)
        }
    }

    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root to the container
        // itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        maybeAddBackPressDispatcherCallback()
    }

    abstract fun onViewCreated()

    /**
     * When disabled, back presses pass to the dispatcher's other callbacks or the default
     * behaviour; the flag also holds if set before registration.
     */
    fun setBackPressDispatcherEnabled(enabled: Boolean) {
        backPressDispatcher.isEnabled = enabled
    }
}
