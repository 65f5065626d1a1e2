package com.vallenix.Framework;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.protocols.CCRGBAProtocol;

/**
 * A text drawn in glyphs cut from an atlas image: the digits, then the characters AddChar adds,
 * in order, left to right and row by row. Characters outside that set are left out.
 */
public class CCSpriteNum extends CCNode
{
	private String		m_sFile;
	private int			m_iGlyphW, m_iGlyphH;
	private String		m_sChars = "0123456789";
	private Atlas		m_Atlas = new Atlas();

	/**
	 * Holds the glyphs; its opacity is theirs, so fades can run on it.
	 */
	private static class Atlas extends CCNode implements CCRGBAProtocol
	{
		int		m_iOpacity = 255;

		@Override
		public void setOpacity( int aopacity )
		{
			m_iOpacity = aopacity;
			for( CCNode glyph : getChildren() ) ((CCSprite)glyph).setOpacity( aopacity );
		}

		@Override
		public int getOpacity()
		{
			return m_iOpacity;
		}
	}

	public static CCSpriteNum sprite( String afile, int aglyphw, int aglyphh, int arows, int aatlasw, boolean ab )
	{
		CCSpriteNum num = new CCSpriteNum();
		num.m_sFile = afile;
		num.m_iGlyphW = aglyphw;
		num.m_iGlyphH = aglyphh;
		num.addChild( num.m_Atlas );
		return num;
	}

	public void AddChar( String achars )
	{
		m_sChars += achars;
	}

	/**
	 * One glyph sprite per character in the set, tagged with its index there, one cell in size,
	 * side by side from the left.
	 */
	public void SetText( String atext )
	{
		m_Atlas.removeAllChildren( true );

		int count = 0;
		for( char c : atext.toCharArray() )
		{
			int index = m_sChars.indexOf( c );
			if( index < 0 ) continue;

			CCSprite glyph = CCSprite.sprite( m_sFile );
			glyph.setContentSize( m_iGlyphW, m_iGlyphH );
			glyph.setTag( index );
			glyph.setPosition( count * m_iGlyphW, 0 );
			glyph.setOpacity( m_Atlas.getOpacity() );
			m_Atlas.addChild( glyph );
			count++;
		}
		setContentSize( count * m_iGlyphW, m_iGlyphH );
	}

	public void SetOpacityLabelAtlas( int aopacity )
	{
		m_Atlas.setOpacity( aopacity );
	}

	public void RunActionLabelAtlas( CCAction aaction )
	{
		m_Atlas.runAction( aaction );
	}
}
