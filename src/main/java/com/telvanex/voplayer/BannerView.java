/*
 * Abstract ImageView that is also Runnable, built with a null context.
 */
package com.telvanex.voplayer;

import android.widget.ImageView;

abstract class BannerView extends ImageView implements Runnable
{
	protected BannerView()
	{
		super(null);
	}
}
