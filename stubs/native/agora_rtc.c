/*
 * Stand-in for the native libraries of the Agora video engine (io.agora.rtc:full-sdk, whose .so files
 * are built for Android only): RtcEngineImpl.initializeNativeLibs loads libagora-core, -ffmpeg, -fdkaac,
 * -mpg123, -soundtouch and -rtc-sdk, and tools/prepare.sh builds this file under each of those names.
 * It gives only the engine class's set-up and its log. The engine itself is stood in for in Java
 * (stubs/java/io/agora/rtc/RtcEngine.java), which loads none of these libraries.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_io_agora_rtc_internal_RtcEngineImpl_nativeClassInit(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_io_agora_rtc_internal_RtcEngineImpl_nativeLog(JNIEnv *env, jclass cls, jint level, jstring msg) {
    if (msg == NULL) {
        return 0;
    }
    const char *text = (*env)->GetStringUTFChars(env, msg, NULL);
    if (text == NULL) {
        return -1;
    }
    fprintf(stderr, "agora[%d] %s\n", (int) level, text);
    (*env)->ReleaseStringUTFChars(env, msg, text);
    return 0;
}
