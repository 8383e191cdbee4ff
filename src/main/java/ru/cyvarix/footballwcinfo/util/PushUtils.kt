/*
 * Offers an init entry point that takes a Context and is annotated as needing the INTERNET
 * permission.
 */
package ru.cyvarix.footballwcinfo.util

import android.Manifest
import android.content.Context
import android.support.annotation.RequiresPermission

object PushUtils {

    @RequiresPermission(Manifest.permission.INTERNET)
    fun init(ctx: Context){
    }
}
