package com.demandware.beehive.core.capi.user;

/**
 * Stand-in for the host's back-office user, known by its login.
 */
public record User(String login) {
}
