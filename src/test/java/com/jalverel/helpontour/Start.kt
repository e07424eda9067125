package com.jalverel.helpontour

import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): `mvn -q test -Dtest=Start` starts the backend from stubs/ on 127.0.0.1, launches the app
 * from its manifest, and prints the screen it settles on. With -Dstart.email=ann@example.com -Dstart.password=secret12
 * the credentials of that account are stored first, as an earlier sign-in would have left them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val host = AppHost()
        // start.password is read only when start.email is given.
        System.getProperty("start.email")?.let { host.signIn(it, System.getProperty("start.password")) }
        host.start()
        // Stops on leaving the splash screen, or on a dialog such as a failed download, which
        // keeps the app on it.
        host.settle { host.activity !is SplashActivity || host.dialog() != null }
        // A second settle lets the reached screen finish loading before it is printed.
        host.settle()
        println("Activity: ${host.activity?.javaClass?.name}")
        println("Texts: ${host.texts()}")
        println("Screenshot: ${host.screenshot("start.png").absolutePath}")
        // Without an @After here, the backend is stopped at the end of the run.
        host.backend.stop()
    }
}
