package com.nordalix.conversations

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric, but with the manifest's content providers installed before Application.onCreate,
 * as Android does: FirebaseInitProvider then sets up the default FirebaseApp that App's
 * injected Firebase clients need. An uncaught exception fails the test with its cause, as Android's
 * default handler ends the process (Crashlytics hands it on to that handler).
 *
 * Each test is a new process: it gets its own sandbox (class loader), so no static state (the
 * app's process-wide caches, Firebase's and RxJava's singletons, the stubs) is shared with the
 * app of an earlier test, whose real-time client may still be running. Robolectric runs a class's
 * @BeforeClass and @AfterClass in each sandbox, so around each test.
 */
class ManifestProvidersTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process.of." + method.declaringClass.name + "." + method.name)
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception in $thread")
            error.printStackTrace()
            throw error
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
