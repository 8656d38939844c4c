package app.di.module;

/**
 * The module ProvidePayloadFactory requires; the factory builds its Payload itself and calls
 * nothing on it.
 */
public class ViewModule {
}
