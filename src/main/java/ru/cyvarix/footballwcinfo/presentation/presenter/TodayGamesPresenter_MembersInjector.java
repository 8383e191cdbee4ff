/*
 * Sets the router of a TodayGamesPresenter. The Provider<AppRouter> captured by create or the
 * constructor is read once per injectMembers call, and the router it returns is passed to
 * injectRouter for assignment.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class TodayGamesPresenter_MembersInjector implements MembersInjector<TodayGamesPresenter> {
  private final Provider<AppRouter> routerProvider;

  public TodayGamesPresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TodayGamesPresenter> create(Provider<AppRouter> routerProvider) {
    return new TodayGamesPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TodayGamesPresenter instance) {
    // Fetches from the provider at injection time, so injecting again may replace the router.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, so router must remain non-private in this package, and null is not
   * rejected.
   */
  public static void injectRouter(TodayGamesPresenter instance, AppRouter router) {
    instance.router = router;
  }
}
