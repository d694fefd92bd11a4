/*
 * Records success or failure on a trace and ends it once the Single succeeds, fails or is
 * disposed.
 */
package com.nordalix.conversations.extension

import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.perf.metrics.Trace
import io.reactivex.Single

internal fun <T> Single<T>.trace(
    trace: Trace,
    telemetry: Telemetry,
): Single<T> = doAfterSuccess {
    trace.putSuccess(true, telemetry)
}
.doOnError { trace.putSuccess(false, telemetry) }
.doFinally { telemetry.endTrace(trace) }
