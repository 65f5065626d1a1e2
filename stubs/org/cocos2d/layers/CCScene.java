// Stand-in for the cocos2d engine (org.cocos2d): the root of a screen's node tree; draws nothing.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode
{
	public static CCScene node()
	{
		return new CCScene();
	}

	public CCScene()
	{
		setContentSize( CCDirector.sharedDirector().winSize() );
	}
}
