// Stand-in for the cocos2d engine (org.cocos2d): a node's camera values; draws nothing.
package org.cocos2d.nodes;

public class CCCamera
{
	private float	m_fEyeX, m_fEyeY, m_fEyeZ, m_fCenterX, m_fCenterY, m_fCenterZ, m_fUpX, m_fUpY, m_fUpZ;

	public CCCamera()
	{
		restore();
	}

	public void restore()
	{
		m_fEyeX = m_fEyeY = 0;
		m_fEyeZ = 1;
		m_fCenterX = m_fCenterY = m_fCenterZ = 0;
		m_fUpX = m_fUpZ = 0;
		m_fUpY = 1;
	}
}
