/*
 * Holds one Cicerone wrapped around a new AppRouter and exposes its router and navigator holder.
 * Commands sent through the injected router reach whichever navigator is attached to that same
 * holder.
 */
package ru.cyvarix.footballwcinfo.internal.di.module

import dagger.Module
import dagger.Provides
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.scope.AppScope
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

@Module
class RootNavigationModule {

    private val cicerone: Cicerone<AppRouter> = Cicerone.create(AppRouter())

    @Provides
    @AppScope
    fun provideAppRouter(): AppRouter = cicerone.router

    @Provides
    @AppScope
    fun provideNavigationHolder(): NavigatorHolder = cicerone.navigatorHolder
}
