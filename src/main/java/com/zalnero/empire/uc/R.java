package com.zalnero.empire.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class attr {
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int facebook_app_id=0x7f040001;
        public static final int appsflyer_key=0x7f040002;
        public static final int channel=0x7f040003;
        public static final int region=0x7f040004;
        public static final int fd_package=0x7f040005;
    }
    public static final class raw {
        public static final int warning=0x7f030000;
        public static final int yield=0x7f030001;
    }
}
