package com.dalvetec.enums;

/**
 * The kinds of connection a device can be on, with NO_NETWORK meaning none.
 */
public enum NetworkConnection
{
    WIFI,

    MOBILE,

    NO_NETWORK
}
