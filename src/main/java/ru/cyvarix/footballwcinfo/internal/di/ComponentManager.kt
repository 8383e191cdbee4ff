/*
 * Lazily builds the app Dagger graph from the stored context and three modules, then builds the
 * user subcomponent from that graph. Each graph is created once per manager, and reading
 * userComponent first also forces appComponent to be built.
 */
package ru.cyvarix.footballwcinfo.internal.di

import android.content.Context
import ru.cyvarix.footballwcinfo.internal.di.component.AppComponent
import ru.cyvarix.footballwcinfo.internal.di.component.DaggerAppComponent
import ru.cyvarix.footballwcinfo.internal.di.component.UserComponent
import ru.cyvarix.footballwcinfo.internal.di.module.AnalyticsModule
import ru.cyvarix.footballwcinfo.internal.di.module.AppModule
import ru.cyvarix.footballwcinfo.internal.di.module.RootNavigationModule
import ru.cyvarix.footballwcinfo.internal.di.module.UserModule

class ComponentManager(private val context: Context) {

    val appComponent: AppComponent by lazy {
        DaggerAppComponent
            .builder()
            .appModule(AppModule(this.context))
            .rootNavigationModule(RootNavigationModule())
            .analyticsModule(AnalyticsModule())
            .build()
    }

    /**
     * Built through appComponent's builder, so it shares the same AppScope instances as the parent
     * graph.
     */
    val userComponent: UserComponent by lazy {
        appComponent
            .userBuilder()
            .userModule(UserModule())
            .build()
    }

}
