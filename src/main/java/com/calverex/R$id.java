/*
 * Maps each view id name to one fixed int, kept as static constants with no behaviour, no methods
 * and no shared mutable state. Java code can pass these numbers wherever the Android framework
 * takes a view or tag id, such as findViewById, or use them as switch case labels, since each is a
 * compile-time constant. The values run upward by exactly one per field, in the character-code
 * order of the field names. They start at 2131296256 for ALT and end at 2131297780 for
 * zxing_viewfinder_view, so the 1525 fields fill one unbroken block with no gaps and no repeats.
 */
package com.calverex;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and is reached only through its static fields. Each field here has the form value =
 * 2131296256 + position, where position counts fields from zero in declaration order. For example,
 * the field declared 100 places after ALT holds 2131296356.
 */
public final class R$id {
  /**
   * 2131296256 is 0x7F090000 in hex, the base of the block and position 0. In Android's resource
   * id layout the top byte, 0x7F, marks the app's own package. Every field in this class shares
   * the second byte, 0x09, and only the low 16 bits vary, from 0x0000 here to 0x05F4 at the end.
   * Under the Java rules for constant variables, a class that reads one of these fields holds the
   * number itself. A change made here therefore reaches other classes only once they are rebuilt.
   */
  public static final int ALT = 2131296256;

  /**
   * Names that begin with an upper-case letter (0x41 to 0x5A) sort ahead of all lower-case names,
   * so the upper-case fields take the first 21 positions, 0 through 20. BOTTOM_END sits at
   * position 1 and holds 2131296257. Because the numbers follow sort order and not meaning, two
   * ids that look related on screen may be far apart in value.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * "BaseQuickAdapter_databinding_support" comes after "BOTTOM_START" because the second
   * characters differ: 'O' is 0x4F and 'a' is 0x61, so "BO" sorts first even though both start
   * with 'B'. This field sits at position 3 and holds 2131296259. The four BaseQuickAdapter_ names
   * share a prefix and are ordered among themselves by the word after the underscore: d, d, s, v.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  public static final int CTRL = 2131296263;

  /**
   * "CheckCode_accountEditText" follows "CTRL" because at the second character 'T' (0x54) is below
   * 'h' (0x68). This is plain character-code order, not a case-insensitive alphabet, in which
   * "Check" would have come first. Position 8 gives 2131296264.
   */
  public static final int CheckCode_accountEditText = 2131296264;

  public static final int FUNCTION = 2131296265;

  public static final int Income_accountEditText = 2131296266;

  public static final int META = 2131296267;

  public static final int NO_DEBUG = 2131296268;

  public static final int Power_accountEditText = 2131296269;

  public static final int SHIFT = 2131296270;

  public static final int SHOW_ALL = 2131296271;

  public static final int SHOW_PATH = 2131296272;

  public static final int SHOW_PROGRESS = 2131296273;

  public static final int SYM = 2131296274;

  public static final int TOP_END = 2131296275;

  public static final int TOP_START = 2131296276;

  /**
   * accelerate is the first lower-case name. It takes position 21, right after TOP_START at 20, so
   * its value is 2131296277, or 0x7F090015. From here to the end, names are sorted among
   * themselves by the same character-code rule, with digits (0x30 to 0x39) before upper case, then
   * '_' (0x5F), then lower case.
   */
  public static final int accelerate = 2131296277;

  public static final int accessibility_action_clickable_span = 2131296278;

  /**
   * The 32 accessibility_custom_action_ fields hold 2131296279 through 2131296310. Their suffixes
   * sort as text, so after _0 and _1 come _10 through _19, then _2, _20 through _29, _3, _30, _31,
   * and then _4 through _9. The suffix n therefore cannot be turned into an id as 2131296279 + n
   * for any n of 2 or more. For n = 2 that sum is 2131296281, which is the value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131296279;

  public static final int accessibility_custom_action_1 = 2131296280;

  /**
   * accessibility_custom_action_10 sits just one step above _1 (2131296280) and holds 2131296281,
   * which shows the text ordering of the suffixes at work.
   */
  public static final int accessibility_custom_action_10 = 2131296281;

  public static final int accessibility_custom_action_11 = 2131296282;

  public static final int accessibility_custom_action_12 = 2131296283;

  public static final int accessibility_custom_action_13 = 2131296284;

  public static final int accessibility_custom_action_14 = 2131296285;

  public static final int accessibility_custom_action_15 = 2131296286;

  public static final int accessibility_custom_action_16 = 2131296287;

  public static final int accessibility_custom_action_17 = 2131296288;

  public static final int accessibility_custom_action_18 = 2131296289;

  public static final int accessibility_custom_action_19 = 2131296290;

  /**
   * accessibility_custom_action_2 lands at position 35, value 2131296291, ten places after _10.
   * The ten names _10 through _19 all sort before it because '1' (0x31) is lower than '2' (0x32).
   */
  public static final int accessibility_custom_action_2 = 2131296291;

  public static final int accessibility_custom_action_20 = 2131296292;

  public static final int accessibility_custom_action_21 = 2131296293;

  public static final int accessibility_custom_action_22 = 2131296294;

  public static final int accessibility_custom_action_23 = 2131296295;

  public static final int accessibility_custom_action_24 = 2131296296;

  public static final int accessibility_custom_action_25 = 2131296297;

  public static final int accessibility_custom_action_26 = 2131296298;

  public static final int accessibility_custom_action_27 = 2131296299;

  public static final int accessibility_custom_action_28 = 2131296300;

  public static final int accessibility_custom_action_29 = 2131296301;

  public static final int accessibility_custom_action_3 = 2131296302;

  public static final int accessibility_custom_action_30 = 2131296303;

  /**
   * accessibility_custom_action_31 holds 2131296304. It is followed by _4 through _9, which close
   * the group at position 54 with 2131296310.
   */
  public static final int accessibility_custom_action_31 = 2131296304;

  public static final int accessibility_custom_action_4 = 2131296305;

  public static final int accessibility_custom_action_5 = 2131296306;

  public static final int accessibility_custom_action_6 = 2131296307;

  public static final int accessibility_custom_action_7 = 2131296308;

  public static final int accessibility_custom_action_8 = 2131296309;

  /**
   * accessibility_custom_action_9 is the last of the group, at position 54, value 2131296310. The
   * next name, act_bar_chart_ll, takes 2131296311 because "act" sorts after "acc": 't' (0x74) is
   * above 'c' (0x63).
   */
  public static final int accessibility_custom_action_9 = 2131296310;

  /**
   * The act_ fields run from position 55 to 94, values 2131296311 through 2131296350. The next
   * field after act_user_tv_phone is action0, not another act_ name, since '_' (0x5F) sorts below
   * 'i' (0x69).
   */
  public static final int act_bar_chart_ll = 2131296311;

  public static final int act_charge_ll = 2131296312;

  public static final int act_charge_log_back = 2131296313;

  public static final int act_charge_log_list = 2131296314;

  public static final int act_charge_log_no_data = 2131296315;

  public static final int act_charge_log_refresh = 2131296316;

  public static final int act_charge_time_ll = 2131296317;

  public static final int act_charge_title = 2131296318;

  public static final int act_cp_head = 2131296319;

  public static final int act_data_title = 2131296320;

  public static final int act_discharge_ll = 2131296321;

  public static final int act_discharge_time1_ll = 2131296322;

  public static final int act_discharge_time2_ll = 2131296323;

  public static final int act_fs_back = 2131296324;

  public static final int act_fs_bar_chart = 2131296325;

  public static final int act_fs_device_id1 = 2131296326;

  public static final int act_fs_device_id2 = 2131296327;

  public static final int act_fs_line_chart = 2131296328;

  public static final int act_img_head = 2131296329;

  public static final int act_line_chart_ll = 2131296330;

  public static final int act_pv_btn = 2131296331;

  public static final int act_pv_ll = 2131296332;

  public static final int act_pv_respinner = 2131296333;

  public static final int act_rl_head = 2131296334;

  public static final int act_run_log_back = 2131296335;

  public static final int act_run_log_head = 2131296336;

  public static final int act_run_log_list = 2131296337;

  public static final int act_run_log_no_data = 2131296338;

  public static final int act_run_log_refresh = 2131296339;

  public static final int act_run_log_time_tv = 2131296340;

  public static final int act_tv_username = 2131296341;

  /**
   * Within act_user_, "back" sorts before "edit" and "edit" before "tv". So act_user_back
   * (2131296342) comes first, then the five act_user_edit_ fields, then the three act_user_tv_
   * fields.
   */
  public static final int act_user_back = 2131296342;

  public static final int act_user_edit_country = 2131296343;

  public static final int act_user_edit_email = 2131296344;

  public static final int act_user_edit_phone = 2131296345;

  public static final int act_user_edit_psd = 2131296346;

  public static final int act_user_edit_save = 2131296347;

  public static final int act_user_tv_country = 2131296348;

  public static final int act_user_tv_email = 2131296349;

  public static final int act_user_tv_phone = 2131296350;

  /**
   * action0 holds 2131296351, which is 0x7F09005F, position 95. It directly follows
   * act_user_tv_phone (2131296350) because "act_" sorts before "acti".
   */
  public static final int action0 = 2131296351;

  public static final int action_bar = 2131296352;

  public static final int action_bar_activity_content = 2131296353;

  public static final int action_bar_container = 2131296354;

  public static final int action_bar_root = 2131296355;

  public static final int action_bar_spinner = 2131296356;

  public static final int action_bar_subtitle = 2131296357;

  public static final int action_bar_title = 2131296358;

  public static final int action_container = 2131296359;

  public static final int action_context_bar = 2131296360;

  public static final int action_divider = 2131296361;

  public static final int action_image = 2131296362;

  public static final int action_menu_divider = 2131296363;

  public static final int action_menu_presenter = 2131296364;

  public static final int action_mode_bar = 2131296365;

  public static final int action_mode_bar_stub = 2131296366;

  public static final int action_mode_close_button = 2131296367;

  public static final int action_text = 2131296368;

  public static final int actions = 2131296369;

  public static final int activity_chooser_view_content = 2131296370;

  /**
   * add, add_QR_code and add_addButton hold 2131296371, 2131296372 and 2131296373. A name that is
   * a prefix of another always sorts first, so add comes before add_QR_code. 'Q' (0x51) sorts
   * below 'a' (0x61), so add_QR_code comes before add_addButton.
   */
  public static final int add = 2131296371;

  public static final int add_QR_code = 2131296372;

  public static final int add_addButton = 2131296373;

  public static final int add_holderLayout = 2131296374;

  public static final int add_plant_electrovalence = 2131296375;

  public static final int add_plant_logo = 2131296376;

  /**
   * addstation holds 2131296377, after add_plant_logo at 2131296376. "add_" sorts below "adds"
   * because '_' (0x5F) is lower than 's' (0x73), so every add_ name precedes the addstation
   * fields.
   */
  public static final int addstation = 2131296377;

  public static final int addstation_accountEditText = 2131296378;

  public static final int addstation_btnBack = 2131296379;

  public static final int adjust_height = 2131296380;

  public static final int adjust_width = 2131296381;

  public static final int alertTitle = 2131296382;

  public static final int aligned = 2131296383;

  public static final int all = 2131296384;

  public static final int always = 2131296385;

  public static final int androidx_window_activity_scope = 2131296386;

  public static final int animateToEnd = 2131296387;

  public static final int animateToStart = 2131296388;

  public static final int ap_ssid = 2131296389;

  public static final int appbar = 2131296390;

  public static final int arc = 2131296391;

  public static final int asConfigured = 2131296392;

  public static final int async = 2131296393;

  public static final int auto = 2131296394;

  public static final int autoComplete = 2131296395;

  public static final int autoCompleteToEnd = 2131296396;

  public static final int autoCompleteToStart = 2131296397;

  public static final int backImageView = 2131296398;

  public static final int barrier = 2131296399;

  /**
   * The three base_charge_soc_ fields take consecutive values 2131296400 to 2131296402, ordered
   * btn, et, ll. Related controls end up adjacent here only because their names share a prefix;
   * the numbering does not group them in any other way.
   */
  public static final int base_charge_soc_btn = 2131296400;

