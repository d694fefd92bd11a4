package com.nordalix.conversations.reactive

import io.reactivex.Scheduler

/**
 * Every call asks the factory again; the main-thread scheduler comes from a separate holder.
 */
class RxSchedulersImpl : RxSchedulers {

    override fun computation(): Scheduler =
        ic.a_2.a()

    override fun io(): Scheduler =
        ic.a_2.b()

    override fun mainThread(): Scheduler =
        ob.a_2.a()

    override fun newThread(): Scheduler =
        ic.a_2.c()

    override fun single(): Scheduler =
        ic.a_2.d()
}
