// Stand-in for the support library's MediaSessionCompat.QueueItem: its description, a.
package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

public final class MediaSessionCompat$QueueItem {
    public final MediaDescriptionCompat a;

    public MediaSessionCompat$QueueItem(MediaDescriptionCompat description) {
        a = description;
    }

    /** Null for null; else one item for each platform queue item. */
    public static List<MediaSessionCompat$QueueItem> a(List<?> platformQueue) {
        if (platformQueue == null) {
            return null;
        }
        List<MediaSessionCompat$QueueItem> items = new ArrayList<>(platformQueue.size());
        for (Object item : platformQueue) {
            CharSequence title = ((MediaSession.QueueItem) item).getDescription().getTitle();
            // Keeps only the title; the support library's fromQueueItemList also keeps each queue
            // id and the whole description.
            items.add(new MediaSessionCompat$QueueItem(new MediaDescriptionCompat(title)));
        }
        return items;
    }
}
