/*
 * Every AddChild variant funnels into Add, which sets an anchor, converts the point using the
 * parent's current content height and only then attaches the node. TouchCheck is the input
 * counterpart: it tests a point against the box the node covers on screen. The remaining helpers
 * build labels, black dimming layers, swapped textures and endlessly repeating actions.
 */
package com.vallenix.Manager;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Placement helpers. x, y are top-down from the parent's top-left and flipped against the
 * parent's content height into the engine's bottom-up positions.
 */
public class Cocos2dManager
{
	public static CCNode AddChild( CCNode aparent, CCNode anode )
	{
		// At (0,0) the node's top-left corner sits on the parent's top-left corner.
		return AddChild( aparent, anode, 0, 0 );
	}

	public static CCNode AddChild( CCNode aparent, CCNode anode, float ax, float ay )
	{
		// Anchor (0,1) is the node's top-left corner, so ax, ay say where that corner lands.
		return Add( aparent, anode, 0, 1, ax, ay );
	}

	public static CCNode AddChild( CCNode aparent, String afile )
	{
		return AddChild( aparent, CCSprite.sprite( afile ), 0, 0 );
	}

	public static CCNode AddChild( CCNode aparent, String afile, float ax, float ay )
	{
		return AddChild( aparent, CCSprite.sprite( afile ), ax, ay );
	}

	public static CCNode AddChildCenter( CCNode aparent, CCNode anode, float ax, float ay )
	{
		return Add( aparent, anode, 0.5f, 0.5f, ax, ay );
	}

	public static CCNode AddChildCenter( CCNode aparent, String afile, float ax, float ay )
	{
		return AddChildCenter( aparent, CCSprite.sprite( afile ), ax, ay );
	}

	public static CCNode AddChildRightCenter( CCNode aparent, CCNode anode, float ax, float ay )
	{
		// Anchor (1, 0.5) puts the node's right-edge midpoint on the point, so the node extends
		// leftward; AddChildRightBottom uses the bottom-right corner instead.
		return Add( aparent, anode, 1, 0.5f, ax, ay );
	}

	public static CCNode AddChildRightBottom( CCNode aparent, CCNode anode, float ax, float ay )
	{
		return Add( aparent, anode, 1, 0, ax, ay );
	}

	private static CCNode Add( CCNode aparent, CCNode anode, float aanchorx, float aanchory, float ax, float ay )
	{
		// The anchor is set before the position so that the position refers to the chosen corner.
		anode.setAnchorPoint( CGPoint.ccp( aanchorx, aanchory ) );
		SetPosition( aparent, anode, ax, ay );
		aparent.addChild( anode );
		return anode;
	}

	public static void SetPosition( CCNode aparent, CCNode anode, float ax, float ay )
	{
		// With a parent 720 high, ay 100 becomes engine y 620; a parent whose content height is
		// still zero gives y = -ay.
		anode.setPosition( ax, aparent.getContentSize().height - ay );
	}

	/**
	 * x, y are bottom-up design units. The box is the one around the node's four corners on
	 * screen; it is half-open, so a node at scale 0 is never hit.
	 */
	public static boolean TouchCheck( CCNode anode, float ax, float ay )
	{
		CGSize size = anode.getContentSize();
		// Seeded with opposite extremes so the first corner sets all four bounds.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for( int i = 0; i < 4; i++ )
		{
			// i from 0 to 3 yields the corners (0,0), (w,0), (0,h) and (w,h) in node space;
			// converting each through the node's and its ancestors' transforms lets the box follow
			// rotation and scale.
			CGPoint corner = anode.convertToWorldSpace( i % 2 * size.width, i / 2 * size.height );
			minX = Math.min( minX, corner.x );
			minY = Math.min( minY, corner.y );
			maxX = Math.max( maxX, corner.x );
			maxY = Math.max( maxY, corner.y );
		}
		// E.g. an unscaled 100 x 50 node at world (10,20) is hit for 10 <= x < 110 and 20 <= y <
		// 70, so a touch exactly on its right or top edge misses.
		return ax >= minX && ax < maxX && ay >= minY && ay < maxY;
	}

	public static void ChangeSpriteTexture( CCSprite asprite, String afile )
	{
		asprite.setTexture( new CCTexture2D( afile ) );
	}

	public static CCLabel MakeLabel( String atext, CGSize asize, CCLabel.TextAlignment aalign, float afontsize, ccColor3B acolor )
	{
		// Every label uses the DroidSans typeface; only text, box, alignment, size and colour
		// vary.
		CCLabel label = CCLabel.makeLabel( atext, asize, aalign, "DroidSans", afontsize );
		label.setColor( acolor );
		return label;
	}

	/**
	 * A black layer of the screen's size.
	 */
	public static CCColorLayer MakeTransColorLayer( int aalpha )
	{
		// Reads AceHelper's screen size at call time, so it gives 0 x 0 if called before those
		// fields are set.
		return MakeTransColorLayer( aalpha, AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT );
	}

	public static CCColorLayer MakeTransColorLayer( int aalpha, float awidth, float aheight )
	{
		// aalpha is the alpha of the black fill, from 0 (clear) to 255 (opaque).
		return CCColorLayer.node( ccColor4B.ccc4( 0, 0, 0, aalpha ), awidth, aheight );
	}

	/**
	 * Shown for ashowtime seconds, hidden for ahidetime; it starts by showing, so a hidden node blinks into sight.
	 */
	public static CCAction MakeActionBlinkForever( float ashowtime, float ahidetime )
	{
		return CCRepeatForever.action( CCSequence.actions( CCShow.action(), CCDelayTime.action( ashowtime ), CCHide.action(), CCDelayTime.action( ahidetime ) ) );
	}

	public static CCAction MakeActionScaleDownUpForever( float atime, float aamount )
	{
		// The targets are absolute scales, not relative to the node's own: aamount 0.1 swings
		// between 0.9 and 1 over atime seconds each way, so a node scaled to 2 drops into that
		// range.
		return CCRepeatForever.action( CCSequence.actions( CCScaleTo.action( atime, 1 - aamount ), CCScaleTo.action( atime, 1 ) ) );
	}
}
