// Stand-in for the cocos2d engine (org.cocos2d): calls a public no-argument method by name; draws nothing.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

public class CCCallFunc extends CCInstantAction
{
	protected final Object	m_Object;
	protected final String	m_sMethod;

	public static CCCallFunc action( Object target, String methodName )
	{
		return new CCCallFunc( target, methodName );
	}

	protected CCCallFunc( Object target, String methodName )
	{
		m_Object = target;
		m_sMethod = methodName;
	}

	@Override
	public void update( float t )
	{
		try
		{
			// A missing or failing method throws a RuntimeException here, where cocos2d-android
			// prints the stack trace and goes on.
			m_Object.getClass().getMethod( m_sMethod ).invoke( m_Object );
		}
		catch( InvocationTargetException e )
		{
			throw new RuntimeException( e.getCause() );
		}
		catch( ReflectiveOperationException e )
		{
			throw new RuntimeException( e );
		}
	}
}
