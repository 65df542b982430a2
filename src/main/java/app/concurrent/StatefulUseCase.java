package app.concurrent;

/**
 * Async use case that also carries a status type besides params and model.
 */
public abstract class StatefulUseCase<Params, Model, Status> extends AsyncUseCase {}
