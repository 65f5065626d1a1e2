// Stand-in for the cocos2d engine (org.cocos2d): nodes with an opacity (0..255); draws nothing.
package org.cocos2d.protocols;

public interface CCRGBAProtocol
{
	void setOpacity( int o );

	int getOpacity();
}
