/*
 * Runs a cocos2d game inside a Google Play Games activity. onCreate stores the activity and
 * manager instances in static fields of S, builds the GL view and director, loads the save file,
 * starts the add-on services and then the loading and first scenes. The lifecycle callbacks pause
 * and resume the director, the scene manager and the add-on services together, and onDestroy
 * releases them. A leaderboard request made while signed out is kept in flags on S.G and replayed
 * once sign-in succeeds, and an audio focus listener pauses and resumes background music through
 * Sound.
 */
package kr.lorderex.solitaire_mozart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Sound;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.vallenix.googleplayservice.GooglePlusOneService;
import com.vallenix.igaworks.IGAWorks;
import com.vallenix.igaworks.LiveOps;
import com.lorderex.Ads.Ads;
import com.lorderex.Ads.AdsListener;
import com.lorderex.Assist.B;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.Manager_Scene;
import com.lorderex.Manager.Manager_사운드;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity {
	CCGLSurfaceView m_GLSurfaceView;
	MovieView m_MovieView;
	
	@Override	// 최초 시작
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// <-- 항상 깨어 있도록 설정
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The hardware volume keys now change the music stream, as onKeyDown also does. Requesting
		// focus lets m_AudioFocusChangeListener react when other audio takes over.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		
		// These fields must be set before AceHelperSet, which reads S.SceneManager and the
		// managers it holds.
		S.MainActivity = this;
		S.G = G.GetInstance();
		S.U = U.GetInstance();
		S.SceneManager = Manager_Scene.GetInstance();
		S.ResourcesManager = ResourcesManager.GetInstance();
		
		// <-- AppManager 데이터 초기화
		AppManager.SetMainActivity(this);
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet();
	
		// <-- AceHelper 초기화
		AceHelperSet();

		// <-- Cocos2d 뷰와 디렉터 설정
		m_GLSurfaceView = new CCGLSurfaceView(this);
		// The director is attached to the view before its size and frame rate are set, and
		// setContentView then puts that same view on screen.
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
		// Uses the working resolution from B, which AceHelperSet also copies into AceHelper.
		CCDirector.sharedDirector().setScreenSize(B.작업해상도_가로, B.작업해상도_세로);
		CCDirector.sharedDirector().setLandscape(false);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// Frames run 1/60 s (about 16.7 ms) apart, or 60 per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);

		setContentView(m_GLSurfaceView);

		// The save file is loaded before the add-on services and scenes start.
		S.G.fn_세이브파일로드();
		
		AddOnLibraryCreate();

		// The loading scene is started before the first scene.
		S.SceneManager.StartLoadingScene();
		S.SceneManager.StartFirstScene();
	}	

	public void AppFinish()
	{
		// Runs on the UI thread: saves, calls onDestroy directly to release sounds, the director
		// and the managers, then kills the process instead of finishing the activity.
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{	
				S.G.fn_세이브파일저장();
				onDestroy();
				Process.killProcess(Process.myPid());
			}			
		});
	}

	@Override	// 종료
	public void onDestroy() {	
		// Add-on services stop first, then sounds, the director, the managers and the movie view,
		// with super.onDestroy last.
		AddOnLibraryDestroy();
		
		// <-- 추가 사운드 정리
		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		
		// Director를 종료 시킨다.
		CCDirector.sharedDirector().end();
		
		S.ResourcesManager.Destroy();
		S.U.Destroy();
		S.G.Destroy();
		AppManager.Destroy();
		
		// <-- 동영상 뷰 정리
		if( m_MovieView != null ) 
			m_MovieView.Destroy();

		m_MovieView = null;
        
        super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AddOnLibraryStart();

	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AddOnLibraryStop();
	}
	
	@Override	// 일시 정지
	public void onPause() {
		AddOnLibraryPause();
		
		// The director is paused before the scene manager and before super.onPause, while onResume
		// calls super first and then resumes in the same order.
		CCDirector.sharedDirector().pause();
		S.SceneManager.onPause();
		super.onPause();
	}

	@Override	// 다시 구동(onResume이 생명주기상 onStart()메서드보다 나중에 호출되는 것이 보장됨)
	public void onResume() {	
		super.onResume();
		
		AddOnLibraryResume();		
		
		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
	}

	@Override	// 방향 변경
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// <-- 방향 고정
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override	// 키 눌렀을 경우
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only key-down events are handled. Back goes to the scene manager, and the volume keys
		// change the music stream with the system volume UI. Returning true consumes these keys,
		// and any other key falls through to super.
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
				case KeyEvent.KEYCODE_BACK:
					S.SceneManager.onKeyBack();
					return true;
				case KeyEvent.KEYCODE_VOLUME_UP:
					{
						AudioManager audiomanager = (AudioManager) AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
						audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					}
					return true;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					{
						AudioManager audiomanager = (AudioManager) AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
						audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					}
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Must run after S.SceneManager is set, because it copies that manager and its popup, action
	 * and effect managers into AceHelper's static fields. Sound resource IDs are set before the
	 * sounds are preloaded.
	 */
	public void AceHelperSet() {
		AceHelper.SCREEN_WIDTH = B.작업해상도_가로;
		AceHelper.SCREEN_HEIGHT = B.작업해상도_세로;
		AceHelper.ALARM_ENABLE = false;
		AceHelper.m_SceneManager = S.SceneManager;
		AceHelper.m_PopupManager = S.SceneManager.m_PopupManager;
		AceHelper.m_ActionManager = S.SceneManager.m_ActionManager;
		AceHelper.m_EffectManager = S.SceneManager.m_EffectManager;
		
		// <-- 버튼, 팝업 메세지, 사운드 세팅 
		Manager_사운드.SetButtonResID();
		Manager_사운드.SetPopupResID();
		Manager_사운드.PreLoadSound();
	}
	
	public void AddOnLibraryCreate() {
		// <-- 구글 플러스 +1 초기화
		GooglePlayGameService.onCreate(this, 3);
		// Turns on connecting to the game service when the activity starts.
		getGameHelper().setConnectOnStart(true);
		
		GooglePlusOneService.onCreate(this, B.구글_웹주소,
				AppManager.LCD_WIDTH, AppManager.LCD_HEIGHT,
				B.작업해상도_가로, B.작업해상도_세로);
		GooglePlusOneService.NewIcon(10,
				666, true);

		IGAWorks.GetInstance().onCreate(this,  AceHelper.m_sUID);
		// B.빌드넘버 must be a decimal integer string, or parseInt throws and onCreate fails.
		LiveOps.GetInstance().onCreate(Integer.parseInt(B.빌드넘버));
		
		// Passes the launching intent through the same path as later intents, so LiveOps receives
		// it at creation too.
		onNewIntent(getIntent());
		
		// Ad settings from B are applied before the Ads singleton is created.
		B.AdsSet();
		Ads.GetInstance().onCreate(this);	
	}
	
	public void AddOnLibraryDestroy() {
		// <-- 구글 플러스 +1 추가시 설정
        GooglePlusOneService.onDestroy();
        IGAWorks.GetInstance().onPause();
	}
	
	public void AddOnLibraryStart() {
		
	}
	
	public void AddOnLibraryStop() {
	}
	
	public void AddOnLibraryPause() {
		IGAWorks.GetInstance().onPause();
	}
	
	public void AddOnLibraryResume() {
		// <-- 구글 플러스 +1 추가시 설정
		GooglePlusOneService.onResume();

		IGAWorks.GetInstance().onResume();
		LiveOps.GetInstance().onResume();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		LiveOps.GetInstance().onNewIntent(intent);
	}

	@Override
	public void onSignInFailed()
	{
		// A failed sign-in drops any pending leaderboard request, so a later sign-in does not show
		// it.
		S.G.m_b리더보드보기 = false;
	}

	@Override
	public void onSignInSucceeded()
	{
		// Shows the requested leaderboard only if ShowLeaderBoard asked for a login, then clears the
		// flag so it shows once.
		if( S.G.m_b리더보드보기 ) {
			ShowLeaderBoard( S.G.m_i리더보드종류 );
		}
		S.G.m_b리더보드보기 = false;
	}

	public String GetLeaderBoardID( int nType ) {
		// Maps type 1 and type 2 to their IDs. Any other type returns null, and
		// RegisterLeaderBoard passes that null on unchanged.
		String ID = null;
		switch( nType ) {
			case 1:
				ID = "YOUR_LEADERBOARD_ID_1";
				break;
			case 2:
				ID = "YOUR_LEADERBOARD_ID_2";
				break;
		}
		return ID;
	}

	public void RegisterLeaderBoard( int nType, long lPoint ) {
		GooglePlayGameService.RegisterLeaderBoardScore( GetLeaderBoardID( nType ), lPoint);
	}

	public void ShowLeaderBoard( int nType ) {
		// Type 0 uses the overload that takes no ID. When the player is signed out, the type is
		// stored and sign-in starts, and onSignInSucceeded shows it later. For example,
		// ShowLeaderBoard(2) while signed out sets m_i리더보드종류 to 2 and then calls GoogleLogin.
		if( isGoogleLogin() == true ) {
			if( nType == 0 ) {
				GooglePlayGameService.ShowLeaderBoard();
			}
			else {
				GooglePlayGameService.ShowLeaderBoard( GetLeaderBoardID( nType ) );
			}
		}
		else {
			S.G.m_b리더보드보기 = true;
			S.G.m_i리더보드종류 = nType;
			GoogleLogin();
		}
	}

	public void GoogleLogin() {
		if( isGoogleLogin() == false ) {
			GooglePlayGameService.Login();
		}
	}

	public boolean isGoogleLogin() {
		return GooglePlayGameService.isLogin();
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// 종료 확인 대화상자
	//
	///////////////////////////////////////////////////////////////////////////////
	public void ShowCaulyExitDialog()
	{
		// An empty layout is the dialog's view. "Give Up" ends the app through AppFinish, and
		// "Play On!" only closes the dialog.
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("You Pressed Quit!");
		dlg.setView(layout);
		
		dlg.setPositiveButton("Give Up", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				AppFinish();
			}		
		});
		
		dlg.setNegativeButton("Play On!", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}			
		});
		
		dlg.show();
	}

	public void fn_전면광고로드체크()
	{
		// Loading and showing the full-screen ad are both passed to the Ads singleton, and the
		// listener given to ShowAD receives its callbacks.
		Ads.GetInstance().LoadAD();
	}

	public void fn_전면광고보기( AdsListener listener )
	{
		Ads.GetInstance().ShowAD(listener);
	}

	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener()
	{
		@Override
		public void onAudioFocusChange(int focusChange)
		{
			// Every kind of focus loss, including the one where ducking would do, sets the flag
			// and pauses background music. Every gain clears the flag and resumes it, and other
			// values are ignored.
			switch( focusChange )
			{
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					Sound.m_bLostAudioFocus = true;
					Sound.PauseBgm();
					break;
					
				case AudioManager.AUDIOFOCUS_GAIN:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
					Sound.m_bLostAudioFocus = false;
					Sound.ResumeBgm();
					break;
			}
		}
	};
}
