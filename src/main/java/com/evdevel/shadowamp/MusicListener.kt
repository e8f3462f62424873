package com.evdevel.shadowamp

import android.service.notification.NotificationListenerService

// The notification listener the user grants access to. MainActivity names it to
// MediaSessionManager.getActiveSessions, which lists the sessions only for an enabled listener.
class MusicListener : NotificationListenerService()
