/*
 * An Exception that carries an Int code next to its message; the companion holds negative codes
 * for channel failures.
 */
package com.lanrerio.netty.bean

class NettyException(message: String, val code: Int) : Exception(message) {

    companion object {

        const val CHANNEL_SEND_FAIL = -1
        const val CHANNEL_NOT_INITIALIZED = -2
        const val CHANNEL_NOT_WRITABLE = -3
        const val CHANNEL_NOT_ACTIVE = -4
        const val CHANNEL_NOT_CONNECT = -5

        const val CHANNEL_NOT_LOGIN = -6
        const val CHANNEL_SEND_EXIST = -7
        const val CHANNEL_RECEV_TIMEOUT = -8

        /**
         * 0 sets a successful send apart from the negative codes.
         */
        const val CHANNEL_SEND_OKAY = 0
    }
}
