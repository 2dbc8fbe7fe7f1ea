/*
 * Encodes each outgoing MINA message as one frame: a four-byte unsigned length followed by the
 * trimmed string in the given charset.
 */
package com.ixvirio.app.net.lib;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class MyProtocalEncoder extends ProtocolEncoderAdapter {

	private final Charset charset;
	
	
	public MyProtocalEncoder(Charset charset) {
		this.charset = charset;
		
	}

	@Override
	public void encode(IoSession session, Object message, ProtocolEncoderOutput out)
			throws Exception {


		String value = (String) message;
		
		// A null message writes nothing. The length counts the four header bytes too: "abc" in
		// UTF-8 is 3 bytes, so the prefix is 7.
		if(value != null){
			
			IoBuffer buffer = IoBuffer.allocate(value.trim().getBytes(charset).length);
			buffer.setAutoExpand(true);	
			buffer.putUnsignedInt(value.trim().getBytes(charset).length + 4);
			buffer.put(value.trim().getBytes(charset));		
            buffer.flip();		
            out.write(buffer);
		}
	}
	
	
}
