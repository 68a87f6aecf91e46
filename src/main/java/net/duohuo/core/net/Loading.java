package net.duohuo.core.net;

/**
 * A view that shows a request is running; started when the request starts, stopped when it ends.
 */
public interface Loading {

    void loading();

    void stopLoading();
}
