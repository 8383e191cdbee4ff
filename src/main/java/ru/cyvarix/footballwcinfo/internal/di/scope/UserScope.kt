package ru.cyvarix.footballwcinfo.internal.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Dagger scope for user-level components.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
