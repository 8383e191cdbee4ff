package ru.cyvarix.footballwcinfo.internal.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Dagger scope for application-level components.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
