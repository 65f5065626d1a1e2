// Stand-in for the Google Mobile Ads SDK's ad listener: empty callbacks to override.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdLoaded()
	{
	}
}
