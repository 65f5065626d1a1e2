/*
 * Run by EffectManager once its effect finishes, after removing it.
 */
package com.vallenix.Framework;

public interface Listener
{
	void onComplete();
}
