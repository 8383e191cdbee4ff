/*
 * Gives every MVP view a default toast() that shows a short Toast using App.context, so callers
 * need no Context of their own.
 */
package ru.cyvarix.footballwcinfo.presentation

import android.annotation.SuppressLint
import android.widget.Toast
import com.arellomobile.mvp.MvpView
import ru.cyvarix.footballwcinfo.App

@SuppressLint("ResourceType")
interface BaseView : MvpView {
    fun toast(msg: String) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).apply {
            show()
        }
    }
}