  public static final int base_charge_soc_et = 2131296401;

  public static final int base_charge_soc_ll = 2131296402;

  public static final int base_gh5k_all = 2131296403;

  public static final int base_gh5k_set1_btn = 2131296404;

  public static final int base_gh5k_set1_spinner = 2131296405;

  public static final int base_gh5k_set2_btn = 2131296406;

  public static final int base_gh5k_set2_edit = 2131296407;

  public static final int base_gh5k_set3_btn = 2131296408;

  public static final int base_gh5k_set3_edit = 2131296409;

  public static final int base_gh5k_set4_btn = 2131296410;

  public static final int base_gh5k_set4_edit = 2131296411;

  public static final int base_gh5k_set5_btn = 2131296412;

  public static final int base_gh5k_set5_edit = 2131296413;

  public static final int base_hengya_btn = 2131296414;

  public static final int base_hengya_et = 2131296415;

  public static final int base_hengya_ll = 2131296416;

  public static final int base_set = 2131296417;

  /**
   * baseline (2131296418) comes after base_set (2131296417) because '_' (0x5F) sorts below 'l'
   * (0x6C). All base_ names therefore come before baseline and batteryImageView.
   */
  public static final int baseline = 2131296418;

  public static final int batteryImageView = 2131296419;

  public static final int beginOnFirstDraw = 2131296420;

  public static final int beginning = 2131296421;

  public static final int ble_name = 2131296422;

  public static final int blocking = 2131296423;

  public static final int body = 2131296424;

  public static final int bottom = 2131296425;

  public static final int bottom1 = 2131296426;

  public static final int bottom2 = 2131296427;

  /**
   * The bottomLeft and bottomRight fields, positions 86 to 92 and 93 to 96, alternate between
   * GifView and ImageView names. Where both exist for the same spot they sit side by side, because
   * "Gif" sorts before "Image" ('G' 0x47 below 'I' 0x49). bottomLeftDown1GifView holds 2131296428.
   */
  public static final int bottomLeftDown1GifView = 2131296428;

  public static final int bottomLeftDown2GifView = 2131296429;

  public static final int bottomLeftLeftGifView = 2131296430;

  public static final int bottomLeftRightGifView = 2131296431;

  public static final int bottomLeftRightImageView = 2131296432;

  public static final int bottomLeftUp1GifView = 2131296433;

  public static final int bottomLeftUp1ImageView = 2131296434;

  public static final int bottomLeftUp2GifView = 2131296435;

  public static final int bottomLeftUp2ImageView = 2131296436;

  public static final int bottomRightDown1GifView = 2131296437;

  public static final int bottomRightDown1ImageView = 2131296438;

  public static final int bottomRightDown2GifView = 2131296439;

  public static final int bottomRightDown2ImageView = 2131296440;

  public static final int bounce = 2131296441;

  public static final int browse_sql = 2131296442;

  /**
   * btn1 holds 2131296443. The next four values belong to btn10 through btn13, not to btn2. btn2
   * only comes at 2131296448 because the suffix digits are compared as text.
   */
  public static final int btn1 = 2131296443;

  public static final int btn10 = 2131296444;

  public static final int btn11 = 2131296445;

  public static final int btn12 = 2131296446;

  public static final int btn13 = 2131296447;

  /**
   * btn2 holds 2131296448, five places above btn1. From here btn3 through btn9 run in numeric
   * order, since single-digit suffixes sort as numbers do, up to btn9 at 2131296455.
   */
  public static final int btn2 = 2131296448;

  public static final int btn3 = 2131296449;

  public static final int btn4 = 2131296450;

  public static final int btn5 = 2131296451;

  public static final int btn6 = 2131296452;

  public static final int btn7 = 2131296453;

  public static final int btn8 = 2131296454;

  public static final int btn9 = 2131296455;

  /**
   * btnBack (2131296456) sorts after btn9 because 'B' (0x42) is above '9' (0x39). It sorts before
   * btn_ble (2131296460) because all upper-case letters are below '_' (0x5F). So the camel-case
   * btn names sit between the numbered ones and the underscored ones.
   */
  public static final int btnBack = 2131296456;

  public static final int btnCancel = 2131296457;

  public static final int btnSubmit = 2131296458;

  public static final int btnUpdate = 2131296459;

  public static final int btn_ble = 2131296460;

  public static final int btn_cancel = 2131296461;

  public static final int btn_car = 2131296462;

  public static final int btn_charge = 2131296463;

  public static final int btn_charge_line = 2131296464;

  public static final int btn_closed = 2131296465;

  public static final int btn_done = 2131296466;

  public static final int btn_forget_password = 2131296467;

  public static final int btn_full_stop = 2131296468;

  public static final int btn_plant_data = 2131296469;

  public static final int btn_plant_data_line = 2131296470;

  public static final int btn_res_charging = 2131296471;

  public static final int btn_reservation_power = 2131296472;

  public static final int btn_save = 2131296473;

  public static final int btn_start_charging = 2131296474;

  public static final int btn_stop_charging = 2131296475;

  public static final int btn_sure = 2131296476;

  public static final int buttonPanel = 2131296477;

  public static final int button_hiflying_smartlinker_start = 2131296478;

  public static final int button_other_wifi = 2131296479;

  /**
   * The names in this short run are only a letter and a digit, so only their values are stated
   * here: 2131296480, 2131296481 and 2131296482, at positions 224 to 226. They are placed between
   * button_other_wifi and cancel by the same character-code order.
   */
  public static final int c1 = 2131296480;

  public static final int c2 = 2131296481;

  public static final int c3 = 2131296482;

  public static final int cancel = 2131296483;

  public static final int cancel_action = 2131296484;

  public static final int cancel_button = 2131296485;

  public static final int center = 2131296486;

  public static final int centerCrop = 2131296487;

  public static final int center_horizontal = 2131296488;

  public static final int center_vertical = 2131296489;

  public static final int chain = 2131296490;

  public static final int chains = 2131296491;

  public static final int chargePowerTv = 2131296492;

  public static final int charge_btn = 2131296493;

  public static final int charge_end1_tv = 2131296494;

  public static final int charge_end2_tv = 2131296495;

  public static final int charge_soc1_btn = 2131296496;

  public static final int charge_soc1_et = 2131296497;

  public static final int charge_soc2_btn = 2131296498;

  public static final int charge_soc2_et = 2131296499;

  public static final int charge_start1_tv = 2131296500;

  public static final int charge_start2_tv = 2131296501;

  public static final int charge_switch = 2131296502;

  public static final int charge_time1_btn = 2131296503;

  public static final int charge_time2_btn = 2131296504;

  public static final int checkbox = 2131296505;

  public static final int checked = 2131296506;

  public static final int chip = 2131296507;

  public static final int chip1 = 2131296508;

  public static final int chip2 = 2131296509;

  public static final int chip3 = 2131296510;

  public static final int chip_group = 2131296511;

  public static final int chronometer = 2131296512;

  public static final int circle_center = 2131296513;

  public static final int clear = 2131296514;

  public static final int clear_text = 2131296515;

  public static final int clip_horizontal = 2131296516;

  public static final int clip_vertical = 2131296517;

  public static final int clockwise = 2131296518;

  public static final int code = 2131296519;

  public static final int collapseActionView = 2131296520;

  public static final int collectorToggleButton = 2131296521;

  public static final int compress = 2131296522;

  public static final int confirm_button = 2131296523;

  /**
   * constraintLayout100 (2131296524) sorts before constraintLayout2 (2131296526) because the first
   * differing characters are '1' and '2'. The remaining digits of 100 are never compared, so a
   * larger number can still get a smaller id.
   */
  public static final int constraintLayout100 = 2131296524;

  public static final int constraintLayout101 = 2131296525;

  public static final int constraintLayout2 = 2131296526;

  public static final int constraintLayout3 = 2131296527;

  public static final int constraintLayout4 = 2131296528;

  public static final int constraintLayout5 = 2131296529;

  public static final int constraintLayout6 = 2131296530;

  public static final int container = 2131296531;

  public static final int content = 2131296532;

  public static final int contentPanel = 2131296533;

  public static final int content_container = 2131296534;

  public static final int contiguous = 2131296535;

  public static final int coordinator = 2131296536;

  public static final int cos = 2131296537;

  public static final int counterclockwise = 2131296538;

  public static final int custom = 2131296539;

  public static final int customPanel = 2131296540;

  public static final int cut = 2131296541;

  public static final int dark = 2131296542;

  public static final int date_picker_actions = 2131296543;

  public static final int day = 2131296544;

  public static final int dbv_custom = 2131296545;

  public static final int decelerate = 2131296546;

  public static final int decelerateAndComplete = 2131296547;

  public static final int decor_content_parent = 2131296548;

  public static final int default_activity_button = 2131296549;

  public static final int delete = 2131296550;

  public static final int deltaRelative = 2131296551;

  public static final int design_bottom_sheet = 2131296552;

  public static final int design_menu_item_action_area = 2131296553;

  public static final int design_menu_item_action_area_stub = 2131296554;

  public static final int design_menu_item_text = 2131296555;

  public static final int design_navigation_view = 2131296556;

  /**
   * The detail_ names whose suffix starts with an upper-case letter (Charger, Discharger, Epv,
   * Grid, INV, SOC) take positions 301 to 326. The lower-case ones, starting with detail_bat1 at
   * 2131296583, all come after. detail_Charger_Energy_DayTextView opens this run at 2131296557.
   */
  public static final int detail_Charger_Energy_DayTextView = 2131296557;

  public static final int detail_Discharger_Energy_DayTextView = 2131296558;

  public static final int detail_Epv1_todayTextView = 2131296559;

  public static final int detail_Epv2_todayTextView = 2131296560;

  public static final int detail_Epv_TotalTextView = 2131296561;

  /**
   * detail_Grid1 through detail_Grid12 follow the same text order as btn and constraintLayout: 1,
   * 10, 11, 12, then 2 through 9. That places detail_Grid2 at 2131296566, four above
   * detail_Grid1's 2131296562.
   */
  public static final int detail_Grid1 = 2131296562;

  public static final int detail_Grid10 = 2131296563;

  public static final int detail_Grid11 = 2131296564;

  public static final int detail_Grid12 = 2131296565;

  public static final int detail_Grid2 = 2131296566;

  public static final int detail_Grid3 = 2131296567;

  public static final int detail_Grid4 = 2131296568;

  public static final int detail_Grid5 = 2131296569;

  public static final int detail_Grid6 = 2131296570;

  public static final int detail_Grid7 = 2131296571;

  public static final int detail_Grid8 = 2131296572;

  public static final int detail_Grid9 = 2131296573;

  /**
   * detail_Grid_Energy_IN_DayTextView (2131296574) follows detail_Grid9 (2131296573) because '_'
   * (0x5F) is above every digit. A suffix that begins with '_' therefore lands after every
   * numbered sibling.
   */
  public static final int detail_Grid_Energy_IN_DayTextView = 2131296574;

  public static final int detail_Grid_Energy_IN_totalTextView = 2131296575;

  public static final int detail_Grid_Energy_Out_DayTextView = 2131296576;

  public static final int detail_Grid_Energy_Out_totalTextView = 2131296577;

  public static final int detail_INV_Energy_IN_todayTextView = 2131296578;

  public static final int detail_INV_Energy_IN_totalTextView = 2131296579;

  public static final int detail_INV_Energy_Out_todayTextView = 2131296580;

  public static final int detail_INV_Energy_Out_totalTextView = 2131296581;

  public static final int detail_SOCTextView = 2131296582;

  /**
   * detail_bat1 to detail_bat7 take 2131296583 through 2131296589 in plain order, since their
   * single digits compare the same way as numbers. They are followed by detail_batATextView,
   * because digits sort below upper-case letters.
   */
  public static final int detail_bat1 = 2131296583;

  public static final int detail_bat2 = 2131296584;

  public static final int detail_bat3 = 2131296585;

  public static final int detail_bat4 = 2131296586;

  public static final int detail_bat5 = 2131296587;

  public static final int detail_bat6 = 2131296588;

  public static final int detail_bat7 = 2131296589;

