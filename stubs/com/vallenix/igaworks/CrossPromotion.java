// Stand-in for the IGAWorks cross-promotion ad service: shows nothing, keeps the promotion last asked for.
package com.vallenix.igaworks;

public class CrossPromotion
{
	private static CrossPromotion	m_instance	= null;

	public String					m_sShown;

	public static CrossPromotion GetInstance()
	{
		if (m_instance == null)
			m_instance = new CrossPromotion();
		return m_instance;
	}

	public void ShowCrossPromotion(String id)
	{
		m_sShown = id;
	}
}
