/*
 * Lists five RxJava schedulers behind one interface instead of static calls.
 */
package com.nordalix.conversations.reactive

import io.reactivex.Scheduler

interface RxSchedulers {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun mainThread(): Scheduler
    fun newThread(): Scheduler
    fun single(): Scheduler
}
