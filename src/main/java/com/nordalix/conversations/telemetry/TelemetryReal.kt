/*
 * Implements telemetry by sending log messages to Timber, non-fatal exceptions to Crashlytics and
 * traces to Firebase Performance, and withTrace composes startTrace and endTrace around the
 * caller's block.
 */
package com.nordalix.conversations.telemetry

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import timber.log.Timber

class TelemetryReal
    (
    private val firebasePerformance: FirebasePerformance,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : Telemetry {

    override fun endTrace(trace: Trace) {
        trace.stop()
    }

    override fun recordDebug(message: String) = Timber.d(message)

    override fun recordInfo(message: String) = Timber.i(message)

    override fun recordNonFatalException(throwable: Throwable) {
        // An IllegalStateException from Crashlytics is logged at info level instead of being
        // passed to the caller.
        try {
            firebaseCrashlytics.recordException(throwable)
        } catch (e: IllegalStateException) {
            Timber.i("Crashlytics IllegalStateException: ${e.message}")
        }
    }

    override fun recordNonFatalExceptionIfPresent(throwable: Throwable?) {
        // A null throwable is ignored, and any other goes through recordNonFatalException.
        throwable?.let { throwable ->
            recordNonFatalException(throwable)
        }
    }

    override fun recordWarning(message: String) = Timber.w(message)

    override fun startTrace(traceName: String): Trace {
        val trace = firebasePerformance.newTrace(traceName)
        trace.start()
        return trace
    }

    override fun <T> withTrace(traceName: String, block: (Trace) -> T): T {
        recordDebug("Trace Started For: $traceName")
        val trace: Trace = startTrace(traceName)
        val result = block(trace)
        endTrace(trace)
        // The attributes are read after the trace is stopped, so any attributes the block set
        // appear in this debug output.
        recordDebug("Final Trace For $traceName: ${trace.attributes}")
        recordDebug("Trace Ended For: $traceName")
        return result
    }

}
