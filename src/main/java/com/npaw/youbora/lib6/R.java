package com.npaw.youbora.lib6;

public final class R {
    private R() {
    }
}
