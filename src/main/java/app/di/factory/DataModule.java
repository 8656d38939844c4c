package app.di.factory;

/**
 * The module ProvideQuantityFactory requires; the factory builds its Quantity itself and calls
 * nothing on it.
 */
public class DataModule {
}
