/*
 * Lazily created singleton holding a Resources reference; Destroy clears both, so the next
 * GetInstance returns a fresh one with no resources until SetResources.
 */
package com.vallenix.Manager;

import android.content.res.Resources;

public class ResourcesManager
{
	private static ResourcesManager	m_instance;

	private Resources				m_Resources;

	public static ResourcesManager GetInstance()
	{
		if( m_instance == null )
		{
			m_instance = new ResourcesManager();
		}
		return m_instance;
	}

	public void SetResources( Resources aresources )
	{
		m_Resources = aresources;
	}

	public void Destroy()
	{
		m_Resources = null;
		m_instance = null;
	}
}
