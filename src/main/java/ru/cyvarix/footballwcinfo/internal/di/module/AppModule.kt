/*
 * Supplies the Context passed to ComponentManager and a single Base instance per AppComponent,
 * both cached under AppScope. The subcomponents entry registers UserComponent as this graph's
 * child.
 */
package ru.cyvarix.footballwcinfo.internal.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.cyvarix.footballwcinfo.internal.di.component.UserComponent
import ru.cyvarix.footballwcinfo.internal.di.scope.AppScope
import ru.cyvarix.footballwcinfo.storage.Base

@Module(subcomponents = [UserComponent::class])
class AppModule(
        private val context: Context
) {

    @Provides
    @AppScope
    fun provideContext(
    ): Context = context

    @Provides
    @AppScope
    fun provideClientDatabase(
    ): Base = Base()
}
