package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import ui.theme.AppTheme

/**
 * Sets the view's content inside the app's Compose theme.
 */
fun ComposeView.setContentWithTheme(content: @Composable () -> Unit) {
    setContent {
        AppTheme {
            content()
        }
    }
}
