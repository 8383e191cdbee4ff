/*
 * Global holder for the component manager; call init before reading components, or the lateinit
 * access throws.
 */
package ru.cyvarix.footballwcinfo.internal.di

import android.annotation.SuppressLint
import android.content.Context

object DI {

    @SuppressLint("StaticFieldLeak")
    lateinit var components: ComponentManager

    fun init(context: Context) {
        components = ComponentManager(context)
    }

}
