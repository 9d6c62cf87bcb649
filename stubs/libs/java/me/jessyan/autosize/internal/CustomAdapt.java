// Stand-in for AndroidAutoSize's CustomAdapt: a screen (activity or fragment) that chooses its own
// design size and the side it is matched on, instead of the defaults from AutoSizeConfig.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: sizeInDp is matched against the screen width; false: against the screen height. */
    boolean isBaseOnWidth();

    /** The design size in dp of the chosen side; 0 or less means the default of AutoSizeConfig. */
    float getSizeInDp();
}
