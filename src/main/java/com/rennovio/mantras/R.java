package com.rennovio.mantras;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class mipmap {
        public static final int balaji=0x7f020000;
        public static final int budha=0x7f020001;
        public static final int devi=0x7f020002;
        public static final int ganesh=0x7f020003;
        public static final int gayatri=0x7f020004;
        public static final int gurugraha=0x7f020005;
        public static final int gurumantra=0x7f020006;
        public static final int hanuman=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int ketu=0x7f02000a;
        public static final int krishna=0x7f02000b;
        public static final int laxmi=0x7f02000c;
        public static final int mahamrutyumjay=0x7f02000d;
        public static final int mangal=0x7f02000e;
        public static final int navakar=0x7f02000f;
        public static final int om=0x7f020010;
        public static final int pause=0x7f020011;
        public static final int play=0x7f020012;
        public static final int rahu=0x7f020013;
        public static final int rama=0x7f020014;
        public static final int rateus=0x7f020015;
        public static final int saibaba=0x7f020016;
        public static final int shanidev=0x7f020017;
        public static final int shiva=0x7f020018;
        public static final int shukra=0x7f020019;
        public static final int splash=0x7f02001a;
        public static final int stop=0x7f02001b;
        public static final int surya=0x7f02001c;
        public static final int swamisamartha=0x7f02001d;
        public static final int vishnu=0x7f02001e;
    }
    public static final class id {
        public static final int PhoneImageGrid=0x7f080000;
        public static final int action_settings=0x7f080012;
        public static final int ivDashboardImage=0x7f080003;
        public static final int ivPlayPause=0x7f08000e;
        public static final int ivRateUs=0x7f080002;
        public static final int ivRow=0x7f080010;
        public static final int ivStop=0x7f08000d;
        public static final int llRepeatFirst=0x7f080005;
        public static final int llRepeatSecond=0x7f080007;
        public static final int llRepeatThired=0x7f080009;
        public static final int llRepeatfourth=0x7f08000b;
        public static final int title_text=0x7f080001;
        public static final int txtCountValue=0x7f080004;
        public static final int txtFirst=0x7f080006;
        public static final int txtFourth=0x7f08000c;
        public static final int txtMantratitle=0x7f08000f;
        public static final int txtSecond=0x7f080008;
        public static final int txtThird=0x7f08000a;
        public static final int txtTitleRow=0x7f080011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_mantras_list=0x7f030001;
        public static final int custom_actionbar=0x7f030002;
        public static final int play=0x7f030003;
        public static final int row=0x7f030004;
    }
    public static final class menu {
        public static final int mantras=0x7f070000;
        public static final int menu_main=0x7f070001;
    }
    public static final class string {
        public static final int action_settings=0x7f050000;
        public static final int app_name=0x7f050001;
        public static final int ganapati_mantra=0x7f050002;
        public static final int hello_world=0x7f050003;
        public static final int title_activity_mantras_list=0x7f050004;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
