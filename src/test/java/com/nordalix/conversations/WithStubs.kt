package com.nordalix.conversations

import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.Stubs

/**
 * Base of the tests whose App calls the stubs from onCreate: the stubs are up before it starts.
 * The runner gives each test its own sandbox and runs these there, so around each test, each with
 * the state freshly seeded from stubs/data.json.
 */
abstract class WithStubs {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStubs() {
            Stubs.start(Paths.get("stubs", "data.json"))
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() {
            Stubs.stop()
        }
    }
}
