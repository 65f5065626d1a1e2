// Stand-in for the cocos2d engine (org.cocos2d): a text node sized by its given dimensions; draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode
{
	public enum TextAlignment
	{
		CENTER
	}

	private String		m_sText;
	private ccColor3B	m_Color		= ccColor3B.ccWHITE;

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
}
