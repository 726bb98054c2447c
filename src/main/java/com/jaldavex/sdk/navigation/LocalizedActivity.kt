/*
 * Activity base that wraps its context and configuration with LocaleManager and routes view
 * inflation through a Restring-wrapping delegate.
 */
package com.jaldavex.sdk.navigation

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import base.BaseAppCompatActivity
import com.jaldavex.sdk.helpers.LocaleManager
import dev.b3nedikt.restring.Restring

abstract class LocalizedActivity : BaseAppCompatActivity() {

    val transactionObserver: SafeTransactionLifecycleObserver by lazy {
        SafeTransactionLifecycleObserver(lifecycle).also { lifecycle.addObserver(it) }
    }

    /**
     * Lazy so the base delegate is fetched and wrapped once; every getDelegate call returns this
     * same wrapper.
     */
    private val localizedDelegate: AppCompatDelegate by lazy {
        val baseDelegate = super.getDelegate()
        val restringDelegate = ViewPumpAppCompatDelegate(baseDelegate, this, Restring::wrapContext)
        return@lazy restringDelegate
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    /**
     * Passes the configuration on only after LocaleManager has adjusted it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(LocaleManager.updateConfiguration(newConfig))
    }

    override fun getDelegate(): AppCompatDelegate = localizedDelegate
}
