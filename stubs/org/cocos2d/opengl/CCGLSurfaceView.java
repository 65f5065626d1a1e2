// Stand-in for the cocos2d engine (org.cocos2d): the view that hands touches to the running scene's layers; draws nothing.
package org.cocos2d.opengl;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView( Context context )
	{
		super( context );
	}

	@Override
	public boolean onTouchEvent( MotionEvent e )
	{
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		List<CCLayer> layers = new ArrayList<CCLayer>();
		if( scene != null ) collect( scene, layers );
		for( CCLayer l : layers )
		{
			if( !l.isTouchEnabled() || !l.isRunning() || !l.getVisible() ) continue;
			// Unlike cocos2d, which also reports cancelled touches, ACTION_CANCEL and pointer
			// actions reach no layer here.
			switch( e.getAction() )
			{
				case MotionEvent.ACTION_DOWN:	l.ccTouchesBegan( e ); break;
				case MotionEvent.ACTION_MOVE:	l.ccTouchesMoved( e ); break;
				case MotionEvent.ACTION_UP:		l.ccTouchesEnded( e ); break;
			}
		}
		return true;
	}

	private static void collect( CCNode n, List<CCLayer> out )
	{
		if( n instanceof CCLayer ) out.add( (CCLayer)n );
		for( CCNode child : n.getChildren() )
			collect( child, out );
	}
}
