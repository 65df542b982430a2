/*
 * An AsyncUseCase whose result type is a WasABIResponse of model and status.
 */
package app.concurrent;

import com.orange.es.wasabi.util.WasABIResponse;

public abstract class StatefulUseCase<Params, Model, Status> extends AsyncUseCase<Params, WasABIResponse<Model, Status>> {}