  public static final int detail_batATextView = 2131296590;

  public static final int detail_batPTextView = 2131296591;

  public static final int detail_batVTextView = 2131296592;

  public static final int detail_facTextView = 2131296593;

  public static final int detail_iacTextView = 2131296594;

  public static final int detail_inverterSnTextView = 2131296595;

  public static final int detail_ipv1TextView = 2131296596;

  public static final int detail_ipv2TextView = 2131296597;

  public static final int detail_pacTextView = 2131296598;

  public static final int detail_ppv1TextView = 2131296599;

  public static final int detail_ppv2TextView = 2131296600;

  public static final int detail_ppvTextView = 2131296601;

  public static final int detail_statusTextView = 2131296602;

  public static final int detail_timeTextView = 2131296603;

  public static final int detail_vLoadTextView = 2131296604;

  public static final int detail_vacTextView = 2131296605;

  public static final int detail_vpv1TextView = 2131296606;

  public static final int detail_vpv2TextView = 2131296607;

  /**
   * deviceToggleButton (2131296608) comes before device_finding_type (2131296609) because 'T'
   * (0x54) sorts below '_' (0x5F). A camel-case continuation of a name therefore sorts ahead of an
   * underscored one with the same stem.
   */
  public static final int deviceToggleButton = 2131296608;

  public static final int device_finding_type = 2131296609;

  public static final int device_list = 2131296610;

  public static final int device_list_refresh = 2131296611;

  public static final int device_type1 = 2131296612;

  public static final int device_type2 = 2131296613;

  public static final int device_type3 = 2131296614;

  public static final int device_type4 = 2131296615;

  public static final int device_type5 = 2131296616;

  public static final int device_type_list = 2131296617;

  public static final int device_type_list_refresh = 2131296618;

  public static final int dialog_button = 2131296619;

  public static final int dialog_loading_view = 2131296620;

  public static final int dimensions = 2131296621;

  public static final int direct = 2131296622;

  public static final int disableHome = 2131296623;

  public static final int disablePostScroll = 2131296624;

  public static final int disableScroll = 2131296625;

  /**
   * discharge_btn holds 2131296626. The discharge_end1_tv through discharge_end6_tv fields follow
   * at 2131296627 to 2131296632, since "end" sorts after "btn".
   */
  public static final int discharge_btn = 2131296626;

  public static final int discharge_end1_tv = 2131296627;

  public static final int discharge_end2_tv = 2131296628;

  public static final int discharge_end3_tv = 2131296629;

  public static final int discharge_end4_tv = 2131296630;

  public static final int discharge_end5_tv = 2131296631;

  public static final int discharge_end6_tv = 2131296632;

  /**
   * Each numbered discharge_power slot has a btn and an et field on consecutive values, btn first
   * because 'b' sorts below 'e'. For slot 1 these are 2131296633 and 2131296634. For slot k the
   * pair sits at 2131296633 + 2(k-1) and 2131296634 + 2(k-1), which gives 2131296643 and
   * 2131296644 for slot 6. This arithmetic holds only while the suffixes stay single digits.
   */
  public static final int discharge_power1_btn = 2131296633;

  public static final int discharge_power1_et = 2131296634;

  public static final int discharge_power2_btn = 2131296635;

  public static final int discharge_power2_et = 2131296636;

  public static final int discharge_power3_btn = 2131296637;

  public static final int discharge_power3_et = 2131296638;

  public static final int discharge_power4_btn = 2131296639;

  public static final int discharge_power4_et = 2131296640;

  public static final int discharge_power5_btn = 2131296641;

  public static final int discharge_power5_et = 2131296642;

  public static final int discharge_power6_btn = 2131296643;

  public static final int discharge_power6_et = 2131296644;

  /**
   * The discharge_soc btn/et pairs follow the same two-per-slot pattern as discharge_power,
   * starting at 2131296645 for slot 1. Slot k's btn field is 2131296645 + 2(k-1), which gives
   * 2131296655 for slot 6.
   */
  public static final int discharge_soc1_btn = 2131296645;

  public static final int discharge_soc1_et = 2131296646;

  public static final int discharge_soc2_btn = 2131296647;

  public static final int discharge_soc2_et = 2131296648;

  public static final int discharge_soc3_btn = 2131296649;

  public static final int discharge_soc3_et = 2131296650;

  public static final int discharge_soc4_btn = 2131296651;

  public static final int discharge_soc4_et = 2131296652;

  public static final int discharge_soc5_btn = 2131296653;

  public static final int discharge_soc5_et = 2131296654;

  public static final int discharge_soc6_btn = 2131296655;

  public static final int discharge_soc6_et = 2131296656;

  /**
   * discharge_start1_tv to discharge_start6_tv take 2131296657 to 2131296662. They come after the
   * discharge_soc fields because "so" sorts below "st" ('o' 0x6F below 't' 0x74).
   */
  public static final int discharge_start1_tv = 2131296657;

  public static final int discharge_start2_tv = 2131296658;

  public static final int discharge_start3_tv = 2131296659;

  public static final int discharge_start4_tv = 2131296660;

  public static final int discharge_start5_tv = 2131296661;

  public static final int discharge_start6_tv = 2131296662;

  /**
   * discharge_switch (2131296663) sorts after every discharge_start field because 'w' (0x77) is
   * above 't' (0x74). It sorts before discharge_time1_btn (2131296664) because at the eleventh
   * character 's' (0x73) is below 't' (0x74).
   */
  public static final int discharge_switch = 2131296663;

  public static final int discharge_time1_btn = 2131296664;

  public static final int discharge_time2_btn = 2131296665;

  public static final int discharge_time3_btn = 2131296666;

  public static final int discharge_time4_btn = 2131296667;

  public static final int discharge_time5_btn = 2131296668;

  public static final int discharge_time6_btn = 2131296669;

  public static final int disjoint = 2131296670;

  public static final int dragDown = 2131296671;

  public static final int dragEnd = 2131296672;

  public static final int dragLeft = 2131296673;

  public static final int dragRight = 2131296674;

  public static final int dragStart = 2131296675;

  public static final int dragUp = 2131296676;

  public static final int dropdown_menu = 2131296677;

  public static final int duration = 2131296678;

  public static final int easeIn = 2131296679;

  public static final int easeInOut = 2131296680;

  public static final int easeOut = 2131296681;

  /**
   * The four editText_ fields (2131296682 to 2131296685) sort together by the part after their
   * shared stem: others, password, password_hide, ssid. password precedes password_hide because a
   * prefix always sorts first.
   */
  public static final int editText_hiflying_smartlinker_others = 2131296682;

  public static final int editText_hiflying_smartlinker_password = 2131296683;

  public static final int editText_hiflying_smartlinker_password_hide = 2131296684;

  public static final int editText_hiflying_smartlinker_ssid = 2131296685;

  public static final int editText_linear = 2131296686;

  public static final int edit_password = 2131296687;

  public static final int edit_query = 2131296688;

  public static final int elastic = 2131296689;

  public static final int electricToggleButton = 2131296690;

  public static final int electricType = 2131296691;

  public static final int electricType2 = 2131296692;

  public static final int electricType_weini = 2131296693;

  public static final int end = 2131296694;

  public static final int endToStart = 2131296695;

  public static final int end_padder = 2131296696;

  public static final int enterAlways = 2131296697;

  public static final int enterAlwaysCollapsed = 2131296698;

  public static final int et_confirm_password = 2131296699;

  public static final int et_electricity = 2131296700;

  public static final int et_password = 2131296701;

  public static final int et_pwd = 2131296702;

  public static final int et_set_password = 2131296703;

  public static final int exitImageView = 2131296704;

  public static final int exitUntilCollapsed = 2131296705;

  public static final int expand_activities_button = 2131296706;

  public static final int expandable_list = 2131296707;

  public static final int expanded_menu = 2131296708;

  public static final int fade = 2131296709;

  public static final int fadianliang = 2131296710;

  public static final int fill = 2131296711;

  public static final int fill_horizontal = 2131296712;

  public static final int fill_vertical = 2131296713;

  public static final int filled = 2131296714;

  public static final int fitCenter = 2131296715;

  public static final int fitToContents = 2131296716;

  public static final int fitXY = 2131296717;

  public static final int fixed = 2131296718;

  public static final int flip = 2131296719;

  public static final int floating = 2131296720;

  public static final int forever = 2131296721;

  public static final int fra_about_us = 2131296722;

  public static final int fra_bar_chart = 2131296723;

  public static final int fra_btn_back = 2131296724;

  public static final int fra_btn_day = 2131296725;

  public static final int fra_btn_month = 2131296726;

  public static final int fra_btn_overall = 2131296727;

  public static final int fra_btn_year = 2131296728;

  public static final int fra_char_animation = 2131296729;

  public static final int fra_char_back = 2131296730;

  public static final int fra_char_capacity_tv = 2131296731;

  public static final int fra_char_current = 2131296732;

  public static final int fra_char_log = 2131296733;

  public static final int fra_char_my_scroll = 2131296734;

  public static final int fra_char_power = 2131296735;

  public static final int fra_char_refresh = 2131296736;

  public static final int fra_char_spinner = 2131296737;

  public static final int fra_char_time_tv = 2131296738;

  public static final int fra_char_title = 2131296739;

  public static final int fra_char_voltage = 2131296740;

  public static final int fra_clear_cache = 2131296741;

  public static final int fra_corona = 2131296742;

  public static final int fra_current_power = 2131296743;

  public static final int fra_detail_full_screen_iv1 = 2131296744;

  public static final int fra_detail_full_screen_iv2 = 2131296745;

  public static final int fra_detail_img_show = 2131296746;

  public static final int fra_detail_line = 2131296747;

  /**
   * fra_details_ac1 holds 2131296748. Its companion fra_details_ac1_tv does not come next. It sits
   * at 2131296769, after fra_details_ac19_tv, because '_' (0x5F) is above every digit, so all ac1x
   * names come between ac1 and ac1_tv.
   */
  public static final int fra_details_ac1 = 2131296748;

  /**
   * fra_details_ac10 and fra_details_ac10_tv sit side by side at 2131296749 and 2131296750. For
   * the two-digit slots, each base name and its _tv twin stay adjacent, since no other name fits
   * between them.
   */
  public static final int fra_details_ac10 = 2131296749;

  public static final int fra_details_ac10_tv = 2131296750;

  public static final int fra_details_ac11 = 2131296751;

  public static final int fra_details_ac11_tv = 2131296752;

  public static final int fra_details_ac12 = 2131296753;

  public static final int fra_details_ac12_tv = 2131296754;

  public static final int fra_details_ac13 = 2131296755;

  public static final int fra_details_ac13_tv = 2131296756;

  public static final int fra_details_ac14 = 2131296757;

  public static final int fra_details_ac14_tv = 2131296758;

  public static final int fra_details_ac15 = 2131296759;

  public static final int fra_details_ac15_tv = 2131296760;

  public static final int fra_details_ac16 = 2131296761;

  public static final int fra_details_ac16_tv = 2131296762;

  public static final int fra_details_ac17 = 2131296763;

  public static final int fra_details_ac17_tv = 2131296764;

  public static final int fra_details_ac18 = 2131296765;

  public static final int fra_details_ac18_tv = 2131296766;

  public static final int fra_details_ac19 = 2131296767;

  public static final int fra_details_ac19_tv = 2131296768;

  /**
   * fra_details_ac1_tv holds 2131296769, twenty-one places above fra_details_ac1 (2131296748). The
   * nineteen ac10 to ac19 names and their _tv twins that should fill that gap amount to more than
   * twenty, but ac20 and ac21 sort after ac2, so the actual run is ac10 through ac19_tv, which is
   * 19 entries plus ac1 itself.
   */
  public static final int fra_details_ac1_tv = 2131296769;

  /**
   * fra_details_ac2 (2131296770) is followed by fra_details_ac20 (2131296771), not by
   * fra_details_ac2_tv. The _tv twin of ac2 only appears at 2131296781, after fra_details_ac24_tv,
   * for the same reason as ac1_tv.
   */
  public static final int fra_details_ac2 = 2131296770;

  public static final int fra_details_ac20 = 2131296771;

