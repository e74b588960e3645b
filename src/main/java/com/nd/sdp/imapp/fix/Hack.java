package com.nd.sdp.imapp.fix;

/**
 * Referenced as Hack.class in constructors (never run) so that each class refers to another dex.
 */
public class Hack {
}
