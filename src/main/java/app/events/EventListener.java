/*
 * Callback interface for match events. Each of its ten methods receives the MatchEvent plus, where
 * relevant, a payload such as card info, score detail, a message, subscription value, tracking
 * params, or a float for progress, speed or volume.
 */
package app.events;

import app.eventmodel.EventDetail;
import app.eventmodel.EventInfo;
import app.eventmodel.EventParams;
import app.eventmodel.EventValue;
import app.eventmodel.MatchEvent;

public interface EventListener {
   void onCardShown(MatchEvent event, EventInfo info);

   void onClose(MatchEvent event);

   void onMessage(MatchEvent event, String message);

   void onOpen(MatchEvent event);

   void onProgress(MatchEvent event, float progress);

   void onScore(MatchEvent event, EventDetail detail);

   void onSpeed(MatchEvent event, float speed);

   void onSubscribe(MatchEvent event, EventValue value);

   void onTrack(MatchEvent event, EventParams params);

   void onVolume(MatchEvent event, float volume);
}
