// Stand-in for the Google Mobile Ads interstitial SDK: every load succeeds and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	public String		m_sAdUnitId;
	public boolean		m_bLoaded;
	AdListener			m_Listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String id)
	{
		m_sAdUnitId = id;
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		m_bLoaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				m_Listener.onAdLoaded();
			}
		});
	}

	public void show()
	{
		if (!m_bLoaded)
			return;
		// A shown ad is used up.
		m_bLoaded = false;
		m_Listener.onAdOpened();
		m_Listener.onAdClosed();
	}
}
