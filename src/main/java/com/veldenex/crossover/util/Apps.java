/*
 * Holds one listed app: name, package, icon and click URLs, and placement flags.
 */
package com.veldenex.crossover.util;

public class Apps {


    public String app_name;
    public String pkg;
    public String icon_url;

    public String click_url;

    public boolean is_forExitScreen;
    public boolean is_forMoreApps;

    public boolean is_new;
}
