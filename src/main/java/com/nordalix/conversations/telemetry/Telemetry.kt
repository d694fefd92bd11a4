/*
 * Declares logging at debug, info and warning levels, non-fatal exception reporting and
 * performance traces, where withTrace wraps a block between starting and ending one trace.
 */
package com.nordalix.conversations.telemetry

import com.google.firebase.perf.metrics.Trace

interface Telemetry {

    fun endTrace(trace: Trace)

    fun recordDebug(message: String)

    fun recordInfo(message: String)

    fun recordNonFatalException(throwable: Throwable)

    fun recordNonFatalExceptionIfPresent(throwable: Throwable?)

    fun recordWarning(message: String)

    fun startTrace(traceName: String): Trace

    fun <T> withTrace(traceName: String, block: (Trace) -> T): T
}
