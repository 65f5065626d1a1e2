/*
 * Holds constants for the whole build: the 1280 by 720 layout size, the package name, app keys and
 * build numbers.
 */
package com.lorderex.Assist;

import com.lorderex.Ads.Ads;

public final class B
{
	public static final float 작업해상도_가로 = 1280;
	public static final float 작업해상도_세로 = 720;
	
	public static final String 패키지명 		= "kr.lorderex.solitaire_mozart";

	public static final String 앱아이디 		= "YOUR_APP_ID";

	public static final String 애드스페이스키 	= "YOUR_AD_SPACE_KEY";
	
	public static final String 빌드버전 = "1.0.4";
	/**
	 * G parses this with Integer.parseInt when saving, so it must stay a plain integer string or
	 * the save throws.
	 */
	public static final String 빌드넘버 = "104";

	////////////////////////////////////////////////////////////////////////////////////////
	
	public static void AdsSet()
	{
    // Must run before Ads.onCreate, which passes this key to the interstitial ad.
    Ads.애드몹_전면광고키 		 = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	}
	
	public static final String 구글_웹주소 		= "https://play.google.com/store/apps/details?id=kr.lorderex.solitaire_mozart";
	public static final String 구글_마켓주소       = "market://details?id=kr.lorderex.solitaire_mozart";
	public static final String 구글_마켓검색       = "market://search?q=pub:Example Studio";

}
