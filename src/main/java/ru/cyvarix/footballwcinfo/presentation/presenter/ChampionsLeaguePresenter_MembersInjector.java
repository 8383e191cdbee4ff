/*
 * Fills the router field of a ChampionsLeaguePresenter. The Provider<AppRouter> from create or the
 * constructor is kept, and each injectMembers call takes one router from it and passes it to the
 * static injectRouter.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class ChampionsLeaguePresenter_MembersInjector
    implements MembersInjector<ChampionsLeaguePresenter> {
  private final Provider<AppRouter> routerProvider;

  public ChampionsLeaguePresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ChampionsLeaguePresenter> create(
      Provider<AppRouter> routerProvider) {
    return new ChampionsLeaguePresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ChampionsLeaguePresenter instance) {
    // The provider is asked again on every injection, so the router assigned is whatever it
    // returns at that moment.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Assigns the field directly, so router must stay non-private and visible in this package, and a
   * null router is stored without a check.
   */
  public static void injectRouter(ChampionsLeaguePresenter instance, AppRouter router) {
    instance.router = router;
  }
}
