package com.evvavel.sakuralivewallpaperfree;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int adView=0x7f070000;
        public static final int backgroundGroup=0x7f070005;
        public static final int bg1=0x7f070006;
        public static final int bg2=0x7f070007;
        public static final int bg3=0x7f070008;
        public static final int button1=0x7f070003;
        public static final int leafsCount=0x7f070016;
        public static final int leafsSize=0x7f070018;
        public static final int scrollView1=0x7f070001;
        public static final int textView1=0x7f070009;
        public static final int textView2=0x7f070004;
        public static final int textView3=0x7f07000f;
        public static final int textView4=0x7f070013;
        public static final int textView5=0x7f070015;
        public static final int textView6=0x7f070017;
        public static final int textView7=0x7f070002;
        public static final int tree1=0x7f07000b;
        public static final int tree2=0x7f07000c;
        public static final int tree3=0x7f07000d;
        public static final int tree4=0x7f07000e;
        public static final int treeGroup=0x7f07000a;
        public static final int windGroup=0x7f070010;
        public static final int windL=0x7f070012;
        public static final int windR=0x7f070011;
        public static final int windSpeed=0x7f070014;
    }
    public static final class layout {
        public static final int settings=0x7f030000;
    }
    public static final class string {
        public static final int admob_publisher_id=0x7f05000d;
        public static final int app_name=0x7f050000;
        public static final int background=0x7f050003;
        public static final int fullver=0x7f05000b;
        public static final int getfullver=0x7f05000c;
        public static final int leafs_count=0x7f050009;
        public static final int leafs_size=0x7f05000a;
        public static final int service_description=0x7f050002;
        public static final int service_name=0x7f050001;
        public static final int tree=0x7f050004;
        public static final int wind_dir=0x7f050005;
        public static final int wind_dir_l=0x7f050007;
        public static final int wind_dir_r=0x7f050006;
        public static final int wind_speed=0x7f050008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
    }
}
