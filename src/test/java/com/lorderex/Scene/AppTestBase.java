package com.lorderex.Scene;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lorderex.Ads.Ads;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;

import kr.lorderex.solitaire_mozart.AppStartActivity;

import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the real AppStartActivity on a 1280 x 720 screen (one view pixel is one design unit) and
 * drives it as a player does: touches at top-down points, the back key, game time passing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public abstract class AppTestBase
{
	protected ActivityController<AppStartActivity>	m_Controller;
	protected AppStartActivity						m_Activity;

	@Before
	public void fn_앱시작()
	{
		// A long track: each loop of a looping one doubles ShadowMediaPlayer's pending events.
		ShadowMediaPlayer.setMediaInfoProvider( ds -> new ShadowMediaPlayer.MediaInfo( 600000, 0 ) );
		m_Controller = Robolectric.buildActivity( AppStartActivity.class ).setup();
		m_Activity = m_Controller.get();
		fn_대기( 3000 );
	}

	/**
	 * The process would end here, so the singletons that outlive an activity start anew.
	 */
	@After
	public void fn_앱정리() throws ReflectiveOperationException
	{
		CCDirector.sharedDirector().end();
		S.SceneManager.Destroy();
		for( Class<?> c : new Class<?>[] { Ads.class, G.class } )
		{
			Field f = c.getDeclaredField( "m_instance" );
			f.setAccessible( true );
			f.set( null, null );
		}
	}

	protected void fn_대기( long ms )
	{
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( ms ) );
	}

	protected void fn_터치( int action, float x, float y )
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain( now, now, action, x, y, 0 );
		m_Activity.dispatchTouchEvent( e );
		e.recycle();
	}

	protected void fn_탭( float x, float y )
	{
		fn_터치( MotionEvent.ACTION_DOWN, x, y );
		fn_터치( MotionEvent.ACTION_UP, x, y );
	}

	protected void fn_드래그( float x0, float y0, float x1, float y1 )
	{
		fn_터치( MotionEvent.ACTION_DOWN, x0, y0 );
		fn_터치( MotionEvent.ACTION_MOVE, ( x0 + x1 ) / 2, ( y0 + y1 ) / 2 );
		fn_터치( MotionEvent.ACTION_MOVE, x1, y1 );
		fn_터치( MotionEvent.ACTION_UP, x1, y1 );
	}

	protected void fn_뒤로()
	{
		m_Activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
	}

	protected int fn_장면()
	{
		return S.SceneManager.GetSceneID();
	}

	/**
	 * Opens the main menu and picks a deal (the buttons' top-down centres), then lets the deal and
	 * the turns of the top cards end.
	 */
	protected Scene_게임 fn_게임시작( boolean a위닝딜 )
	{
		fn_탭( 640, 360 );
		fn_대기( 1000 );
		if( a위닝딜 ) fn_탭( 1054, 488 );
		else fn_탭( 1198, 438 );
		fn_대기( 5000 );
		return (Scene_게임)S.SceneManager.GetScene();
	}
}
