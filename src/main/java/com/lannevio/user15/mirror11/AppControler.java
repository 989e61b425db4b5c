/*
 * Loads custom typefaces from the app's asset folder through whatever Context it was built with.
 * Callers construct it directly with an activity, which the constructor stores in context1. Each
 * set method then calls Typeface.createFromAsset with a fixed asset file name and returns the
 * result, with no caching between calls.
 */
package com.lannevio.user15.mirror11;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class AppControler extends Application{
    Context context1;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * context1 is the only state, and every font method reads its assets through it, so the
     * context passed here must not be null.
     */
    public AppControler(Context context){
        context1=context;
    }
    public Typeface setCustomFont(){
        // createFromAsset throws a RuntimeException when the named file is absent, so each file
        // name here must match an asset file exactly, spaces included.
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "FontAwesome.otf");
        return myTypeface;
    }
    public Typeface setRobotoLight(){
        Typeface  myTypeface = Typeface.createFromAsset(context1.getAssets(), "Roboto-Light.ttf");
        return myTypeface;
    }
    public Typeface setRobotoMedium(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Roboto-Medium.ttf");
        return myTypeface;
    }
    public Typeface setRobotoThin(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Roboto-ThinItalic.ttf");
        return myTypeface;
    }
    public Typeface setHelveticaNeueUltraLight(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Helvetica Neue UltraLight.ttf");
        return myTypeface;
    }
    public Typeface setHelveticaRegular(){
        // Loads Roboto-Medium.ttf, the same asset as setRobotoMedium.
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Roboto-Medium.ttf");
        return myTypeface;
    }
    public Typeface setHelveticaNeueLight(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "HelveticaNeue Light.ttf");
        return myTypeface;
    }
    public Typeface setOswaldExtraLight(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Oswald-Extra-LightItalic.ttf");
        return myTypeface;
    }
    public Typeface setOswaldLight(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Oswald-Light.ttf");
        return myTypeface;
    }
    public Typeface setHerLight(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Hero Light.otf");
        return myTypeface;
    }
    public Typeface setLatoRegular(){
        Typeface myTypeface = Typeface.createFromAsset(context1.getAssets(), "Lato Regular.ttf");
        return myTypeface;
    }


}
