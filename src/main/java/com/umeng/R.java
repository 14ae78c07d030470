package com.umeng;

/** 资源文件的R类 */
public final class R {
  private R() {}

  public static final class drawable{
    public static final int umeng_socialize_back_icon=0x7f0801b8;
    public static final int umeng_socialize_btn_bg=0x7f0801b9;
    public static final int umeng_socialize_copy=0x7f0801ba;
    public static final int umeng_socialize_copyurl=0x7f0801bb;
    public static final int umeng_socialize_delete=0x7f0801bc;
    public static final int umeng_socialize_edit_bg=0x7f0801bd;
    public static final int umeng_socialize_menu_default=0x7f0801bf;
    public static final int umeng_socialize_more=0x7f0801c0;
    public static final int umeng_socialize_share_music=0x7f0801c3;
    public static final int umeng_socialize_share_video=0x7f0801c4;
    public static final int umeng_socialize_share_web=0x7f0801c5;

    private drawable() {}
  }
  
  public static final class id{
    public static final int progress_bar_parent=0x7f090312;
    public static final int root=0x7f090374;
    public static final int socialize_image_view=0x7f0903b4;
    public static final int socialize_text_view=0x7f0903b5;
    public static final int umeng_back=0x7f090547;
    public static final int umeng_del=0x7f090548;
    public static final int umeng_image_edge=0x7f090549;
    public static final int umeng_share_btn=0x7f09054a;
    public static final int umeng_share_icon=0x7f09054b;
    public static final int umeng_socialize_follow=0x7f09054c;
    public static final int umeng_socialize_follow_check=0x7f09054d;
    public static final int umeng_socialize_share_bottom_area=0x7f09054e;
    public static final int umeng_socialize_share_edittext=0x7f09054f;
    public static final int umeng_socialize_share_titlebar=0x7f090550;
    public static final int umeng_socialize_share_word_num=0x7f090551;
    public static final int umeng_socialize_titlebar=0x7f090552;
    public static final int umeng_title=0x7f090553;
    public static final int umeng_web_title=0x7f090554;
    public static final int webView=0x7f090585;

    private id() {}
  }
  
  public static final class layout{
    public static final int socialize_share_menu_item=0x7f0c0177;
    public static final int umeng_socialize_oauth_dialog=0x7f0c0190;
    public static final int umeng_socialize_share=0x7f0c0191;

    private layout() {}
  }
  
  public static final class string{
    public static final int app_name=0x7f11002f;
    public static final int umeng_socialize_sharetodouban=0x7f11015b;
    public static final int umeng_socialize_sharetolinkin=0x7f11015c;
    public static final int umeng_socialize_sharetorenren=0x7f11015d;
    public static final int umeng_socialize_sharetosina=0x7f11015e;
    public static final int umeng_socialize_sharetotencent=0x7f11015f;
    public static final int umeng_socialize_sharetotwitter=0x7f110160;

    private string() {}
  }
  
  public static final class style{
    public static final int Theme_UMDefault=0x7f1201ff;
    public static final int umeng_socialize_popup_dialog=0x7f12031d;

    private style() {}
  }
}
