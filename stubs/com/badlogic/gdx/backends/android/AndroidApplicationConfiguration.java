// Stand-in for libgdx's AndroidApplicationConfiguration: the headless host of the AndroidApplication
// stand-in takes no options, so it carries none; the activity's size comes from its window.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