  public static final int fra_details_ac20_tv = 2131296772;

  public static final int fra_details_ac21 = 2131296773;

  public static final int fra_details_ac21_tv = 2131296774;

  public static final int fra_details_ac22 = 2131296775;

  public static final int fra_details_ac22_tv = 2131296776;

  public static final int fra_details_ac23 = 2131296777;

  public static final int fra_details_ac23_tv = 2131296778;

  public static final int fra_details_ac24 = 2131296779;

  public static final int fra_details_ac24_tv = 2131296780;

  public static final int fra_details_ac2_tv = 2131296781;

  public static final int fra_details_ac3 = 2131296782;

  public static final int fra_details_ac3_tv = 2131296783;

  public static final int fra_details_ac4 = 2131296784;

  public static final int fra_details_ac4_tv = 2131296785;

  public static final int fra_details_ac5 = 2131296786;

  public static final int fra_details_ac5_tv = 2131296787;

  public static final int fra_details_ac6 = 2131296788;

  public static final int fra_details_ac6_tv = 2131296789;

  public static final int fra_details_ac7 = 2131296790;

  public static final int fra_details_ac7_tv = 2131296791;

  public static final int fra_details_ac8 = 2131296792;

  public static final int fra_details_ac8_tv = 2131296793;

  public static final int fra_details_ac9 = 2131296794;

  public static final int fra_details_ac9_tv = 2131296795;

  /**
   * fra_details_ac_all holds 2131296796 and closes the ac group. It follows fra_details_ac9_tv
   * (2131296795) because '_' (0x5F) sorts above '9' (0x39).
   */
  public static final int fra_details_ac_all = 2131296796;

  public static final int fra_details_back = 2131296797;

  public static final int fra_details_battery_capacity = 2131296798;

  public static final int fra_details_battery_gif = 2131296799;

  public static final int fra_details_battery_gif_new = 2131296800;

  public static final int fra_details_battery_iv = 2131296801;

  public static final int fra_details_battery_iv_new = 2131296802;

  public static final int fra_details_battery_tv = 2131296803;

  public static final int fra_details_battery_tv_bg = 2131296804;

  public static final int fra_details_battery_tv_new = 2131296805;

  public static final int fra_details_battery_type = 2131296806;

  public static final int fra_details_char_imaginary = 2131296807;

  public static final int fra_details_char_ll = 2131296808;

  public static final int fra_details_char_priority = 2131296809;

  public static final int fra_details_char_tv = 2131296810;

  public static final int fra_details_device_status = 2131296811;

  public static final int fra_details_equipment_type = 2131296812;

  public static final int fra_details_firmware_version = 2131296813;

  public static final int fra_details_grid_imaginary = 2131296814;

  public static final int fra_details_grid_ll = 2131296815;

  public static final int fra_details_grid_tv = 2131296816;

  public static final int fra_details_heatSinkTemperature = 2131296817;

  public static final int fra_details_heating_iv = 2131296818;

  public static final int fra_details_heating_iv_new = 2131296819;

  public static final int fra_details_heating_state = 2131296820;

  public static final int fra_details_information = 2131296821;

  /**
   * fra_details_item0 (2131296822) begins the item group. item1 follows, then item10 through
   * item14 at 2131296824 to 2131296828, then item1_tv at 2131296829, matching the ac group's
   * pattern of base, two-digit siblings, and then the _tv twin.
   */
  public static final int fra_details_item0 = 2131296822;

  public static final int fra_details_item1 = 2131296823;

  public static final int fra_details_item10 = 2131296824;

  public static final int fra_details_item11 = 2131296825;

  public static final int fra_details_item12 = 2131296826;

  public static final int fra_details_item13 = 2131296827;

  public static final int fra_details_item14 = 2131296828;

  public static final int fra_details_item1_tv = 2131296829;

  public static final int fra_details_item2 = 2131296830;

  public static final int fra_details_item2_tv = 2131296831;

  public static final int fra_details_item3 = 2131296832;

  public static final int fra_details_item3_tv = 2131296833;

  public static final int fra_details_item4 = 2131296834;

  public static final int fra_details_item4_tv = 2131296835;

  public static final int fra_details_item5 = 2131296836;

  public static final int fra_details_item5_tv = 2131296837;

  public static final int fra_details_item6 = 2131296838;

  public static final int fra_details_item6_tv = 2131296839;

  public static final int fra_details_item7 = 2131296840;

  public static final int fra_details_item7_tv = 2131296841;

  public static final int fra_details_item8 = 2131296842;

  public static final int fra_details_item8_tv = 2131296843;

  public static final int fra_details_item9 = 2131296844;

  /**
   * fra_details_item_all holds 2131296845 and follows item9 (2131296844), the last numbered name,
   * because the '_' after "item" sorts above the digit '9'.
   */
  public static final int fra_details_item_all = 2131296845;

  public static final int fra_details_last_time = 2131296846;

  public static final int fra_details_last_time2 = 2131296847;

  /**
   * The fra_details_load names repeat the same interleaving: load1, load10, load10_tv, load1_tv,
   * then load2 onward. For example, fra_details_load1_tv holds 2131296851, three above
   * fra_details_load1 (2131296848).
   */
  public static final int fra_details_load1 = 2131296848;

  public static final int fra_details_load10 = 2131296849;

  public static final int fra_details_load10_tv = 2131296850;

  public static final int fra_details_load1_tv = 2131296851;

  public static final int fra_details_load2 = 2131296852;

  public static final int fra_details_load2_tv = 2131296853;

  public static final int fra_details_load3 = 2131296854;

  public static final int fra_details_load3_tv = 2131296855;

  public static final int fra_details_load4 = 2131296856;

  public static final int fra_details_load4_tv = 2131296857;

  public static final int fra_details_load5 = 2131296858;

  public static final int fra_details_load5_tv = 2131296859;

  public static final int fra_details_load6 = 2131296860;

  public static final int fra_details_load6_tv = 2131296861;

  public static final int fra_details_load7 = 2131296862;

  public static final int fra_details_load7_tv = 2131296863;

  public static final int fra_details_load8 = 2131296864;

  public static final int fra_details_load8_tv = 2131296865;

  public static final int fra_details_load9 = 2131296866;

  public static final int fra_details_load9_tv = 2131296867;

  public static final int fra_details_load_all = 2131296868;

  public static final int fra_details_load_imaginary = 2131296869;

  public static final int fra_details_load_ll = 2131296870;

  public static final int fra_details_load_tv = 2131296871;

  public static final int fra_details_my_scroll = 2131296872;

  public static final int fra_details_output_priority = 2131296873;

  /**
   * fra_details_pv1 holds 2131296874. Then come pv11, pv12 and pv13 with their _tv twins, and only
   * then pv1_all (2131296881) and the other pv1_ names, because '1' sorts below '_'.
   */
  public static final int fra_details_pv1 = 2131296874;

  public static final int fra_details_pv11 = 2131296875;

  public static final int fra_details_pv11_tv = 2131296876;

  public static final int fra_details_pv12 = 2131296877;

  public static final int fra_details_pv12_tv = 2131296878;

  public static final int fra_details_pv13 = 2131296879;

  public static final int fra_details_pv13_tv = 2131296880;

  /**
   * fra_details_pv1_all, fra_details_pv1_gif and fra_details_pv1_gif_new hold 2131296881,
   * 2131296882 and 2131296883. Within the pv1_ names, the ordering is by the word after the
   * underscore: all, gif, gif_new, imaginary, iv_new, ll, title, tv, tv_new.
   */
  public static final int fra_details_pv1_all = 2131296881;

  public static final int fra_details_pv1_gif = 2131296882;

  public static final int fra_details_pv1_gif_new = 2131296883;

  public static final int fra_details_pv1_imaginary = 2131296884;

  public static final int fra_details_pv1_iv_new = 2131296885;

  public static final int fra_details_pv1_ll = 2131296886;

  public static final int fra_details_pv1_title = 2131296887;

  public static final int fra_details_pv1_tv = 2131296888;

  public static final int fra_details_pv1_tv_new = 2131296889;

  public static final int fra_details_pv2 = 2131296890;

  public static final int fra_details_pv21 = 2131296891;

  public static final int fra_details_pv21_tv = 2131296892;

  public static final int fra_details_pv22 = 2131296893;

  public static final int fra_details_pv22_tv = 2131296894;

  public static final int fra_details_pv23 = 2131296895;

  public static final int fra_details_pv23_tv = 2131296896;

  public static final int fra_details_pv2_all = 2131296897;

  public static final int fra_details_pv2_gif = 2131296898;

  public static final int fra_details_pv2_gif_new = 2131296899;

  public static final int fra_details_pv2_imaginary = 2131296900;

  public static final int fra_details_pv2_iv_new = 2131296901;

  public static final int fra_details_pv2_ll = 2131296902;

  public static final int fra_details_pv2_tv = 2131296903;

  public static final int fra_details_pv2_tv_new = 2131296904;

  public static final int fra_details_pv3 = 2131296905;

  public static final int fra_details_pv3_imaginary = 2131296906;

  public static final int fra_details_pv3_ll = 2131296907;

  public static final int fra_details_pv3_tv = 2131296908;

  /**
   * fra_details_pv_all (2131296909) follows fra_details_pv3_tv (2131296908), since the underscore
   * after "pv" sorts above the digit '3'. As a result, the "all" field for pv names lands after
   * all three numbered pv sub-groups, not before them.
   */
  public static final int fra_details_pv_all = 2131296909;

  public static final int fra_details_residual_capacity = 2131296910;

  public static final int fra_details_run_log = 2131296911;

  public static final int fra_details_serial_number = 2131296912;

  public static final int fra_details_soc1 = 2131296913;

  public static final int fra_details_soc1_tv = 2131296914;

  public static final int fra_details_soc2 = 2131296915;

  public static final int fra_details_soc2_tv = 2131296916;

  public static final int fra_details_soc3 = 2131296917;

  public static final int fra_details_soc3_tv = 2131296918;

  public static final int fra_details_soc4 = 2131296919;

  public static final int fra_details_soc4_tv = 2131296920;

  public static final int fra_details_soc_all = 2131296921;

  public static final int fra_details_spinner = 2131296922;

  public static final int fra_details_swipe_refresh = 2131296923;

  public static final int fra_details_system_type = 2131296924;

  public static final int fra_details_temperature = 2131296925;

  public static final int fra_details_title = 2131296926;

  public static final int fra_details_transformerTemperatureDC = 2131296927;

  public static final int fra_details_wifi_version = 2131296928;

  public static final int fra_details_work_mode = 2131296929;

  public static final int fra_head_imag1 = 2131296930;

  public static final int fra_head_imag2 = 2131296931;

  public static final int fra_img_head = 2131296932;

  public static final int fra_img_last = 2131296933;

  public static final int fra_img_next = 2131296934;

  public static final int fra_language_tv = 2131296935;

  public static final int fra_lessen_co2 = 2131296936;

  public static final int fra_lessen_coal = 2131296937;

  public static final int fra_lessen_tree = 2131296938;

  public static final int fra_line_chart = 2131296939;

  public static final int fra_ll_date = 2131296940;

  public static final int fra_log_out = 2131296941;

  public static final int fra_logo_car = 2131296942;

  public static final int fra_logo_car_gif = 2131296943;

  public static final int fra_logo_car_gif_new = 2131296944;

  public static final int fra_logo_car_iv_new = 2131296945;

  public static final int fra_logo_car_ll = 2131296946;

  public static final int fra_logo_car_tv_new = 2131296947;

  public static final int fra_logo_grid = 2131296948;

  public static final int fra_logo_grid2_gif_new = 2131296949;

  public static final int fra_logo_grid2_iv_new = 2131296950;

  public static final int fra_logo_grid2_tv_new = 2131296951;

  public static final int fra_logo_grid_gif = 2131296952;

  public static final int fra_logo_grid_gif_new = 2131296953;

  public static final int fra_logo_grid_iv_new = 2131296954;

  public static final int fra_logo_grid_tv_new = 2131296955;

  public static final int fra_logo_home = 2131296956;

  public static final int fra_logo_inverter = 2131296957;

  public static final int fra_logo_inverter_new = 2131296958;

