// Stand-in for the cocos2d engine (org.cocos2d): a node's camera; draws nothing.
package org.cocos2d.nodes;

public class CCCamera
{
	// Nothing here moves a camera (nothing is drawn), so the default view is always in place.
	public void restore()
	{
	}
}
