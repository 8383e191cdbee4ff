/*
 * Gives a SplashPresenter its AppRouter. A Provider<AppRouter> is stored at creation, and each
 * injectMembers call takes one router from it and lets the static injectRouter set the field.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<AppRouter> routerProvider;

  public SplashPresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<AppRouter> routerProvider) {
    return new SplashPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The provider is queried anew each time a presenter is injected.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A direct field write: router must stay reachable from this package, and null is assigned as
   * given.
   */
  public static void injectRouter(SplashPresenter instance, AppRouter router) {
    instance.router = router;
  }
}