  public static final int fra_logo_load = 2131296959;

  public static final int fra_logo_load_gif = 2131296960;

  public static final int fra_logo_load_gif_new = 2131296961;

  public static final int fra_logo_load_iv_new = 2131296962;

  public static final int fra_logo_load_tv_new = 2131296963;

  public static final int fra_mod_money = 2131296964;

  public static final int fra_mod_power = 2131296965;

  public static final int fra_month_earnings = 2131296966;

  public static final int fra_multi_language = 2131296967;

  public static final int fra_offline_device = 2131296968;

  public static final int fra_online_device = 2131296969;

  public static final int fra_overall_earnings = 2131296970;

  public static final int fra_overall_my_scroll = 2131296971;

  public static final int fra_overall_power = 2131296972;

  public static final int fra_overall_swipe_refresh = 2131296973;

  public static final int fra_power_add = 2131296974;

  public static final int fra_power_back = 2131296975;

  public static final int fra_power_current = 2131296976;

  public static final int fra_power_device_list = 2131296977;

  public static final int fra_power_device_more = 2131296978;

  public static final int fra_power_earnings_day = 2131296979;

  public static final int fra_power_earnings_month = 2131296980;

  public static final int fra_power_earnings_year = 2131296981;

  public static final int fra_power_generation_day = 2131296982;

  public static final int fra_power_generation_month = 2131296983;

  public static final int fra_power_generation_year = 2131296984;

  public static final int fra_power_head_view = 2131296985;

  public static final int fra_power_list = 2131296986;

  public static final int fra_power_my_scroll = 2131296987;

  public static final int fra_power_other = 2131296988;

  public static final int fra_power_overall = 2131296989;

  public static final int fra_power_refresh = 2131296990;

  public static final int fra_power_root_view = 2131296991;

  public static final int fra_power_swipe_refresh = 2131296992;

  public static final int fra_power_title = 2131296993;

  public static final int fra_set_out = 2131296994;

  public static final int fra_set_plan_list = 2131296995;

  public static final int fra_set_title = 2131296996;

  public static final int fra_set_wifi = 2131296997;

  public static final int fra_stat_back = 2131296998;

  /**
   * fra_stat_my_scroll holds 2131296999, position 743. The next field,
   * fra_stat_power_earnings_day, holds 2131297000, with no break in the count.
   */
  public static final int fra_stat_my_scroll = 2131296999;

  public static final int fra_stat_power_earnings_day = 2131297000;

  public static final int fra_stat_power_earnings_month = 2131297001;

  public static final int fra_stat_power_earnings_title = 2131297002;

  public static final int fra_stat_power_earnings_year = 2131297003;

  public static final int fra_stat_power_generation_day = 2131297004;

  public static final int fra_stat_power_generation_month = 2131297005;

  public static final int fra_stat_power_generation_title = 2131297006;

  public static final int fra_stat_power_generation_year = 2131297007;

  public static final int fra_stat_spinner = 2131297008;

  public static final int fra_stat_title = 2131297009;

  public static final int fra_stat_wsipe_refresh = 2131297010;

  public static final int fra_today_earnings = 2131297011;

  public static final int fra_today_power = 2131297012;

  public static final int fra_total_power = 2131297013;

  public static final int fra_tv_date = 2131297014;

  public static final int fra_tv_month_power = 2131297015;

  public static final int fra_tv_total_power = 2131297016;

  public static final int fra_tv_user = 2131297017;

  public static final int fra_user_back = 2131297018;

  public static final int fra_user_data = 2131297019;

  public static final int fra_version_check = 2131297020;

  public static final int fra_version_tip = 2131297021;

  public static final int fra_wifi_set = 2131297022;

  public static final int fra_y_axis_tv = 2131297023;

  /**
   * fragment_container_view_tag holds 2131297024, which is 0x7F090300, position 768. It follows
   * fra_y_axis_tv because "fra_" sorts below "frag" ('_' 0x5F below 'g' 0x67), so every fra_ name
   * comes before every fragment_ name.
   */
  public static final int fragment_container_view_tag = 2131297024;

  public static final int fragment_details_time_unit = 2131297025;

  public static final int fragment_listChargeView = 2131297026;

  public static final int fragment_list_device_btn = 2131297027;

  public static final int fragment_list_device_list = 2131297028;

  public static final int fragment_list_plant_btn = 2131297029;

  public static final int fragment_list_plant_list = 2131297030;

  public static final int fragment_list_refresh = 2131297031;

  public static final int fragment_list_spinner = 2131297032;

  public static final int fragment_log_item_device = 2131297033;

  public static final int fragment_log_item_time = 2131297034;

  public static final int fragment_log_item_title = 2131297035;

  public static final int fragment_log_logList = 2131297036;

  public static final int fragment_log_swipe_refresh_layout = 2131297037;

  public static final int fragment_overview_co2TextView = 2131297038;

  public static final int fragment_overview_current = 2131297039;

  public static final int fragment_overview_currentPowerTextView = 2131297040;

  public static final int fragment_overview_energyChart = 2131297041;

  public static final int fragment_overview_energyChart_dayButton = 2131297042;

  public static final int fragment_overview_energyChart_monthButton = 2131297043;

  public static final int fragment_overview_energyChart_nextButtonLayout = 2131297044;

  public static final int fragment_overview_energyChart_previousButtonLayout = 2131297045;

  public static final int fragment_overview_energyChart_timeEditText = 2131297046;

  public static final int fragment_overview_energyChart_timeLayout = 2131297047;

  public static final int fragment_overview_energyChart_totalButton = 2131297048;

  public static final int fragment_overview_energyChart_yearButton = 2131297049;

  public static final int fragment_overview_energyTodayTextView = 2131297050;

  public static final int fragment_overview_energyTotalTextView = 2131297051;

  public static final int fragment_overview_inverter_spinner = 2131297052;

  public static final int fragment_overview_power = 2131297053;

  public static final int fragment_overview_soc = 2131297054;

  public static final int fragment_overview_swipe_refresh_layout = 2131297055;

  public static final int fragment_overview_time = 2131297056;

  public static final int fragment_overview_time_unit = 2131297057;

  public static final int fragment_overview_voltage = 2131297058;

  /**
   * The fragment_remote_set_ names come in groups of four per setting, with the suffixes Button,
   * EditText, Layout and RadioButton in that order (B < E < L < R).
   * fragment_remote_set_activateBatteryButton holds 2131297059, and its RadioButton partner is
   * three above at 2131297062.
   */
  public static final int fragment_remote_set_activateBatteryButton = 2131297059;

  public static final int fragment_remote_set_activateBatteryEditText = 2131297060;

  public static final int fragment_remote_set_activateBatteryLayout = 2131297061;

  public static final int fragment_remote_set_activateBatteryRadioButton = 2131297062;

  public static final int fragment_remote_set_batteryCommuTypeButton = 2131297063;

  public static final int fragment_remote_set_batteryCommuTypeEditText = 2131297064;

  public static final int fragment_remote_set_batteryCommuTypeLayout = 2131297065;

  public static final int fragment_remote_set_batteryCommuTypeRadioButton = 2131297066;

  public static final int fragment_remote_set_batteryFactoryButton = 2131297067;

  public static final int fragment_remote_set_batteryFactoryEditText = 2131297068;

  public static final int fragment_remote_set_batteryFactoryLayout = 2131297069;

  public static final int fragment_remote_set_batteryFactoryRadioButton = 2131297070;

  public static final int fragment_remote_set_bmsTypeButton = 2131297071;

  public static final int fragment_remote_set_bmsTypeEditText = 2131297072;

  public static final int fragment_remote_set_bmsTypeLayout = 2131297073;

  public static final int fragment_remote_set_bmsTypeRadioButton = 2131297074;

  public static final int fragment_remote_set_chargeTimeEnabledButton = 2131297075;

  public static final int fragment_remote_set_chargeTimeEnabledEditText = 2131297076;

  public static final int fragment_remote_set_chargeTimeEnabledLayout = 2131297077;

  public static final int fragment_remote_set_chargeTimeEnabledRadioButton = 2131297078;

  public static final int fragment_remote_set_chgTimeStartButton = 2131297079;

  public static final int fragment_remote_set_chgTimeStartEditText = 2131297080;

  public static final int fragment_remote_set_chgTimeStartLayout = 2131297081;

  public static final int fragment_remote_set_chgTimeStartRadioButton = 2131297082;

  public static final int fragment_remote_set_chgTimeStopButton = 2131297083;

  public static final int fragment_remote_set_chgTimeStopEditText = 2131297084;

  public static final int fragment_remote_set_chgTimeStopLayout = 2131297085;

  public static final int fragment_remote_set_chgTimeStopRadioButton = 2131297086;

  public static final int fragment_remote_set_disTimeEndTime1Button = 2131297087;

  public static final int fragment_remote_set_disTimeEndTime1EditText = 2131297088;

  public static final int fragment_remote_set_disTimeEndTime1Layout = 2131297089;

  public static final int fragment_remote_set_disTimeEndTime1RadioButton = 2131297090;

  public static final int fragment_remote_set_disTimeEndTime2Button = 2131297091;

  public static final int fragment_remote_set_disTimeEndTime2EditText = 2131297092;

  public static final int fragment_remote_set_disTimeEndTime2Layout = 2131297093;

  public static final int fragment_remote_set_disTimeEndTime2RadioButton = 2131297094;

  public static final int fragment_remote_set_disTimeStartTime1Button = 2131297095;

  public static final int fragment_remote_set_disTimeStartTime1EditText = 2131297096;

  public static final int fragment_remote_set_disTimeStartTime1Layout = 2131297097;

  public static final int fragment_remote_set_disTimeStartTime1RadioButton = 2131297098;

  public static final int fragment_remote_set_disTimeStartTime2Button = 2131297099;

  public static final int fragment_remote_set_disTimeStartTime2EditText = 2131297100;

  public static final int fragment_remote_set_disTimeStartTime2Layout = 2131297101;

  public static final int fragment_remote_set_disTimeStartTime2RadioButton = 2131297102;

  public static final int fragment_remote_set_dischargeTime1EnabledButton = 2131297103;

  public static final int fragment_remote_set_dischargeTime1EnabledEditText = 2131297104;

  public static final int fragment_remote_set_dischargeTime1EnabledLayout = 2131297105;

  public static final int fragment_remote_set_dischargeTime1EnabledRadioButton = 2131297106;

  public static final int fragment_remote_set_dischargerCutOffSocButton = 2131297107;

  public static final int fragment_remote_set_dischargerCutOffSocEditText = 2131297108;

  public static final int fragment_remote_set_dischargerCutOffSocLayout = 2131297109;

  public static final int fragment_remote_set_dischargerCutOffSocRadioButton = 2131297110;

  /**
   * The powerExportToGridLimit and restart settings each have three fields instead of four, with
   * no Layout name. So powerExportToGridLimitButton holds 2131297111, and the next setting's
   * Button, restartButton, follows at 2131297114 instead of 2131297115.
   */
  public static final int fragment_remote_set_powerExportToGridLimitButton = 2131297111;

  public static final int fragment_remote_set_powerExportToGridLimitEditText = 2131297112;

  public static final int fragment_remote_set_powerExportToGridLimitRadioButton = 2131297113;

  public static final int fragment_remote_set_restartButton = 2131297114;

  public static final int fragment_remote_set_restartEditText = 2131297115;

  public static final int fragment_remote_set_restartRadioButton = 2131297116;

  /**
   * The fragment_run_ fields (2131297117 to 2131297131) sort by the camel-case word after the
   * prefix: bat names first, then battery, firmware and so on to vpv. Because "batP" sorts below
   * "batV" and "batt" ('P' 0x50 and 'V' 0x56 below 't' 0x74), batPercent and batPower come before
   * batV and batteryImageView.
   */
  public static final int fragment_run_batPercentTextView = 2131297117;

  public static final int fragment_run_batPowerTextView = 2131297118;

  public static final int fragment_run_batVTextView = 2131297119;

  public static final int fragment_run_batteryImageView = 2131297120;

  public static final int fragment_run_firmwareVersionTextView = 2131297121;

