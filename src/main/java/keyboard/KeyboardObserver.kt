package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the root view's layout for the soft keyboard. When the visible part of the window
 * shrinks (the keyboard opened), the focused view is brought back into view. dispose stops
 * watching.
 */
class KeyboardObserver(private val root: View) {

    private var lastVisibleHeight = 0

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.height()
        if (lastVisibleHeight != 0 && visibleHeight < lastVisibleHeight) {
            root.findFocus()?.let { focused ->
                focused.requestRectangleOnScreen(Rect(0, 0, focused.width, focused.height))
            }
        }
        lastVisibleHeight = visibleHeight
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun dispose() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
