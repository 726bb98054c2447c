/*
 * Declares injection entry points for streaming targets: two views, two media-player services and
 * one picture-in-picture activity, each taking the instance to fill.
 */
package app.streaming.di;

import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity;
import com.jaldavex.streaming.service.PipStreamingMediaPlayerService;
import com.jaldavex.streaming.service.StreamingMediaPlayerService;
import com.jaldavex.streaming.ui.StreamingView;
import com.jaldavex.streaming.ui.TwitchStreamingView;

public interface StreamingInjector {
    void injectStreamingView(StreamingView view);

    /**
     * The picture-in-picture service and the regular service each have a separate method.
     */
    void injectPipStreamingMediaPlayerService(PipStreamingMediaPlayerService service);

    void injectTwitchStreamingView(TwitchStreamingView view);

    void injectStreamingMediaPlayerService(StreamingMediaPlayerService service);

    void injectPictureInPictureActivity(PictureInPictureStreamingActivity activity);
}
