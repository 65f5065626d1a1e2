// Stand-in for the cocos2d engine (org.cocos2d): a layer filled with one colour; draws nothing.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer
{
	public static CCColorLayer node( ccColor4B color, float width, float height )
	{
		return new CCColorLayer( color, width, height );
	}

	protected CCColorLayer( ccColor4B color, float width, float height )
	{
		setContentSize( width, height );
	}
}
