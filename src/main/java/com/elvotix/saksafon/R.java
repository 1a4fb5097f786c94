package com.elvotix.saksafon;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int acilis = 2130771980;
        public static int ikon_animasyonu = 2130771998;

        private anim() {
        }
    }

    public static final class array {
        public static int acoustic_guitar_notes = 2130903040;
        public static int cello_notes = 2130903041;
        public static int guitar_notes = 2130903042;
        public static int harmonica_notes = 2130903043;
        public static int piano_notes = 2130903044;
        public static int reedpipe_notes = 2130903045;
        public static int saxophone_notes = 2130903046;
        public static int sitar_notes = 2130903047;

        private array() {
        }
    }

    public static final class attr {
        public static int position = 2130969480;
        public static int radius = 2130969495;

        private attr() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099697;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int padding_large = 2131165976;
        public static int padding_medium = 2131165977;
        public static int padding_small = 2131165978;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_start = 2131230851;
        public static int button_stop = 2131230852;
        public static int button_thumb = 2131230853;
        public static int buttons_art = 2131230854;
        public static int buttons_azalt = 2131230855;
        public static int ic_comment = 2131230885;
        public static int ic_frame = 2131230886;
        public static int ic_launcher_web = 2131230888;
        public static int ic_mail = 2131230892;
        public static int ic_market = 2131230893;
        public static int ic_menu = 2131230894;
        public static int ic_share = 2131230900;
        public static int ic_star = 2131230901;
        public static int icon_cancel = 2131230902;
        public static int icon_colors = 2131230903;
        public static int icon_menu = 2131230904;
        public static int logo_elvotix_icon = 2131230905;
        public static int logo_elvotix_text = 2131230906;
        public static int piano_black_key_pressed = 2131230978;
        public static int piano_black_key_unpressed = 2131230979;
        public static int piano_white_key_pressed = 2131230980;
        public static int piano_white_key_selector = 2131230981;
        public static int piano_white_key_unpressed = 2131230982;

        private drawable() {
        }
    }

    public static final class id {
        public static int adView = 2131296327;
        public static int black_keys = 2131296352;
        public static int but_center = 2131296364;
        public static int button_play_app = 2131296366;
        public static int buttonart = 2131296367;
        public static int buttonazalt = 2131296368;
        public static int endisisnbiralti = 2131296449;
        public static int id_comment = 2131296489;
        public static int id_mail = 2131296490;
        public static int id_share = 2131296491;
        public static int id_star = 2131296492;
        public static int key_a4 = 2131296507;
        public static int key_b4 = 2131296508;
        public static int key_bflat4 = 2131296509;
        public static int key_c4 = 2131296510;
        public static int key_c5 = 2131296511;
        public static int key_csharp4 = 2131296512;
        public static int key_csharp5 = 2131296513;
        public static int key_d4 = 2131296514;
        public static int key_d5 = 2131296515;
        public static int key_e4 = 2131296516;
        public static int key_e5 = 2131296517;
        public static int key_eflat4 = 2131296518;
        public static int key_eflat5 = 2131296519;
        public static int key_f4 = 2131296520;
        public static int key_fsharp4 = 2131296521;
        public static int key_g4 = 2131296522;
        public static int key_gsharp4 = 2131296523;
        public static int left_bottom = 2131296528;
        public static int left_top = 2131296529;
        public static int linear_Layout = 2131296535;
        public static int logo_app = 2131296538;
        public static int logo_dev = 2131296539;
        public static int parent_view = 2131296646;
        public static int relative_id = 2131296661;
        public static int renk_menu = 2131296662;
        public static int right_bottom = 2131296667;
        public static int right_top = 2131296670;
        public static int rly = 2131296671;
        public static int seekBar_volume = 2131296694;
        public static int select_instru = 2131296696;
        public static int store_activity = 2131296734;
        public static int textView = 2131296760;
        public static int textView2 = 2131296761;
        public static int textView3 = 2131296762;
        public static int textView4 = 2131296763;
        public static int toggleButton1 = 2131296778;
        public static int toggleButton2 = 2131296779;
        public static int toggleButton3 = 2131296780;
        public static int toggleButton4 = 2131296781;
        public static int toggleButton5 = 2131296782;
        public static int toggleButton6 = 2131296783;
        public static int toggleButton7 = 2131296784;
        public static int toggleButton8 = 2131296785;
        public static int white_keys = 2131296812;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int play_saxophone = 2131492978;
        public static int splash_main = 2131492982;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int a4_acoustic_bass = 2131820544;
        public static int a4_flute = 2131820545;
        public static int a4_guitar = 2131820546;
        public static int a4_harmonica = 2131820547;
        public static int a4_piano = 2131820548;
        public static int a4_sitar = 2131820549;
        public static int a4_trumpet = 2131820550;
        public static int a4_violin = 2131820551;
        public static int b4_acoustic_bass = 2131820552;
        public static int b4_flute = 2131820553;
        public static int b4_guitar = 2131820554;
        public static int b4_harmonica = 2131820555;
        public static int b4_piano = 2131820556;
        public static int b4_sitar = 2131820557;
        public static int b4_trumpet = 2131820558;
        public static int b4_violin = 2131820559;
        public static int bflat4_acoustic_bass = 2131820560;
        public static int bflat4_flute = 2131820561;
        public static int bflat4_guitar = 2131820562;
        public static int bflat4_harmonica = 2131820563;
        public static int bflat4_piano = 2131820564;
        public static int bflat4_sitar = 2131820565;
        public static int bflat4_trumpet = 2131820566;
        public static int bflat4_violin = 2131820567;
        public static int c4_acoustic_bass = 2131820568;
        public static int c4_flute = 2131820569;
        public static int c4_guitar = 2131820570;
        public static int c4_harmonica = 2131820571;
        public static int c4_piano = 2131820572;
        public static int c4_sitar = 2131820573;
        public static int c4_trumpet = 2131820574;
        public static int c4_violin = 2131820575;
        public static int c5_acoustic_bass = 2131820576;
        public static int c5_flute = 2131820577;
        public static int c5_guitar = 2131820578;
        public static int c5_harmonica = 2131820579;
        public static int c5_piano = 2131820580;
        public static int c5_sitar = 2131820581;
        public static int c5_trumpet = 2131820582;
        public static int c5_violin = 2131820583;
        public static int csharp4_acoustic_bass = 2131820584;
        public static int csharp4_flute = 2131820585;
        public static int csharp4_guitar = 2131820586;
        public static int csharp4_harmonica = 2131820587;
        public static int csharp4_piano = 2131820588;
        public static int csharp4_sitar = 2131820589;
        public static int csharp4_trumpet = 2131820590;
        public static int csharp4_violin = 2131820591;
        public static int csharp5_acoustic_bass = 2131820592;
        public static int csharp5_flute = 2131820593;
        public static int csharp5_guitar = 2131820594;
        public static int csharp5_harmonica = 2131820595;
        public static int csharp5_piano = 2131820596;
        public static int csharp5_sitar = 2131820597;
        public static int csharp5_trumpet = 2131820598;
        public static int csharp5_violin = 2131820599;
        public static int d4_acoustic_bass = 2131820600;
        public static int d4_flute = 2131820601;
        public static int d4_guitar = 2131820602;
        public static int d4_harmonica = 2131820603;
        public static int d4_piano = 2131820604;
        public static int d4_sitar = 2131820605;
        public static int d4_trumpet = 2131820606;
        public static int d4_violin = 2131820607;
        public static int d5_acoustic_bass = 2131820608;
        public static int d5_flute = 2131820609;
        public static int d5_guitar = 2131820610;
        public static int d5_harmonica = 2131820611;
        public static int d5_piano = 2131820612;
        public static int d5_sitar = 2131820613;
        public static int d5_trumpet = 2131820614;
        public static int d5_violin = 2131820615;
        public static int e4_acoustic_bass = 2131820616;
        public static int e4_flute = 2131820617;
        public static int e4_guitar = 2131820618;
        public static int e4_harmonica = 2131820619;
        public static int e4_piano = 2131820620;
        public static int e4_sitar = 2131820621;
        public static int e4_trumpet = 2131820622;
        public static int e4_violin = 2131820623;
        public static int e5_acoustic_bass = 2131820624;
        public static int e5_flute = 2131820625;
        public static int e5_guitar = 2131820626;
        public static int e5_harmonica = 2131820627;
        public static int e5_piano = 2131820628;
        public static int e5_sitar = 2131820629;
        public static int e5_trumpet = 2131820630;
        public static int e5_violin = 2131820631;
        public static int eflat4_acoustic_bass = 2131820632;
        public static int eflat4_flute = 2131820633;
        public static int eflat4_guitar = 2131820634;
        public static int eflat4_harmonica = 2131820635;
        public static int eflat4_piano = 2131820636;
        public static int eflat4_sitar = 2131820637;
        public static int eflat4_trumpet = 2131820638;
        public static int eflat4_violin = 2131820639;
        public static int eflat5_acoustic_bass = 2131820640;
        public static int eflat5_flute = 2131820641;
        public static int eflat5_guitar = 2131820642;
        public static int eflat5_harmonica = 2131820643;
        public static int eflat5_piano = 2131820644;
        public static int eflat5_sitar = 2131820645;
        public static int eflat5_trumpet = 2131820646;
        public static int eflat5_violin = 2131820647;
        public static int f4_acoustic_bass = 2131820648;
        public static int f4_flute = 2131820649;
        public static int f4_guitar = 2131820650;
        public static int f4_harmonica = 2131820651;
        public static int f4_piano = 2131820652;
        public static int f4_sitar = 2131820653;
        public static int f4_trumpet = 2131820654;
        public static int f4_violin = 2131820655;
        public static int fsharp4_acoustic_bass = 2131820656;
        public static int fsharp4_flute = 2131820657;
        public static int fsharp4_guitar = 2131820658;
        public static int fsharp4_harmonica = 2131820659;
        public static int fsharp4_piano = 2131820660;
        public static int fsharp4_sitar = 2131820661;
        public static int fsharp4_trumpet = 2131820662;
        public static int fsharp4_violin = 2131820663;
        public static int g4_acoustic_bass = 2131820664;
        public static int g4_flute = 2131820665;
        public static int g4_guitar = 2131820666;
        public static int g4_harmonica = 2131820667;
        public static int g4_piano = 2131820668;
        public static int g4_sitar = 2131820669;
        public static int g4_trumpet = 2131820670;
        public static int g4_violin = 2131820671;
        public static int gsharp4_acoustic_bass = 2131820672;
        public static int gsharp4_flute = 2131820673;
        public static int gsharp4_guitar = 2131820674;
        public static int gsharp4_harmonica = 2131820675;
        public static int gsharp4_piano = 2131820676;
        public static int gsharp4_sitar = 2131820677;
        public static int gsharp4_trumpet = 2131820678;
        public static int gsharp4_violin = 2131820679;
        public static int music1 = 2131820680;
        public static int music2 = 2131820681;
        public static int music3 = 2131820682;
        public static int music4 = 2131820683;
        public static int music5 = 2131820684;
        public static int music6 = 2131820685;
        public static int music7 = 2131820686;
        public static int music8 = 2131820687;
        public static int volume_buttons = 2131820688;

        private raw() {
        }
    }

    public static final class string {
        public static int action_settings = 2131886107;
        public static int app_name = 2131886109;
        public static int banner_ad_unit_id = 2131886111;
        public static int button_cancel = 2131886118;
        public static int button_ok = 2131886119;
        public static int hello_world = 2131886151;
        public static int interstitial_ad_unit_id = 2131886154;
        public static int loading = 2131886156;
        public static int select_instrument = 2131886286;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131951627;
        public static int AppTheme = 2131951628;

        private style() {
        }
    }

    public static final class styleable {
        public static int StoreActivity_position;
        public static int StoreActivity_radius = 1;
        public static int[] StoreActivity = {2130969480, 2130969495};

        private styleable() {
        }
    }
}
