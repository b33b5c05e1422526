package com.ixnonor.vocabulary;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fragment_close_enter = 0x7f01001c;

    public static final int fragment_fade_exit = 0x7f01001d;

    public static final int slide_in_bottom = 0x7f010022;

    public static final int slide_out_bottom = 0x7f010023;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030003;

    private array() {}
  }

  public static final class bool {
    public static final int is_phone = 0x7f050005;

    private bool() {}
  }

  public static final class color {
    public static final int app_icon_dhedog_01_background = 0x7f06001d;

    public static final int app_icon_voc_01_background = 0x7f06001e;

    public static final int bg_color_voc = 0x7f060023;

    public static final int bg_light_background = 0x7f060024;

    public static final int black = 0x7f060025;

    public static final int btn_text_color = 0x7f060030;

    public static final int button_color_home = 0x7f060031;

    public static final int colorAccent = 0x7f060039;

    public static final int colorAccentPrimary = 0x7f06003a;

    public static final int colorHeadText = 0x7f06003b;

    public static final int colorPrimary = 0x7f06003c;

    public static final int colorPrimaryDark = 0x7f06003d;

    public static final int font_color_black = 0x7f060077;

    public static final int font_color_text_default = 0x7f060078;

    public static final int font_color_white = 0x7f060079;

    public static final int font_dark_grey_01 = 0x7f06007a;

    public static final int greyline = 0x7f06007d;

    public static final int line = 0x7f060081;

    public static final int text_color = 0x7f06027d;

    public static final int text_color_selected = 0x7f06027e;

    public static final int theme_font_ubuntu = 0x7f06027f;

    public static final int white = 0x7f060284;

    private color() {}
  }

  public static final class dimen {
    public static final int home_button_height = 0x7f07009e;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_light_section_1 = 0x7f080059;

    public static final int goals = 0x7f08007a;

    public static final int gradient_01 = 0x7f08007d;

    public static final int ic_alert_warning = 0x7f08007e;

    public static final int ic_arrow_01 = 0x7f08007f;

    public static final int ic_baseline_add_24 = 0x7f080080;

    public static final int ic_baseline_arrow_back_24 = 0x7f080081;

    public static final int ic_baseline_article_24 = 0x7f080082;

    public static final int ic_baseline_folder_special_24 = 0x7f080083;

    public static final int ic_baseline_notifications_active_24 = 0x7f080084;

    public static final int ic_baseline_privacy_tip_24 = 0x7f080085;

    public static final int ic_baseline_share_24 = 0x7f080086;

    public static final int ic_baseline_star_rate_24 = 0x7f080087;

    public static final int ic_btn_menu = 0x7f080088;

    public static final int ic_btn_paint_theme = 0x7f080089;

    public static final int ic_btn_premium = 0x7f08008a;

    public static final int ic_btn_user = 0x7f08008b;

    public static final int ic_calendar = 0x7f08008c;

    public static final int ic_chat_01 = 0x7f08008d;

    public static final int ic_check_01 = 0x7f08008e;

    public static final int ic_heart_01 = 0x7f080093;

    public static final int ic_heart_red_01 = 0x7f080094;

    public static final int ic_help = 0x7f080095;

    public static final int ic_locked_01 = 0x7f080098;

    public static final int ic_me_01 = 0x7f08009c;

    public static final int ic_menu_home = 0x7f08009d;

    public static final int ic_new_lang = 0x7f0800a2;

    public static final int ic_placeholder = 0x7f0800a3;

    public static final int ic_privacy_policy_01 = 0x7f0800a4;

    public static final int ic_set_premium = 0x7f0800a5;

    public static final int ic_set_privacy = 0x7f0800a6;

    public static final int ic_set_rate_us = 0x7f0800a7;

    public static final int ic_set_reminder = 0x7f0800a8;

    public static final int ic_set_share = 0x7f0800a9;

    public static final int ic_set_terms = 0x7f0800aa;

    public static final int ic_share_01 = 0x7f0800ab;

    public static final int ic_share_02 = 0x7f0800ac;

    public static final int ic_speaker_01 = 0x7f0800ad;

    public static final int ic_star_01 = 0x7f0800ae;

    public static final int ic_termsofuse_01 = 0x7f0800af;

    public static final int icon_add = 0x7f0800b0;

    public static final int icon_add_free = 0x7f0800b1;

    public static final int icon_close_01 = 0x7f0800b2;

    public static final int icon_user_01 = 0x7f0800b3;

    public static final int notification_creative_01 = 0x7f0800d8;

    public static final int round_black_border = 0x7f0800e4;

    public static final int shade_bottom_dark = 0x7f0800e5;

    public static final int shape_accent_button_01 = 0x7f0800e6;

    public static final int shape_accent_button_light = 0x7f0800e7;

    public static final int shape_bg_top_round = 0x7f0800e8;

    public static final int shape_home_buttons = 0x7f0800e9;

    public static final int shape_square_01 = 0x7f0800ea;

    public static final int spinner_anim = 0x7f0800eb;

    public static final int theme_aclonica = 0x7f0800ee;

    public static final int theme_aclonica_thumb = 0x7f0800ef;

    public static final int theme_aleo = 0x7f0800f0;

    public static final int theme_aleo_thumb = 0x7f0800f1;

    public static final int theme_arimobold = 0x7f0800f2;

    public static final int theme_arimobold_thumb = 0x7f0800f3;

    public static final int theme_arimoboldcopy = 0x7f0800f4;

    public static final int theme_arimoboldcopy_thumb = 0x7f0800f5;

    public static final int theme_bebasneue = 0x7f0800f6;

    public static final int theme_bebasneue_thumb = 0x7f0800f7;

    public static final int theme_bignoodle = 0x7f0800f8;

    public static final int theme_bignoodle_thumb = 0x7f0800f9;

    public static final int theme_champagne = 0x7f0800fa;

    public static final int theme_champagne_thumb = 0x7f0800fb;

    public static final int theme_cinzel = 0x7f0800fc;

    public static final int theme_cinzel_thumb = 0x7f0800fd;

    public static final int theme_cormorant = 0x7f0800fe;

    public static final int theme_cormorant_thumb = 0x7f0800ff;

    public static final int theme_default = 0x7f080100;

    public static final int theme_default_thumb = 0x7f080101;

    public static final int theme_evogria = 0x7f080102;

    public static final int theme_evogria_thumb = 0x7f080103;

    public static final int theme_heyaugust = 0x7f080104;

    public static final int theme_heyaugust_thumb = 0x7f080105;

    public static final int theme_juliussansone = 0x7f080106;

    public static final int theme_juliussansone_thumb = 0x7f080107;

    public static final int theme_lobstertwo = 0x7f080108;

    public static final int theme_lobstertwo_thumb = 0x7f080109;

    public static final int theme_michroma = 0x7f08010a;

    public static final int theme_michroma_thumb = 0x7f08010b;

    public static final int theme_oranienbaum = 0x7f08010c;

    public static final int theme_oranienbaum_thumb = 0x7f08010d;

    public static final int theme_oswald = 0x7f08010e;

    public static final int theme_oswald_thumb = 0x7f08010f;

    public static final int theme_pinyon_thumb = 0x7f080110;

    public static final int theme_pinyonscript = 0x7f080111;

    public static final int theme_playfair = 0x7f080112;

    public static final int theme_playfair_thumb = 0x7f080113;

    public static final int theme_random_thumb = 0x7f080114;

    public static final int theme_recoleta = 0x7f080115;

    public static final int theme_recoleta_thumb = 0x7f080116;

    public static final int theme_robotodark = 0x7f080117;

    public static final int theme_robotodark_thumb = 0x7f080118;

    public static final int theme_robotothin = 0x7f080119;

    public static final int theme_robotothin_thumb = 0x7f08011a;

    public static final int theme_theboldfont = 0x7f08011b;

    public static final int theme_theboldfont_thumb = 0x7f08011c;

    public static final int theme_ubuntu = 0x7f08011d;

    public static final int theme_ubuntu_thumb = 0x7f08011e;

    public static final int trophy = 0x7f080122;

    private drawable() {}
  }

  public static final class font {
    public static final int aclonica = 0x7f090000;

    public static final int aleo = 0x7f090001;

    public static final int arimobold = 0x7f090002;

    public static final int arimoboldcopy = 0x7f090003;

    public static final int bebas_neue_regular = 0x7f090004;

    public static final int bebasneue = 0x7f090005;

    public static final int cinzel = 0x7f090006;

    public static final int cormorant = 0x7f090007;

    public static final int heyaugust = 0x7f090008;

    public static final int juliussansone = 0x7f090009;

    public static final int lobstertwo = 0x7f09000a;

    public static final int michroma = 0x7f09000b;

    public static final int niconne_regular = 0x7f09000c;

    public static final int oranienbaum = 0x7f09000d;

    public static final int oswald = 0x7f09000e;

    public static final int pinyonscript = 0x7f09000f;

    public static final int playfair = 0x7f090010;

    public static final int roboto = 0x7f090011;

    public static final int roboto_bold = 0x7f090012;

    public static final int roboto_medium = 0x7f090013;

    public static final int robotodark = 0x7f090014;

    public static final int robotoregular = 0x7f090015;

    public static final int robotothin = 0x7f090016;

    public static final int sf_pro_display_medium = 0x7f090017;

    public static final int sf_pro_display_regular = 0x7f090018;

    public static final int sf_pro_medium = 0x7f090019;

    public static final int sfprobold = 0x7f09001a;

    public static final int shadows_into_light = 0x7f09001b;

    public static final int titanone_regular = 0x7f09001c;

    public static final int ubuntu = 0x7f09001d;

    private font() {}
  }

  public static final class id {
    public static final int AppVersion = 0x7f0a0001;

    public static final int actionButton = 0x7f0a0032;

    public static final int animation_view = 0x7f0a0053;

    public static final int appbar = 0x7f0a0056;

    public static final int arrowBack = 0x7f0a0058;

    public static final int btnClickGetOffer = 0x7f0a0070;

    public static final int btnClose = 0x7f0a0071;

    public static final int btnContinue = 0x7f0a0072;

    public static final int btnSwitchToAll = 0x7f0a0073;

    public static final int buttonAction = 0x7f0a0074;

    public static final int buttonApply = 0x7f0a0075;

    public static final int buttonLogin = 0x7f0a0076;

    public static final int card_view = 0x7f0a007c;

    public static final int checkInternetButton = 0x7f0a0087;

    public static final int checkInternetText = 0x7f0a0088;

    public static final int clickAllCategory = 0x7f0a0093;

    public static final int clickBack = 0x7f0a0094;

    public static final int clickCategory = 0x7f0a0095;

    public static final int clickClose = 0x7f0a0096;

    public static final int clickEndMinus = 0x7f0a0097;

    public static final int clickEndPlus = 0x7f0a0098;

    public static final int clickFav = 0x7f0a0099;

    public static final int clickFavs = 0x7f0a009a;

    public static final int clickGetPremium = 0x7f0a009b;

    public static final int clickHelpAndSupport = 0x7f0a009c;

    public static final int clickHowMinus = 0x7f0a009d;

    public static final int clickHowPlus = 0x7f0a009e;

    public static final int clickItemCardOffer = 0x7f0a009f;

    public static final int clickMyReports = 0x7f0a00a0;

    public static final int clickPremium = 0x7f0a00a1;

    public static final int clickPrivacyPoli = 0x7f0a00a2;

    public static final int clickPrivacyPolicy = 0x7f0a00a3;

    public static final int clickRateUs = 0x7f0a00a4;

    public static final int clickSetReminder = 0x7f0a00a5;

    public static final int clickSettings = 0x7f0a00a6;

    public static final int clickShare = 0x7f0a00a7;

    public static final int clickShareApp = 0x7f0a00a8;

    public static final int clickSpeak = 0x7f0a00a9;

    public static final int clickStartMinus = 0x7f0a00aa;

    public static final int clickStartPlus = 0x7f0a00ab;

    public static final int clickTellfriend = 0x7f0a00ac;

    public static final int clickTerms = 0x7f0a00ad;

    public static final int clickTermsofUse = 0x7f0a00ae;

    public static final int clickTheme = 0x7f0a00af;

    public static final int clickUnLockAll = 0x7f0a00b0;

    public static final int clickViewLoggedIn = 0x7f0a00b1;

    public static final int clickrateUs = 0x7f0a00b2;

    public static final int footer = 0x7f0a010a;

    public static final int gold_icon = 0x7f0a0112;

    public static final int gold_view = 0x7f0a0113;

    public static final int header = 0x7f0a011c;

    public static final int iconBg = 0x7f0a0125;

    public static final int imag45464222 = 0x7f0a012b;

    public static final int imageSpin = 0x7f0a012d;

    public static final int imageVie4w142422 = 0x7f0a012e;

    public static final int imageVie4w1424226 = 0x7f0a012f;

    public static final int imageVie4w142422sd6 = 0x7f0a0130;

    public static final int imageView = 0x7f0a0131;

    public static final int imageView14245464222 = 0x7f0a0132;

    public static final int imageView2 = 0x7f0a0133;

    public static final int imageView3 = 0x7f0a0134;

    public static final int imageView7 = 0x7f0a0135;

    public static final int imageView8 = 0x7f0a0136;

    public static final int img345 = 0x7f0a0137;

    public static final int img345w = 0x7f0a0138;

    public static final int imgBanner = 0x7f0a0139;

    public static final int imgBgTheme = 0x7f0a013a;

    public static final int imgFav = 0x7f0a013b;

    public static final int imgLocked = 0x7f0a013c;

    public static final int imgLogo = 0x7f0a013d;

    public static final int imgPremPop = 0x7f0a013e;

    public static final int imgTheme = 0x7f0a013f;

    public static final int imgUnFav = 0x7f0a0140;

    public static final int imghelpsupport = 0x7f0a0141;

    public static final int item_home = 0x7f0a014c;

    public static final int item_profile = 0x7f0a014d;

    public static final int item_reports = 0x7f0a014e;

    public static final int langLayout = 0x7f0a0153;

    public static final int lang_txt = 0x7f0a0154;

    public static final int layoutActions = 0x7f0a0156;

    public static final int layoutEnd = 0x7f0a0157;

    public static final int layoutLoading = 0x7f0a0158;

    public static final int layoutNoData = 0x7f0a0159;

    public static final int layoutStart = 0x7f0a015a;

    public static final int layoutWord = 0x7f0a015b;

    public static final int lifesumclick = 0x7f0a015f;

    public static final int main = 0x7f0a0167;

    public static final int maincardview = 0x7f0a0168;

    public static final int notLoggedIn = 0x7f0a01b5;

    public static final int premiumcardImage = 0x7f0a01d4;

    public static final int premiumcardview = 0x7f0a01d5;

    public static final int privacyandtermsWebview = 0x7f0a01d6;

    public static final int progressBar = 0x7f0a01d7;

    public static final int progress_wheel = 0x7f0a01da;

    public static final int radioGroup1 = 0x7f0a01dc;

    public static final int rcViewCards = 0x7f0a01de;

    public static final int rcViewCategory = 0x7f0a01df;

    public static final int rcViewTheme = 0x7f0a01e0;

    public static final int relprice = 0x7f0a01e2;

    public static final int roorLayout = 0x7f0a01ea;

    public static final int rootLayout = 0x7f0a01eb;

    public static final int scrollView1 = 0x7f0a01fb;

    public static final int selectedAllImg = 0x7f0a0209;

    public static final int selectedFavs = 0x7f0a020a;

    public static final int text1 = 0x7f0a024b;

    public static final int text2 = 0x7f0a024c;

    public static final int textButton = 0x7f0a024d;

    public static final int textFlash = 0x7f0a024f;

    public static final int textFlash2 = 0x7f0a0250;

    public static final int textPrice = 0x7f0a0251;

    public static final int textPriceOFF = 0x7f0a0252;

    public static final int textPriceOFFpercentage = 0x7f0a0253;

    public static final int textView = 0x7f0a0258;

    public static final int textView13 = 0x7f0a0259;

    public static final int textView16 = 0x7f0a025a;

    public static final int textView2 = 0x7f0a025b;

    public static final int textView20 = 0x7f0a025c;

    public static final int textView21 = 0x7f0a025d;

    public static final int textView3 = 0x7f0a025e;

    public static final int textView4 = 0x7f0a025f;

    public static final int toolbar = 0x7f0a0272;

    public static final int topLayout = 0x7f0a0274;

    public static final int topLine1 = 0x7f0a0275;

    public static final int topchiptext = 0x7f0a0277;

    public static final int tv001 = 0x7f0a0281;

    public static final int tvAlertMessage = 0x7f0a0282;

    public static final int tvAlertSubMessage = 0x7f0a0283;

    public static final int tvAppVersion = 0x7f0a0284;

    public static final int tvBibleQFrom = 0x7f0a0285;

    public static final int tvCancel = 0x7f0a0286;

    public static final int tvCategory = 0x7f0a0287;

    public static final int tvCategoryName = 0x7f0a0288;

    public static final int tvEndTime = 0x7f0a0289;

    public static final int tvErrorMessage = 0x7f0a028a;

    public static final int tvExample = 0x7f0a028b;

    public static final int tvLoadingMsg = 0x7f0a028c;

    public static final int tvMeaning = 0x7f0a028d;

    public static final int tvMessage = 0x7f0a028e;

    public static final int tvNoDataMsg = 0x7f0a028f;

    public static final int tvPremiumText = 0x7f0a0290;

    public static final int tvStartTime = 0x7f0a0291;

    public static final int tvThemeName = 0x7f0a0292;

    public static final int tvThemeText = 0x7f0a0293;

    public static final int tvTitle = 0x7f0a0294;

    public static final int tvWord = 0x7f0a0295;

    public static final int tvWordCount = 0x7f0a0296;

    public static final int webView = 0x7f0a02a5;

    public static final int webview = 0x7f0a02a6;

    private id() {}
  }

  public static final class layout {
    public static final int account_fragment = 0x7f0d001c;

    public static final int activity_categories = 0x7f0d001d;

    public static final int activity_change_theme = 0x7f0d001e;

    public static final int activity_home = 0x7f0d001f;

    public static final int activity_language = 0x7f0d0020;

    public static final int activity_main = 0x7f0d0021;

    public static final int activity_privacy_and_terms = 0x7f0d0022;

    public static final int activity_schedule_notification = 0x7f0d0023;

    public static final int activity_settings_page = 0x7f0d0024;

    public static final int activity_splash_screen = 0x7f0d0025;

    public static final int activity_web_page = 0x7f0d0026;

    public static final int adapter_item_home_vword = 0x7f0d0027;

    public static final int adapter_item_vcategory = 0x7f0d0028;

    public static final int adapter_item_vtheme = 0x7f0d0029;

    public static final int carousel_item = 0x7f0d002d;

    public static final int customradio_button = 0x7f0d002f;

    public static final int flash_dialog_premium = 0x7f0d003f;

    public static final int fragment_language = 0x7f0d0040;

    public static final int layout_popup_webview = 0x7f0d0041;

    public static final int layout_poup_ads_removed = 0x7f0d0042;

    public static final int layout_poup_remove_ads = 0x7f0d0043;

    public static final int layout_select_theme = 0x7f0d0044;

    public static final int layout_update_popup = 0x7f0d0045;

    public static final int loading_layout = 0x7f0d0046;

    public static final int loading_layout_fullscreen = 0x7f0d0047;

    public static final int popup_alert = 0x7f0d0089;

    public static final int popup_premium_splash_01 = 0x7f0d008a;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int app_icon_bible_verses_01 = 0x7f0f0000;

    public static final int app_icon_bible_verses_01_background = 0x7f0f0001;

    public static final int app_icon_bible_verses_01_foreground = 0x7f0f0002;

    public static final int app_icon_bible_verses_01_round = 0x7f0f0003;

    public static final int app_icon_daily_facts = 0x7f0f0004;

    public static final int app_icon_daily_facts_background = 0x7f0f0005;

    public static final int app_icon_daily_facts_foreground = 0x7f0f0006;

    public static final int app_icon_daily_facts_round = 0x7f0f0007;

    public static final int app_icon_new_year_quotes_01 = 0x7f0f0008;

    public static final int app_icon_new_year_quotes_01_background = 0x7f0f0009;

    public static final int app_icon_new_year_quotes_01_foreground = 0x7f0f000a;

    public static final int app_icon_new_year_quotes_01_round = 0x7f0f000b;

    public static final int app_icon_voc = 0x7f0f000c;

    public static final int app_icon_voc_background = 0x7f0f000d;

    public static final int app_icon_voc_foreground = 0x7f0f000e;

    public static final int app_icon_voc_round = 0x7f0f000f;

    private mipmap() {}
  }

  public static final class raw {
    public static final int loading_anim_01 = 0x7f110001;

    public static final int loading_book_search = 0x7f110002;

    public static final int loading_book_search_02 = 0x7f110003;

    private raw() {}
  }

  public static final class string {
    public static final int Language_check_dialog = 0x7f120000;

    public static final int adUnitId = 0x7f12001c;

    public static final int admob_app_id = 0x7f12001d;

    public static final int and_all_other_premium_features = 0x7f12001e;

    public static final int app_name = 0x7f120021;

    public static final int app_version = 0x7f120022;

    public static final int application_id = 0x7f120024;

    public static final int bmenu_home = 0x7f120025;

    public static final int cancel = 0x7f120028;

    public static final int change_language = 0x7f120029;

    public static final int choose_an_app = 0x7f12002e;

    public static final int click_ok_to_continue = 0x7f120030;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120031;

    public static final int continueString = 0x7f120044;

    public static final int description_notification_reminder = 0x7f120047;

    public static final int enjoy_this_app = 0x7f120048;

    public static final int exit = 0x7f12004a;

    public static final int get_gold = 0x7f120052;

    public static final int get_it_now = 0x7f120053;

    public static final int get_premium = 0x7f120054;

    public static final int help_support = 0x7f120055;

    public static final int language_title = 0x7f12005a;

    public static final int language_url = 0x7f12005b;

    public static final int loading_languages = 0x7f12005c;

    public static final int no_connection = 0x7f1200a7;

    public static final int no_internet = 0x7f1200a8;

    public static final int ok = 0x7f1200b0;

    public static final int please_add_review = 0x7f1200bb;

    public static final int please_connect_to_internet = 0x7f1200bc;

    public static final int premium_articles = 0x7f1200bd;

    public static final int premium_desc = 0x7f1200be;

    public static final int premium_discount = 0x7f1200bf;

    public static final int premium_feature = 0x7f1200c0;

    public static final int premium_full_app_consumable = 0x7f1200c1;

    public static final int premium_sku = 0x7f1200c2;

    public static final int premium_sub_monthly = 0x7f1200c3;

    public static final int premium_sub_sixmonth = 0x7f1200c4;

    public static final int privacy_policy = 0x7f1200c5;

    public static final int purchase_failed = 0x7f1200c6;

    public static final int rate_us = 0x7f1200c7;

    public static final int reminders_notification_channel_id = 0x7f1200c8;

    public static final int reminders_notification_channel_name = 0x7f1200c9;

    public static final int remove_ads = 0x7f1200ca;

    public static final int remove_fullscreen_ads_with = 0x7f1200cb;

    public static final int removed_all_ads = 0x7f1200cc;

    public static final int retry = 0x7f1200cd;

    public static final int screenshot_share_message = 0x7f1200d5;

    public static final int select_language_button = 0x7f1200d7;

    public static final int set_reminders = 0x7f1200d8;

    public static final int sure_exit_question = 0x7f1200da;

    public static final int tell_a_friend = 0x7f1200db;

    public static final int terms_of_use = 0x7f1200dc;

    public static final int themes = 0x7f1200dd;

    public static final int title_notification_reminder = 0x7f1200de;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f130008;

    public static final int AppTheme_NoActionBar = 0x7f130009;

    public static final int HeaderText = 0x7f130113;

    public static final int RadioButtonText = 0x7f130136;

    public static final int SubHeadingText = 0x7f13017a;

    public static final int Voc_FullScreen = 0x7f1302cd;

    public static final int popup_window_animation = 0x7f13042a;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int filepaths = 0x7f150002;

    private xml() {}
  }
}
