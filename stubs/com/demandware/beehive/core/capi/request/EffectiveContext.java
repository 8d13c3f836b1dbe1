package com.demandware.beehive.core.capi.request;

/**
 * Stand-in for the host's effective context of a session, which content is resolved in.
 */
public class EffectiveContext {
}
