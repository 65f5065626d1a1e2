/*
 * Shared static slots for the app's managers and state objects; each starts null and must be
 * assigned elsewhere before use, as G does with S.U.
 */
package com.lorderex.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.lorderex.Manager.Manager_Scene;

import kr.lorderex.solitaire_mozart.AppStartActivity;

public final class S
{
	public static U					    U					 = null;
  public static Manager_Scene SceneManager = null;
	public static ResourcesManager		ResourcesManager	 = null;
	public static G             G = null;
	
	public static MovieView            MovieView = null;
	
  public static AppStartActivity MainActivity = null;

 }
