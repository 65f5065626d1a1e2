// Stand-in for the cocos2d engine (org.cocos2d): an image's size read from the app's assets; draws nothing.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D
{
	private final String	m_sPath;
	private final float		m_fWidth, m_fHeight;

	public CCTexture2D( String assetPath )
	{
		m_sPath = assetPath;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try( InputStream in = CCDirector.sharedDirector().getContext().getAssets().open( assetPath ) )
		{
			BitmapFactory.decodeStream( in, null, o );
		}
		catch( IOException e )
		{
			throw new RuntimeException( "Cannot open asset " + assetPath, e );
		}
		if( o.outWidth <= 0 ) throw new RuntimeException( "Cannot read image size of asset " + assetPath );
		m_fWidth = o.outWidth;
		m_fHeight = o.outHeight;
	}

	public String getPath()
	{
		return m_sPath;
	}

	public float getWidth()
	{
		return m_fWidth;
	}

	public float getHeight()
	{
		return m_fHeight;
	}
}
