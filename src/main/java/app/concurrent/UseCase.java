/*
 * An AsyncUseCase that adds no members and passes params and model through unchanged.
 */
package app.concurrent;

public abstract class UseCase<Params, Model> extends AsyncUseCase<Params, Model> {}