  public static final int fragment_run_inverterTextView = 2131297122;

  public static final int fragment_run_inverter_spinner = 2131297123;

  public static final int fragment_run_modelTextView = 2131297124;

  public static final int fragment_run_pLoadTextView = 2131297125;

  public static final int fragment_run_pacTextView = 2131297126;

  public static final int fragment_run_ppvTextView = 2131297127;

  public static final int fragment_run_statusTextView = 2131297128;

  public static final int fragment_run_vLoadTextView = 2131297129;

  public static final int fragment_run_vacTextView = 2131297130;

  public static final int fragment_run_vpvTextView = 2131297131;

  /**
   * fragment_set_back opens the fragment_set_ run at 2131297132, after fragment_run_vpvTextView
   * (2131297131), because "run" sorts below "set".
   */
  public static final int fragment_set_back = 2131297132;

  public static final int fragment_set_base = 2131297133;

  public static final int fragment_set_bing = 2131297134;

  public static final int fragment_set_inverterTextView = 2131297135;

  public static final int fragment_set_inverter_spinner = 2131297136;

  public static final int fragment_set_jihuodianchi = 2131297137;

  public static final int fragment_set_power_on = 2131297138;

  public static final int fragment_set_power_on_sw = 2131297139;

  public static final int fragment_set_power_on_tv = 2131297140;

  public static final int fragment_set_refresh = 2131297141;

  public static final int fragment_set_restart_device = 2131297142;

  public static final int fragment_set_restart_wifi = 2131297143;

  /**
   * fragment_set_single_mod (2131297144) precedes fragment_set_singled_mod (2131297145) because at
   * the first differing character '_' (0x5F) is below 'd' (0x64).
   */
  public static final int fragment_set_single_mod = 2131297144;

  public static final int fragment_set_singled_mod = 2131297145;

  public static final int fragment_set_system_time = 2131297146;

  public static final int fragment_set_three_mod = 2131297147;

  public static final int fragment_set_title = 2131297148;

  public static final int fragment_set_work = 2131297149;

  public static final int ghost_view = 2131297150;

  public static final int ghost_view_holder = 2131297151;

  public static final int glide_custom_view_target_tag = 2131297152;

  public static final int gone = 2131297153;

  public static final int graph = 2131297154;

  public static final int graph_wrap = 2131297155;

  public static final int group_divider = 2131297156;

  public static final int groups = 2131297157;

  public static final int guideline = 2131297158;

  public static final int header_title = 2131297159;

  public static final int headers = 2131297160;

  public static final int hideable = 2131297161;

  public static final int home = 2131297162;

  public static final int homeAsUp = 2131297163;

  public static final int honorRequest = 2131297164;

  public static final int host = 2131297165;

  public static final int hour = 2131297166;

  public static final int housess = 2131297167;

  public static final int icon = 2131297168;

  public static final int icon_group = 2131297169;

  public static final int icon_only = 2131297170;

  public static final int idrefresh = 2131297171;

  public static final int idrefreshs = 2131297172;

  public static final int ifRoom = 2131297173;

  public static final int ignore = 2131297174;

  public static final int ignoreRequest = 2131297175;

  public static final int image = 2131297176;

  public static final int imageView10 = 2131297177;

  public static final int imageView12 = 2131297178;

  public static final int imageView2 = 2131297179;

  public static final int imageView3 = 2131297180;

  public static final int imageView4 = 2131297181;

  public static final int imageView5 = 2131297182;

  public static final int imageView9 = 2131297183;

  public static final int image_cancel = 2131297184;

  public static final int image_from_camera = 2131297185;

  public static final int image_from_photo = 2131297186;

  public static final int info = 2131297187;

  public static final int inverse = 2131297188;

  public static final int inverterImageView = 2131297189;

  public static final int invisible = 2131297190;

  public static final int inward = 2131297191;

  public static final int italic = 2131297192;

  public static final int item_add_collector = 2131297193;

  public static final int item_add_plant = 2131297194;

  public static final int item_collector_delete = 2131297195;

  public static final int item_collector_last_time = 2131297196;

  public static final int item_collector_logo = 2131297197;

  public static final int item_collector_name = 2131297198;

  public static final int item_collector_online = 2131297199;

  public static final int item_collector_title = 2131297200;

  public static final int item_device_collector_name = 2131297201;

  public static final int item_device_collector_name_tv = 2131297202;

  public static final int item_device_logo = 2131297203;

  public static final int item_device_power = 2131297204;

  public static final int item_device_power_day = 2131297205;

  public static final int item_device_power_day_tv = 2131297206;

  public static final int item_device_power_tv = 2131297207;

  public static final int item_device_status = 2131297208;

  public static final int item_device_title = 2131297209;

  public static final int item_edit_collector = 2131297210;

  public static final int item_inverter_last_time = 2131297211;

  public static final int item_inverter_logo = 2131297212;

  public static final int item_inverter_name = 2131297213;

  public static final int item_inverter_online = 2131297214;

  public static final int item_inverter_title = 2131297215;

  public static final int item_plant_list = 2131297216;

  public static final int item_touch_helper_previous_elevation = 2131297217;

  public static final int iv_car = 2131297218;

  public static final int iv_indicator = 2131297219;

  public static final int jumpToEnd = 2131297220;

  public static final int jumpToStart = 2131297221;

  public static final int label_expand_child = 2131297222;

  public static final int label_expand_child_edit = 2131297223;

  public static final int label_expand_child_image = 2131297224;

  public static final int label_expand_child_read = 2131297225;

  public static final int label_expand_child_unit = 2131297226;

  public static final int label_expand_child_write = 2131297227;

  public static final int label_group_indicator = 2131297228;

  public static final int labeled = 2131297229;

  public static final int language_btnBack = 2131297230;

  public static final int language_iv = 2131297231;

  public static final int language_list = 2131297232;

  public static final int language_spinner = 2131297233;

  public static final int language_tv = 2131297234;

  public static final int layout = 2131297235;

  public static final int left = 2131297236;

  public static final int leftToRight = 2131297237;

  public static final int left_bottom = 2131297238;

  public static final int left_right = 2131297239;

  public static final int left_top = 2131297240;

  public static final int light = 2131297241;

  public static final int line = 2131297242;

  public static final int line1 = 2131297243;

  public static final int line3 = 2131297244;

  public static final int linear = 2131297245;

  public static final int linearLayout9 = 2131297246;

  public static final int link = 2131297247;

  public static final int list = 2131297248;

  public static final int listMode = 2131297249;

  public static final int list_item = 2131297250;

  public static final int ll_s1 = 2131297251;

  public static final int ll_s4_time = 2131297252;

  public static final int ll_s7 = 2131297253;

  public static final int ll_s8 = 2131297254;

  public static final int ll_s9 = 2131297255;

  public static final int ll_set_view = 2131297256;

  /**
   * loadEmpty, loadEmpty_add, loadEmpty_add_tip, loadError and loadPower take 2131297257 to
   * 2131297261. Each shorter name comes before the longer ones it is a prefix of, and 'E' sorts
   * below 'P'.
   */
  public static final int loadEmpty = 2131297257;

  public static final int loadEmpty_add = 2131297258;

  public static final int loadEmpty_add_tip = 2131297259;

  public static final int loadError = 2131297260;

  public static final int loadPower = 2131297261;

  /**
   * load_more_load_complete_view (2131297262) follows loadPower because 'P' (0x50) is below '_'
   * (0x5F). The four load_more_ names then run in order by their last word: complete, end, fail,
   * loading.
   */
  public static final int load_more_load_complete_view = 2131297262;

  public static final int load_more_load_end_view = 2131297263;

  public static final int load_more_load_fail_view = 2131297264;

  public static final int load_more_loading_view = 2131297265;

  /**
   * loaderror_ble (2131297266) comes after every load_more_ name because "load_" sorts below
   * "loade" ('_' 0x5F below 'e' 0x65). It comes before loading_progress because 'r' is below 'i'?
   * No: "loade" and "loadi" differ at 'e' (0x65) versus 'i' (0x69), and 'e' is lower, so the
   * loaderror_ names precede loading_.
   */
  public static final int loaderror_ble = 2131297266;

  public static final int loaderror_user = 2131297267;

  public static final int loaderror_wifi = 2131297268;

  public static final int loading_progress = 2131297269;

  public static final int loading_text = 2131297270;

  public static final int locale = 2131297271;

  /**
   * The login_ fields hold 2131297272 to 2131297284, ordered by the camel-case word after the
   * prefix. login_psd_hide (2131297279) lands between passwordEditText and read_checkbox because
   * 'p','s' comes after 'p','a' and before 'r'.
   */
  public static final int login_accountEditText = 2131297272;

  public static final int login_holderLayout = 2131297273;

  public static final int login_language_ll = 2131297274;

  public static final int login_language_tv = 2131297275;

  public static final int login_localButton = 2131297276;

  public static final int login_loginButton = 2131297277;

  public static final int login_passwordEditText = 2131297278;

  public static final int login_psd_hide = 2131297279;

  public static final int login_read_checkbox = 2131297280;

  public static final int login_rememberPasswordCheckBox = 2131297281;

  public static final int login_title = 2131297282;

  public static final int login_versionTextView = 2131297283;

  public static final int login_wifiButton = 2131297284;

  public static final int ltr = 2131297285;

  public static final int lv_charge_data = 2131297286;

  public static final int main_content = 2131297287;

  public static final int masked = 2131297288;

  public static final int material_clock_display = 2131297289;

  public static final int material_clock_face = 2131297290;

  public static final int material_clock_hand = 2131297291;

  public static final int material_clock_period_am_button = 2131297292;

  public static final int material_clock_period_pm_button = 2131297293;

  public static final int material_clock_period_toggle = 2131297294;

  public static final int material_hour_text_input = 2131297295;

  public static final int material_hour_tv = 2131297296;

  public static final int material_label = 2131297297;

  public static final int material_minute_text_input = 2131297298;

  public static final int material_minute_tv = 2131297299;

  public static final int material_textinput_timepicker = 2131297300;

  public static final int material_timepicker_cancel_button = 2131297301;

  public static final int material_timepicker_container = 2131297302;

  public static final int material_timepicker_edit_text = 2131297303;

  public static final int material_timepicker_mode_button = 2131297304;

  public static final int material_timepicker_ok_button = 2131297305;

  public static final int material_timepicker_view = 2131297306;

  public static final int material_value_index = 2131297307;

  public static final int media_actions = 2131297308;

  public static final int message = 2131297309;

  public static final int meta = 2131297310;

  public static final int method = 2131297311;

  public static final int middle = 2131297312;

  public static final int min = 2131297313;

  public static final int mini = 2131297314;

  public static final int month = 2131297315;

  public static final int month_grid = 2131297316;

  public static final int month_navigation_bar = 2131297317;

  public static final int month_navigation_fragment_toggle = 2131297318;

  public static final int month_navigation_next = 2131297319;

  public static final int month_navigation_previous = 2131297320;

  public static final int month_title = 2131297321;

  public static final int motion_base = 2131297322;

  public static final int msel_tv = 2131297323;

  /**
   * The mtrl_ names (2131297324 to 2131297346) follow the same rules. For example,
   * mtrl_picker_header (2131297338) precedes mtrl_picker_header_selection_text (2131297339)
   * because a prefix always sorts first.
   */
  public static final int mtrl_anchor_parent = 2131297324;

  public static final int mtrl_calendar_day_selector_frame = 2131297325;

  public static final int mtrl_calendar_days_of_week = 2131297326;

  public static final int mtrl_calendar_frame = 2131297327;

  public static final int mtrl_calendar_main_pane = 2131297328;

  public static final int mtrl_calendar_months = 2131297329;

  public static final int mtrl_calendar_selection_frame = 2131297330;

  public static final int mtrl_calendar_text_input_frame = 2131297331;

  public static final int mtrl_calendar_year_selector_frame = 2131297332;

  public static final int mtrl_card_checked_layer_id = 2131297333;

  public static final int mtrl_child_content_container = 2131297334;

  public static final int mtrl_internal_children_alpha_tag = 2131297335;

  public static final int mtrl_motion_snapshot_view = 2131297336;

