// Stand-in for the UC game SDK (a sign-in and billing service no registry serves), written from its callers.
package cn.uc.gamesdk.info;

/**
 * The switches only shape the SDK's own pages, which this stand-in does not show.
 */
public class FeatureSwitch {
    public FeatureSwitch(boolean first, boolean second) {
    }
}
