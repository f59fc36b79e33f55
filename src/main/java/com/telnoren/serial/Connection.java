package com.telnoren.serial;

/** The serial link to the RapidConnect module. */
public interface Connection {
    void sendMessage(Object message);
}
