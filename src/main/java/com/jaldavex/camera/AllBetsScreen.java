package com.jaldavex.camera;

/**
 * Ids of the camera graph the camera activity reads: the view hosting the graph, and the
 * destination on which the activity's back button is hidden (the capture screen, which has its own).
 */
public final class AllBetsScreen {
    public static final int navHostFragmentId = R.id.camera_nav_host_fragment;
    public static final int allBetsScreen = R.id.takePictureFragment;

    private AllBetsScreen() {
    }
}
