/*
 * Gives the application's lifecycle hooks to the engine; only onCreate acts, handing the
 * application to VirtualHost's startup.
 */
package com.hy.gb.happyplanet.va

import android.app.Application
import android.content.Context
import virtualhost.VirtualHost

/**
 * Starts the virtual-app engine that games are installed into and run in.
 */
class VaApp {

    /** Nothing is needed before the application is created. */
    fun attachBaseContext(base: Context) {
    }

    fun onCreate(app: Application) {
        VirtualHost.get().startup(app)
    }
}
