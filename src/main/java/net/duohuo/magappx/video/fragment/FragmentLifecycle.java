package net.duohuo.magappx.video.fragment;

/**
 * A video list fragment that is told when its page is left or shown again, and that its screen
 * hands its own pause, resume, destroy and back on to.
 */
public interface FragmentLifecycle {
    void onFragmentPause();

    void onFragmentResume();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();
}
