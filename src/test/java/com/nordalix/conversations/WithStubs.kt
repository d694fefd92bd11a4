package com.nordalix.conversations

import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.Stubs

/**
 * Base of the tests that call the stubs: they are up before the App starts (its onCreate may call them).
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
