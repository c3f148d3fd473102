/*
 * Runs the app under Robolectric and prints the first screen. It then taps the labels listed in
 * the clicks system property, in order, and prints the screen after each tap.
 */
package com.veldato.iot.znsfjc

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here: Robolectric runs JzcApp and launches SplashActivity as the phone's
 * launcher does, then prints which screen is showing and what it shows. Taps can be given in
 * order with -Dclicks=同意,跳过 (see README). Not a test: surefire's default pattern skips it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val screens = Screens().launch()
        println(screens.describe())
        // With no clicks property, splitting yields one blank entry that the filter drops, so only
        // the first screen is printed.
        System.getProperty("clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            println("tap: $it")
            println(screens.click(it).describe())
        }
    }
}
