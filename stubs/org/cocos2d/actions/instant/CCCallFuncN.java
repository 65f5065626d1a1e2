// Stand-in for the cocos2d engine (org.cocos2d): calls a public method (Object) by name with the node; draws nothing.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

public class CCCallFuncN extends CCCallFunc
{
	public static CCCallFuncN action( Object target, String methodName )
	{
		return new CCCallFuncN( target, methodName );
	}

	protected CCCallFuncN( Object target, String methodName )
	{
		super( target, methodName );
	}

	@Override
	public void update( float t )
	{
		try
		{
			m_Object.getClass().getMethod( m_sMethod, Object.class ).invoke( m_Object, m_Target );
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
