/*
 * Lazily created singleton holding one Random for range draws, plus UUID and millisecond helpers;
 * Destroy drops the instance, so the next GetInstance builds a new one.
 */
package com.vallenix.Assist;

import java.util.Random;
import java.util.UUID;

public class U
{
	private static U	m_instance;

	private Random		m_Random = new Random();

	public static U GetInstance()
	{
		if( m_instance == null )
		{
			m_instance = new U();
		}
		return m_instance;
	}

	public void Destroy()
	{
		m_instance = null;
	}

	/**
	 * Both ends included.
	 */
	public int GetRandom( int amin, int amax )
	{
		// amax - amin + 1 possible values: 1, 6 gives 1..6; amax below amin throws.
		return amin + m_Random.nextInt( amax - amin + 1 );
	}

	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}

	public int GetMinuteL( long ams )
	{
		return (int)( ams / 60000 );
	}

	/**
	 * The seconds within the minute.
	 */
	public int GetSecondS( long ams )
	{
		// E.g. 125000 ms gives 2 from GetMinuteL and 5 here.
		return (int)( ams / 1000 % 60 );
	}
}
