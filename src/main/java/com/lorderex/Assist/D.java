/*
 * Groups fixed game constants: save file settings, scene state ids, scene ids, and card slot
 * positions in the 1280 by 720 layout.
 */
package com.lorderex.Assist;

public final class D
{
  public static final class BASE
  {
    /**
     * G reads and writes its save data under this file name.
     */
    public static final String 세이브_파일명 			  = "set.pref";
    
    public static final int   반투명배경팝업알파값 		= 100;
    
    public static final boolean 알림사용 = false;
    public static final boolean 동영상뷰사용 = false;
    
    public static final boolean  반투명배경팝업사용 = false;    
  }
	
  public static final class SCENESTATE
  {
    public static final int INIT = 0;
    public static final int DESTROY = 1;
    public static final int RUNNING = 2;
  }
  
  public static final class SCENE
  {
    public static final int 로딩 = 0;
    public static final int 로고 = 1;
    public static final int 메인메뉴 = 2;  
    public static final int 게임 = 3;
  }

  /**
   * Column x values step by 슬롯_D from 45, so 슬롯_X3 = 45 + 2 × 174 = 393, up to 슬롯_X7 = 1089.
   */
  public static final int 슬롯_X1 = 45;  // 1280
  public static final int 슬롯_X2 = 219; // 174
  public static final int 슬롯_X3 = 393;
  public static final int 슬롯_X4 = 567;
  public static final int 슬롯_X5 = 741;
  public static final int 슬롯_X6 = 915;
  public static final int 슬롯_X7 = 1089;
  
  public static final int 슬롯_Y1 = 11;  // 720
  public static final int 슬롯_Y2 = 220;
  
  public static final int 슬롯_D = 174; // 간격
  
  public static final int 카드_D = 10; // 간격

}
