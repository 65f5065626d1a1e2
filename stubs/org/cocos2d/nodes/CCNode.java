// Stand-in for the cocos2d engine (org.cocos2d): the node tree, transforms and actions; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode
{
	private CCNode				m_Parent;
	private final List<CCNode>	m_Children		= new ArrayList<CCNode>();
	private float				m_fX, m_fY, m_fAnchorX, m_fAnchorY, m_fWidth, m_fHeight, m_fRotation;
	private float				m_fScaleX		= 1, m_fScaleY = 1;
	private boolean				m_bVisible		= true, m_bRunning;
	boolean						m_bPaused;
	private int					m_iTag			= -1;
	private CCCamera			m_Camera;

	public static CCNode node()
	{
		return new CCNode();
	}

	public CCNode addChild( CCNode child )
	{
		// Unlike cocos2d, this does not check that the child has no parent yet, so a child added
		// twice stays in both parents' lists.
		m_Children.add( child );
		child.m_Parent = this;
		if( m_bRunning ) child.onEnter();
		return this;
	}

	public void removeChild( CCNode child, boolean cleanup )
	{
		if( !m_Children.remove( child ) ) return;
		if( child.m_bRunning ) child.onExit();
		if( cleanup ) child.cleanup();
		child.m_Parent = null;
	}

	public void removeAllChildren( boolean cleanup )
	{
		for( CCNode child : new ArrayList<CCNode>( m_Children ) )
			removeChild( child, cleanup );
	}

	// Stops the actions and the update of this node and all below it.
	void cleanup()
	{
		stopAllActions();
		unscheduleUpdate();
		for( CCNode child : new ArrayList<CCNode>( m_Children ) )
			child.cleanup();
	}

	public CCNode getParent()
	{
		return m_Parent;
	}

	public List<CCNode> getChildren()
	{
		return m_Children;
	}

	public CCAction runAction( CCAction a )
	{
		a.startWithTarget( this );
		CCDirector.sharedDirector().m_Actions.add( a );
		return a;
	}

	public void stopAllActions()
	{
		for( CCAction a : new ArrayList<CCAction>( CCDirector.sharedDirector().m_Actions ) )
			if( a.getTarget() == this ) stopAction( a );
	}

	public void stopAction( CCAction a )
	{
		CCDirector.sharedDirector().m_Actions.remove( a );
		a.stop();
	}

	public void pauseSchedulerAndActions()
	{
		m_bPaused = true;
	}

	public void resumeSchedulerAndActions()
	{
		m_bPaused = false;
	}

	public void setPosition( CGPoint p )
	{
		setPosition( p.x, p.y );
	}

	public void setPosition( float x, float y )
	{
		m_fX = x;
		m_fY = y;
	}

	public CGPoint getPosition()
	{
		return CGPoint.ccp( m_fX, m_fY );
	}

	public void setAnchorPoint( CGPoint p )
	{
		m_fAnchorX = p.x;
		m_fAnchorY = p.y;
	}

	public void setScale( float s )
	{
		m_fScaleX = m_fScaleY = s;
	}

	public float getScale()
	{
		return m_fScaleX;
	}

	public void setScaleX( float s )
	{
		m_fScaleX = s;
	}

	public float getScaleX()
	{
		return m_fScaleX;
	}

	public void setScaleY( float s )
	{
		m_fScaleY = s;
	}

	public float getScaleY()
	{
		return m_fScaleY;
	}

	public void setRotation( float deg )
	{
		m_fRotation = deg;
	}

	public float getRotation()
	{
		return m_fRotation;
	}

	public void setVisible( boolean v )
	{
		m_bVisible = v;
	}

	public boolean getVisible()
	{
		return m_bVisible;
	}

	public void setTag( int tag )
	{
		m_iTag = tag;
	}

	public int getTag()
	{
		return m_iTag;
	}

	public void setContentSize( float w, float h )
	{
		m_fWidth = w;
		m_fHeight = h;
	}

	public void setContentSize( CGSize s )
	{
		setContentSize( s.width, s.height );
	}

	public CGSize getContentSize()
	{
		return CGSize.make( m_fWidth, m_fHeight );
	}

	// Up to the root: scale about the anchor, turn clockwise by the rotation, move by the position.
	public CGPoint convertToWorldSpace( float x, float y )
	{
		// The loop stops below the root, so the root's own transform is left out, unlike cocos2d,
		// which applies every ancestor's.
		for( CCNode n = this; n.m_Parent != null; n = n.m_Parent )
		{
			double r = Math.toRadians( n.m_fRotation ), c = Math.cos( r ), s = Math.sin( r );
			float px = n.m_fScaleX * ( x - n.m_fAnchorX * n.m_fWidth );
			float py = n.m_fScaleY * ( y - n.m_fAnchorY * n.m_fHeight );
			x = (float)( n.m_fX + px * c + py * s );
			y = (float)( n.m_fY - px * s + py * c );
		}
		return CGPoint.ccp( x, y );
	}

	public CCCamera getCamera()
	{
		if( m_Camera == null ) m_Camera = new CCCamera();
		return m_Camera;
	}

	public void onEnter()
	{
		m_bRunning = true;
		for( CCNode child : new ArrayList<CCNode>( m_Children ) )
			child.onEnter();
	}

	public void onExit()
	{
		for( CCNode child : new ArrayList<CCNode>( m_Children ) )
			child.onExit();
		m_bRunning = false;
	}

	public boolean isRunning()
	{
		return m_bRunning;
	}

	public void scheduleUpdate()
	{
		List<CCNode> list = CCDirector.sharedDirector().m_Scheduled;
		if( !list.contains( this ) ) list.add( this );
	}

	public void unscheduleUpdate()
	{
		CCDirector.sharedDirector().m_Scheduled.remove( this );
	}

	public void update( float dt )
	{
	}
}
