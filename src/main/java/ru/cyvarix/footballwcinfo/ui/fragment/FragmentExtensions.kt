package ru.cyvarix.footballwcinfo.ui.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view; throws while it has none. Support library 28.0.0 has no requireView().
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
