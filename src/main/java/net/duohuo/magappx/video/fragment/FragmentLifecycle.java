package net.duohuo.magappx.video.fragment;

/**
 * A video list fragment that its screen hands its own pause, resume, destroy and back on to.
 */
public interface FragmentLifecycle {
    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();
}
