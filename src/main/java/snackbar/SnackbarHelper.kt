package snackbar

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Builds the app's snackbars. Callers show the result themselves, except with showSnackbar.
 */
object SnackbarHelper {

    /**
     * onDismissed runs once the snackbar is gone, whether it timed out, was swiped away or was
     * dismissed in code.
     */
    fun make(
        view: View,
        text: String,
        duration: Int = Snackbar.LENGTH_LONG,
        onDismissed: () -> Unit,
    ): Snackbar = Snackbar.make(view, text, duration).addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismissed()
        }
    })

    /**
     * The block runs on the new snackbar, typically to add its action through setupAction.
     */
    fun makeWithAction(
        view: View,
        text: String,
        duration: Int,
        block: Snackbar.() -> Unit,
    ): Snackbar = Snackbar.make(view, text, duration).apply(block)

    fun showSnackbar(view: View, text: String, onDismissed: () -> Unit): Snackbar =
        make(view, text, onDismissed = onDismissed).apply { show() }

    /**
     * The action is added only when the block sets its text.
     */
    fun setupAction(snackbar: Snackbar, block: SnackbarAction.() -> Unit) {
        val action = SnackbarAction().apply(block)
        val context = snackbar.context
        action.textResId?.let { textResId ->
            snackbar.setAction(context.getString(textResId)) { action.onClick?.invoke() }
        }
        action.colorResId?.let { colorResId ->
            snackbar.setActionTextColor(ContextCompat.getColor(context, colorResId))
        }
    }

    class SnackbarAction {
        internal var textResId: Int? = null
        internal var colorResId: Int? = null
        internal var onClick: (() -> Unit)? = null

        fun setActionText(@StringRes textResId: Int) {
            this.textResId = textResId
        }

        fun setActionTextColor(@ColorRes colorResId: Int) {
            this.colorResId = colorResId
        }

        fun setActionClick(onClick: () -> Unit) {
            this.onClick = onClick
        }
    }
}
