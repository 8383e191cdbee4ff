/*
 * Sets the router field of a LeagueDetailsPresenter from a stored Provider<AppRouter>.
 * injectMembers fetches one router per call and routes it through the static injectRouter, which
 * callers can also use with a router they already hold.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class LeagueDetailsPresenter_MembersInjector
    implements MembersInjector<LeagueDetailsPresenter> {
  private final Provider<AppRouter> routerProvider;

  public LeagueDetailsPresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LeagueDetailsPresenter> create(
      Provider<AppRouter> routerProvider) {
    return new LeagueDetailsPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(LeagueDetailsPresenter instance) {
    // Each call reads the provider once, so injecting the same presenter twice may replace its
    // router.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, which requires router to be reachable from this package, and null
   * is not rejected.
   */
  public static void injectRouter(LeagueDetailsPresenter instance, AppRouter router) {
    instance.router = router;
  }
}
