/*
 * Builds the app-wide dependency graph with Dagger and injects a navigator holder or router into
 * the single activity and each presenter. The builder supplies a RootNavigationModule, creating a
 * default one if none was given, and initialize wraps that module's two factory methods in
 * DoubleCheck providers. Every inject method then pulls from those providers, so all presenters
 * injected by one component share one AppRouter and the activity gets one NavigatorHolder. The
 * component must be built before any inject call, and the user subcomponent reached through
 * userBuilder holds no bindings.
 */
package ru.cyvarix.footballwcinfo.internal.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyvarix.footballwcinfo.App;
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter;
import ru.cyvarix.footballwcinfo.internal.di.module.AnalyticsModule;
import ru.cyvarix.footballwcinfo.internal.di.module.AppModule;
import ru.cyvarix.footballwcinfo.internal.di.module.RootNavigationModule;
import ru.cyvarix.footballwcinfo.internal.di.module.RootNavigationModule_ProvideAppRouterFactory;
import ru.cyvarix.footballwcinfo.internal.di.module.RootNavigationModule_ProvideNavigationHolderFactory;
import ru.cyvarix.footballwcinfo.internal.di.module.UserModule;
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampionsLeaguePresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampionsLeaguePresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueDetailsPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueDetailsPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueInfoPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueInfoPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.MainMenuPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.MainMenuPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.OnlineGamesPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.OnlineGamesPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.SelectCountryPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.SelectCountryPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.SingleActivityPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.SingleActivityPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.SplashPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.SplashPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.presentation.presenter.TodayGamesPresenter;
import ru.cyvarix.footballwcinfo.presentation.presenter.TodayGamesPresenter_MembersInjector;
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity;
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck caches the first value, so every SingleActivity injected from this component
   * receives the same NavigatorHolder.
   */
  private Provider<NavigatorHolder> provideNavigationHolderProvider;

  /**
   * One AppRouter is shared by every presenter injected here; it and the holder come from the same
   * module instance.
   */
  private Provider<AppRouter> provideAppRouterProvider;

  /**
   * Private, so instances come only through Builder.build, which ensures the module is non-null
   * before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with the default RootNavigationModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * No module method runs yet: the first get() on each provider calls the factory, and later calls
   * return the cached value.
   */
  private void initialize(final Builder builder) {

    this.provideNavigationHolderProvider =
        DoubleCheck.provider(
            RootNavigationModule_ProvideNavigationHolderFactory.create(
                builder.rootNavigationModule));

    this.provideAppRouterProvider =
        DoubleCheck.provider(
            RootNavigationModule_ProvideAppRouterFactory.create(builder.rootNavigationModule));
  }

  /**
   * Each call returns a fresh builder, and the UserComponent it builds adds no bindings of its
   * own.
   */
  @Override
  public UserComponent.Builder userBuilder() {
    return new UserComponentBuilder();
  }

  @Override
  public void inject(SingleActivity singleActivity) {
    injectSingleActivity(singleActivity);
  }

  @Override
  public void inject(SingleActivityPresenter singleActivityPresenter) {
    injectSingleActivityPresenter(singleActivityPresenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void inject(MainMenuPresenter mainMenuPresenter) {
    injectMainMenuPresenter(mainMenuPresenter);
  }

  @Override
  public void inject(SelectCountryPresenter selectCountryPresenter) {
    injectSelectCountryPresenter(selectCountryPresenter);
  }

  @Override
  public void inject(LeagueDetailsPresenter leagueDetailsPresenter) {
    injectLeagueDetailsPresenter(leagueDetailsPresenter);
  }

  @Override
  public void inject(LeagueInfoPresenter leagueInfoPresenter) {
    injectLeagueInfoPresenter(leagueInfoPresenter);
  }

  @Override
  public void inject(TodayGamesPresenter todayGamesPresenter) {
    injectTodayGamesPresenter(todayGamesPresenter);
  }

  @Override
  public void inject(OnlineGamesPresenter onlineGamesPresenter) {
    injectOnlineGamesPresenter(onlineGamesPresenter);
  }

  @Override
  public void inject(ChampionsLeaguePresenter championsLeaguePresenter) {
    injectChampionsLeaguePresenter(championsLeaguePresenter);
  }

  /**
   * App has no members bound in this graph, so the call leaves it unchanged.
   */
  @Override
  public void inject(App app) {}

  /**
   * Field injection only: the activity must already exist, and it receives the component-wide
   * holder rather than a new one.
   */
  private SingleActivity injectSingleActivity(SingleActivity instance) {
    SingleActivity_MembersInjector.injectNavigationHolder(
        instance, this.provideNavigationHolderProvider.get());
    return instance;
  }

  /**
   * The same pattern repeats for each presenter below: the router field is set from the shared
   * provider, and the instance is returned.
   */
  private SingleActivityPresenter injectSingleActivityPresenter(SingleActivityPresenter instance) {
    SingleActivityPresenter_MembersInjector.injectRouter(
        instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectRouter(instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private MainMenuPresenter injectMainMenuPresenter(MainMenuPresenter instance) {
    MainMenuPresenter_MembersInjector.injectRouter(instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private SelectCountryPresenter injectSelectCountryPresenter(SelectCountryPresenter instance) {
    SelectCountryPresenter_MembersInjector.injectRouter(
        instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private LeagueDetailsPresenter injectLeagueDetailsPresenter(LeagueDetailsPresenter instance) {
    LeagueDetailsPresenter_MembersInjector.injectRouter(
        instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private LeagueInfoPresenter injectLeagueInfoPresenter(LeagueInfoPresenter instance) {
    LeagueInfoPresenter_MembersInjector.injectRouter(instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private TodayGamesPresenter injectTodayGamesPresenter(TodayGamesPresenter instance) {
    TodayGamesPresenter_MembersInjector.injectRouter(instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private OnlineGamesPresenter injectOnlineGamesPresenter(OnlineGamesPresenter instance) {
    OnlineGamesPresenter_MembersInjector.injectRouter(instance, this.provideAppRouterProvider.get());
    return instance;
  }

  private ChampionsLeaguePresenter injectChampionsLeaguePresenter(
      ChampionsLeaguePresenter instance) {
    ChampionsLeaguePresenter_MembersInjector.injectRouter(
        instance, this.provideAppRouterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RootNavigationModule rootNavigationModule;

    private Builder() {}

    /**
     * Fills in a default module when rootNavigationModule(...) was never called, so the factories
     * never receive a null module.
     */
    public AppComponent build() {
      if (rootNavigationModule == null) {
        this.rootNavigationModule = new RootNavigationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * The module is only null-checked and then dropped, so it contributes nothing to this
     * component's graph.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null argument fails here with a NullPointerException, not later at build time; a later
     * call replaces an earlier module.
     */
    public Builder rootNavigationModule(RootNavigationModule rootNavigationModule) {
      this.rootNavigationModule = Preconditions.checkNotNull(rootNavigationModule);
      return this;
    }

    /**
     * As with appModule, the argument is checked for null and discarded.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }

  /**
   * Holds no state or providers, and the builder argument is not kept.
   */
  private final class UserComponentImpl implements UserComponent {
    private UserComponentImpl(UserComponentBuilder userComponentBuilder) {}
  }

  private final class UserComponentBuilder implements UserComponent.Builder {
    /**
     * The argument is neither stored nor null-checked; returning this only keeps call chaining
     * working.
     */
    @Override
    public UserComponentBuilder userModule(UserModule userModule) {
      return this;
    }

    @Override
    public UserComponent build() {
      return new UserComponentImpl(this);
    }
  }
}
