/*
 * Exposes RootNavigationModule's provideNavigationHolder as a Factory<NavigatorHolder>. It keeps
 * the module from create or the constructor and delegates to it on every get, adding no caching of
 * its own.
 */
package ru.cyvarix.footballwcinfo.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class RootNavigationModule_ProvideNavigationHolderFactory
    implements Factory<NavigatorHolder> {
  private final RootNavigationModule module;

  public RootNavigationModule_ProvideNavigationHolderFactory(RootNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // Non-null holders pass straight through, while null throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigatorHolder> create(RootNavigationModule module) {
    return new RootNavigationModule_ProvideNavigationHolderFactory(module);
  }
}
