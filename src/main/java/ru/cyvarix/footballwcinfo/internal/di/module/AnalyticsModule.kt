/*
 * Empty Dagger module listed in AppComponent; it contributes no bindings.
 */
package ru.cyvarix.footballwcinfo.internal.di.module

import dagger.Module

@Module
class AnalyticsModule {

}
