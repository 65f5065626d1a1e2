// Stand-in for the cocos2d engine (org.cocos2d): a text node sized by its given dimensions; draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode implements CCRGBAProtocol
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	private String		m_sText;
	private ccColor3B	m_Color		= ccColor3B.ccWHITE;
	private int			m_iOpacity	= 255;

	public static CCLabel makeLabel( String text, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize )
	{
		CCLabel label = new CCLabel();
		label.m_sText = text;
		label.setContentSize( dimensions );
		return label;
	}

	public void setString( String text )
	{
		m_sText = text;
	}

	public String getString()
	{
		return m_sText;
	}

	public void setColor( ccColor3B color )
	{
		m_Color = color;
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
