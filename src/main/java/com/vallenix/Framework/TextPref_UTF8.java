/*
 * Keeps settings in one java.util.Properties table that is loaded from and stored back to a file
 * in the context's files directory. Reading and writing share that table, and both ReadyWrite and
 * EndReady empty it, so the two sequences must not interleave.
 */
package com.vallenix.Framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import com.vallenix.Manager.AppManager;

/**
 * Key and value pairs in a UTF-8 text file in the app's files folder. Reading: Ready, the Read
 * calls, EndReady. Writing: ReadyWrite, the Write calls, CommitWrite, which replaces the file.
 */
public class TextPref_UTF8
{
	private File		m_File;
	private Properties	m_Values = new Properties();

	public TextPref_UTF8( String afilename )
	{
		m_File = new File( AppManager.GetMainContext().getFilesDir(), afilename );
	}

	/**
	 * A missing file reads as empty, so every Read returns its default.
	 */
	public void Ready()
	{
		if( !m_File.exists() ) return;

		// Decoded through a UTF-8 Reader, because Properties.load on a byte stream assumes ISO
		// 8859-1 and would garble non-Latin keys and values.
		try( Reader reader = new InputStreamReader( new FileInputStream( m_File ), StandardCharsets.UTF_8 ) )
		{
			m_Values.load( reader );
		}
		catch( IOException e )
		{
			// I/O failures surface as unchecked exceptions, so an unreadable file aborts the
			// caller.
			throw new RuntimeException( e );
		}
	}

	public void EndReady()
	{
		m_Values.clear();
	}

	public void ReadyWrite()
	{
		// Starts from an empty table, so the committed file holds only keys written since; any key
		// not rewritten is lost.
		m_Values.clear();
	}

	public void CommitWrite()
	{
		try( Writer writer = new OutputStreamWriter( new FileOutputStream( m_File ), StandardCharsets.UTF_8 ) )
		{
			// A null comment still gets the timestamp line store always writes, which load skips
			// as a comment.
			m_Values.store( writer, null );
		}
		catch( IOException e )
		{
			throw new RuntimeException( e );
		}
	}

	public String ReadString( String akey, String adefault )
	{
		return m_Values.getProperty( akey, adefault );
	}

	public int ReadInt( String akey, int adefault )
	{
		String value = m_Values.getProperty( akey );
		// A value that is present but not an int, e.g. "abc" or "3000000000", throws
		// NumberFormatException instead of returning adefault.
		return value == null ? adefault : Integer.parseInt( value );
	}

	public boolean ReadBoolean( String akey, boolean adefault )
	{
		String value = m_Values.getProperty( akey );
		// Any value other than "true", ignoring case, reads as false, not as adefault: "yes" gives
		// false.
		return value == null ? adefault : Boolean.parseBoolean( value );
	}

	public long ReadLong( String akey, long adefault )
	{
		String value = m_Values.getProperty( akey );
		return value == null ? adefault : Long.parseLong( value );
	}

	public void WriteString( String akey, String avalue )
	{
		m_Values.setProperty( akey, avalue );
	}

	public void WriteInt( String akey, int avalue )
	{
		m_Values.setProperty( akey, String.valueOf( avalue ) );
	}

	public void WriteBoolean( String akey, boolean avalue )
	{
		m_Values.setProperty( akey, String.valueOf( avalue ) );
	}

	public void WriteLong( String akey, long avalue )
	{
		m_Values.setProperty( akey, String.valueOf( avalue ) );
	}
}
