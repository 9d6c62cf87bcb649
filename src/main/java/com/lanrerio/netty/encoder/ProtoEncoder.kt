/*
 * Writes outbound MineMessage objects as [SEQ|CMD|LEN|DATA] frames, the same layout that
 * MessageDecoder reads back. encode delegates to doEncode and passes the resulting ByteBuf down
 * the pipeline.
 */
package com.lanrerio.netty.encoder

import android.util.Log
import com.lanrerio.netty.bean.MineHeader
import com.lanrerio.netty.bean.MineMessage
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageEncoder

class ProtoEncoder : MessageToMessageEncoder<MineMessage>() {


    /*
      [SEQ|CMD|LEN|DATA]
     SEQ:序号 4
     CMD:命令指令 4
     LEN:数据长度 4
     DATA:数据
    */
    private fun doEncode(ctx: ChannelHandlerContext, message: MineMessage): ByteBuf? {
        // Declared outside the try so that the catch path still returns whatever buffer was
        // allocated, even if it was only partly written.
        var buffer: ByteBuf? = null
        try {
            // Header-only frame: a zero or negative length, or a null payload, writes just the
            // three ints. Heartbeat messages from genPongData (length 0, null payload) go out this
            // way.
            if (message.header.len <= 0 || message.payload == null) {
                buffer = ctx.alloc().buffer(MineHeader.PACKET_HEADER_LEN)
                buffer.writeInt(message.header.seq)
                buffer.writeInt(message.header.cmd)
                buffer.writeInt(message.header.len)
                return buffer
            }
            buffer = ctx.alloc().buffer(MineHeader.PACKET_HEADER_LEN + message.header.len)
            buffer.writeInt(message.header.seq)
            buffer.writeInt(message.header.cmd)
            buffer.writeInt(message.header.len)
            Log.d(TAG, "cmd = ${message.header.cmd},seq = ${message.header.seq}, length = ${message.header.len}")
            buffer.writeBytes(message.payload as ByteArray)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
        return buffer
    }

    @Throws(Exception::class)
    override fun encode(ctx: ChannelHandlerContext, msg: MineMessage, out: MutableList<Any>) {
        // A null buffer throws at !!, and Netty reports exceptions from encode as a failed write.
        out.add(doEncode(ctx, msg)!!)
    }

    companion object {
        private const val TAG = "ProtoEncoder ->"
    }
}
