package ru.cyvarix.footballwcinfo.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Sets the navigator holder field on an activity that already exists.
 */
public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  /**
   * A Provider, not a value: get() is called again on every injectMembers.
   */
  private final Provider<NavigatorHolder> navigationHolderProvider;

  public SingleActivity_MembersInjector(Provider<NavigatorHolder> navigationHolderProvider) {
    this.navigationHolderProvider = navigationHolderProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SingleActivity> create(
      Provider<NavigatorHolder> navigationHolderProvider) {
    return new SingleActivity_MembersInjector(navigationHolderProvider);
  }

  @Override
  public void injectMembers(SingleActivity instance) {
    // Whether each call gets the same holder depends on the provider's scope.
    injectNavigationHolder(instance, navigationHolderProvider.get());
  }

  /**
   * Writes the field directly, so navigationHolder must stay non-private for this to compile.
   */
  public static void injectNavigationHolder(SingleActivity instance, NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }
}
