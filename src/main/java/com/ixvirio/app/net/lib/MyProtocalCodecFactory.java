package com.ixvirio.app.net.lib;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * The chat socket's frames: a 4-byte length that counts itself and the text, then the text in the
 * charset. {@link MyProtocalEncoder} writes them; the decoder here reads them back, waiting until a
 * whole frame has come.
 */
public class MyProtocalCodecFactory implements ProtocolCodecFactory {

    private final MyProtocalEncoder encoder;
    private final ProtocolDecoder decoder;

    public MyProtocalCodecFactory(final Charset charset) {
        encoder = new MyProtocalEncoder(charset);
        decoder = new CumulativeProtocolDecoder() {
            @Override
            protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
                if (in.remaining() < 4) {
                    return false;
                }
                in.mark();
                long length = in.getUnsignedInt() - 4;
                if (length < 0 || in.remaining() < length) {
                    in.reset();
                    return false;
                }
                byte[] bytes = new byte[(int) length];
                in.get(bytes);
                out.write(new String(bytes, charset));
                return true;
            }
        };
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) {
        return decoder;
    }
}
