/*
 * Maps fixed names to string resource ids in the app's generated R class, so shared code can look
 * up strings by name; IsDebug always reports false.
 */
package com.bratedex;

import com.bratedex.freecell.R;

public class TitanIdMap {

    /**
     * Names must match exactly, including case. Unknown names return 0, which is not a valid
     * resource id, so passing it to getString throws Resources.NotFoundException.
     */
    public static int GetStringId(String name)
    {
        if (name.equals("ga_trackingId"))
            return R.string.ga_trackingId;
        else if (name.equals("review_prompt"))
            return R.string.review_prompt;
        else if (name.equals("review"))
            return R.string.review;
        else if (name.equals("app_name"))
            return R.string.app_name;
        else if (name.equals("never"))
            return R.string.never;
        else if (name.equals("later"))
            return R.string.later;
        else if (name.equals("exitprompt"))
            return R.string.exitprompt;
        else if (name.equals("ok"))
            return R.string.ok;
        else if (name.equals("cancel"))
            return R.string.cancel;
        else if (name.equals("rate"))
            return R.string.rate;
        else if (name.equals("adappid"))
            return R.string.adappid;
        else if (name.equals("ad"))
            return R.string.ad;
        else if (name.equals("admr"))
            return R.string.admr;
        else if (name.equals("fullad"))
            return R.string.fullad;
        else if (name.equals("rewardedad"))
            return R.string.rewardedad;
        else if (name.equals("openad"))
            return R.string.openad;
        else if (name.equals("pkey"))
            return R.string.pkey;
        else
            return 0;
    }

    public static boolean IsDebug()
    {
        return false;
    }
}
