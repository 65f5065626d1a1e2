/*
 * Keeps one shared record of the current game's score and time and of lifetime play statistics. It
 * loads and saves these, together with the AceHelper settings, in one TextPref_UTF8 file. During
 * play, callers add or deduct base score. fn_최종점수계산 then turns the base score and elapsed minutes
 * into a final score, and fn_결과기록 folds that into the success counts and best scores.
 */
package com.lorderex.Assist;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.TextPref_UTF8;

public final class G
{
  private static G m_instance = null;
  
  public boolean m_b위닝딜 = false;

  /**
   * fn_결과기록 sets this to true on a new best score; nothing here sets it back to false.
   */
  public boolean m_b기록경신 = false;
  
  public int     m_i배경음악 = 0; 
  public int     m_i스탭 = 0;
  
  public long    m_l기본점수 = 0L;
  public long    m_l보너스점수 = 0L;
  public long    m_l최종점수 = 0L;
  
  public long    m_l시간 = 0L;
  public int     m_i분 = 0;
  public int     m_i초 = 0;
  
  public long    m_l전체게임수 = 0;
  public long    m_l위닝딜게임수 = 0;
  public long    m_l랜덤딜게임수 = 0;
  public long    m_l위닝딜성공횟수 = 0;
  public long    m_l랜덤딜성공횟수 = 0;
  public long    m_l위닝딜최고점수 = 0;
  public long    m_l랜덤딜최고점수 = 0;
  
  public boolean m_b리더보드보기 = false;
  public int     m_i리더보드종류 = 0;
  
  private G(){}
  public static G GetInstance()
  {
    if(m_instance == null) { m_instance = new G();	} 
    
    return m_instance;
  }
  
	public void Destroy()
	{

	} // Destroy
	
  public void fn_세이브파일로드()
  {
    // Set first, so a later fn_세이브파일저장 writes instead of loading again.
    AceHelper.m_bLoadSaveFile = true;
    
    // 세이브 파일 불러오기
    TextPref_UTF8 pref = new TextPref_UTF8(D.BASE.세이브_파일명);
    pref.Ready();
    fn_데이터로드(pref);
    pref.EndReady();
  }

  private void fn_데이터로드(TextPref_UTF8 p_pref)
  {
    AceHelper.m_sUID               = p_pref.ReadString("m_sUID", null);
    // When no m_sUID is stored, a new one comes from S.U.GetUUID(), so S.U must be assigned before
    // the first load; the new value reaches the file on the next save.
    if ( AceHelper.m_sUID == null )
    {
      AceHelper.m_sUID = S.U.GetUUID();
    }
    AceHelper.m_iSaveVer           = p_pref.ReadInt("m_iSaveVer", 0);
    
    // Missing keys fall back to these defaults: on for alarm, sound, music and vibration, off for
    // m_bReview, speed 1, and zero for all statistics.
    AceHelper.m_bMessageAlarm      = p_pref.ReadBoolean("m_bMessageAlarm", true);
    AceHelper.m_bSound             = p_pref.ReadBoolean("m_bSound", true);
    AceHelper.m_bBGM               = p_pref.ReadBoolean("m_bBGM", true);
    AceHelper.m_bVibrate           = p_pref.ReadBoolean("m_bVibrate", true);
    AceHelper.m_bReview            = p_pref.ReadBoolean("m_bReview", false);
    AceHelper.m_iGameSpeed         = p_pref.ReadInt("m_iGameSpeed", 1);
    
    m_l전체게임수                  = p_pref.ReadLong("m_l전체게임수", 0);
    m_l위닝딜게임수                = p_pref.ReadLong("m_l위닝딜게임수", 0);
    m_l랜덤딜게임수                = p_pref.ReadLong("m_l랜덤딜게임수", 0);
    m_l위닝딜성공횟수              = p_pref.ReadLong("m_l위닝딜성공횟수", 0);
    m_l랜덤딜성공횟수              = p_pref.ReadLong("m_l랜덤딜성공횟수", 0);
    m_l위닝딜최고점수              = p_pref.ReadLong("m_l위닝딜최고점수", 0);
    m_l랜덤딜최고점수              = p_pref.ReadLong("m_l랜덤딜최고점수", 0);    
  }
  
