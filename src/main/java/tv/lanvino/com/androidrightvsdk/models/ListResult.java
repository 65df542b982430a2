/*
 * Base for results whose response is a ContainerResult of some payload type T. Subclasses store
 * the container and expose it through the two abstract accessors. The helpers here then unwrap it
 * into the main payload or the GenericResponseModel.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;

abstract public class ListResult<T> extends BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;

	public ListResult(){
		super();
	}
	
	public ListResult(ResponseMetaModel meta){
		super(meta);
	}
	
	/**
	 * Returns the container's main payload, or null when no container is set.
	 */
	public T getResponseList(){
		ContainerResult<T> containerResult = getResponse();
		if (containerResult != null){
			return containerResult.getMain();
		}
		return null;
	}
	
	/**
	 * Gives the response model carried next to the payload, with the same null result when no
	 * container is set.
	 */
	public GenericResponseModel getGenericResponseModel() {
		ContainerResult<T> containerResult = getResponse();
		if (containerResult != null){
			return containerResult.getResponse();
		}
		return null;
	}
	
	/**
	 * @return the response
	 */
	abstract public ContainerResult<T> getResponse();
	
	/**
	 * @param response the response to set
	 */
	abstract public void setResponse(ContainerResult<T> response);
}
