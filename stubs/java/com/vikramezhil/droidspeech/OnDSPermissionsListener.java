// Stand-in for DroidSpeech's OnDSPermissionsListener (com.vikramezhil:droidspeech, not served): told
// whether the app may record audio.
package com.vikramezhil.droidspeech;

public interface OnDSPermissionsListener {
    void onDroidSpeechAudioPermissionStatus(boolean audioPermissionGiven, String errorMsgIfAny);
}
