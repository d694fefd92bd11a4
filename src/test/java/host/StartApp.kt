/*
 * The host: a stand-in for Android itself. Robolectric runs the app; this launcher does the host's part and no more.
 * It starts the stub servers, launches the manifest's LAUNCHER activity with the real App, starts each activity the
 * app asks for (as Android would), then writes a PNG of the screen reached (target/screen.png) and prints its texts.
 * Run by the README's start command: mvn -B test -Dtest=StartApp
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.presentation.launch.LaunchActivity
import java.io.File
import java.nio.file.Paths
import stubs.Stubs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(ManifestProvidersTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Stubs.start(Paths.get("stubs", "data.json"))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val screen = Host.run(LaunchActivity::class.java, launcher)
        val file = File("target/screen.png")
        Host.screenshot(screen, file)
        println("Screen: ${screen.javaClass.name} (${file.path})")
        Host.visibleTexts(screen).forEach { println("  $it") }
    }
}

object Host {
    /** Starts [first] and every activity the app then asks for; returns the one on top once the app settles. */
    fun run(first: Class<out Activity>, intent: Intent, settleMillis: Long = 15000): Activity {
        val application = RuntimeEnvironment.getApplication()
        val app = shadowOf(application)
        var top: Activity = Robolectric.buildActivity(first, intent.setClass(application, first)).setup().get()
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < settleMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next == null) {
                Thread.sleep(50)
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            top = Robolectric.buildActivity(cls, next).setup().get()
            quietSince = System.currentTimeMillis()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return top
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun visibleTexts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), out) }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
