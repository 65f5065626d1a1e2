// Stand-in for the IGAWorks LiveOps push-message service: sends nothing, keeps the version and the last intent.
package com.vallenix.igaworks;

import android.content.Intent;

public class LiveOps
{
	private static LiveOps	m_instance	= null;

	public int				m_iVersion;
	public Intent			m_Intent;

	public static LiveOps GetInstance()
	{
		if (m_instance == null)
			m_instance = new LiveOps();
		return m_instance;
	}

	public void onCreate(int version)
	{
		m_iVersion = version;
	}

	public void onResume()
	{
	}

	public void onNewIntent(Intent intent)
	{
		m_Intent = intent;
	}
}
