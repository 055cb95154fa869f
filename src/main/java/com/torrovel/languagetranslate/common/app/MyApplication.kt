/*
 * Sets up process-wide state once in onCreate, in this order: the static instance, the
 * AppComponent, then the app-open ad manager. The Hilt singleton component wraps appComponent
 * lazily. The companion hands out the instance, the AdManager object and one shared SpeechManager.
 */
package com.torrovel.languagetranslate.common.app

import adevents.AdEventListener
import admanager.AdManager
import ads.NativeAdCallback
import android.app.Application
import app.components.SingletonComponentImpl
import app.di.AppComponent
import app.listeners.LanguageDeleteListener
import app.openad.AppOpenAdManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: builds the object graph and the app-open ad manager, and holds the listeners
 * the screens register with it.
 */
class MyApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var appComponent: AppComponent
    lateinit var appOpenAdManager: AppOpenAdManager

    @JvmField var nativeAdCallback: NativeAdCallback? = null
    @JvmField var adEventListener: AdEventListener? = null
    @JvmField var destroyListener: LanguageDeleteListener? = null

    /**
     * Lazy, so it is built on the first generatedComponent call, after onCreate has set
     * appComponent; earlier use throws.
     */
    private val singletonComponent by lazy { SingletonComponentImpl(appComponent) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponent(this)
        appOpenAdManager = AppOpenAdManager(this)
    }

    override fun generatedComponent(): Any = singletonComponent

    companion object {
        lateinit var instance: MyApplication

        /**
         * One per process, shared by every screen.
         */
        private val speech = SpeechManager()

        /**
         * Java callers use requireInstance(); it throws if onCreate has not run yet.
         */
        @JvmStatic
        @JvmName("requireInstance")
        fun getInstance(): MyApplication = instance

        val nativeAdManager: AdManager get() = AdManager

        @JvmStatic
        @JvmName("nativeAdManagerOf")
        fun getNativeAdManager(): AdManager = AdManager

        @JvmStatic
        fun speechManager(): SpeechManager = speech
    }
}
