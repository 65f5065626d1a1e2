package com.vallenix.System;

import android.content.Context;
import android.widget.VideoView;

/**
 * A video view; nothing creates one while D.BASE.동영상뷰사용 is false.
 */
public class MovieView extends VideoView
{
	public MovieView( Context acontext )
	{
		super( acontext );
	}

	public void Destroy()
	{
		stopPlayback();
	}
}