  public static final int mtrl_picker_fullscreen = 2131297337;

  public static final int mtrl_picker_header = 2131297338;

  public static final int mtrl_picker_header_selection_text = 2131297339;

  public static final int mtrl_picker_header_title_and_selection = 2131297340;

  public static final int mtrl_picker_header_toggle = 2131297341;

  public static final int mtrl_picker_text_input_date = 2131297342;

  public static final int mtrl_picker_text_input_range_end = 2131297343;

  public static final int mtrl_picker_text_input_range_start = 2131297344;

  public static final int mtrl_picker_title_text = 2131297345;

  public static final int mtrl_view_tag_bottom_padding = 2131297346;

  public static final int multiply = 2131297347;

  public static final int nav_controller_view_tag = 2131297348;

  public static final int nav_host_fragment_container = 2131297349;

  public static final int navigation = 2131297350;

  public static final int navigation_bar_item_active_indicator_view = 2131297351;

  public static final int navigation_bar_item_icon_container = 2131297352;

  public static final int navigation_bar_item_icon_view = 2131297353;

  public static final int navigation_bar_item_labels_group = 2131297354;

  public static final int navigation_bar_item_large_label_view = 2131297355;

  public static final int navigation_bar_item_small_label_view = 2131297356;

  /**
   * navigation_char (2131297357) sits after navigation_bar_item_small_label_view because "char"
   * sorts above "bar". The eight navigation_device_ and navigation_plant_ names fall into place
   * around navigation_log and navigation_overview by plain character order.
   */
  public static final int navigation_char = 2131297357;

  public static final int navigation_device = 2131297358;

  public static final int navigation_device_detail = 2131297359;

  public static final int navigation_device_mine = 2131297360;

  public static final int navigation_device_overview = 2131297361;

  public static final int navigation_device_set = 2131297362;

  public static final int navigation_header_container = 2131297363;

  public static final int navigation_log = 2131297364;

  public static final int navigation_overview = 2131297365;

  public static final int navigation_plant = 2131297366;

  public static final int navigation_plant_detail = 2131297367;

  public static final int navigation_plant_mine = 2131297368;

  public static final int navigation_plant_overview = 2131297369;

  public static final int navigation_running = 2131297370;

  public static final int navigation_set = 2131297371;

  public static final int never = 2131297372;

  public static final int noScroll = 2131297373;

  public static final int none = 2131297374;

  public static final int normal = 2131297375;

  public static final int notification_background = 2131297376;

  public static final int notification_main_column = 2131297377;

  public static final int notification_main_column_container = 2131297378;

  public static final int nowToggleButton = 2131297379;

  public static final int off = 2131297380;

  public static final int on = 2131297381;

  public static final int one = 2131297382;

  public static final int options1 = 2131297383;

  public static final int options2 = 2131297384;

  public static final int options3 = 2131297385;

  public static final int optionspicker = 2131297386;

  public static final int outline = 2131297387;

  public static final int outmost_container = 2131297388;

  public static final int outputFrequency = 2131297389;

  public static final int outputVoltage = 2131297390;

  public static final int outward = 2131297391;

  public static final int packed = 2131297392;

  public static final int parallax = 2131297393;

  public static final int parent = 2131297394;

  public static final int parentPanel = 2131297395;

  public static final int parentRelative = 2131297396;

  public static final int parent_matrix = 2131297397;

  public static final int pass = 2131297398;

  public static final int password = 2131297399;

  public static final int password_toggle = 2131297400;

  public static final int path = 2131297401;

  public static final int pathRelative = 2131297402;

  public static final int pb = 2131297403;

  public static final int peekHeight = 2131297404;

  public static final int percent = 2131297405;

  public static final int pickerView = 2131297406;

  public static final int pin = 2131297407;

  public static final int plantToggleButton = 2131297408;

  public static final int plant_addlist_item_plantInfo = 2131297409;

  public static final int plant_addlist_item_plantLogo = 2131297410;

  public static final int plant_addlist_item_plantTitle = 2131297411;

  public static final int plant_list_item_country = 2131297412;

  public static final int plant_list_item_create_time = 2131297413;

  public static final int plant_list_item_current_power = 2131297414;

  public static final int plant_list_item_day_income = 2131297415;

  public static final int plant_list_item_delete = 2131297416;

  public static final int plant_list_item_edit = 2131297417;

  public static final int plant_list_item_energy_today = 2131297418;

  public static final int plant_list_item_energy_total = 2131297419;

  public static final int plant_list_item_plantLogo = 2131297420;

  public static final int plant_list_item_plantTitle = 2131297421;

  public static final int plant_list_item_power_generation = 2131297422;

  public static final int plant_list_item_total_energy = 2131297423;

  public static final int plant_list_item_total_income = 2131297424;

  public static final int plant_list_item_total_power = 2131297425;

  public static final int plant_list_plantList = 2131297426;

  public static final int plant_list_swipe_refresh_layout = 2131297427;

  public static final int plant_list_title = 2131297428;

  public static final int plant_title = 2131297429;

  public static final int plant_upload_pictures = 2131297430;

  public static final int point = 2131297431;

  public static final int position = 2131297432;

  public static final int postLayout = 2131297433;

  public static final int privatewebview = 2131297434;

  public static final int progressBar1 = 2131297435;

  public static final int progress_circular = 2131297436;

  public static final int progress_horizontal = 2131297437;

  public static final int protocol = 2131297438;

  public static final int radio = 2131297439;

  public static final int ratio = 2131297440;

  public static final int rect = 2131297441;

  public static final int rectangles = 2131297442;

  public static final int redio_group = 2131297443;

  public static final int refresh = 2131297444;

  public static final int refreshImageView = 2131297445;

  /**
   * The register_ fields (2131297446 to 2131297454) include register_registerButton and
   * register_registerButton2 on consecutive values, since a prefix always sorts first.
   */
  public static final int register_accountEditText = 2131297446;

  public static final int register_email = 2131297447;

  public static final int register_holderLayout = 2131297448;

  public static final int register_nameEditText = 2131297449;

  public static final int register_passwordEditText = 2131297450;

  public static final int register_phone = 2131297451;

  public static final int register_registerButton = 2131297452;

  public static final int register_registerButton2 = 2131297453;

  public static final int register_yanmaEditText = 2131297454;

  public static final int request_size = 2131297455;

  public static final int request_time = 2131297456;

  public static final int reset_pass_word_code = 2131297457;

  public static final int reset_pass_word_id = 2131297458;

  public static final int reset_pass_word_new = 2131297459;

  public static final int reset_pass_word_set = 2131297460;

  public static final int reset_pass_word_verify = 2131297461;

  public static final int response = 2131297462;

  public static final int response_size = 2131297463;

  public static final int response_time = 2131297464;

  public static final int reverseSawtooth = 2131297465;

  public static final int right = 2131297466;

  public static final int rightToLeft = 2131297467;

  public static final int right_bottom = 2131297468;

  public static final int right_icon = 2131297469;

  public static final int right_side = 2131297470;

  public static final int right_top = 2131297471;

  public static final int round = 2131297472;

  public static final int round_rect = 2131297473;

  public static final int rounded = 2131297474;

  public static final int row_index_key = 2131297475;

  public static final int rtl = 2131297476;

  public static final int run_img_left = 2131297477;

  public static final int run_img_right = 2131297478;

  public static final int run_tv_left = 2131297479;

  public static final int run_tv_right = 2131297480;

  public static final int rv_topbar = 2131297481;

  public static final int rv_view = 2131297482;

  public static final int s1 = 2131297483;

  public static final int s10 = 2131297484;

  public static final int s11 = 2131297485;

  public static final int s12 = 2131297486;

  public static final int s13 = 2131297487;

  public static final int s2 = 2131297488;

  public static final int s3 = 2131297489;

  public static final int s4 = 2131297490;

  /**
   * s4_1 through s4_4 take 2131297491 to 2131297494, directly after s4 at 2131297490, because '_'
   * sorts above the end of the shorter name. The s5_ names likewise follow s5 at 2131297495.
   */
  public static final int s4_1 = 2131297491;

  public static final int s4_2 = 2131297492;

  public static final int s4_3 = 2131297493;

  public static final int s4_4 = 2131297494;

  public static final int s5 = 2131297495;

  public static final int s5_1 = 2131297496;

  public static final int s5_2 = 2131297497;

  public static final int s5_3 = 2131297498;

  public static final int s5_4 = 2131297499;

  public static final int s6 = 2131297500;

  public static final int s7 = 2131297501;

  public static final int s8 = 2131297502;

  public static final int s9 = 2131297503;

  public static final int save_non_transition_alpha = 2131297504;

  public static final int save_overlay_view = 2131297505;

  public static final int sawtooth = 2131297506;

  public static final int scale = 2131297507;

  public static final int scanImageView = 2131297508;

  public static final int screen = 2131297509;

  public static final int scroll = 2131297510;

  public static final int scrollIndicatorDown = 2131297511;

  public static final int scrollIndicatorUp = 2131297512;

  public static final int scrollView = 2131297513;

  public static final int scrollable = 2131297514;

  public static final int search = 2131297515;

  public static final int search_badge = 2131297516;

  public static final int search_bar = 2131297517;

  public static final int search_button = 2131297518;

  public static final int search_close_btn = 2131297519;

  public static final int search_edit_frame = 2131297520;

  public static final int search_go_btn = 2131297521;

  public static final int search_mag_icon = 2131297522;

  public static final int search_plate = 2131297523;

  public static final int search_src_text = 2131297524;

  public static final int search_voice_btn = 2131297525;

  public static final int second = 2131297526;

  public static final int select_currency = 2131297527;

  public static final int select_dialog_listview = 2131297528;

  public static final int selected = 2131297529;

  public static final int selection_type = 2131297530;

  /**
   * serialnumber_nameEditText (2131297531) comes before every set_ name because at the third
   * character 'r' (0x72) is below 't' (0x74).
   */
  public static final int serialnumber_nameEditText = 2131297531;

  public static final int set_ble = 2131297532;

  public static final int set_c = 2131297533;

  public static final int set_charg_plug = 2131297534;

  public static final int set_discharge = 2131297535;

  public static final int set_first_item = 2131297536;

  public static final int set_first_total = 2131297537;

  public static final int set_jihuodianchi = 2131297538;

  public static final int set_line1 = 2131297539;

  public static final int set_line2 = 2131297540;

  public static final int set_restart_device = 2131297541;

  public static final int set_restart_wifi = 2131297542;

  public static final int set_second_item = 2131297543;

  public static final int set_shutdown = 2131297544;

  public static final int set_sigle_mode = 2131297545;

  public static final int set_sigle_parallel = 2131297546;

  public static final int set_switch = 2131297547;

  public static final int set_third_item = 2131297548;

  public static final int set_triple_camera = 2131297549;

  public static final int set_triplet = 2131297550;

  public static final int set_weini = 2131297551;

  public static final int set_work = 2131297552;

  public static final int share_curl = 2131297553;

  public static final int share_text = 2131297554;

  public static final int shishishuju = 2131297555;

  public static final int shortcut = 2131297556;

  public static final int showCustom = 2131297557;

  public static final int showHome = 2131297558;

  public static final int showTitle = 2131297559;

  public static final int shuaxin = 2131297560;

  public static final int sin = 2131297561;

  public static final int size = 2131297562;

  public static final int skipCollapsed = 2131297563;

  public static final int slide = 2131297564;

  public static final int sliding_pane_detail_container = 2131297565;

  public static final int sliding_pane_layout = 2131297566;

  public static final int snackbar_action = 2131297567;

  public static final int snackbar_text = 2131297568;

  public static final int snap = 2131297569;

  public static final int snapMargins = 2131297570;

  public static final int spacer = 2131297571;

  public static final int special_effects_controller_view_tag = 2131297572;

  /**
   * spinner, spinner22, spinner66 and spinner98 take 2131297573 to 2131297576. Then
   * spinner_hiflying_smartlinker_mixed follows, since '_' sorts above every digit.
   */
  public static final int spinner = 2131297573;

  public static final int spinner22 = 2131297574;

  public static final int spinner66 = 2131297575;

  public static final int spinner98 = 2131297576;

