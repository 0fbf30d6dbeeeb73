package com.bellador;

import com.Entities.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.InetAddress;

/**
 * Reads what {@link SendMessageClient} and {@link SendMessageServer} write: only a Message, its bytes
 * and its sender address are read; any other class is refused.
 */
class MessageInputStream extends ObjectInputStream {

    MessageInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!name.equals(Message.class.getName()) && !name.equals(byte[].class.getName())
                && !name.equals(InetAddress.class.getName())) {
            throw new InvalidClassException(desc.getName(), "Not a message class");
        }
        return super.resolveClass(desc);
    }
}
