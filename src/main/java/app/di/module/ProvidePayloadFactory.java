package app.di.module;

import app.core.shared.common.main.data.Payload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() builds a new Payload; this factory keeps no instance between calls.
 */
public final class ProvidePayloadFactory implements Factory<Payload> {
  public final ViewModule module;

  public ProvidePayloadFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public Payload get() {
    // the module instance is required even though the value is created directly
    if (module == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    return Preconditions.checkNotNull(new Payload(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
