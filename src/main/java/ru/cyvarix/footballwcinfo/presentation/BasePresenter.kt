/*
 * Ties Rx subscriptions to the presenter's lifetime by collecting them in one lazily created
 * CompositeDisposable. Subclasses register work through disposeOnPresenterDestroy or
 * safeSubscribe, and onDestroy disposes everything registered.
 */
package ru.cyvarix.footballwcinfo.presentation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<T : MvpView> : MvpPresenter<T>() {
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun Disposable.disposeOnPresenterDestroy(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    fun safeSubscribe(action: () -> Disposable) {
        compositeDisposable.add(action())
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Unlike dispose(), clear() keeps the composite usable, so later subscriptions can still be
     * added and tracked.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}
