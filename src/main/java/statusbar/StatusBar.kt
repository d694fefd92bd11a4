package statusbar

import android.app.Activity
import androidx.annotation.ColorInt

/**
 * Colours the status bar of the activity's window.
 */
fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
    activity.window.statusBarColor = color
}