  public static final int spinner_hiflying_smartlinker_mixed = 2131297577;

  public static final int spline = 2131297578;

  public static final int split_action_bar = 2131297579;

  public static final int spread = 2131297580;

  public static final int spread_inside = 2131297581;

  public static final int square = 2131297582;

  public static final int src_atop = 2131297583;

  public static final int src_in = 2131297584;

  public static final int src_over = 2131297585;

  public static final int ssid = 2131297586;

  public static final int ssl = 2131297587;

  public static final int standard = 2131297588;

  /**
   * start, startHorizontal, startToEnd and startVertical hold 2131297589 to 2131297592. The
   * camel-case continuations sort by their upper-case letters, H, T, V, and all of them come
   * before the start_ names.
   */
  public static final int start = 2131297589;

  public static final int startHorizontal = 2131297590;

  public static final int startToEnd = 2131297591;

  public static final int startVertical = 2131297592;

  /**
   * start_CheckBox1 (2131297593) follows startVertical (2131297592) because 'V' (0x56) is below
   * '_' (0x5F). It is position 1337 in the block.
   */
  public static final int start_CheckBox1 = 2131297593;

  public static final int start_CheckBox2 = 2131297594;

  public static final int staticLayout = 2131297595;

  public static final int staticPostLayout = 2131297596;

  public static final int status = 2131297597;

  public static final int status_bar_latest_event_content = 2131297598;

  public static final int stop = 2131297599;

  public static final int stretch = 2131297600;

  public static final int submenuarrow = 2131297601;

  public static final int submit_area = 2131297602;

  public static final int sw_charging = 2131297603;

  public static final int tabMode = 2131297604;

  public static final int tab_item = 2131297605;

  public static final int tab_item_name = 2131297606;

  public static final int tab_item_time = 2131297607;

  public static final int tab_layout = 2131297608;

  public static final int tableRow_hiflying_smartlinker_mixed = 2131297609;

  public static final int tabs = 2131297610;

  /**
   * The tag_ names hold 2131297611 to 2131297623. Like every field here, each value is unique in
   * this class, so a plain == comparison is enough to tell any two of these ids apart.
   */
  public static final int tag_accessibility_actions = 2131297611;

  public static final int tag_accessibility_clickable_spans = 2131297612;

  public static final int tag_accessibility_heading = 2131297613;

  public static final int tag_accessibility_pane_title = 2131297614;

  public static final int tag_on_apply_window_listener = 2131297615;

  public static final int tag_on_receive_content_listener = 2131297616;

  public static final int tag_on_receive_content_mime_types = 2131297617;

  public static final int tag_screen_reader_focusable = 2131297618;

  public static final int tag_state_description = 2131297619;

  public static final int tag_transition_group = 2131297620;

  public static final int tag_unhandled_key_event_manager = 2131297621;

  public static final int tag_unhandled_key_listeners = 2131297622;

  public static final int tag_window_insets_animation_callback = 2131297623;

  public static final int test_checkbox_android_button_tint = 2131297624;

  public static final int test_checkbox_app_button_tint = 2131297625;

  public static final int test_radiobutton_android_button_tint = 2131297626;

  public static final int test_radiobutton_app_button_tint = 2131297627;

  public static final int text = 2131297628;

  public static final int text2 = 2131297629;

  public static final int textEnd = 2131297630;

  public static final int textSpacerNoButtons = 2131297631;

  public static final int textSpacerNoTitle = 2131297632;

  public static final int textStart = 2131297633;

  public static final int textTop = 2131297634;

  public static final int textView4 = 2131297635;

  public static final int textView9 = 2131297636;

  public static final int text_input_end_icon = 2131297637;

  public static final int text_input_error_icon = 2131297638;

  public static final int text_input_start_icon = 2131297639;

  public static final int textinput_counter = 2131297640;

  public static final int textinput_error = 2131297641;

  public static final int textinput_helper_text = 2131297642;

  public static final int textinput_placeholder = 2131297643;

  public static final int textinput_prefix_text = 2131297644;

  public static final int textinput_suffix_text = 2131297645;

  public static final int three = 2131297646;

  public static final int time = 2131297647;

  public static final int timepicker = 2131297648;

  public static final int tipTextView = 2131297649;

  public static final int title = 2131297650;

  public static final int titleDividerNoCustom = 2131297651;

  public static final int title_template = 2131297652;

  public static final int toggle = 2131297653;

  public static final int toolbar = 2131297654;

  public static final int toolbar_title = 2131297655;

  public static final int top = 2131297656;

  public static final int top1 = 2131297657;

  public static final int top2 = 2131297658;

  /**
   * topLeftDown1GifView (2131297659) follows top2 because digits (0x30 to 0x39) sort below
   * upper-case letters. From here the topLeft and topRight names pair GifView then ImageView
   * wherever both exist, as in the bottom group.
   */
  public static final int topLeftDown1GifView = 2131297659;

  public static final int topLeftDown1ImageView = 2131297660;

  public static final int topLeftDown2GifView = 2131297661;

  public static final int topLeftDown2ImageView = 2131297662;

  public static final int topLeftRightGifView = 2131297663;

  public static final int topLeftRightImageView = 2131297664;

  public static final int topPanel = 2131297665;

  public static final int topRightDown1GifView = 2131297666;

  public static final int topRightDown2GifView = 2131297667;

  public static final int topRightLeftGifView = 2131297668;

  public static final int topRightRightGifView = 2131297669;

  public static final int topRightRightImageView = 2131297670;

  public static final int topRightUp1GifView = 2131297671;

  public static final int topRightUp1ImageView = 2131297672;

  public static final int topRightUp2GifView = 2131297673;

  public static final int topRightUp2ImageView = 2131297674;

  /**
   * top_bottom (2131297675) follows topRightUp2ImageView because 'R' is below '_'. So every
   * camel-case top name precedes the underscored one, as with btnBack and btn_ble.
   */
  public static final int top_bottom = 2131297675;

  public static final int total_size = 2131297676;

  public static final int touch_outside = 2131297677;

  public static final int transitionToEnd = 2131297678;

  public static final int transitionToStart = 2131297679;

  public static final int transition_current_scene = 2131297680;

  public static final int transition_layout_save = 2131297681;

  public static final int transition_position = 2131297682;

  public static final int transition_scene_layoutid_cache = 2131297683;

  public static final int transition_transform = 2131297684;

  public static final int tree_linear = 2131297685;

  public static final int triangle = 2131297686;

  /**
   * tvTitle (2131297687) precedes tv_ac_hz (2131297688) because 'T' (0x54) is below '_' (0x5F).
   * The tv_ fields then run to tv_user_name at 2131297728 in plain character order.
   */
  public static final int tvTitle = 2131297687;

  public static final int tv_ac_hz = 2131297688;

  public static final int tv_acv = 2131297689;

  public static final int tv_agree = 2131297690;

  public static final int tv_all_read = 2131297691;

  public static final int tv_all_tips = 2131297692;

  public static final int tv_appointmentFlag_state = 2131297693;

  public static final int tv_bat_v = 2131297694;

  public static final int tv_cancel = 2131297695;

  public static final int tv_car_status = 2131297696;

  public static final int tv_charge_capacity = 2131297697;

  public static final int tv_charge_time = 2131297698;

  public static final int tv_charging_amount = 2131297699;

  public static final int tv_end_time = 2131297700;

  public static final int tv_equipmentModel = 2131297701;

  public static final int tv_error_msg = 2131297702;

  public static final int tv_fuzai_hz = 2131297703;

  public static final int tv_fuzai_v = 2131297704;

  public static final int tv_fwedition = 2131297705;

  public static final int tv_head_name = 2131297706;

  public static final int tv_key = 2131297707;

  public static final int tv_log_msg = 2131297708;

  public static final int tv_log_msg_en = 2131297709;

  public static final int tv_name = 2131297710;

  public static final int tv_ppv = 2131297711;

  public static final int tv_ppv2 = 2131297712;

  public static final int tv_ppv3 = 2131297713;

  public static final int tv_privacy_agreement = 2131297714;

  public static final int tv_prompt = 2131297715;

  public static final int tv_senlin = 2131297716;

  public static final int tv_set_more = 2131297717;

  public static final int tv_set_time = 2131297718;

  public static final int tv_standardcoal = 2131297719;

  public static final int tv_start_time = 2131297720;

  public static final int tv_tip_pass = 2131297721;

  public static final int tv_tips = 2131297722;

  public static final int tv_title = 2131297723;

  public static final int tv_unit = 2131297724;

  public static final int tv_up_time = 2131297725;

  public static final int tv_user_agreement = 2131297726;

  public static final int tv_user_id = 2131297727;

  public static final int tv_user_name = 2131297728;

  public static final int unchecked = 2131297729;

  public static final int uniform = 2131297730;

  public static final int unitTextView = 2131297731;

  public static final int unlabeled = 2131297732;

  public static final int up = 2131297733;

  public static final int url = 2131297734;

  public static final int useLogo = 2131297735;

  public static final int user_data = 2131297736;

  /**
   * utvBottomIconView through utvTopIconView hold 2131297737 to 2131297740, ordered Bottom, Left,
   * Right, Top by their first upper-case letter.
   */
  public static final int utvBottomIconView = 2131297737;

  public static final int utvLeftIconView = 2131297738;

  public static final int utvRightIconView = 2131297739;

  public static final int utvTopIconView = 2131297740;

  public static final int version = 2131297741;

  public static final int view_offset_helper = 2131297742;

  public static final int view_pager = 2131297743;

  public static final int view_tree_lifecycle_owner = 2131297744;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297745;

  public static final int view_tree_saved_state_registry_owner = 2131297746;

  public static final int view_tree_view_model_store_owner = 2131297747;

  public static final int viewpager = 2131297748;

  public static final int viewpager_device = 2131297749;

  public static final int viewpager_plant = 2131297750;

  public static final int visible = 2131297751;

  public static final int visible_removing_fragment_view_tag = 2131297752;

  public static final int warnImageView = 2131297753;

  public static final int wide = 2131297754;

  public static final int wifi_set_netPasswordEditText = 2131297755;

  public static final int wifi_set_netSsidSpinner = 2131297756;

  public static final int wifi_set_netSsidTextView = 2131297757;

  public static final int wifi_set_progressBar = 2131297758;

  public static final int wifi_set_scanNetSsidButton = 2131297759;

  public static final int withText = 2131297760;

  public static final int withinBounds = 2131297761;

  public static final int wrap = 2131297762;

  public static final int wrap_content = 2131297763;

  public static final int xialing = 2131297764;

  public static final int xuliehao = 2131297765;

  public static final int year = 2131297766;

  public static final int zero_corner_chip = 2131297767;

  /**
   * The zxing_ names hold 2131297768 to 2131297780 and are the last thirteen positions, because
   * 'z' is the highest-sorting first letter used. zxing_decode precedes zxing_decode_failed and
   * zxing_decode_succeeded because a prefix always sorts first.
   */
  public static final int zxing_back_button = 2131297768;

  public static final int zxing_barcode_scanner = 2131297769;

  public static final int zxing_barcode_surface = 2131297770;

  public static final int zxing_camera_closed = 2131297771;

  public static final int zxing_camera_error = 2131297772;

  public static final int zxing_decode = 2131297773;

  public static final int zxing_decode_failed = 2131297774;

  public static final int zxing_decode_succeeded = 2131297775;

  public static final int zxing_possible_result_points = 2131297776;

  public static final int zxing_preview_failed = 2131297777;

  public static final int zxing_prewiew_size_ready = 2131297778;

  public static final int zxing_status_view = 2131297779;

  /**
   * This last field holds 2131297780, which is 0x7F0905F4, position 1524, so the class has 1525
   * fields. The gap to Integer.MAX_VALUE (2147483647) is 16185867, so every value fits in a
   * positive int. Under the shown numbering, a name that sorts into the middle of the list would
   * push each later value up by one.
   */
  public static final int zxing_viewfinder_view = 2131297780;

  /**
   * The private, empty constructor blocks instantiation. Together with the final modifier on the
   * class, it leaves the static fields as the only way to use this class.
   */
  private R$id() {}
}
