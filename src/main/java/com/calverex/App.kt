/*
 * Sets up process-wide state at startup: MultiDex is installed in attachBaseContext before
 * onCreate runs, then the application context is stored in a companion property that throws if
 * read earlier, and the shared OkGo client is given a logging interceptor.
 */
package com.calverex

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.lzy.okgo.OkGo
import com.lzy.okgo.interceptor.HttpLoggingInterceptor

import java.util.logging.Level

import okhttp3.OkHttpClient

import kotlin.properties.Delegates

class App : Application(){
    private val TAG = "MyApplication"

    companion object {
        var context: Context by Delegates.notNull()
    }

    override fun attachBaseContext(base:Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        context =  this.applicationContext
        val loggingInterceptor = HttpLoggingInterceptor("OkGo").apply { setColorLevel(Level.WARNING) }
        OkGo.getInstance().init(this).setOkHttpClient(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
    }
}
