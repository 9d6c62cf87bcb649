/*
 * Turns inbound bytes into MineMessage frames. Each frame is three big-endian ints (seq, cmd,
 * length) followed by length payload bytes. The ByteToMessageDecoder base keeps unread bytes and
 * calls decode again when more data arrives, so an incomplete frame just returns with the reader
 * index restored.
 */
package com.lanrerio.netty.encoder

import android.util.Log
import com.lanrerio.netty.bean.MineHeader
import com.lanrerio.netty.bean.MineMessage
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder

class MessageDecoder : ByteToMessageDecoder() {
    override fun decode(ctx: ChannelHandlerContext, `in`: ByteBuf, out: MutableList<Any>) {
        if (`in`.readableBytes() < MineHeader.PACKET_HEADER_LEN) {
            return
        }
        // The mark lets a frame whose body has not fully arrived be rewound. For example, with
        // length 5 and only 3 body bytes buffered, nothing is consumed until the other 2 bytes
        // arrive.
        `in`.markReaderIndex()
        val seq = `in`.readInt()
        val cmd = `in`.readInt()
        val length = `in`.readInt()
        Log.d(TAG, "$ cmd = $cmd,seq = $seq, length = $length")
        if (length < 0) {
            `in`.resetReaderIndex()
            return
        }
        if (`in`.readableBytes() < length) {
            `in`.resetReaderIndex()
            return
        }
        val content = ByteArray(length)
        if (length > 0) {
            `in`.readBytes(content)
        }
        val header = MineHeader(seq, cmd, length)
        out.add(decode(header, content))
    }

    private fun decode(fixHeader: MineHeader, payload: ByteArray): MineMessage {
        return MineMessage(fixHeader, payload)
    }

    companion object {
        private const val TAG = "MessageDecoder ->"
    }
}
