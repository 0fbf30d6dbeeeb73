/*
 * Stand-in for the native library libapi-keys.so that com.calsafen.jiyyo.views.App loads in its static
 * block; the real library is not in the tree. It holds no key: getAPIKey() and getAPIUSER() return the
 * values of the Java system properties jiyyo.api.key and jiyyo.api.user, or "" when they are unset.
 * tools/prepare.sh builds it with gcc for the machine it runs on.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring empty = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, empty);
}

JNIEXPORT jstring JNICALL Java_com_calsafen_jiyyo_views_App_getAPIKey(JNIEnv *env, jclass cls) {
    return setting(env, "jiyyo.api.key");
}

JNIEXPORT jstring JNICALL Java_com_calsafen_jiyyo_views_App_getAPIUSER(JNIEnv *env, jclass cls) {
    return setting(env, "jiyyo.api.user");
}
