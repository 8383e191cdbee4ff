/*
 * Supplies a LeagueInfoPresenter with its router. The provider kept by create or the constructor
 * is read once per injectMembers call, and the result is handed to injectRouter for assignment.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class LeagueInfoPresenter_MembersInjector implements MembersInjector<LeagueInfoPresenter> {
  private final Provider<AppRouter> routerProvider;

  public LeagueInfoPresenter_MembersInjector(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LeagueInfoPresenter> create(Provider<AppRouter> routerProvider) {
    return new LeagueInfoPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(LeagueInfoPresenter instance) {
    // The router comes from the provider at injection time, not when this injector is built.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A plain field write, so router must be non-private and in this package, and null is stored as
   * is.
   */
  public static void injectRouter(LeagueInfoPresenter instance, AppRouter router) {
    instance.router = router;
  }
}
