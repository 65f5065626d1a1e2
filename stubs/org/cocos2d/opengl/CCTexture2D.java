// Stand-in for the cocos2d engine (org.cocos2d): an image's size read from the app's assets; draws nothing.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D
{
	private final String	m_sPath;
	private final float		m_fWidth, m_fHeight;

	// Image sizes already read, by asset path: cards change faces often, the files never change.
	private static final Map<String, float[]>	m_Sizes	= new HashMap<String, float[]>();

	public CCTexture2D( String assetPath )
	{
		m_sPath = assetPath;
		float[] size = m_Sizes.computeIfAbsent( assetPath, CCTexture2D::readSize );
		m_fWidth = size[0];
		m_fHeight = size[1];
	}

	private static float[] readSize( String assetPath )
	{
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
		return new float[] { o.outWidth, o.outHeight };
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
