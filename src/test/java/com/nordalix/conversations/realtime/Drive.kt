package com.nordalix.conversations.realtime

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test driving for the host's part, as host.Host does, but waiting for a wanted screen or state. */
internal object Drive {
    /** Starts [first] with [intent] and each activity the app then asks for, until [want] is on top. */
    fun <T : Activity> startUntil(first: Class<out Activity>, intent: Intent, want: Class<T>, timeoutMs: Long = 60_000): T {
        val top = Robolectric.buildActivity(first, intent.setClass(RuntimeEnvironment.getApplication(), first)).setup().get()
        return awaitActivity(want, timeoutMs, top)
    }

    /** Keeps starting what the app asks for until [want] is on top. */
    fun <T : Activity> awaitActivity(want: Class<T>, timeoutMs: Long = 60_000, current: Activity? = null): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var top = current
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!want.isInstance(top)) {
            if (System.currentTimeMillis() > deadline) fail("${want.simpleName} never opened; top is ${top?.javaClass?.simpleName}")
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next == null) {
                Thread.sleep(50)
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            top = Robolectric.buildActivity(cls, next).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return top as T
    }

    /** Runs the main looper, its clock moving as real time does (frames, delays), until [condition] holds. */
    fun await(what: String, timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /** Types into the Compose text fields of [activity], in screen order, as the keyboard would. */
    fun typeIntoFields(activity: Activity, vararg texts: String) {
        val fields = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.SetText)) fields += node
            node.children.forEach(::collect)
        }
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        texts.forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Waits until no Rx worker has run the app's code for a second. Cancelling a fetch whose worker
     * is blocked inside the app (a filter change, a retry) ends in an error RxJava cannot deliver,
     * which crashes the app, as it would on a device; a user who waits for the list does not race it.
     */
    fun awaitWorkersIdle() {
        var quiet = 0
        await("the app's workers to finish") {
            val busy = Thread.getAllStackTraces().any { (thread, stack) ->
                thread.name.startsWith("Rx") && stack.any { it.className.startsWith("com.nordalix.") }
            }
            quiet = if (busy) 0 else quiet + 1
            quiet >= 10
        }
    }

    /** Waits until the app's database has stopped changing (its fetches and writes are done). */
    fun awaitDatabaseSettled() {
        var last = tableRows()
        await("the database settled") {
            Thread.sleep(1500)
            tableRows().let { rows -> (rows == last).also { last = rows } }
        }
    }

    /** Row counts of every table of the app's database. */
    fun tableRows(): Map<String, Long> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("conversations.db")
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            val tables = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'",
                null
            ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
            tables.associateWith { db.rawQuery("SELECT count(*) FROM $it", null).use { c -> c.moveToFirst(); c.getLong(0) } }
        }
    }
}
