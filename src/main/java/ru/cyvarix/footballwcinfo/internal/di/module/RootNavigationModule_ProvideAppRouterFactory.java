/*
 * Exposes RootNavigationModule's router provider method as a Factory<AppRouter>. It holds the
 * module given to create or the constructor and calls provideAppRouter on each get, so whether
 * callers share one router depends on that method, not on this class.
 */
package ru.cyvarix.footballwcinfo.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;

public final class RootNavigationModule_ProvideAppRouterFactory implements Factory<AppRouter> {
  private final RootNavigationModule module;

  public RootNavigationModule_ProvideAppRouterFactory(RootNavigationModule module) {
    this.module = module;
  }

  @Override
  public AppRouter get() {
    // A non-null router is returned unchanged, and a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideAppRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppRouter> create(RootNavigationModule module) {
    return new RootNavigationModule_ProvideAppRouterFactory(module);
  }
}
