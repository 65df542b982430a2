/*
 * Abstract SurfaceView base that implements surface callbacks and Runnable, built with a null
 * context.
 */
package com.telvanex.voplayer;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

abstract class MarkerView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
	protected MarkerView()
	{
		super(null);
	}
}
