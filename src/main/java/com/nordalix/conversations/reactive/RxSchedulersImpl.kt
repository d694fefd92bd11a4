/*
 * Maps each scheduler to RxJava's static Schedulers and takes the main thread from RxAndroid.
 */
package com.nordalix.conversations.reactive

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulersImpl : RxSchedulers {

    override fun computation(): Scheduler =
        Schedulers.computation()

    override fun io(): Scheduler =
        Schedulers.io()

    /**
     * Posts to Android's main looper, so work observed here can touch views.
     */
    override fun mainThread(): Scheduler =
        AndroidSchedulers.mainThread()

    override fun newThread(): Scheduler =
        Schedulers.newThread()

    override fun single(): Scheduler =
        Schedulers.single()
}
