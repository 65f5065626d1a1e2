/*
 * Callback that Ads calls once an ad closes or cannot be shown.
 */
package com.lorderex.Ads;

public abstract class AdsListener
{
  abstract public void onClosed();
}
