// Stand-in for the cocos2d engine (org.cocos2d): scene stack and frame loop on the main looper; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static final CCDirector	m_Instance		= new CCDirector();

	final List<CCAction>			m_Actions		= new ArrayList<CCAction>();
	final List<CCNode>				m_Scheduled		= new ArrayList<CCNode>();
	private final List<CCScene>		m_Scenes		= new ArrayList<CCScene>();
	private View					m_View;
	private Context					m_Context;
	private Handler					m_Handler;
	private double					m_dInterval		= 1 / 60.0;
	/**
	 * The size stays fixed until setScreenSize is called, while cocos2d takes the window size from
	 * its GL view.
	 */
	private float					m_fWinW			= 1280, m_fWinH = 720;
	private boolean					m_bPaused;

	private final Runnable			m_Frame			= new Runnable()
	{
		@Override
		public void run()
		{
			Handler h = m_Handler;
			if( !m_bPaused ) frame( (float)m_dInterval );
			// Reposts only if the loop was not ended or restarted during the frame.
			if( h != null && h == m_Handler ) h.postDelayed( this, (long)( m_dInterval * 1000 ) );
		}
	};

	public static CCDirector sharedDirector()
	{
		return m_Instance;
	}

	private void frame( float dt )
	{
		for( CCAction a : new ArrayList<CCAction>( m_Actions ) )
		{
			CCNode t = a.getTarget();
			if( !m_Actions.contains( a ) || t == null || !t.isRunning() || t.m_bPaused ) continue;
			a.step( dt );
			if( a.isDone() && m_Actions.remove( a ) ) a.stop();
		}
		for( CCNode n : new ArrayList<CCNode>( m_Scheduled ) )
			if( m_Scheduled.contains( n ) && n.isRunning() && !n.m_bPaused ) n.update( dt );
	}

	public void attachInView( View view )
	{
		m_View = view;
		m_Context = view.getContext();
		m_bPaused = false;
		if( m_Handler != null ) m_Handler.removeCallbacks( m_Frame );
		m_Handler = new Handler( Looper.getMainLooper() );
		m_Handler.postDelayed( m_Frame, (long)( m_dInterval * 1000 ) );
	}

	public Context getContext()
	{
		return m_Context;
	}

	public void setScreenSize( float w, float h )
	{
		m_fWinW = w;
		m_fWinH = h;
	}

	public CGSize winSize()
	{
		return CGSize.make( m_fWinW, m_fWinH );
	}

	/**
	 * This is ignored here, while cocos2d turns its orientation to landscape.
	 */
	public void setLandscape( boolean landscape )
	{
	}

	/**
	 * This is ignored here, while cocos2d draws a frame-rate counter.
	 */
	public void setDisplayFPS( boolean show )
	{
	}

	public void setAnimationInterval( double seconds )
	{
		m_dInterval = seconds;
	}

	public void runWithScene( CCScene s )
	{
		dropScenes();
		pushScene( s );
	}

	/**
	 * The switch happens at once, while cocos2d switches scenes at the start of the next frame.
	 */
	public void pushScene( CCScene s )
	{
		CCScene running = getRunningScene();
		if( running != null ) running.onExit();
		m_Scenes.add( s );
		s.onEnter();
	}

	public void popScene()
	{
		CCScene running = getRunningScene();
		if( running == null ) return;
		m_Scenes.remove( m_Scenes.size() - 1 );
		running.onExit();
		( (CCNode)running ).cleanup();
		if( !m_Scenes.isEmpty() ) getRunningScene().onEnter();
	}

	public CCScene getRunningScene()
	{
		return m_Scenes.isEmpty() ? null : m_Scenes.get( m_Scenes.size() - 1 );
	}

	private void dropScenes()
	{
		for( CCScene s : new ArrayList<CCScene>( m_Scenes ) )
		{
			m_Scenes.remove( s );
			if( s.isRunning() ) s.onExit();
			( (CCNode)s ).cleanup();
		}
	}

	public void pause()
	{
		m_bPaused = true;
	}

	public void resume()
	{
		m_bPaused = false;
	}

	public boolean getIsPaused()
	{
		return m_bPaused;
	}

	public void end()
	{
		if( m_Handler != null ) m_Handler.removeCallbacks( m_Frame );
		m_Handler = null;
		dropScenes();
		m_Actions.clear();
		m_Scheduled.clear();
		m_View = null;
		m_Context = null;
		m_bPaused = false;
	}

	// View pixels, top-down, to design units, bottom-up.
	public CGPoint convertToGL( CGPoint p )
	{
		// Unlike cocos2d, which only flips y, this also scales the point from the view's size to
		// the size set by setScreenSize.
		float vw = m_View == null ? 0 : m_View.getWidth(), vh = m_View == null ? 0 : m_View.getHeight();
		if( vw == 0 || vh == 0 )
		{
			vw = m_fWinW;
			vh = m_fWinH;
		}
		return CGPoint.ccp( p.x * m_fWinW / vw, m_fWinH - p.y * m_fWinH / vh );
	}

	public CGPoint convertToUI( CGPoint p )
	{
		return CGPoint.ccp( p.x, m_fWinH - p.y );
	}
}
