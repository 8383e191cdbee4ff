/*
 * Wraps AppModule's client database provider method as a Factory<Base>. It keeps the module passed
 * to create or the constructor, and every get call invokes provideClientDatabase on it again.
 */
package ru.cyvarix.footballwcinfo.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.cyvarix.footballwcinfo.storage.Base;

public final class AppModule_ProvideClientDatabaseFactory implements Factory<Base> {
  private final AppModule module;

  public AppModule_ProvideClientDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Base get() {
    // A null from the module is not returned: it becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideClientDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Base> create(AppModule module) {
    return new AppModule_ProvideClientDatabaseFactory(module);
  }
}
