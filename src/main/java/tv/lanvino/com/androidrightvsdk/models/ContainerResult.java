/*
 * Generic holder pairing a main value of type T with a GenericResponseModel. Java serialization of
 * it succeeds only when the stored T value is itself serializable.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

public class ContainerResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;
    private T main;
    private GenericResponseModel response;

    public T getMain() {
        return main;
    }

    public void setMain(T main) {
        this.main = main;
    }

    public GenericResponseModel getResponse() {
        return response;
    }

    public void setResponse(GenericResponseModel response) {
        this.response = response;
    }
}
