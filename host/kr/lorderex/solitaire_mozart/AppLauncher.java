// Starts the app under Robolectric, its host here (the host's part, not a test): `mvn -q -B test-compile exec:exec`.
package kr.lorderex.solitaire_mozart;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import com.vallenix.Framework.Scene_Base;
import com.lorderex.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The Robolectric runner provides the Android environment, and the qualifiers give it a 1280 by
 * 720 dp landscape screen for resources and layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class AppLauncher
{
	public static void main( String[] args )
	{
		// main runs the single test method through JUnitCore, so a failure comes back in the
		// Result and its stack trace is printed, not thrown.
		Result result = new JUnitCore().run( AppLauncher.class );
		for( Failure f : result.getFailures() )
			System.out.println( f.getTrace() );
		// Robolectric's main thread would keep the JVM alive.
		System.exit( result.wasSuccessful() ? 0 : 1 );
	}

	@Test
	public void start()
	{
		// A long track: each loop of a looping one doubles ShadowMediaPlayer's pending events.
		ShadowMediaPlayer.setMediaInfoProvider( ds -> new ShadowMediaPlayer.MediaInfo( 600000, 0 ) );
		Robolectric.buildActivity( AppStartActivity.class ).setup();
		// Idling the main looper for 3 s of virtual time runs the messages due in that window, so
		// the scene read next is the one reached after three seconds.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 3 ) );

		Scene_Base scene = S.SceneManager.GetScene();
		System.out.println( "running scene: " + S.SceneManager.GetSceneID() + " (" + scene.getClass().getSimpleName() + ")" );
		boolean loading = false;
		StringBuilder shown = new StringBuilder();
		for( CCNode n : scene.getChildren() )
		{
			// Hidden nodes and nodes with zero horizontal scale are treated as not shown and are
			// left out of the listing.
			if( !n.getVisible() || n.getScaleX() == 0 ) continue;
			if( n instanceof CCSprite )
				shown.append( ((CCSprite)n).getTexture().getPath() );
			else if( n instanceof CCLabel )
			{
				String text = ((CCLabel)n).getString();
				// Any shown label whose text begins with "Loading" marks the intro as still
				// loading, and |= keeps the flag set once any such label has been seen.
				loading |= text.startsWith( "Loading" );
				shown.append( '"' ).append( text ).append( '"' );
			}
			else
				shown.append( n.getClass().getSimpleName() ).append( " (" ).append( n.getChildren().size() ).append( " children)" );
			// Each entry ends in a newline plus two spaces, and trim removes the last one when the
			// list is printed.
			shown.append( "\n  " );
		}
		System.out.println( "shows:\n  " + shown.toString().trim() );
		System.out.println( "intro finished: " + (loading ? "no, still loading" : "yes") );
	}
}
