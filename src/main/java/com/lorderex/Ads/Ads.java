/*
 * Shows AdMob interstitial ads through one shared instance. Ads.애드몹_전면광고키 must be set before
 * onCreate. onCreate must run before LoadAD or ShowAD, since both use the activity and ad object
 * it builds. The flag m_b로드_애드몹 ties the calls together: the ad callbacks set it on load and clear
 * it on failure, LoadAD skips loading while it is true, and ShowAD shows only when it is true.
 */
package com.lorderex.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ads
{
	private static Ads 				m_instance					= null;

	public static String			애드몹_전면광고키;
	
	public boolean m_b로그 = false;

	InterstitialAd		  m_Admob;
	AdRequest			      m_AdmobRequest;

	Activity               m_Activity = null;
	
	boolean  m_b로드_애드몹 = false;

	AdsListener m_AdsListener = null;

	public static Ads GetInstance()
	{
		if (m_instance == null)
			m_instance = new Ads();
		return m_instance;
	}
	
	private Ads(){}

	public void onCreate(Activity p_Activity)
	{
		m_Activity = p_Activity;
		
    // Builds one AdRequest that every later LoadAD call reuses.
    m_AdmobRequest = new AdRequest.Builder().build();
		
		m_Admob = new InterstitialAd(m_Activity);
		m_Admob.setAdUnitId(애드몹_전면광고키);
		m_Admob.setAdListener(AdmobListener);
		
	} // onCreate
  
  /**
   * 애드몹 콜백 함수
   */
  private AdListener AdmobListener = new AdListener() {

    @Override
    public void onAdClosed() {
      super.onAdClosed();

      // The listener is cleared after use, so a later close with no new ShowAD in between does not
      // call it again.
      if ( m_AdsListener != null )
      {
        m_AdsListener.onClosed();
      }
      m_AdsListener = null;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);

      if ( m_b로그 )
      {
        Log.d("palways", "애드몹 로드 실패 - " + errorCode);
      }
      // Clearing the flag lets the next LoadAD call send a new request.
      m_b로드_애드몹 = false;

    }

    @Override
    public void onAdLeftApplication() {
      super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
      super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
      super.onAdLoaded();

      if ( m_b로그 )
      {
        Log.d("palways", 	"애드몹 로드 성공");
      }
      m_b로드_애드몹 = true;
    }

  };

  /**
   * 광고 로드 함수
   */
  public void LoadAD()
	{
    // 로드된 광고가 존재하면 다시 로드할 필요 없음
		if (m_b로드_애드몹) 
		{
			if ( m_b로그 )
			{
			  Log.d("palways", 			"로드된 애드몹 광고가 있음");
			}
		}
		else
		{
			m_Activity.runOnUiThread(new Runnable()
			{
				public void run() 
				{
	        if ( m_b로그 )
	        {
	          Log.d("palways", 		"애드몹 로드 요청");
	        }
					
					// 애드몹
		      m_Admob.loadAd(m_AdmobRequest);
				}
			});			
		}
	}
	
	
  /**
   * 광고 보는 함수
   */
	public void ShowAD(AdsListener p_AdsListener)
	{
    // Stored before posting to the UI thread so that onAdClosed can find it.
    m_AdsListener = p_AdsListener;
		m_Activity.runOnUiThread(new Runnable()
		{
			public void run() 
			{
			  if ( m_b로드_애드몹 )
			  {
          if ( m_b로그 )
          {
            Log.d("palways", 			"애드몹 보기");
          }
          
				  // 애드몹 보기
		      m_Admob.show();
          
          // A shown ad is used up, so the next LoadAD fetches a new one.
          m_b로드_애드몹 = false;
			  }
			  else  // 광고가 없다면
			  {
          if ( m_b로그 )
          {
            Log.d("palways", 			"애드몹 보기 실패 - 로드된 광고가 없음");
          }
          // With no ad to show, the caller is told at once, as if an ad had closed, so its flow
          // goes on.
          if ( m_AdsListener != null )
          {
            m_AdsListener.onClosed();
          }
          m_AdsListener = null;
			  }
			}
		});
	} // ShowAD
	
}
