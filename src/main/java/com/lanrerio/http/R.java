package com.lanrerio.http;

public final class R {
    private R(){

    }
}
