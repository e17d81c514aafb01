/*
 * Application subclass whose onCreate only runs the platform default.
 */
package com.prirelia.live

import android.app.Application

class MainApp : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
