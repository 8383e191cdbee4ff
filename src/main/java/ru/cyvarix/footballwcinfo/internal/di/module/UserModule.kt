/*
 * Empty module for UserComponent; the user graph adds no bindings.
 */
package ru.cyvarix.footballwcinfo.internal.di.module

import dagger.Module

@Module
class UserModule {

}
