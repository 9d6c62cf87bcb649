package com.lanrerio.netty;

public final class R {
    private R() {}
}
