package com.nordalix.conversations.reactive

import lb.g_2
import lb.k_2
import lb.q_2
import lb.w_2

/**
 * The schedulers are looked up each time a transformer is applied, not when it is created.
 */
class RxTransformersImpl(
    private val schedulers: RxSchedulers
) : RxTransformers {

    /**
     * io is applied first and the main thread second; swapping the calls swaps which scheduler
     * each one gets.
     */
    override fun completableIoTransformer(): g_2 =
        g_2 { completable ->
            completable
                .w(schedulers.io())
                .t(schedulers.mainThread())
        }

    override fun completableObserveOnMainThread(): g_2 =
        g_2 { completable ->
            completable.t(schedulers.mainThread())
        }

    override fun <T> flowableIoTransformer(): k_2<T, T> =
        k_2 { flowable ->
            flowable
                .S(schedulers.io())
                .D(schedulers.mainThread())
        }

    override fun <T> observableIoTransformer(): q_2<T, T> =
        q_2 { observable ->
            observable
                .K(schedulers.io())
                .z(schedulers.mainThread())
        }

    /**
     * Applies only the main-thread scheduler and leaves the upstream scheduler untouched.
     */
    override fun <T> observeOnMainThread(): w_2<T, T> =
        w_2 { single ->
            single.r(schedulers.mainThread())
        }

    override fun <T> singleIoTransformer(): w_2<T, T> =
        w_2 { single ->
            single
                .x(schedulers.io())
                .r(schedulers.mainThread())
        }

    /**
     * Applies only io, so downstream thread delivery is left to the caller.
     */
    override fun <T> subscribeOnIo(): q_2<T, T> =
        q_2 { observable ->
            observable.K(schedulers.io())
        }
}
