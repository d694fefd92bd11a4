/*
 * Draws ints and a Random from ThreadLocalRandom.current(), one generator per calling thread;
 * nextInt includes from and excludes until.
 */
package app.random

import bd.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