  /**
   * 세이브파일 저장 함수
   */
  public void fn_세이브파일저장()
  {
    // Before any load, this call only loads and writes nothing, so field defaults do not overwrite
    // the stored file.
    if ( AceHelper.m_bLoadSaveFile == false )
    {
      fn_세이브파일로드();
    }
    else
    {
      // 세이브 파일
      TextPref_UTF8 pref = new TextPref_UTF8(D.BASE.세이브_파일명);
      if (pref != null)
      {
        pref.ReadyWrite();
        pref.WriteString("m_sUID"                 , AceHelper.m_sUID);
        // m_iSaveVer is written as the current 빌드넘버, whatever value was loaded.
        pref.WriteInt(   "m_iSaveVer"               , Integer.parseInt(B.빌드넘버));
        
        pref.WriteBoolean("m_bMessageAlarm"         , AceHelper.m_bMessageAlarm);
        pref.WriteBoolean("m_bSound"                , AceHelper.m_bSound);
        pref.WriteBoolean("m_bBGM"                  , AceHelper.m_bBGM);
        pref.WriteBoolean("m_bVibrate"              , AceHelper.m_bVibrate);    
        pref.WriteBoolean("m_bReview"               , AceHelper.m_bReview);
        pref.WriteInt(   "m_iGameSpeed"             , AceHelper.m_iGameSpeed);
        
        // These keys must match those in fn_데이터로드, or saved values read back as defaults.
        pref.WriteLong("m_l전체게임수"                , m_l전체게임수);
        pref.WriteLong("m_l위닝딜게임수"                , m_l위닝딜게임수);
        pref.WriteLong("m_l랜덤딜게임수"                , m_l랜덤딜게임수);
        pref.WriteLong("m_l위닝딜성공횟수"                , m_l위닝딜성공횟수);
        pref.WriteLong("m_l랜덤딜성공횟수"                , m_l랜덤딜성공횟수);
        pref.WriteLong("m_l위닝딜최고점수"                , m_l위닝딜최고점수);
        pref.WriteLong("m_l랜덤딜최고점수"                , m_l랜덤딜최고점수);
        
        pref.CommitWrite();    
      }      
    }
    
  } // fn_세이브파일저장
  
  public void fn_기본점수득점(long p_l점수)
  {
    m_l기본점수 += p_l점수; 
  }
  public void fn_기본점수감점(long p_l점수)
  {
    m_l기본점수 -= p_l점수;
    // Clamped at zero, so 30 minus 50 leaves 0, not -20.
    if ( m_l기본점수 < 0 )
    {
      m_l기본점수 = 0;
    }
  }

  public void fn_최종점수계산()
  {    
    // Fewer minutes give a larger multiplier, from 20 under 2 minutes down to 0 from 31 minutes
    // on; m_i분 must be current before this call.
    int i배수 = 0;

    // 경과 시간(분)에 따라 보너스 배수 결정
    if ( m_i분 < 2 )
    {
      i배수 = 20;
    }
    else if ( m_i분 < 3 )
    {
      i배수 = 15;
    }
    else if ( m_i분 < 4 )
    {
      i배수 = 12;
    }
    else if ( m_i분 < 5 )
    {
      i배수 = 10;
    }
    else if ( m_i분 < 6 )
    {
      i배수 = 9;
    }
    else if ( m_i분 < 7 )
    {
      i배수 = 8;
    }
    else if ( m_i분 < 8 )
    {
      i배수 = 7;
    }
    else if ( m_i분 < 9 )
    {
      i배수 = 6;
    }
    else if ( m_i분 < 10 )
    {
      i배수 = 5;
    }
    else if ( m_i분 < 15 )
    {
      i배수 = 4;
    }
    else if ( m_i분 < 20 )
    {
      i배수 = 3;
    }
    else if ( m_i분 < 30 )
    {
      i배수 = 2;
    }
    else if ( m_i분 < 31 )
    {
      i배수 = 1;
    }
    else
    {
      i배수 = 0;
    }

    // The bonus is base times the multiplier, and the final score adds the base back: base 500
    // with m_i분 3 gives a multiplier of 12, a bonus of 6000 and a final of 6500.
    m_l보너스점수 = m_l기본점수 * i배수; 
    
    m_l최종점수 = m_l기본점수 + m_l보너스점수; 
    
  } // fn_최종점수계산
  
  /**
   * Reads m_l최종점수, so it must run after fn_최종점수계산. It changes only memory, so a save must follow
   * to keep the result, and it leaves the game-count fields untouched.
   */
  public void fn_결과기록()
  {
    // 게임 결과 기록
    if ( m_b위닝딜 )
    {
      m_l위닝딜성공횟수++;
      
      // Only a strictly higher score counts; a tie leaves the best score and m_b기록경신 unchanged.
      if ( m_l최종점수 > m_l위닝딜최고점수 )
      {
        m_l위닝딜최고점수 = m_l최종점수;
        m_b기록경신 = true;
      }
    }
    else
    {
      m_l랜덤딜성공횟수++;
      
      if ( m_l최종점수 > m_l랜덤딜최고점수 )
      {
        m_l랜덤딜최고점수 = m_l최종점수;
        m_b기록경신 = true;
      }
      
    }
  }
  
} // class G
