// Stand-in for the Cocos2d-x engine's Cocos2dxHelper (the engine is not part of this project):
// only the field that the activity sets.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    /** The banner height in dp, set by the activity before the engine starts. */
    public static int sAdBannerHeight = 0;
}
