package app.di.factory;

import app.core.shared.common.main.model.Quantity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() builds a new Quantity; this factory keeps no instance between calls.
 */
public final class ProvideQuantityFactory implements Factory<Quantity> {
  public final DataModule module;

  public ProvideQuantityFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Quantity get() {
    // the module instance is required even though the value is created directly
    if (module == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    return Preconditions.checkNotNull(new Quantity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
