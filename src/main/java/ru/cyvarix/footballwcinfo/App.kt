/*
 * Application class that stores itself as a global context, then sets up analytics, push, storage,
 * adverts and dependency injection before starting the games data update.
 */
package ru.cyvarix.footballwcinfo

import android.annotation.SuppressLint
import android.content.Context
import android.support.multidex.MultiDexApplication

import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils
import ru.cyvarix.footballwcinfo.util.PushUtils

class App : MultiDexApplication()
{

    override fun onCreate()
    {
        super.onCreate()
        // Assigned before any other setup because the calls below read this lateinit field, which
        // throws if read before it is set.
        context = this
        AnalyticsUtils.initAll(this)
        PushUtils.init(context)
        Base.init(context)
        AdvertUtils.init(context)

        DI.init(context)
        // Injection works only after DI.init has built the components.
        DI.components.appComponent.inject(this)
        GamesInfoUpdateAction(this)()
    }

    companion object
    {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
