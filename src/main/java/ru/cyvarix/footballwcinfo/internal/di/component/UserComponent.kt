/*
 * Child Dagger graph under UserScope that inherits the AppComponent bindings. It is built from a
 * UserModule instance through AppComponent.userBuilder.
 */
package ru.cyvarix.footballwcinfo.internal.di.component

import dagger.Subcomponent
import ru.cyvarix.footballwcinfo.internal.di.module.UserModule
import ru.cyvarix.footballwcinfo.internal.di.scope.UserScope

@Subcomponent(
        modules = [UserModule::class]
)
@UserScope
interface UserComponent {

    @Subcomponent.Builder
    interface Builder {
        fun userModule(userModule: UserModule): Builder
        fun build(): UserComponent
    }

}
