/*
 * Holds the API base URL, taken from the mirror11.base_url system property or else a default, and
 * keeps the context it was given.
 */
package com.lannevio.user15.mirror11;

import android.content.Context;

public class Constant {
    Context context1;

    public String base_url=System.getProperty("mirror11.base_url", "http://api.example/mirrorapi/api/");


    public Constant(Context context) {
        context1=context;
    }
}
