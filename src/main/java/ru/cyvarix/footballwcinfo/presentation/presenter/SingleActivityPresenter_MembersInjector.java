/*
 * Fills the router field of a SingleActivityPresenter. The injector keeps the Provider<AppRouter>
 * passed to create or the constructor, and each injectMembers call draws one router from it and
 * hands it to injectRouter.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class SingleActivityPresenter_MembersInjector
    implements MembersInjector<SingleActivityPresenter> {
  private final Provider<AppRouter> routerProvider;

  public SingleActivityPresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SingleActivityPresenter> create(
      Provider<AppRouter> routerProvider) {
    return new SingleActivityPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SingleActivityPresenter instance) {
    // Because the provider is read on every call, the router assigned is whatever it yields at
    // that moment.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Assigns the field directly, which needs router visible in this package, and performs no null
   * check.
   */
  public static void injectRouter(SingleActivityPresenter instance, AppRouter router) {
    instance.router = router;
  }
}
