/*
 * Looks up Moxy's helper objects by class, from three static tables filled once in the static
 * block when the class loads. Nothing writes to the tables after that block, so every getter only
 * reads. A presenter class leads to a provider that is asked for a view state on each call. A view
 * class leads to its presenter binders, and a strategy class leads to one stored strategy object.
 * A class missing from its table makes the matching getter return null.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ru.cyvarix.footballwcinfo.presentation.presenter.*;
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity;
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity$$PresentersBinder;
import ru.cyvarix.footballwcinfo.ui.fragment.*;

/**
 * The registry Moxy reads at run time, in the form moxy-compiler generates it: each presenter's
 * view state provider, each view's presenter binders and each view command strategy in use.
 */
public final class MoxyReflector {

  /**
   * Keyed by presenter class; getViewState calls the provider each time instead of storing the
   * view state it returns.
   */
  private static final Map<Class<?>, ViewStateProvider> VIEW_STATE_PROVIDERS = new HashMap<>();
  /**
   * Keyed by the activity or fragment class; every list put below holds exactly one binder.
   */
  private static final Map<Class<?>, List<Object>> PRESENTER_BINDERS = new HashMap<>();
  /**
   * Each strategy class maps to a single instance that every caller of getStrategy shares.
   */
  private static final Map<Class<?>, Object> STRATEGIES = new HashMap<>();

  static {
    // There are eleven presenter entries, and a presenter left out here makes getViewState return
    // null for it.
    VIEW_STATE_PROVIDERS.put(ChampLeagueGameDetailsPresenter.class, new ChampLeagueGameDetailsPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(ChampionsLeaguePresenter.class, new ChampionsLeaguePresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(GameDetailsPresenter.class, new GameDetailsPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(LeagueDetailsPresenter.class, new LeagueDetailsPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(LeagueInfoPresenter.class, new LeagueInfoPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(MainMenuPresenter.class, new MainMenuPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(OnlineGamesPresenter.class, new OnlineGamesPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(SelectCountryPresenter.class, new SelectCountryPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(SingleActivityPresenter.class, new SingleActivityPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
    VIEW_STATE_PROVIDERS.put(TodayGamesPresenter.class, new TodayGamesPresenter$$ViewStateProvider());

    // Arrays.asList gives a fixed-size list, so a caller that tries to add a binder gets
    // UnsupportedOperationException; the <Object> witness makes it match List<Object>.
    PRESENTER_BINDERS.put(SingleActivity.class, Arrays.<Object>asList(new SingleActivity$$PresentersBinder()));
    PRESENTER_BINDERS.put(SplashFragment.class, Arrays.<Object>asList(new SplashFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(SelectCountryFragment.class, Arrays.<Object>asList(new SelectCountryFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(MainMenuFragment.class, Arrays.<Object>asList(new MainMenuFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(LeagueDetailsFragment.class, Arrays.<Object>asList(new LeagueDetailsFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(LeagueInfoFragment.class, Arrays.<Object>asList(new LeagueInfoFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(TodayGamesFragment.class, Arrays.<Object>asList(new TodayGamesFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(OnlineGamesFragment.class, Arrays.<Object>asList(new OnlineGamesFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(ChampionsLeagueFragment.class, Arrays.<Object>asList(new ChampionsLeagueFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(ChampLeagueGameDetailsFragment.class, Arrays.<Object>asList(new ChampLeagueGameDetailsFragment$$PresentersBinder()));
    PRESENTER_BINDERS.put(GameDetailsFragment.class, Arrays.<Object>asList(new GameDetailsFragment$$PresentersBinder()));

    // AddToEndStrategy is the only strategy registered, so getStrategy returns null for any other
    // strategy class.
    STRATEGIES.put(AddToEndStrategy.class, new AddToEndStrategy());
  }

  /**
   * Returns null when the presenter class has no provider; otherwise it returns whatever the
   * provider builds on this call.
   */
  public static Object getViewState(Class<?> presenterClass) {
    ViewStateProvider provider = VIEW_STATE_PROVIDERS.get(presenterClass);
    return provider == null ? null : provider.getViewState();
  }

  /**
   * Hands back the stored list itself, not a copy, or null for a class that has no binders.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return PRESENTER_BINDERS.get(delegated);
  }

  public static Object getStrategy(Class<?> strategyClass) {
    return STRATEGIES.get(strategyClass);
  }
}
