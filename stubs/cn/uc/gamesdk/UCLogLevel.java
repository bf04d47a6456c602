// Stand-in for the UC game SDK (a sign-in and billing service no registry serves), written from its callers.
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG
}
