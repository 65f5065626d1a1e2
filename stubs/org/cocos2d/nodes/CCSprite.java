// Stand-in for the cocos2d engine (org.cocos2d): a node sized by an image from the app's assets; draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCRGBAProtocol;

public class CCSprite extends CCNode implements CCRGBAProtocol
{
	private CCTexture2D	m_Texture;
	private int			m_iOpacity	= 255;

	public static CCSprite sprite( String assetPath )
	{
		return new CCSprite( assetPath );
	}

	public CCSprite( String assetPath )
	{
		setTexture( new CCTexture2D( assetPath ) );
	}

	public void setTexture( CCTexture2D t )
	{
		m_Texture = t;
		setContentSize( t.getWidth(), t.getHeight() );
	}

	public CCTexture2D getTexture()
	{
		return m_Texture;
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
