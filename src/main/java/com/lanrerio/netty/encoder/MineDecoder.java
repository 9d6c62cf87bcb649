/*
 * A Netty inbound decoder that cuts the byte stream into MineMessage frames. It waits until a
 * 12-byte header is buffered and reads seq, cmd and len as big-endian ints. It then waits until
 * len payload bytes are buffered. Whenever data is short it rewinds the reader index and returns,
 * so ByteToMessageDecoder calls it again with more bytes.
 */
package com.lanrerio.netty.encoder;

import android.util.Log;

import com.lanrerio.netty.bean.MineHeader;
import com.lanrerio.netty.bean.MineMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class MineDecoder extends ByteToMessageDecoder {
    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf input, List<Object> list) throws Exception {
        if(input.readableBytes()<MineHeader.PACKET_HEADER_LEN){
            //数据包还没到齐
            return;
        }

        //在读取data之前，先标记一下当前的readIndex的位置，在后面数据不够的时候充值readIndex
        input.markReaderIndex();
        int seq = input.readInt();
        int cmd = input.readInt();
        Log.d("lgq","decode "+cmd);
        int len = input.readInt();
        Log.d("lgq","decode "+len);
        // A negative length leaves the frame unread in the buffer and emits nothing.
        if(len < 0 || input.readableBytes() < 0){
            input.resetReaderIndex();
            return;
        }

        // For example, len = 100 with 40 bytes buffered rewinds to before the header and waits for
        // more data.
        if (input.readableBytes() < len){
            //数据不够，重置
            input.resetReaderIndex();
            return;
        }

        // A len of 0 produces an empty array and still emits a message.
        byte[] data = new byte[len];
        if (len > 0){
            input.readBytes(data);
        }
        list.add(decode(new MineHeader(seq,cmd,len),data));
    }

    //解析数据
    public MineMessage decode(MineHeader header,byte[] data){
        return new MineMessage(header,data);
    }
}
