// Stand-in for the cocos2d engine (org.cocos2d): a layer filled with one colour; draws nothing.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer implements CCRGBAProtocol
{
	private final ccColor3B	m_Color;
	private int				m_iOpacity;

	public static CCColorLayer node( ccColor4B color, float width, float height )
	{
		return new CCColorLayer( color, width, height );
	}

	public static CCColorLayer node( ccColor4B color )
	{
		return new CCColorLayer( color, CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height );
	}

	protected CCColorLayer( ccColor4B color, float width, float height )
	{
		m_Color = new ccColor3B( color.r, color.g, color.b );
		m_iOpacity = color.a;
		setContentSize( width, height );
	}

	public ccColor3B getColor()
	{
		return m_Color;
	}

	@Override
	public void setOpacity( int o )
	{
		m_iOpacity = o;
	}

	@Override
	public int getOpacity()
	{
		return m_iOpacity;
	}
}
