package com.npaw.youbora.lib6.telvanex;

public final class R {

    public static final class string {

        public static final int app_name = 2131951646;

        private string() {
        }
    }

    private R() {
    }
}
