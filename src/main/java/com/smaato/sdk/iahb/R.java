package com.smaato.sdk.iahb;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int webView = 2131364613;
        public static final int progressBar = 2131364118;
        public static final int tvHostname = 2131364585;
        public static final int btnBackward = 2131361998;
        public static final int btnForward = 2131362001;
        public static final int btnRefresh = 2131362005;
        public static final int btnOpenExternal = 2131362004;
        public static final int btnClose = 2131362000;
        public static final int btnLayoutTop = 2131362003;
        public static final int btnLayoutBottom = 2131362002;
        public static final int smaato_sdk_core_progress_view_id = 2131364186;
    }

    public static final class layout {

        private layout() {
        }

        public static final int smaato_sdk_core_activity_internal_browser = 2131558864;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int smaato_sdk_core_activity_margin = 2131165755;
    }

    public static final class string {

        private string() {
        }

        public static final int smaato_sdk_core_browser_hostname_content_description = 2131886607;
        public static final int smaato_sdk_core_btn_browser_backward_content_description = 2131886608;
        public static final int smaato_sdk_core_btn_browser_forward_content_description = 2131886610;
        public static final int smaato_sdk_core_btn_browser_open_content_description = 2131886611;
        public static final int smaato_sdk_core_no_external_browser_found = 2131886614;
        public static final int smaato_sdk_core_btn_browser_close_content_description = 2131886609;
        public static final int smaato_sdk_core_fullscreen_dimension = 2131886613;
        public static final int smaato_sdk_core_btn_browser_refresh_content_description = 2131886612;
    }

    public static final class color {
        private color() {
        }

        public static final int smaato_sdk_core_progressbar_bg = 2131100234;
        public static final int smaato_sdk_core_ui_ctrl_almost_white = 2131100235;
        public static final int smaato_sdk_core_ui_ctrl_black = 2131100236;
        public static final int smaato_sdk_core_ui_ctrl_grey = 2131100237;
        public static final int smaato_sdk_core_ui_semitransparent = 2131100238;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int smaato_sdk_core_ic_browser_backward_selector = 2131232380;
        public static final int smaato_sdk_core_ic_browser_forward_selector = 2131232381;
        public static final int smaato_sdk_core_circle_close = 2131232375;
        public static final int smaato_sdk_core_open_in_browser = 2131232384;
        public static final int smaato_sdk_core_refresh = 2131232386;
        public static final int smaato_sdk_core_ic_browser_secure_connection = 2131232382;
        public static final int smaato_sdk_core_watermark = 2131232388;
        public static final int smaato_sdk_core_background = 2131232371;
        public static final int smaato_sdk_core_back = 2131232369;
        public static final int smaato_sdk_core_video_progress_bar = 2131232387;
        public static final int smaato_sdk_core_back_disabled = 2131232370;
        public static final int smaato_sdk_core_close = 2131232376;
        public static final int smaato_sdk_core_browser_bottom_button_layout_bg = 2131232372;
        public static final int smaato_sdk_core_forward = 2131232377;
        public static final int smaato_sdk_core_ic_browser_background_selector = 2131232379;
        public static final int smaato_sdk_core_browser_progress_bar = 2131232373;
        public static final int smaato_sdk_core_lock = 2131232383;
        public static final int smaato_sdk_core_browser_top_button_layout_bg = 2131232374;
        public static final int smaato_sdk_core_progress_bar = 2131232385;
        public static final int smaato_sdk_core_forward_disabled = 2131232378;
    }

    public static final class style {
        private style() {
        }

        public static final int smaato_sdk_core_browserProgressBar = 2131952538;
        public static final int smaato_sdk_core_VideoProgressBar = 2131952537;
    }
}
